package com.selvolor.theme.paper.fragment;

import com.selvolor.theme.paper.launcher.CardItem;

import it.gmariotti.cardslib.library.a.a_2;
import it.gmariotti.cardslib.library.a.h;

final class UncheckCardListener implements h {
    final IconRequestCard outer;

    UncheckCardListener(IconRequestCard iconRequestCard) {
        outer = iconRequestCard;
    }

    /**
     * Marks the entry keyed by this card's u() value unchecked, so cards must hold an entry for
     * every card id.
     */
    @Override
    public final void a(a_2 card) {
        ((CardItem) outer.owner.items.get(Integer.valueOf(card.u()))).checked = false;
    }
}

package com.selvolor.theme.paper.fragment;

import com.selvolor.theme.paper.launcher.CardItem;

import it.gmariotti.cardslib.library.a.a_2;
import it.gmariotti.cardslib.library.a.j;

final class CheckCardListener implements j {
    final IconRequestCard outer;

    CheckCardListener(IconRequestCard iconRequestCard) {
        outer = iconRequestCard;
    }

    /**
     * Mirror of UncheckCardListener: the same key lookup, setting checked to true.
     */
    @Override
    public final void a(a_2 card) {
        ((CardItem) outer.owner.items.get(Integer.valueOf(card.u()))).checked = true;
    }
}

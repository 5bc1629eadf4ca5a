package com.selvolor.theme.paper.fragment;

import com.selvolor.theme.paper.launcher.CardItem;

import it.gmariotti.cardslib.library.internal.Card;

final class UncheckCardListener implements Card.OnCardUncheckedListener {
    final IconRequestCard outer;

    UncheckCardListener(IconRequestCard iconRequestCard) {
        outer = iconRequestCard;
    }

    /**
     * Marks the entry keyed by this card's getId() value unchecked, so cards must hold an entry for
     * every card id.
     */
    @Override
    public final void onUnchecked(Card card) {
        ((CardItem) outer.owner.items.get(Integer.valueOf(card.getId()))).checked = false;
    }
}

/*
 * Marks an icon request item checked when its card is checked: the card's id, as an Integer, keys
 * into the items of the outer card's owner, and a lookup that finds no entry throws instead of
 * being skipped.
 */
package com.selvolor.theme.paper.fragment;

import com.selvolor.theme.paper.launcher.CardItem;

import it.gmariotti.cardslib.library.internal.Card;

final class CheckCardListener implements Card.OnCardCheckedListener {
    final IconRequestCard outer;

    CheckCardListener(IconRequestCard iconRequestCard) {
        outer = iconRequestCard;
    }

    @Override
    public final void onChecked(Card card) {
        ((CardItem) outer.owner.items.get(Integer.valueOf(card.getId()))).checked = true;
    }
}

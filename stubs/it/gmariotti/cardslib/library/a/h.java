// Stand-in for the cards library's unchecked listener (it.gmariotti.cardslib, shortened to a.h).
package it.gmariotti.cardslib.library.a;

public interface h {
    void a(a_2 card);
}

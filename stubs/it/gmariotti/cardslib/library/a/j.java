// Stand-in for the cards library's checked listener (it.gmariotti.cardslib, shortened to a.j).
package it.gmariotti.cardslib.library.a;

public interface j {
    void a(a_2 card);
}

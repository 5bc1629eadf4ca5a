// Stand-in for AndroidViewAnimations' YoYo (shortened to com.daimajia.a.a.c_2): picks a technique.
package com.daimajia.a.a;

public class c_2 {
    public static d_2 a(b_2 technique) {
        return new d_2(technique);
    }
}

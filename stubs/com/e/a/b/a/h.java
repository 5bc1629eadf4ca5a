// Stands in for the image loader's task processing order; a is first in, first out (the position
// of UIL's QueueProcessingType).
package com.e.a.b.a;

public final class h {
    public static final int a = com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO.ordinal();
}

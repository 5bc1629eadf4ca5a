// Stands in for the async HTTP library's request handle: keeps the submitted request.
package com.b.a.a;

public class q {
    final g a;

    public q(g request) { a = request; }
}

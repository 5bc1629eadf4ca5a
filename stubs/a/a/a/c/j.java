// Stands in for the HTTP library's client interface: executes a request and returns its response.
package a.a.a.c;

import java.io.IOException;

public interface j {
    a.a.a.s a(a.a.a.c.b.c request) throws IOException;
}

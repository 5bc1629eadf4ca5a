// Stands in for the HTTP library's POST request to a URL.
package a.a.a.c.b;

import java.net.URI;

public class h extends c {
    public h(String uri) { setURI(URI.create(uri)); }

    @Override
    public String getMethod() { return "POST"; }
}

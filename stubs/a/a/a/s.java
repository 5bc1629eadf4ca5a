// Stands in for the HTTP library's response: a() gives the status line of the org.apache.http
// response.
package a.a.a;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class s {
    final HttpResponse b;

    public s(HttpResponse response) { b = response; }

    public StatusLine a() { return b.getStatusLine(); }
}

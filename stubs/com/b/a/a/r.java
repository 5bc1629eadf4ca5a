// Stands in for the async HTTP library's response handler interface.
package com.b.a.a;

import java.net.URI;

import org.apache.http.Header;

public interface r {
    /** True when callbacks cannot be posted to a looper and would run on the request thread. */
    boolean a();

    void a(Header[] requestHeaders);

    void a(URI requestUri);

    /** Takes the status code (0 when no response came) and the body (null then). */
    void a(int statusCode, String body);
}

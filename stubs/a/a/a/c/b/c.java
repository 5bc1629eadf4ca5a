// Stands in for the HTTP library's request with a body; the body is set through field a_4.
package a.a.a.c.b;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public abstract class c extends HttpEntityEnclosingRequestBase {
    public HttpEntity a_4;
}

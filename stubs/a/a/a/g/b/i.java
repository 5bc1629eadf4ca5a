// Stands in for the HTTP library's default client; hands on to org.apache.http's DefaultHttpClient
// and sends the request with the body set in its a_4 field.
package a.a.a.g.b;

import java.io.IOException;

import org.apache.http.impl.client.DefaultHttpClient;

public class i extends DefaultHttpClient implements a.a.a.c.j {
    @Override
    public a.a.a.s a(a.a.a.c.b.c request) throws IOException {
        request.setEntity(request.a_4);
        return new a.a.a.s(execute(request));
    }
}

// Stands in for the async HTTP library's request runnable: executes the request with the
// org.apache.http client and hands status and body to the response handler.
package com.b.a.a;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class g implements Runnable {
    final DefaultHttpClient a;
    final HttpContext b;
    final HttpUriRequest c;
    final r d;

    public g(DefaultHttpClient client, HttpContext context, HttpUriRequest request, r handler) {
        a = client;
        b = context;
        c = request;
        d = handler;
    }

    @Override
    public void run() {
        int status = 0;
        String body = null;
        try {
            HttpResponse response = a.execute(c, b);
            status = response.getStatusLine().getStatusCode();
            body = response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (IOException e) {
            Log.w("AsyncHttp", "request to " + c.getURI() + " failed", e);
        }
        d.a(status, body);
    }
}

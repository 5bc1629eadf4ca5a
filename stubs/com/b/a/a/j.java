// Stands in for the async HTTP library's JSON response handler: made on a looper thread, it posts
// the result there; a 2xx body holding a JSON object goes to a(JSONObject), anything else to a(int)
// with the status code (0 when the request failed).
package com.b.a.a;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class j implements r {
    private final Handler handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
    public Header[] b;
    public URI c;

    public abstract void a(int statusCode);

    public abstract void a(JSONObject response);

    @Override
    public boolean a() { return handler == null; }

    @Override
    public void a(Header[] requestHeaders) { b = requestHeaders; }

    @Override
    public void a(URI requestUri) { c = requestUri; }

    @Override
    public void a(final int statusCode, final String body) {
        handler.post(() -> {
            JSONObject json = null;
            if (statusCode / 100 == 2 && body != null) {
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    json = null;
                }
            }
            if (json != null) a(json); else a(statusCode);
        });
    }
}

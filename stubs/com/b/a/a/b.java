// Stands in for the async HTTP library's client: an org.apache.http DefaultHttpClient, its
// context, an executor that runs the requests, and URL encoding of spaces (on).
package com.b.a.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class b {
    public final DefaultHttpClient a = new DefaultHttpClient();
    public final HttpContext b = new BasicHttpContext();
    public final ExecutorService c = Executors.newCachedThreadPool();
    public boolean e = true;
}

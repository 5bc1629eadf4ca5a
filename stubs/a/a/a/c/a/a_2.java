// Stands in for the HTTP library's URL-encoded form entity; hands on to org.apache.http's
// UrlEncodedFormEntity.
package a.a.a.c.a;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;

public class a_2 extends UrlEncodedFormEntity {
    public a_2(List<? extends NameValuePair> parameters) throws UnsupportedEncodingException {
        super(parameters);
    }
}

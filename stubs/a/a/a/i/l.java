// Stands in for the HTTP library's name/value pair; hands on to org.apache.http's BasicNameValuePair.
package a.a.a.i;

import org.apache.http.message.BasicNameValuePair;

public class l extends BasicNameValuePair {
    public l(String name, String value) { super(name, value); }
}

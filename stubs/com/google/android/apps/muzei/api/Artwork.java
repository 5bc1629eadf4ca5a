// Stand-in for the Muzei API's Artwork (com.google.android.apps.muzei:muzei-api), not served here.
package com.google.android.apps.muzei.api;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;

public class Artwork {
    private Uri imageUri;
    private String title;
    private String byline;
    private String token;
    private Intent viewIntent;

    public Uri getImageUri() { return imageUri; }
    public String getTitle() { return title; }
    public String getByline() { return byline; }
    /**
     * There is no getViewIntent here, unlike Muzei's Artwork, so the view intent is reachable only
     * through toJson and fromJson.
     */
    public String getToken() { return token; }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("imageUri", imageUri == null ? null : imageUri.toString());
        json.put("title", title);
        json.put("byline", byline);
        json.put("token", token);
        json.put("viewIntent", viewIntent == null ? null : viewIntent.toUri(Intent.URI_INTENT_SCHEME));
        return json;
    }

    public static Artwork fromJson(JSONObject json) throws JSONException {
        Builder builder = new Builder()
                .title(json.optString("title", null))
                .byline(json.optString("byline", null))
                .token(json.optString("token", null));
        String uri = json.optString("imageUri", null);
        if (uri != null) builder.imageUri(Uri.parse(uri));
        String intent = json.optString("viewIntent", null);
        if (intent != null) {
            try {
                builder.viewIntent(Intent.parseUri(intent, Intent.URI_INTENT_SCHEME));
            } catch (URISyntaxException e) {
                throw new JSONException(e.toString());
            }
        }
        return builder.build();
    }

    public static class Builder {
        private final Artwork artwork = new Artwork();

        public Builder imageUri(Uri imageUri) { artwork.imageUri = imageUri; return this; }
        public Builder title(String title) { artwork.title = title; return this; }
        public Builder byline(String byline) { artwork.byline = byline; return this; }
        public Builder token(String token) { artwork.token = token; return this; }
        public Builder viewIntent(Intent viewIntent) { artwork.viewIntent = viewIntent; return this; }
        public Artwork build() { return artwork; }
    }
}

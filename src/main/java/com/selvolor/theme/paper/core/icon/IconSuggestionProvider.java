/*
 * Answers content queries for the icon search by the URI's first path segment. The suggestion path
 * passes the last segment as search text to IconDatabase.getSuggestions; any other path takes the
 * last segment as a drawable id for getIconCursor. Insert, update and delete change nothing.
 */
package com.selvolor.theme.paper.core.icon;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The Icons search over IconDatabase: search_suggest_query/<text> gives the icons whose name
 * contains the text; icon/<drawable id> (a picked suggestion's data) gives that icon's row.
 */
public final class IconSuggestionProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Opens no database here; the first query does that.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // Creates the IconDatabase instance if none exists yet, because both static lookups read
        // its instance field.
        IconDatabase.getInstance(getContext());
        if (SearchManager.SUGGEST_URI_PATH_QUERY.equals(uri.getPathSegments().get(0))) {
            return IconDatabase.getSuggestions(uri.getLastPathSegment());
        }
        // A last segment that is not an integer makes parseInt throw NumberFormatException.
        return IconDatabase.getIconCursor(Integer.parseInt(uri.getLastPathSegment()));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

package com.selvolor.theme.paper.core.icon;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The icon names: one row per pack icon that has a name (a string named as its drawable), in the
 * search-suggestion columns: the name, the drawable id and the content URI that brings the row
 * back through IconSuggestionProvider.
 */
public final class IconDatabase extends SQLiteOpenHelper {
    private static IconDatabase instance;
    private final Context context;

    public IconDatabase(Context context) {
        super(context.getApplicationContext(), "icons.db", null, 1);
        this.context = context.getApplicationContext();
        instance = this;
    }

    public static IconDatabase getInstance(Context context) {
        return instance != null ? instance : new IconDatabase(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE icons (_id INTEGER PRIMARY KEY, suggest_text_1 TEXT,"
                + " suggest_icon_1 INTEGER, suggest_intent_data TEXT)");
        Resources resources = context.getResources();
        for (int section : IconSections.PACK) {
            for (int icon : IconSections.load(resources, section)) {
                int name = resources.getIdentifier(resources.getResourceEntryName(icon), "string",
                        context.getPackageName());
                if (name != 0) {
                    ContentValues row = new ContentValues();
                    row.put(SearchManager.SUGGEST_COLUMN_TEXT_1, resources.getString(name));
                    row.put(SearchManager.SUGGEST_COLUMN_ICON_1, icon);
                    row.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA,
                            "content://com.selvolor.theme.paper.icons/icon/" + icon);
                    db.insert("icons", null, row);
                }
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The row of the icon with this drawable id, on its first row (none when it has no name). */
    public static Cursor getIconCursor(int iconRes) {
        Cursor cursor = instance.getReadableDatabase().query("icons", null, "suggest_icon_1 = ?",
                new String[] { String.valueOf(iconRes) }, null, null, null);
        cursor.moveToFirst();
        return cursor;
    }

    /** The rows whose name contains the query, by name. */
    static Cursor getSuggestions(String query) {
        return instance.getReadableDatabase().query("icons", null, "suggest_text_1 LIKE ?",
                new String[] { "%" + query + "%" }, null, null, "suggest_text_1");
    }
}

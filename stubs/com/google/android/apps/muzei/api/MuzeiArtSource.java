// Stand-in for the Muzei API's MuzeiArtSource (com.google.android.apps.muzei:muzei-api), not served
// here. Host side: receives HANDLE_COMMAND intents, routes them to onUpdate, and keeps what the
// source publishes (artwork, next scheduled update) in its SharedPreferences.
package com.google.android.apps.muzei.api;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MuzeiArtSource extends IntentService {
    public static final String ACTION_HANDLE_COMMAND = "com.google.android.apps.muzei.api.action.HANDLE_COMMAND";
    public static final String EXTRA_COMMAND_ID = "com.google.android.apps.muzei.api.extra.COMMAND_ID";
    public static final String EXTRA_SCHEDULED = "com.google.android.apps.muzei.api.extra.SCHEDULED";
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;
    public static final int UPDATE_REASON_USER_NEXT = 2;
    public static final int UPDATE_REASON_SCHEDULED = 3;
    public static final String PREF_ARTWORK = "artwork";
    public static final String PREF_SCHEDULED_UPDATE = "scheduled_update_time";

    private final String name;

    public MuzeiArtSource(String name) {
        super(name);
        this.name = name;
    }

    protected abstract void onUpdate(int reason);

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only the next-artwork command is handled here, while Muzei's source also handles
        // subscription actions and passes other command ids to onCustomCommand.
        if (intent == null || !ACTION_HANDLE_COMMAND.equals(intent.getAction())) return;
        int id = intent.getIntExtra(EXTRA_COMMAND_ID, 0);
        if (id == BUILTIN_COMMAND_ID_NEXT_ARTWORK) {
            onUpdate(intent.getBooleanExtra(EXTRA_SCHEDULED, false) ? UPDATE_REASON_SCHEDULED : UPDATE_REASON_USER_NEXT);
        }
    }

    /** Holds the source's state: keys PREF_ARTWORK (JSON) and PREF_SCHEDULED_UPDATE. */
    public static SharedPreferences getStatePreferences(Context context, String name) {
        return context.getSharedPreferences("muzeiartsource_" + name, MODE_PRIVATE);
    }

    private SharedPreferences state() {
        return getStatePreferences(this, name);
    }

    protected final void publishArtwork(Artwork artwork) {
        try {
            // Publishing only stores the JSON in this stub, while Muzei's source also sends the
            // artwork to its subscribers.
            state().edit().putString(PREF_ARTWORK, artwork.toJson().toString()).commit();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    protected final Artwork getCurrentArtwork() {
        String json = state().getString(PREF_ARTWORK, null);
        try {
            return json == null ? null : Artwork.fromJson(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    protected final void scheduleUpdate(long scheduledUpdateTimeMillis) {
        state().edit().putLong(PREF_SCHEDULED_UPDATE, scheduledUpdateTimeMillis).commit();
        Intent intent = new Intent(ACTION_HANDLE_COMMAND).setClass(this, getClass())
                .putExtra(EXTRA_COMMAND_ID, BUILTIN_COMMAND_ID_NEXT_ARTWORK)
                .putExtra(EXTRA_SCHEDULED, true);
        PendingIntent pending = PendingIntent.getService(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC, scheduledUpdateTimeMillis, pending);
    }
}

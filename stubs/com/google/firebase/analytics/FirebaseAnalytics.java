// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): keeps the user id and
// user properties in prefs on the device; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final SharedPreferences prefs;

    private FirebaseAnalytics(Context context) {
        prefs = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics(context.getApplicationContext());
        return instance;
    }

    public void setUserId(String id) {
        prefs.edit().putString("user_id", id).apply();
    }

    public void setUserProperty(String name, String value) {
        prefs.edit().putString("property_" + name, value).apply();
    }
}

/*
 * Singleton wrapper over the private "sp" preferences file. One editor is reused for every write,
 * and each put is applied immediately.
 */
package com.velsania.vpanda.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    private SharedPreferences preferences = null;
    private SharedPreferences.Editor editor = null;
    private static Context appContext;

    /**
     * The holder class is initialised on the first getInstance call, so the instance is built from
     * that call's context. Contexts passed later are stored but never change the instance.
     */
    private static class Holder {
        private static final SharedPrefs instance = new SharedPrefs(appContext);
    }

    public static SharedPrefs getInstance(Context context) {
        appContext = context;
        return Holder.instance;
    }

    private SharedPrefs(Context context) {
        this(context.getApplicationContext().getSharedPreferences("sp", Context.MODE_PRIVATE));
    }

    private SharedPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // apply() commits the change to memory at once and writes it to disk in the background,
        // without returning a success result.
        editor.apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }
}

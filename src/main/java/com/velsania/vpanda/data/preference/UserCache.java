/*
 * Stores the logged-in user as JSON under the "user" key, along with a first-launch flag, both in
 * the shared "sp" preferences.
 */
package com.velsania.vpanda.data.preference;

import android.content.Context;

import com.google.gson.Gson;
import com.velsania.vpanda.entity.UserEntity;

public class UserCache {
    private final SharedPrefs prefs;
    private final Gson gson;

    public UserCache(Context context, Gson gson) {
        prefs = SharedPrefs.getInstance(context);
        this.gson = gson;
    }

    public UserEntity getUser() {
        // When nothing has been saved, getString yields null and Gson returns null for it, so
        // callers must handle a missing user.
        return gson.fromJson(prefs.getString("user"), UserEntity.class);
    }

    public void saveUser(UserEntity user) {
        prefs.putString("user", gson.toJson(user));
    }

    public boolean isFirstTime() {
        return prefs.getBoolean("firstTime", true);
    }

    public void setFirstTime(boolean isFirstTime) {
        prefs.putBoolean("firstTime", isFirstTime);
    }

}

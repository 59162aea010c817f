/*
 * Base callback: onResult is a no-op until a subclass overrides it.
 */
package com.velsania.vpanda.data.callback;

import org.json.JSONObject;

public abstract class JsonCallback {

    public void onResult(boolean success, String message, JSONObject data) {
    }

}

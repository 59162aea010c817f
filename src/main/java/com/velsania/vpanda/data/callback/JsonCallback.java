package com.velsania.vpanda.data.callback;

import org.json.JSONObject;

public abstract class JsonCallback {

    public void onResult(boolean request, String info, JSONObject json) {
    }

}

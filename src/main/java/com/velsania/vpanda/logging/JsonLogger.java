package com.velsania.vpanda.logging;

import android.util.Log;

import com.velsania.vpanda.util.log.LogGuard;
import com.velsania.vpanda.util.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Debugging utilities for logging data to logcat.
 */
public class JsonLogger {

  /**
   * Pretty prints a JSON.
   * @param tag 日志标签
   * @param json Json字符串
   * @param headString 备注
   */
  public static void printJson(String tag, String json, String headString) {
    // json must not be null. Only text starting exactly with { or [ is reformatted, so leading
    // whitespace skips formatting.
    try {
      if (json.startsWith("{")) {
        JSONObject jsonObject = new JSONObject(json);
        json = jsonObject.toString(4);// 返回格式化的json字符串，其中的数字4是缩进字符数
      } else if (json.startsWith("[")) {
        JSONArray jsonArray = new JSONArray(json);
        json = jsonArray.toString(4);
      }
    } catch (JSONException e) {
    }

    // If parsing fails, json keeps its original text and is printed unchanged between the borders.
    LogGuard.printBorder(tag, true);
    // headString becomes the first printed line.
    json = headString + LogUtils.LINE_SEPARATOR + json;
    String[] lines = json.split(LogUtils.LINE_SEPARATOR);
    for (String line : lines) {
      Log.d(tag, "║ " + line);
    }
    LogGuard.printBorder(tag, false);
  }
}

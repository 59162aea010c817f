package com.shelwee.update.pojo;

/** Stand-in for UpdateHelper's UpdateInfo (the app's modified copy): the server's version-check answer. */
public class UpdateInfo {
    /** 1 = up to date, 3 = update required, other values = update offered. */
    public int update_state;
}

/*
 * Event carrying one boolean flag, isNetLogout, which, unlike the other events' fields, is not
 * final.
 */
package com.velsania.vpanda.event;

/**
 * 用户退出登录事件
 */
public class UserOutLoginEvent {

    public boolean isNetLogout;


    public UserOutLoginEvent(boolean isNetLogout) {
        this.isNetLogout = isNetLogout;
    }
}

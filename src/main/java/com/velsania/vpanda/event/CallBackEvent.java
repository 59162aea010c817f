/*
 * Event carrying an int type; LOGIN_SUCCESS, with value 0, is the only constant defined.
 */
package com.velsania.vpanda.event;

public class CallBackEvent {

    public int type;

    public CallBackEvent(int type) {
        this.type = type;
    }

    public static final int LOGIN_SUCCESS = 0;
}

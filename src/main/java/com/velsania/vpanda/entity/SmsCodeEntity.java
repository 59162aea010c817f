/*
 * Pairs an int vssid with a phone number string, both as public fields.
 */
package com.velsania.vpanda.entity;

public class SmsCodeEntity {

    public int vssid;
    public String user_tel;

}

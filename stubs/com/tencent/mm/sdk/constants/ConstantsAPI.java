package com.tencent.mm.sdk.constants;

/** Stand-in for the old WeChat SDK's ConstantsAPI: request/response type codes. */
public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}

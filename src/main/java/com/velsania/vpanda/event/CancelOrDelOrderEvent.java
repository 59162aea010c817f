package com.velsania.vpanda.event;

/**
 * The constants set CANCANCEL to 1 and DEL to 2. The constructor accepts any int.
 */
public class CancelOrDelOrderEvent {

    public final String dealId;
    public final int type;

    public CancelOrDelOrderEvent(String dealId, int mType) {
        this.dealId = dealId;
        this.type = mType;
    }

    public static final int CANCANCEL = 1;
    public static final int DEL = 2;

}

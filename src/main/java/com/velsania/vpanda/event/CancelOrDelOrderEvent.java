package com.velsania.vpanda.event;

/**
 * The constants set CANCEL to 1 and DEL to 2. The constructor accepts any int.
 */
public class CancelOrDelOrderEvent {

    public final String dealId;
    public final int type;

    public CancelOrDelOrderEvent(String dealId, int type) {
        this.dealId = dealId;
        this.type = type;
    }

    public static final int CANCEL = 1;
    public static final int DEL = 2;

}

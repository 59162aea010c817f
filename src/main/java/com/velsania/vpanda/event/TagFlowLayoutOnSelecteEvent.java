/*
 * Event carrying one final int position given to the constructor.
 */
package com.velsania.vpanda.event;

public class TagFlowLayoutOnSelecteEvent {

    public TagFlowLayoutOnSelecteEvent(int position) {
        this.position = position;
    }

    public final int position;
}

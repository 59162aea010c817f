/*
 * Event carrying one name string in a final field set by the constructor.
 */
package com.velsania.vpanda.event;

public class ModifyNameSuccessEvent {


    public ModifyNameSuccessEvent(String name) {
        this.name = name;
    }

    public final String name;
}

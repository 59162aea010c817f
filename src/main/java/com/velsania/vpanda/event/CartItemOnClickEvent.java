/*
 * Event carrying one final int position, which is the value passed to the constructor.
 */
package com.velsania.vpanda.event;

public class CartItemOnClickEvent {

    public CartItemOnClickEvent(int position) {
        this.position = position;
    }

    public final int position;
}

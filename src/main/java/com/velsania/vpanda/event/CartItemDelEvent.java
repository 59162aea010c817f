/*
 * Event carrying one final int position, set by the constructor.
 */
package com.velsania.vpanda.event;

public class CartItemDelEvent {

    public CartItemDelEvent(int position) {
        this.position = position;
    }

    public final int position;
}

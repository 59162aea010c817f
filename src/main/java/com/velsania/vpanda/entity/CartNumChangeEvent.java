/*
 * Event carrying a quantity change from a MyNumEditer at a list position.
 */
package com.velsania.vpanda.entity;

import com.velsania.vpanda.widget.MyNumEditer;

public class CartNumChangeEvent {
    public final MyNumEditer numEditer;
    public final int position;
    public final int num;
    /**
     * Defaults to false, and only the four-argument constructor sets it. Unlike the other fields,
     * it stays mutable.
     */
    public Boolean afterTextchange = false;

    public CartNumChangeEvent(MyNumEditer numEditer, int position, int num) {
        this.numEditer = numEditer;
        this.position = position;
        this.num = num;
    }

    public CartNumChangeEvent(MyNumEditer numEditer, int position, int num, Boolean afterTextchange) {
        this.numEditer = numEditer;
        this.position = position;
        this.num = num;
        this.afterTextchange = afterTextchange;
    }


}

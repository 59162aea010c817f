/*
 * Event object carrying one cart item in a final field that the constructor sets once.
 */
package com.velsania.vpanda.event;

import com.velsania.vpanda.entity.CartItemEntity;

public class AddCartEvent {

    public final CartItemEntity cartItemEntity;

    public AddCartEvent(CartItemEntity cartItemEntity) {
        this.cartItemEntity = cartItemEntity;
    }
}

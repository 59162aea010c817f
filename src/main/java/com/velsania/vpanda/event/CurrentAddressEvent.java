/*
 * Event carrying one AddressEntity in a final field; the constructor stores the reference it is
 * given.
 */
package com.velsania.vpanda.event;

import com.velsania.vpanda.entity.AddressEntity;

public class CurrentAddressEvent {

    public final AddressEntity addressEntity;

    public CurrentAddressEvent(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }
}

/*
 * Event that stores the given AddressEntity in the final field model, a name that differs from the
 * constructor parameter.
 */
package com.velsania.vpanda.event;

import com.velsania.vpanda.entity.AddressEntity;

public class UpdateAddressEvent {

    public UpdateAddressEvent(AddressEntity addressEntity) {
        this.model = addressEntity;
    }
    public final AddressEntity model;
}

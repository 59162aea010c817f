/*
 * Event carrying one CouponEntity in a final field set once by the constructor.
 */
package com.velsania.vpanda.event;

import com.velsania.vpanda.entity.CouponEntity;

public class CurrentCouponEvent {

    public final CouponEntity couponEntity;

    public CurrentCouponEvent(CouponEntity couponEntity) {
        this.couponEntity = couponEntity;
    }
}

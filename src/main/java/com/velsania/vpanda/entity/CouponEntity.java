package com.velsania.vpanda.entity;

import java.io.Serializable;

/**
 * Must stay Serializable because PreCreateDealEntity.Coupon holds a list of these. isSelect is not
 * a response field and starts false.
 */
public class CouponEntity implements Serializable{

    /**
     * coupon_id : 优惠券id
     * coupon_name : 优惠券名称
     * coupon_type : 优惠券类型
     * coupon_value : 优惠券额度
     * coupon_value_name : 优惠券额度显示
     * classify : 优惠券可用类目
     * limit_desc : 限制介绍
     * coupon_state : 优惠券状态
     * expire_time : 过期时间
     * effective_time : 生效时间
     * link_url : 链接URL地址
     */
    public Boolean isSelect = false;
    public String coupon_id;
    public String coupon_name;
    public String coupon_type;
    /**
     * A float here, while DealInfoEntity keeps coupon_value as a String.
     */
    public float coupon_value;
    public String coupon_value_name;
    public String classify;
    public String limit_desc;
    public String coupon_state;
    public String expire_time;
    public String effective_time;
    public String link_url;

    public CouponEntity(float coupon_value, String coupon_id, String coupon_name) {
        this.coupon_value = coupon_value;
        this.coupon_id = coupon_id;
        this.coupon_name = coupon_name;
    }

    public CouponEntity() {
    }
}

/*
 * Full detail of one order: state, prices, coupon, payment, consignee, logistics and the SKUs
 * bought.
 */
package com.velsania.vpanda.entity;

import java.util.List;

public class DealInfoEntity {
    public String deal_id;
    public String insert_time;
    /**
     * deal_state is a numeric code, whereas deal_type is a string.
     */
    public int deal_state;
    public String deal_tip;
    public String user_comment;
    public String buy_count;
    public String deal_type;
    public String coupon_id;
    public String coupon_name;
    public String coupon_value;
    /**
     * The money amounts are floats, but coupon_value is kept as a String.
     */
    public float total_price;
    public float reduce_price;
    public float freight_price;
    public float pay_price;
    public String tracking_number;
    public String pay_name;
    public String pay_type;
    public String consignee_name;
    public String consignee_tel;
    public String consignee_address;
    public String logistics_name;
    public List<SkuEntity> sku_list;
}

/*
 * Carries an order's id, price, count and consignee between screens; it is Serializable so
 * ActivityNavigator can put it into an Intent as an extra.
 */
package com.velsania.vpanda.entity;

import java.io.Serializable;

public class SubmitOrderEntity implements Serializable{

    /**
     * pay_type starts at 0, the value of ALI, so an order whose pay_type is never set reads as
     * ALI.
     */
    public static int WX = 1;
    public static int ALI = 0;
    public Boolean pay_result;
    public String deal_id;
    public String consignee_name;
    public String consignee_tel;
    public String address;
    public int pay_type;
    public float deal_pay_price;
    public String deal_buy_count;

    /**
     * Sets only the order and consignee fields; pay_type stays 0 and pay_result stays null.
     */
    public SubmitOrderEntity(String deal_id, float deal_pay_price, String deal_buy_count, String consignee_name, String consignee_tel, String address) {
        this.deal_id = deal_id;
        this.deal_pay_price = deal_pay_price;
        this.deal_buy_count = deal_buy_count;
        this.consignee_name = consignee_name;
        this.consignee_tel = consignee_tel;
        this.address = address;
    }

    public SubmitOrderEntity() {
    }
}

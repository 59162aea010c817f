/*
 * Serializable order request with a submit type, a combination id and the SKU list as a string.
 */
package com.velsania.vpanda.entity;

import java.io.Serializable;

public class OrderEntity implements Serializable {

    /**
     * 提交订单类型
     */
    public String submitType = "common";
    /**
     * 组合方案id
     */
    public int orderId;
    /**
     * 商品列表
     */

    public String skuList;

}

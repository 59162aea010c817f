/*
 * Response carrying the payment info string for an Alipay payment.
 */
package com.velsania.vpanda.entity;

public class AliPayEntity {
    /**
     * payinfo : 支付信息
     */

    public String payinfo;
}

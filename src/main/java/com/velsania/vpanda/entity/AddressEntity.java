package com.velsania.vpanda.entity;

import java.io.Serializable;

/**
 * Serializable, so any added field must be a serializable type too.
 */
public class AddressEntity implements Serializable{

    /**
     * address_id : 这个地址的id
     * user_id : 用户id
     * state : 启用状态
     * province : 省
     * city : 市
     * district : 区
     * street : 具体地址
     * consignee_name : 收件人姓名
     * consignee_tel : 收件人电话
     * is_default : 是否是默认地址
     */

    public String address_id;
    public String user_id;
    public String state;
    public String province;
    public String city;
    public String district;
    public String street;
    public String consignee_name;
    public String consignee_tel;
    /**
     * A number, while every other field here is a string.
     */
    public int is_default;

}

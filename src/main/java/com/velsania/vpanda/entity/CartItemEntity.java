/*
 * One cart line stored in Realm and Serializable for passing between screens. It holds price,
 * quantity, selection and activity details.
 */
package com.velsania.vpanda.entity;

import io.realm.RealmObject;

import java.io.Serializable;

public class CartItemEntity extends RealmObject implements Serializable {
    public String sku_id ;
    public String sku_name;    //名称
    public String sku_pic_url;    //图片url
    public float sale_price;  //   现价
    public int num;  //购物车内该商品的数量
    public Boolean isSelect = false;
    public int type = 0;
    public int activity_id = 0;
    public int activity_price;//活动价格
    public String activity_title;//活动名称
    public String tips;//备注
    public String specification;//规格
    public String taste;//口味
    public String special = "";//是否特价
    /**
     * Realm needs this public no-argument constructor to create managed objects.
     */
    public CartItemEntity (){

    }

    /**
     * Leaves the activity fields at their defaults, so activity_id and type stay 0 and special
     * stays empty.
     */
    public CartItemEntity(String sku_id, String sku_name, String sku_pic_url, float sale_price, int num, Boolean isSelect){
        this.sku_id = sku_id;
        this.sku_name = sku_name;
        this.sku_pic_url = sku_pic_url;
        this.sale_price = sale_price;
        this.num = num;
        this.isSelect = isSelect;
    }
}

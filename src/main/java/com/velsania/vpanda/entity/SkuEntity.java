/*
 * One SKU as used in lists and orders: ids, name, price, image, quantity, stock and activity
 * fields.
 */
package com.velsania.vpanda.entity;

import java.io.Serializable;

public class SkuEntity implements Serializable {

    public String sku_id;
    public String spu_id;
    public String sku_name;
    public float sale_price;
    public String sku_pic;
    public int num;
    public String sku_pic_url;
    public String sku_state;
    public String stock_left;
    public int activity_id = 0;
    public int activity_price;//活动价格
    public String activity_title;//活动名称
    public String tips;//备注
    public String specification;//规格
    public String taste;//口味
    public String special = "";//是否特价

    public int position;
    /**
     * Returns true for even positions such as 0 and 4, and false for 3. The caller must set
     * position first.
     */
    public Boolean show(){
        return position%2 == 0;
    }
}

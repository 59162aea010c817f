/*
 * Serializable order preview before creation. It holds buyer, SKU and price details, plus coupon
 * data with every usable coupon.
 */
package com.velsania.vpanda.entity;

import java.io.Serializable;
import java.util.List;

public class PreCreateDealEntity implements Serializable{
    public Deal deal;
    public Coupon coupon;

    public class Coupon  implements Serializable{
        public String coupon_id;
        public String coupon_name;
        /**
         * usable lists the candidate coupons, separately from the single coupon_id, coupon_name
         * and coupon_value fields.
         */
        public List<CouponEntity> usable;
        public float coupon_value;
    }

    public class Deal  implements Serializable{
        public int user_id;
        public String user_name;
        public String user_tel;
        public String deal_type;
        /**
         * pay_price, freight_price and reduce_price break the payment down alongside total_price.
         */
        public float pay_price;   //支付
        public float freight_price;  //运费
        public float reduce_price;  //优惠多少
        public List<SkuEntity> sku_list;
        public int buy_count;
        public float total_price;
    }


}

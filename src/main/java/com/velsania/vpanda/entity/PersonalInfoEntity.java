/*
 * Profile page data: the user, the usable coupon count and order counts by state.
 */
package com.velsania.vpanda.entity;

import com.google.gson.annotations.SerializedName;

public class PersonalInfoEntity {

    public UserEntity user;
    public Coupon coupon;
    public Deal deal;



    public static class Coupon {
        /**
         * can_use : 可用优惠券数量
         */

        public String can_use;

    }

    public static class Deal {

        /**
         * Order counts arrive under numeric JSON keys, and SerializedName maps each one to a named
         * field.
         */
        @SerializedName("1")
        public String paymentNum;
        @SerializedName("3")
        public String deliverNum;
        @SerializedName("4")
        public String receiptNum;
        @SerializedName("5")
        public String signNum;
    }
}

/*
 * Holds one product's details as public fields under sku_info, read and written directly with no
 * accessors. SkuInfo is a static nested class, so it can be created without an outer instance.
 * ActivityConginee and ExtAddInfo are inner classes, so each needs a SkuInfo instance. Every list
 * and object field stays null until assigned.
 */
package com.velsania.vpanda.entity;

import java.util.List;

public class SkuSpuInfoEntity {

    public SkuInfo sku_info;

    public static class SkuInfo {

        public String ext_info;
        public int activity_id;
        public int sku_state;
        public String sku_id;
        public String sku_name;
        public String chinese_name;
        public String brand_id;
        public String activity_title;
        public String activity_icon;
        /**
         * Prices are floats, so sums of them can pick up binary rounding error.
         */
        public float activity_price;
        public float sale_price;
        public String trademark;
        public String made_in;
        public String sku_type;
        public String country_name;
        public String specifications;
        public String spu_detail_info;
        public String tastes;
        public String describe;

        public String spu_id;
        public String guarantee_period;


        /**
         * Held as a String, unlike stock_left, so callers must parse it before comparing it with a
         * number.
         */
        public String max_buy_count;

        public String storage_method;
        public List<ActivityConginee> activity_conginee;
        public List<ExtAddInfo> ext_add_info;
        public List<String> pic_list;
        public List<String> sku_pic_list;
        /**
         * Defaults to 0 when never set.
         */
        public int stock_left;

        public class ActivityConginee {

            public String title;
            public String icon;

        }

        public class ExtAddInfo {

            public String title;
            public String icon;

        }

    }


}

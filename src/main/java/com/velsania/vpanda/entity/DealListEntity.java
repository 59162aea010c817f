/*
 * Paged list of orders, each a summary with its state, total paid and SKUs.
 */
package com.velsania.vpanda.entity;

import java.util.List;

public class DealListEntity {

    public int num;
    public int page;
    public int sum;
    public List<DealEntity> list;

    public static class DealEntity {

        public String deal_id;
        public String insert_time;
        public int deal_state;
        public String deal_tip;
        /**
         * Here buy_count is an int, unlike the String used in DealInfoEntity.
         */
        public int buy_count;
        public String deal_type;
        public String tracking_number;
        public float pay_price;
        public List<SkuEntity> sku_list;
    }
}

package com.velsania.vpanda.entity;

public class BrandInfoEntity {

    public BrandInfo brand_info;

    /**
     * Every field is a string, including times, the count and pic_list, so callers parse them
     * themselves.
     */
    public static class BrandInfo {
        /**
         * brand_id : 品牌ID
         * chinese_name : 中文名
         * english_name : 英文名
         * trademark : 商标
         * country_code : 国家简称
         * country_name : 国家名
         * describe : 品牌简介
         * detail_url : 品牌详情网页的URL
         * website : 官网网址
         * pic_list : 相关图片
         * state : 状态值
         * insert_time : 插入时间
         * last_update_time : 上次更新时间
         * update_count : 更新次数计数
         */

        public String brand_id;
        public String chinese_name;
        public String english_name;
        public String trademark;
        public String country_code;
        public String country_name;
        public String describe;
        public String detail_url;
        public String website;
        public String pic_list;
        public String state;
        public String insert_time;
        public String last_update_time;
        public String update_count;
    }
}

package com.velsania.vpanda.entity;

import java.util.List;

public class HomePageEntity {

    /**
     * Gson leaves either list null when the response omits it.
     */
    public List<Banner> banner;
    public List<Activity> activity;

    public static class Banner {
        /**
         * pic_url : 图片的url地址
         * sku_id : native库的skuid
         * skip_url : 二级栏目跳转的URL
         */

        public String pic_url;
        /**
         * skip_type and skip_place are read as sent and are not used in this class.
         */
        public int skip_type;
        public String sku_id;
        public String skip_url;
        public int skip_place;


    }

    public static class Activity {
        /**
         * title : 标题
         * desc : 描述
         * pic_url : 图片url地址
         * skip_url : 二级栏目跳转的URL
         * enable : 是否启用
         */

        public String title;
        public String desc;
        public String pic_url;
        public String skip_url;
        public boolean enable;


    }
}

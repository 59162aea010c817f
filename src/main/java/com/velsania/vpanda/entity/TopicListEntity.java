/*
 * Holds one page of topics with the paging counters page, num and sum; each TopicEntity is an
 * inner class tied to its list object.
 */
package com.velsania.vpanda.entity;

import java.util.List;

public class TopicListEntity {

    public int page;
    public int num;
    public int sum;
    public List<TopicEntity> list;

    public class TopicEntity {

        public String topic_id;
        public String skip_url;
        public String tag;
        public String describe;
        public String banner_pic;
        public String topic_name;
        public String author_name;
        public int position;

        /**
         * Any position other than 0, negative values included, yields true; for example 3 gives
         * true and 0 gives false.
         */
        public Boolean show(){
            return !(position == 0);
        }

    }


}

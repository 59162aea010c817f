/*
 * Groups a product's sku_list with selectable option groups. standards starts as an empty list,
 * and taste, taste1 and specification start as empty objects, so only sku_list is null before
 * assignment. Taste and Specification are inner classes bound to an outer instance.
 */
package com.velsania.vpanda.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StandardSkuEntity {

    public List<SkuEntity> sku_list;
    public List<Taste> standards = new ArrayList<>();
    public Taste taste = new Taste();
    public Taste taste1 = new Taste();
    public Specification specification = new Specification();

    public class Specification {
        public String key;
        public String name;
        /**
         * Held as an org.json JSONObject, unlike Taste, whose content is a list of strings.
         */
        public JSONObject content;
    }

    public class Taste {
        public String key;
        public String name;
        public List<String> content;
        public List<Boolean> enable;
        public int position;
    }

}

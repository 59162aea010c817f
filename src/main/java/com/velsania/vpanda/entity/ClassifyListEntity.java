/*
 * Category listing response, holding a paged SKU list plus named classify entries.
 */
package com.velsania.vpanda.entity;

import java.util.List;

public class ClassifyListEntity {

    public SkuInfoListEntity sku_list;
    public List<Classify> classify;

    public class Classify
    {
        public String name;
        public int attr;
    }
}

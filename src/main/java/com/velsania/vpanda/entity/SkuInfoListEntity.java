/*
 * Paged SKU list response with num, page and sum counters.
 */
package com.velsania.vpanda.entity;

import java.util.List;

public class SkuInfoListEntity {

    public int num;
    public int page;
    public int sum;
    public List<SkuEntity> sku_list;

}

/*
 * Address list response, holding the entries and a sum count.
 */
package com.velsania.vpanda.entity;

import java.util.List;

public class AddressListEntity {

    public int sum;
    public List<AddressEntity> list;

}

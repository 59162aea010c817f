/*
 * Keeps cart items in two lists, list and invalid_list, both null until assigned.
 */
package com.velsania.vpanda.entity;

import java.util.List;

public class UserCartEntity {


    public List<CartItemEntity> list;

    public List<CartItemEntity> invalid_list;
}

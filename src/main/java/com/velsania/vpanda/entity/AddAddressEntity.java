/*
 * Response body for adding an address, carrying the new address id.
 */
package com.velsania.vpanda.entity;

public class AddAddressEntity {

    public String address_id;
}

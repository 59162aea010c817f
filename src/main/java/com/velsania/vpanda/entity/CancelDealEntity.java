/*
 * Fieldless response type for cancelling an order. Gson ignores any body content.
 */
package com.velsania.vpanda.entity;

public class CancelDealEntity {

}

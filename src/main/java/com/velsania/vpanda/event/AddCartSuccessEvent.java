/*
 * Empty event whose type alone signals what happened; it carries no payload.
 */
package com.velsania.vpanda.event;

public class AddCartSuccessEvent {
}

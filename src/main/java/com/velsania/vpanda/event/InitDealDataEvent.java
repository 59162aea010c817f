/*
 * Empty event with no fields; its type alone is the message.
 */
package com.velsania.vpanda.event;

public class InitDealDataEvent {
}

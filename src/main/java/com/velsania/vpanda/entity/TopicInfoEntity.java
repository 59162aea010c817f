/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.velsania.vpanda.entity;

public class TopicInfoEntity {

}

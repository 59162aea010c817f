/*
 * Generic response envelope, where body is the payload and head the status.
 */
package com.velsania.vpanda.entity;

/**
 * http返回的最外层对象.
 */
public class BaseResult<T>{

    public T                     body;
    public Head               head;

    /**
     * Only a retCode of 0 counts as success.
     */
    public boolean success() {
        return head.retCode == 0;
    }
    
    public static class Head
    {
        public int retCode;
        public String retMsg;
    }
}

/*
 * One focus picture entry, with an image path, title, content URL and a type that guides the page
 * jump.
 */
package com.velsania.vpanda.entity;

public class FocusPicListEntity {
    /**
     * 对象id
     */
    public int objectId;
    public String title;
    public String imgPath;
    public String contentUrl;
    /**
     * 跳转页面指引
     */
    public int type;
}

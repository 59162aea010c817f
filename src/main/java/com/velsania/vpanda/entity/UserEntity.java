/*
 * Plain user record with public fields; gender is an int and every other field, birthday included,
 * is a String.
 */
package com.velsania.vpanda.entity;

/**
 * 用户模型
 */
public class UserEntity {

    public String user_id;
    public String user_name;
    public String user_tel;
    public String city_id;
    public String city_name;
    public int gender;
    public String birthday;
    public String attr;
    public String head_pic_url;

}

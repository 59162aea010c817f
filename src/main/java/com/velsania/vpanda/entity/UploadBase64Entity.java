/*
 * Holds one string field, pic_name_full_path, which is set from outside.
 */
package com.velsania.vpanda.entity;

public class UploadBase64Entity {

    public String pic_name_full_path;

}

package cn.qqtheme.framework.entity;

/** Stand-in for AndroidPicker's County: the last level of the address tree. */
public class County extends Area {
}

/*
 * State of one tab: its label, normal and selected icons, and flags.
 */
package com.velsania.vpanda.entity;

public class MainTabViewEntity {
    public String text;
    public int icon;
    public int selectedIcon;
    public Boolean isSelect;
    public Boolean isHit = false;
}

package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidPicker's City: a city and its counties. */
public class City extends Area {
    List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties;
    }
}

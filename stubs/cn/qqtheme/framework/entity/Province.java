package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidPicker's Province: a province and its cities. */
public class Province extends Area {
    List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities;
    }
}

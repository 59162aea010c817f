package cn.qqtheme.framework.entity;

/** Stand-in for AndroidPicker's area entity: one level of the address tree (read from assets/city.json). */
public class Area {
    String areaId;
    String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}

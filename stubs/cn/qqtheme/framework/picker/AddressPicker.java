package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/** Stand-in for AndroidPicker's AddressPicker: province, city and county wheels over the given tree. */
public class AddressPicker extends WheelPicker {
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private int provinceIndex, cityIndex, countyIndex;
    private boolean hideCounty;
    private OnAddressPickListener listener;
    private ListView cityWheel;
    private ListView countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /** Selects the entries with these names; a name not found leaves the first entry of its level. */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = indexOf(provinces, province);
        cityIndex = indexOf(cities(), city);
        countyIndex = indexOf(counties(), county);
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        addWheel(row, names(provinces), provinceIndex, new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceIndex = position;
                cityIndex = 0;
                countyIndex = 0;
                refill(cityWheel, names(cities()), 0);
                if (countyWheel != null) refill(countyWheel, names(counties()), 0);
            }
        });
        cityWheel = addWheel(row, names(cities()), cityIndex, new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityIndex = position;
                countyIndex = 0;
                if (countyWheel != null) refill(countyWheel, names(counties()), 0);
            }
        });
        countyWheel = hideCounty ? null : addWheel(row, names(counties()), countyIndex, new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                countyIndex = position;
            }
        });
    }

    /** County is null when the county wheel is hidden. */
    @Override
    protected void onSubmit() {
        if (listener == null || provinces.isEmpty()) return;
        City city = cities().isEmpty() ? new City() : cities().get(cityIndex);
        County county = counties().isEmpty() ? new County() : counties().get(countyIndex);
        listener.onAddressPicked(provinces.get(provinceIndex), city, hideCounty ? null : county);
    }

    private List<City> cities() {
        List<City> list = provinces.isEmpty() ? null : provinces.get(provinceIndex).getCities();
        return list == null ? new ArrayList<City>() : list;
    }

    private List<County> counties() {
        List<City> cities = cities();
        List<County> list = cities.isEmpty() ? null : cities.get(cityIndex).getCounties();
        return list == null ? new ArrayList<County>() : list;
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName() != null && areas.get(i).getAreaName().equals(name)) return i;
        }
        return 0;
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) names.add(area.getAreaName());
        return names;
    }
}

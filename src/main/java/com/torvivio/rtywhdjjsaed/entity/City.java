/*
 * Two-level picker data. Each City has a name and a list of CityBean entries, and each CityBean
 * has a name and a list of area strings. getPickerViewText returns the name, so the picker lists
 * cities by name.
 */
package com.torvivio.rtywhdjjsaed.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class City implements IPickerViewData {

    private String name;
    /**
     * The field is named city while its accessors are getCityList and setCityList, so anything
     * that maps by field name sees city.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

// Stand-in for the CityPicker library (not served on Maven Central): only what this app calls.
package com.zaaach.citypicker.model;

/**
 * A city row of the picker: name, province, pinyin (used for ordering) and city code.
 */
public class City {
    private String name;
    private String province;
    private String pinyin;
    private String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }
}

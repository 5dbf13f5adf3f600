// Stand-in for the CityPicker library (not served on Maven Central): only what this app calls.
package com.zaaach.citypicker.model;

/**
 * A city shown in the picker's "hot cities" section.
 */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}

// Stand-in for the CityPicker library (not served on Maven Central): only what this app calls.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * Callbacks of the city picker: a city row was tapped, or a new location was asked for.
 */
public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();
}

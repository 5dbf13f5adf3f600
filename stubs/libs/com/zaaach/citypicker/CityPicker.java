// Stand-in for the CityPicker library (not served on Maven Central): only what this app calls.
package com.zaaach.citypicker;

import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

/**
 * Builder and handle of the city picker dialog: the setters collect the options, show() opens a
 * CityPickerDialogFragment, locateComplete() updates the located row of the open dialog.
 */
public class CityPicker {
    private static final String TAG = "CityPicker";

    FragmentManager fragmentManager;
    boolean enableAnim;
    int animStyle;
    LocatedCity locatedCity;
    int locateState;
    List<HotCity> hotCities;
    OnPickListener onPickListener;
    private CityPickerDialogFragment dialog;

    private CityPicker() {
    }

    /**
     * Each call gives a new picker; the caller keeps it to update or dismiss the dialog.
     */
    public static CityPicker getInstance() {
        return new CityPicker();
    }

    public CityPicker setFragmentManager(FragmentManager fm) {
        this.fragmentManager = fm;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnim = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int resId) {
        this.animStyle = resId;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        this.locatedCity = location;
        this.locateState = 0;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        this.hotCities = data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    /**
     * Opens the picker; a dialog this picker opened before is closed first.
     */
    public void show() {
        if (fragmentManager == null) {
            throw new IllegalStateException("CityPicker: call setFragmentManager before show()");
        }
        dismiss();
        dialog = new CityPickerDialogFragment();
        dialog.setPicker(this);
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Records the location result and refreshes the located row if the dialog is open.
     */
    public void locateComplete(LocatedCity location, int state) {
        this.locatedCity = location;
        this.locateState = state;
        if (dialog != null) {
            dialog.refresh();
        }
    }

    /**
     * Closes the dialog if it is still open.
     */
    public void dismiss() {
        if (dialog != null) {
            if (dialog.getFragmentManager() != null) {
                dialog.dismissAllowingStateLoss();
            }
            dialog = null;
        }
    }
}

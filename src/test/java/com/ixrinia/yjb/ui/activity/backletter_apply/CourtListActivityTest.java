/*
 * Launches CourtListActivity and SearchListActivity directly and checks that each works. On the
 * court list, choosing a city in the picker opens a dialog of that city's courts. Tapping a court
 * returns its id with result code 100 and finishes the screen. The search list only has to show
 * its indicator.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.SearchListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two screens nothing in the app opens: they work when started. */
public class CourtListActivityTest extends BaseTest {

    @Test
    public void aCityThenACourtIsReturned() {
        // Location, phone-state and storage permissions are granted before launch, because the
        // city picker is looked up right after launch with no tap, so the screen must show it on
        // its own start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        CourtListActivity activity = launch(CourtListActivity.class, null);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CityPicker");
        QuotesActivityTest.tapRow(QuotesActivityTest.listIn(picker.getDialog().getWindow().getDecorView()), "上海");
        // The courts for the chosen city come from the backend, so the test waits until a newly
        // shown dialog exists before searching it for the court row.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog courts = ShadowDialog.getLatestDialog();
        QuotesActivityTest.tapRow(QuotesActivityTest.listIn(courts.getWindow().getDecorView()), "上海市浦东新区人民法院");
        // The activity reports the pick with code 100 rather than RESULT_OK, and the court's
        // backend id "5" is passed back as the "id" string extra.
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals("5", shadowOf(activity).getResultIntent().getStringExtra("id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSearchListShowsItsLayout() {
        SearchListActivity activity = launch(SearchListActivity.class, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.indicator).getVisibility());
    }
}

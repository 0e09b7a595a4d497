/*
 * Opens the settings screen through MainActivity's drawer and checks both where each setting is
 * stored and what it changes elsewhere: preference keys, the update work, the grid layout and the
 * search results. Set-up builds a fresh app and catalogue, then starts MainActivity, which every
 * test uses. The update test sets Wi-Fi and a battery level on the device before it taps the
 * update setting, and polls WorkManager, which freshApp set up with synchronous executors, until
 * the work tagged with UpdateWorker's class name succeeds.
 */
package com.zalsania.amiibocollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 11: the settings screen and what its settings change. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainActivity mActivity;
    /**
     * The app's default shared preferences, where the settings screen writes and the tests read
     * the results back.
     */
    private SharedPreferences mPrefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        TestSupport.fillCatalogue("00000002", "00000102");
        mPrefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Built after fillCatalogue, so the activity opens onto an already filled catalogue.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Waits for SettingsFragment to be the shown fragment, so the findPreference calls that follow
     * do not run on a fragment that has not been created yet.
     */
    private PreferenceFragmentCompat openSettings() throws InterruptedException {
        TestSupport.drawerTo(mActivity, R.id.settingsFragment);
        TestSupport.waitFor(() -> TestSupport.shown(mActivity) instanceof SettingsFragment);
        return (PreferenceFragmentCompat) TestSupport.shown(mActivity);
    }

    /**
     * The total count of the shown list, which the hide-cards test follows from 15 down to 12.
     */
    private String total() {
        return ((TextView) mActivity.findViewById(R.id.totalCountView)).getText().toString();
    }

    @Test
    public void settingsAreStoredUnderTheKeysTheAppReads() throws Exception {
        PreferenceFragmentCompat settings = openSettings();
        ListPreference region = settings.findPreference("region");
        // setValue stores the value directly, without opening the list dialog.
        region.setValue("dateJp");
        // A click toggles a switch setting from off to on and stores it at once.
        settings.findPreference("auto_collect").performClick();
        settings.findPreference("hide_cards").performClick();

        assertEquals("dateJp", mPrefs.getString("region", null));
        assertTrue(mPrefs.getBoolean("auto_collect", false));
        assertTrue(mPrefs.getBoolean("hide_cards", false));

        // The update waits for Wi-Fi and a battery that is not low, as the device now has.
        ConnectivityManager connectivity = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A sticky broadcast stays delivered, so the battery state at 80 of 100 is seen by
        // whatever reads it later.
        mActivity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        settings.findPreference("update").performClick();
        TestSupport.waitFor(this::updateSucceeded);
    }

    /**
     * The work is looked up by its tag, UpdateWorker's class name; any one run that has SUCCEEDED
     * is enough.
     */
    private boolean updateSucceeded() {
        try {
            for (WorkInfo work : WorkManager.getInstance(mActivity)
                    .getWorkInfosByTag(UpdateWorker.class.getName()).get()) {
                if (work.getState() == WorkInfo.State.SUCCEEDED) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            // Future.get throws checked exceptions, which a BooleanSupplier cannot throw, so they
            // are wrapped in an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Test
    public void compactLayoutGivesSmallCardsAndTwiceTheColumns() throws Exception {
        openSettings().findPreference("compact_layout").performClick();
        assertTrue(mPrefs.getBoolean("compact_layout", false));

        TestSupport.drawerTo(mActivity, R.id.wholeListFragment);
        RecyclerView grid = TestSupport.grid(mActivity);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 15);
        // The base column count comes from resources, so the doubling check holds on any screen
        // configuration.
        int columns = mActivity.getResources().getInteger(R.integer.grid_column_count);
        assertEquals(2 * columns, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // This call is needed only for its measure and layout, which give the grid child views to
        // inspect.
        TestSupport.cards(grid);
        // 60 dp converted to pixels: at density 1.0 that is 60, and at 2.0 it is 120.
        int smallImage = Math.round(60 * mActivity.getResources().getDisplayMetrics().density);
        assertEquals(smallImage, grid.getChildAt(0).findViewById(R.id.amiiboImageView).getLayoutParams().height);
    }

    @Test
    public void hideCardsChangesTheSearchResultsAtOnce() throws Exception {
        TestSupport.drawerTo(mActivity, R.id.searchFragment);
        TestSupport.waitFor(() -> total().equals("15"));

        openSettings().findPreference("hide_cards").performClick();
        // Back leaves the settings screen and returns to Search, which must take up the new
        // setting without a restart.
        mActivity.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.waitFor(() -> TestSupport.shown(mActivity) instanceof SearchFragment);
        // 12 rows remain with cards hidden, compared with the 15 shown before.
        TestSupport.waitFor(() -> total().equals("12"));
    }
}


/*
 * Drives the search panel and the Search destination of MainActivity against a catalogue in which
 * tail 00000002 is on list 1 and 00000102 is on list 2. Each test acts through views (toolbar
 * menu, drawer, spinners, radio buttons) or through the activity's ListViewModel and shared
 * preferences. It then polls with waitForCounts until the grid's item count and the three count
 * texts agree. Card texts come from TestSupport.cards, which measures and lays out the
 * RecyclerView by hand. One test restarts the activity to check that the chosen sort survives.
 */
package com.zalsania.amiibocollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Job 6: the search panel, the Search destination, its counts and its sort modes. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Always the activity most recently built; text and waitForCounts read from it, so start or
     * the assignment must come before them.
     */
    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        TestSupport.fillCatalogue("00000002", "00000102");
    }

    private MainActivity start() {
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return mActivity;
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    /**
     * Holds only when all four numbers match at once, so a grid that is updated while its counts
     * are stale, or the reverse, keeps waiting.
     */
    private void waitForCounts(int total, int collection, int wishlist) throws InterruptedException {
        RecyclerView grid = TestSupport.grid(mActivity);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == total
                && text(R.id.totalCountView).equals(Integer.toString(total))
                && text(R.id.collectionCountView).equals(Integer.toString(collection))
                && text(R.id.wishlistCountView).equals(Integer.toString(wishlist)));
    }

    /**
     * Without a break the last matching entry wins; when nothing matches, the selection stays
     * where it was.
     */
    private void select(Spinner spinner, String item) throws InterruptedException {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
            }
        }
        // The listener is called directly with the selected position, so the filter changes
        // whether or not setSelection reported the change.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null,
                spinner.getSelectedItemPosition(), 0);
    }

    @Test
    public void searchPanelOpensFromToolbarAndSearchesTypedCharacterAndSeries() throws Exception {
        start();
        // Acts as a tap on the toolbar's search item, which opens the drawer at the END edge.
        shadowOf(mActivity).clickMenuItem(R.id.search_item);
        DrawerLayout drawer = mActivity.findViewById(R.id.drawerLayout);
        // Robolectric draws no frames: the drawer's slide is stepped as drawing would.
        TestSupport.waitFor(() -> {
            // computeScroll moves the drawer's slide on, and each 16 ms idle moves the looper
            // clock on by about one frame.
            drawer.computeScroll();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return drawer.isDrawerOpen(GravityCompat.END);
        });

        Spinner amiiboSeries = mActivity.findViewById(R.id.amiiboSeriesSpinner);
        Spinner gameSeries = mActivity.findViewById(R.id.gameSeriesSpinner);
        // Each spinner starts with "Any", followed by one entry per value: 7 amiibo series and 6
        // game series.
        assertEquals("Any", amiiboSeries.getItemAtPosition(0));
        assertEquals(8, amiiboSeries.getCount());
        assertEquals("Any", gameSeries.getItemAtPosition(0));
        assertEquals(7, gameSeries.getCount());
        AutoCompleteTextView character = mActivity.findViewById(R.id.characterEditText);
        assertEquals(12, character.getAdapter().getCount());

        // A lower-case "link" still finds both Link amiibo, neither of which is on a list, hence
        // the counts 2, 0, 0.
        character.setText("link");
        mActivity.findViewById(R.id.searchButton).performClick();
        TestSupport.waitFor(() -> TestSupport.shown(mActivity) instanceof SearchFragment);
        waitForCounts(2, 0, 0);
        assertEquals(Arrays.asList("Link", "Link"), TestSupport.names(TestSupport.grid(mActivity)));

        // Selecting a series narrows the typed character search further, instead of starting a new
        // one.
        select(amiiboSeries, "The Legend of Zelda");
        waitForCounts(1, 0, 0);
        // A card with three texts shows the name, the subtitle and the amiibo series.
        assertEquals(Arrays.asList(Arrays.asList("Link", "Archer", "The Legend of Zelda")),
                TestSupport.cards(TestSupport.grid(mActivity)));
    }

    @Test
    public void scopeAndCountsFollowTheListButtons() throws Exception {
        start();
        // With no filters, Search shows all 15 rows, of which 1 is collected and 1 is wished for.
        TestSupport.drawerTo(mActivity, R.id.searchFragment);
        waitForCounts(15, 1, 1);

        ((RadioButton) mActivity.findViewById(R.id.myCollectionRadio)).setChecked(true);
        // The counts follow the rows shown: checking My Collection leaves 1 row, so the wishlist
        // count drops to 0.
        waitForCounts(1, 1, 0);
        assertEquals(Arrays.asList("Mario"), TestSupport.names(TestSupport.grid(mActivity)));

        ((RadioButton) mActivity.findViewById(R.id.myWishlistRadio)).setChecked(true);
        waitForCounts(1, 0, 1);
        assertEquals(Arrays.asList("Luigi"), TestSupport.names(TestSupport.grid(mActivity)));
    }

    @Test
    public void sortByCharacterAndByTheRegionsReleaseDateIsKeptAcrossRestarts() throws Exception {
        // The region is stored before MainActivity starts, so the release-date sort uses the EU
        // date.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("region", "dateEu").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = controller.get();
        TestSupport.drawerTo(mActivity, R.id.searchFragment);
        waitForCounts(15, 1, 1);

        ((RadioButton) mActivity.findViewById(R.id.characterNameRadio)).setChecked(true);
        // The character sort is not checked in full, only at its ends: an Inkling name first and
        // Zelda last.
        TestSupport.waitFor(() -> TestSupport.names(TestSupport.grid(mActivity)).get(0).startsWith("Inkling"));
        assertEquals("Zelda", last(TestSupport.names(TestSupport.grid(mActivity))));

        ((RadioButton) mActivity.findViewById(R.id.releaseDateRadio)).setChecked(true);
        Map<String, String> dates = euDates();
        // Polls until the cards' EU dates are in order and all 15 of them are laid out.
        TestSupport.waitFor(() -> isSorted(releaseDates(dates)));
        // pause and stop leave the first activity behind; the one that start builds has its own
        // ViewModel, yet must show the release-date sort again with dateEu as its sort mode.
        controller.pause().stop();

        start();
        assertTrue(((RadioButton) mActivity.findViewById(R.id.releaseDateRadio)).isChecked());
        assertEquals("dateEu", new ViewModelProvider(mActivity).get(ListViewModel.class)
                .getSortMode().getValue());
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Maps each API name to its EU release date; a missing date is stored as the text "null".
     */
    private static Map<String, String> euDates() throws Exception {
        Map<String, String> dates = new HashMap<>();
        JSONArray entries = TestSupport.apiEntries();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            dates.put(entry.getString("name"), entry.getJSONObject("release").optString("eu", "null"));
        }
        return dates;
    }

    private List<String> releaseDates(Map<String, String> dates) {
        List<String> shown = new ArrayList<>();
        for (List<String> card : TestSupport.cards(TestSupport.grid(mActivity))) {
            // A card with three texts rebuilds the API name from its name and subtitle, for
            // example "Link" and "Archer" give "Link - Archer".
            String name = card.size() == 3 ? card.get(0) + " - " + card.get(1) : card.get(0);
            shown.add(dates.get(name));
        }
        return shown;
    }

    private static boolean isSorted(List<String> values) {
        for (int i = 1; i < values.size(); i++) {
            if (values.get(i - 1).compareTo(values.get(i)) > 0) {
                return false;
            }
        }
        // Order alone is not enough: a grid still filling in, with fewer than 15 cards laid out,
        // does not count as sorted.
        return values.size() == 15;
    }

    @Test
    public void changedFiltersAndSettingsKeepOneQueryAndTheShownGridCurrent() throws Exception {
        start();
        TestSupport.drawerTo(mActivity, R.id.searchFragment);
        waitForCounts(15, 1, 1);
        // The number of observed Room queries once the first load has settled, the baseline for
        // the check below.
        int queries = TestSupport.observedQueries();
        ListViewModel model = new ViewModelProvider(mActivity).get(ListViewModel.class);
        for (String character : new String[]{"%Mario%", "%Link%", "%"}) {
            model.setCharacter(character);
            // Idling after each change delivers the three filters one at a time, ending back at
            // "%" (any character).
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        PreferenceManager.getDefaultSharedPreferences(mActivity).edit()
                .putBoolean("hide_cards", true).commit();
        // Hiding cards takes the total from 15 to 12 while the collected and wished-for amiibo,
        // which are not cards, remain.
        waitForCounts(12, 1, 1);
        // An unchanged count shows that each filter or setting change swapped the observed query
        // for a new one instead of adding another.
        assertEquals(queries, TestSupport.observedQueries());

        PreferenceManager.getDefaultSharedPreferences(mActivity).edit()
                .putBoolean("compact_layout", true).commit();
        // Once compact layout is on, a filter change must still reach the grid that is shown.
        model.setCharacter("%Link%");
        waitForCounts(2, 0, 0);
    }
}

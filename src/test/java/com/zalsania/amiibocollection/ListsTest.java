/*
 * Checks the three grids reached through MainActivity's drawer: the whole catalogue, the
 * collection (list 1) and the wishlist (list 2). Most tests fill the catalogue with Mario in the
 * collection and Luigi on the wishlist, open a grid through the drawer, wait for its adapter
 * count, and then read card texts and icons. Later tests change the sort mode and the hide_cards
 * setting while grids are shown. They check that the grids still follow database changes, that the
 * count of observed queries does not change, and that screens left with back ignore the change.
 */
package com.zalsania.amiibocollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import stubs.amiiboapi.AmiiboApiServer;

/** Jobs 3, 4 and 5: the grids of all amiibo, the collection and the wishlist. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private static final String MARIO = "00000002";
    private static final String LUIGI = "00000102";
    private static final String LINK = "00040002";
    private static final String ZELDA = "00040502";

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    /**
     * A fresh MainActivity driven through setup, so it is resumed and shows its start screen, the
     * collection.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app, picks the drawer entry and waits for the grid to hold count amiibo. */
    private RecyclerView showGrid(int destination, int count) throws InterruptedException {
        MainActivity activity = start();
        TestSupport.drawerTo(activity, destination);
        RecyclerView grid = TestSupport.grid(activity);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == count);
        return grid;
    }

    @Test
    public void wholeListShowsEveryAmiiboWithSubtitleSeriesAndListIcons() throws Exception {
        TestSupport.fillCatalogue(MARIO, LUIGI);
        RecyclerView grid = showGrid(R.id.wholeListFragment, 15);

        // Each card's shown texts in order: the name, the subtitle when the name has one, then the
        // series, so a plain card gives two strings and a split name three.
        List<List<String>> cards = TestSupport.cards(grid);
        assertEquals(15, cards.size());
        assertTrue(cards.contains(Arrays.asList("Mario", "Gold Edition", "Super Mario Bros.")));
        assertTrue(cards.contains(Arrays.asList("Tom Nook", "Animal Crossing")));
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            String name = ((TextView) card.findViewById(R.id.amiiboNameView)).getText().toString();
            ImageView icon = card.findViewById(R.id.list_icon);
            // && binds tighter than ||, so this reads Luigi or (Mario with two texts): the
            // wishlisted Luigi and the plain collected Mario carry an icon, while Gold Edition
            // Mario, whose three texts include a subtitle, does not.
            if (name.equals("Luigi") || name.equals("Mario") && TestSupport.shownTexts(card).size() == 2) {
                assertNotNull(name, icon.getDrawable());
            } else {
                assertNull(name, icon.getDrawable());
            }
        }
    }

    @Test
    public void hideCardsLeavesOutCards() throws Exception {
        TestSupport.fillCatalogue(MARIO, LUIGI);
        // commit rather than apply, so the setting is written before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("hide_cards", true).commit();
        // hide_cards drops three of the fifteen entries, including the two named below.
        List<String> names = TestSupport.names(showGrid(R.id.wholeListFragment, 12));
        assertEquals(12, names.size());
        assertFalse(names.contains("Tom Nook"));
        assertFalse(names.contains("Squirtle"));
    }

    @Test
    public void emptyCatalogueOffersTryAgainWhichNeedsAConnection() throws Exception {
        // With the stub API down, the first fill gets nothing; finally restarts the server so
        // later tests still have one.
        AmiiboApiServer.stop();
        MainActivity activity;
        try {
            activity = start();
            TestSupport.drawerTo(activity, R.id.wholeListFragment);
            TestSupport.joinPopulators();
        } finally {
            AmiiboApiServer.start();
        }
        TextView message = activity.findViewById(R.id.emptyDbText);
        View tryAgain = activity.findViewById(R.id.tryAgainButton);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.VISIBLE, tryAgain.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, try again keeps its button and swaps the message for
        // string_empty_wholeList2.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tryAgain.performClick();
        assertEquals(activity.getString(R.string.string_empty_wholeList2), message.getText().toString());
        assertEquals(View.VISIBLE, tryAgain.getVisibility());
    }

    @Test
    public void collectionShowsListOneAndHintsWhileEmpty() throws Exception {
        // Before any fill the collection is empty and shows hints.
        MainActivity empty = start();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.hints).getVisibility());

        // The app is reset and filled before a second activity starts, after which the hints go
        // away once Mario shows.
        TestSupport.freshApp();
        TestSupport.fillCatalogue(MARIO, LUIGI);
        MainActivity activity = start();
        RecyclerView grid = TestSupport.grid(activity);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Mario"), TestSupport.names(grid));
        assertEquals(View.GONE, activity.findViewById(R.id.hints).getVisibility());
    }

    @Test
    public void wishlistShowsListTwo() throws Exception {
        TestSupport.fillCatalogue(MARIO, LUIGI);
        assertEquals(Arrays.asList("Luigi"), TestSupport.names(showGrid(R.id.wishlistFragment, 1)));
    }

    @Test
    public void wishlistFollowsTheSavedSortMode() throws Exception {
        // Link joins Luigi on the wishlist; sorted by character, Link comes before Luigi because i
        // precedes u.
        TestSupport.setList(TestSupport.fillCatalogue(MARIO, LUIGI), LINK, 2);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("com.zalsania.amiibocollection.sort_mode", "character").commit();
        assertEquals(Arrays.asList("Link", "Luigi"), TestSupport.names(showGrid(R.id.wishlistFragment, 2)));
    }

    @Test
    public void shownGridsKeepFollowingTheDatabaseWhenASettingChanges() throws Exception {
        AmiiboDao dao = TestSupport.fillCatalogue(MARIO, LUIGI);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ListViewModel model = new ViewModelProvider(activity).get(ListViewModel.class);
        String[] sorts = {"character", "gameSeries"};
        // Pairs of drawer destination and list value: the collection is list 1 and the wishlist
        // list 2; LINK goes to the first and ZELDA to the second.
        int[][] lists = {{R.id.collectionFragment, 1}, {R.id.wishlistFragment, 2}};
        String[] added = {LINK, ZELDA};
        for (int i = 0; i < lists.length; i++) {
            TestSupport.drawerTo(activity, lists[i][0]);
            RecyclerView grid = TestSupport.grid(activity);
            TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 1);
            // A new sort mode is stored when the screen pauses, as when the details screen opens.
            model.setSortMode(sorts[i]);
            // After the pause and resume, the grid on screen must still grow from one card to two
            // when a row joins its list.
            controller.pause().resume();
            TestSupport.setList(dao, added[i], lists[i][1]);
            TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        }

        TestSupport.drawerTo(activity, R.id.wholeListFragment);
        RecyclerView all = TestSupport.grid(activity);
        TestSupport.waitFor(() -> all.getAdapter().getItemCount() == 15);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("hide_cards", true).commit();
        // The whole list reacts to hide_cards while shown, dropping from fifteen to twelve.
        TestSupport.waitFor(() -> all.getAdapter().getItemCount() == 12);
    }

    @Test
    public void changingTheSortOrHideCardsKeepsOneQueryPerList() throws Exception {
        TestSupport.fillCatalogue(MARIO, LUIGI);
        MainActivity activity = start();
        ListViewModel model = new ViewModelProvider(activity).get(ListViewModel.class);
        for (int destination : new int[]{R.id.collectionFragment, R.id.wishlistFragment, R.id.wholeListFragment}) {
            TestSupport.drawerTo(activity, destination);
            TestSupport.waitFor(() -> TestSupport.grid(activity).getAdapter().getItemCount() > 0);
            // observedQueries is read once per list after its grid fills; three sort changes and
            // three hide_cards flips must leave it as it was.
            int queries = TestSupport.observedQueries();
            for (String sort : new String[]{"character", "gameSeries", "head"}) {
                model.setSortMode(sort);
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putBoolean("hide_cards", !model.isHideCards()).commit();
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(queries, TestSupport.observedQueries());
        }
    }

    @Test
    public void listsLeftWithBackIgnoreLaterSettingChanges() throws Exception {
        TestSupport.fillCatalogue(MARIO, LUIGI);
        MainActivity activity = start();
        // Four back presses, one per drawer step, must leave a collection screen shown, as the
        // check below expects.
        int[] destinations = {R.id.wholeListFragment, R.id.wishlistFragment, R.id.searchFragment,
                R.id.collectionFragment};
        for (int destination : destinations) {
            TestSupport.drawerTo(activity, destination);
        }
        for (int i = 0; i < destinations.length; i++) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            // Idling after each press lets the pop finish before the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("hide_cards", true).putBoolean("compact_layout", true).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.shown(activity) instanceof CollectionFragment);
        TestSupport.waitFor(() -> !TestSupport.names(TestSupport.grid(activity)).isEmpty());
        // Only Mario is collected, so hiding cards or a compact layout must not change what the
        // collection holds.
        assertEquals(Arrays.asList("Mario"), TestSupport.names(TestSupport.grid(activity)));
    }
}

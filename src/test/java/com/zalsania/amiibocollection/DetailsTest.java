/*
 * Exercises the details screen end to end on a catalogue where Mario starts in the collection and
 * Luigi on the wishlist. One test reaches details from a grid card. Others open it straight from a
 * stored amiibo through TestSupport.openDetails, press its buttons and menu items, and then poll
 * the database until the asynchronous write shows. The last test sends the search intents the
 * details screen starts back into a live MainActivity and checks what the search grid returns.
 */
package com.zalsania.amiibocollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Jobs 7, 8 and 10: the details screen, its lists and notes, and search from it. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    private static final String LINK = "00040002";
    /**
     * ARCHER is a Link amiibo whose name carries the Archer subtitle, so grids list it under the
     * name Link.
     */
    private static final String ARCHER = "034c0902";
    private AmiiboDao mDao;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        mDao = TestSupport.fillCatalogue("00000002", "00000102");
    }

    private Amiibo find(String tail) throws Exception {
        return TestSupport.io(() -> mDao.findAmiibo(tail));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the positive button of the newest dialog, then idles the main looper so work the
     * click posts has run before the next assertion.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardOpensDetailsWithGameListsThatBackClosesNewestFirst() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.drawerTo(main, R.id.wholeListFragment);
        RecyclerView grid = TestSupport.grid(main);
        // Fifteen is the size of the stubbed catalogue; clicking before the adapter is full could
        // miss the Archer card.
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 15);
        TestSupport.cards(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (TestSupport.shownTexts(grid.getChildAt(i)).contains("Archer")) {
                grid.getChildAt(i).performClick();
            }
        }
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Robolectric records a started activity without launching it, so the details screen is
        // built here from the captured intent.
        ViewAndScanActivity details = Robolectric.buildActivity(ViewAndScanActivity.class, opened).setup().get();
        View root = details.findViewById(R.id.layout_root);

        assertEquals("Link", text(root, R.id.nameValue));
        assertEquals("Archer", text(root, R.id.nameSubtitle));
        assertTrue(text(root, R.id.releaseDates).contains("2017-03-04"));
        assertEquals("Link", text(root, R.id.characterValue));
        assertEquals("The Legend of Zelda", text(root, R.id.amiiboSeriesValue));
        assertEquals("The Legend of Zelda", text(root, R.id.gameSeriesValue));
        assertEquals(View.GONE, root.findViewById(R.id.notesCard).getVisibility());

        RecyclerView switchGames = root.findViewById(R.id.switchGameRecyclerView);
        RecyclerView wiiUGames = root.findViewById(R.id.wiiUGameRecyclerView);
        // Switch is opened first and WiiU second, so the back presses below close WiiU, then
        // Switch, and only the third press finishes the activity.
        root.findViewById(R.id.nintendoSwitchCard).performClick();
        root.findViewById(R.id.wiiUCard).performClick();
        assertEquals(View.VISIBLE, switchGames.getVisibility());
        assertEquals(View.VISIBLE, wiiUGames.getVisibility());
        assertEquals(Arrays.asList(Arrays.asList("The Legend of Zelda: Breath of the Wild", "Drops bows and arrows")),
                TestSupport.cards(switchGames));

        details.onBackPressed();
        assertEquals(View.GONE, wiiUGames.getVisibility());
        assertEquals(View.VISIBLE, switchGames.getVisibility());
        details.onBackPressed();
        assertEquals(View.GONE, switchGames.getVisibility());
        assertFalse(details.isFinishing());
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }

    @Test
    public void saveMoveRemoveAndNoteChangeTheListsAndShow() throws Exception {
        ViewAndScanActivity details = TestSupport.openDetails(find(LINK));
        details.findViewById(R.id.saveButton).performClick();
        assertEquals("amiibo saved to collection!", TestSupport.snackbar(details));
        TestSupport.waitForList(mDao, LINK, 1);
        details.findViewById(R.id.saveButton).performClick();
        assertEquals("This amiibo is already saved", TestSupport.snackbar(details));

        // Moving a collected amiibo to the wishlist goes through a confirm dialog, unlike the
        // first save.
        details.findViewById(R.id.wishlistButton).performClick();
        confirm();
        assertEquals("amiibo moved to wishlist", TestSupport.snackbar(details));
        TestSupport.waitForList(mDao, LINK, 2);

        Menu menu = shadowOf(details).getOptionsMenu();
        // The menu is prepared by hand so the enabled state of Remove reflects the current list:
        // enabled on list 2, disabled once the amiibo is on no list.
        details.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.action_remove).isEnabled());
        shadowOf(details).clickMenuItem(R.id.action_remove);
        confirm();
        TestSupport.waitForList(mDao, LINK, 0);
        details.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.action_remove).isEnabled());

        shadowOf(details).clickMenuItem(R.id.action_edit_note);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText note = findEditText(dialog.getWindow().getDecorView());
        note.setText("signed at the launch");
        confirm();
        assertEquals(View.VISIBLE, details.findViewById(R.id.notesCard).getVisibility());
        assertEquals("signed at the launch", text(details.findViewById(R.id.layout_root), R.id.notes_content));
        assertEquals("signed at the launch",
                TestSupport.waitForStored(mDao, LINK, stored -> stored.getNotes() != null).getNotes());

        shadowOf(details).clickMenuItem(R.id.action_edit_note);
        // An empty note hides the notes card again.
        findEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("");
        confirm();
        assertEquals(View.GONE, details.findViewById(R.id.notesCard).getVisibility());
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree
     * holds none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void savedAmiiboShowsInTheCollectionGrid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = TestSupport.grid(main);
        // The collection starts with Mario alone; saving ARCHER must add a second card to the grid
        // already shown.
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 1);

        TestSupport.openDetails(find(ARCHER)).findViewById(R.id.saveButton).performClick();
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertTrue(TestSupport.names(grid).contains("Link"));
    }

    @Test
    public void tappingCharacterOrSeriesSearchesForThatValueAlone() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewAndScanActivity details = TestSupport.openDetails(find(ARCHER));
        // Each pair is a view to tap and the number of search results its value should give: the
        // character Link matches two, ARCHER's amiibo series one, and its game series three.
        int[][] taps = {{R.id.characterValue, 2}, {R.id.amiiboSeriesValue, 1}, {R.id.gameSeriesValue, 3}};
        for (int[] tap : taps) {
            details.findViewById(tap[0]).performClick();
            Intent search = shadowOf(details).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), search.getComponent().getClassName());
            // newIntent delivers the search to the running MainActivity, which must then show
            // SearchFragment with the expected count.
            controller.newIntent(search);
            TestSupport.waitFor(() -> TestSupport.shown(main) instanceof SearchFragment
                    && TestSupport.grid(main).getAdapter().getItemCount() == tap[1]);
        }
        // After the last tap the grid holds the game-series results: both Link amiibo and Zelda.
        assertEquals(Arrays.asList("Link", "Link", "Zelda"), TestSupport.names(TestSupport.grid(main)));
    }
}


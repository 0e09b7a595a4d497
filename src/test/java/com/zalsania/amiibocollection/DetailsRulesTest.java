/*
 * Checks the rules the details screen is built on without going through the grids. These are
 * JsonToHashMap's platform mapping and its failures, how the name and release dates are laid out,
 * and which list buttons show for an amiibo on no list, in the collection or on the wishlist,
 * along with what pressing each one does. Amiibo are built by hand or read from a catalogue filled
 * by TestSupport.
 */
package com.zalsania.amiibocollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

/** The rules the details screen rests on: the games JSON, the name and dates, the list buttons. */
@RunWith(RobolectricTestRunner.class)
public class DetailsRulesTest {

    /**
     * 3DS has no games, the WiiU game has two usages so the first-usage rule can be seen, and
     * Switch has one.
     */
    private static final String GAMES = "{\"games3DS\":[],\"gamesWiiU\":[{\"gameName\":\"W\","
            + "\"amiiboUsage\":[{\"Usage\":\"first\"},{\"Usage\":\"second\"}]}],"
            + "\"gamesSwitch\":[{\"gameName\":\"S\",\"amiiboUsage\":[{\"Usage\":\"u\"}]}]}";

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    /**
     * Only the name, North American date and list vary; the Australian date is set and the
     * European and Japanese dates are always "null", so every screen built here shows the null
     * string at least twice.
     */
    private static Amiibo amiibo(String name, String dateNa, int list) {
        return new Amiibo("01000000", "00040002", "Link", name, "Super Smash Bros.",
                "The Legend of Zelda", "Figure", "", GAMES, "2014-11-29", "null", "null", dateNa, list);
    }

    private static String text(View activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void gamesAreMappedByPlatformWithTheFirstUsageAndMissingKeysFail() throws Exception {
        HashMap<String, List<Game>> games = JsonToHashMap.convert(new JSONObject(GAMES));
        assertTrue(games.get("3DS").isEmpty());
        assertEquals("W", games.get("WiiU").get(0).getTitle());
        assertEquals("first", games.get("WiiU").get(0).getAmiiboUse());
        assertEquals("u", games.get("Switch").get(0).getAmiiboUse());
        // The first input has no gamesSwitch key and the second has a game with an empty
        // amiiboUsage array; both must throw JSONException rather than yield a partial map.
        for (String missing : new String[]{"{\"games3DS\":[],\"gamesWiiU\":[]}",
                "{\"games3DS\":[],\"gamesWiiU\":[],\"gamesSwitch\":[{\"gameName\":\"S\",\"amiiboUsage\":[]}]}"}) {
            try {
                JsonToHashMap.convert(new JSONObject(missing));
                fail(missing);
            } catch (JSONException expected) {
                // what the details screen catches
            }
        }
    }

    @Test
    public void nameSplitsAtTheFirstDashesAndMissingDatesShowTheNullString() {
        // Only the first two dash-separated parts are shown: "Link - Archer - Extra" gives title
        // Link and subtitle Archer, and Extra is dropped.
        View split = TestSupport.openDetails(amiibo("Link - Archer - Extra", "null", 0))
                .findViewById(R.id.layout_root);
        assertEquals("Link", text(split, R.id.nameValue));
        assertEquals("Archer", text(split, R.id.nameSubtitle));
        String dates = text(split, R.id.releaseDates);
        String nullString = split.getContext().getString(R.string.null_string);
        // Counts occurrences by splitting with limit -1, which keeps trailing empty pieces, so n
        // occurrences give n + 1 pieces; here the European, Japanese and North American dates make
        // three.
        assertEquals(3, dates.split(nullString, -1).length - 1);
        assertTrue(dates.contains("2014-11-29"));

        View plain = TestSupport.openDetails(amiibo("Link", "2014-11-21", 0)).findViewById(R.id.layout_root);
        assertEquals("Link", text(plain, R.id.nameValue));
        assertEquals(View.GONE, plain.findViewById(R.id.nameSubtitle).getVisibility());
        assertEquals(2, text(plain, R.id.releaseDates).split(nullString, -1).length - 1);
    }

    @Test
    public void listButtonsFollowTheAmiibosList() throws Exception {
        // As the checks below show, the first tail starts in the collection and the second on the
        // wishlist.
        AmiiboDao dao = TestSupport.fillCatalogue("00000002", "00000102");
        ViewAndScanActivity wished = TestSupport.openDetails(TestSupport.io(() -> dao.findAmiibo("00000102")));
        assertEquals(View.GONE, wished.findViewById(R.id.wishlistButton).getVisibility());
        // performClick runs the listener even on a hidden button, so this checks the handler's own
        // guard rather than the visibility.
        wished.findViewById(R.id.wishlistButton).performClick();
        assertEquals("This amiibo is already saved", TestSupport.snackbar(wished));
        wished.findViewById(R.id.saveButton).performClick();
        assertEquals("amiibo saved to collection!", TestSupport.snackbar(wished));
        TestSupport.waitForList(dao, "00000102", 1);

        ViewAndScanActivity unlisted = TestSupport.openDetails(TestSupport.io(() -> dao.findAmiibo("00000003")));
        unlisted.findViewById(R.id.wishlistButton).performClick();
        // Adding to the wishlist from no list asks nothing, unlike moving a collected amiibo
        // below, which waits on a dialog and leaves list 1 in place.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("amiibo saved to wishlist!", TestSupport.snackbar(unlisted));
        TestSupport.waitForList(dao, "00000003", 2);

        ViewAndScanActivity collected = TestSupport.openDetails(TestSupport.io(() -> dao.findAmiibo("00000002")));
        assertEquals(View.GONE, collected.findViewById(R.id.saveButton).getVisibility());
        collected.findViewById(R.id.wishlistButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, TestSupport.io(() -> dao.findAmiibo("00000002")).getList());
    }
}

/*
 * Drives the database's first-open fill against the stubbed amiibo API and compares every stored
 * row with the API's own entries. It then runs the populator a second time over a row the user has
 * changed, and that second run must refresh the games JSON while keeping the row's list and note.
 */
package com.zalsania.amiibocollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the catalogue fills from the amiibo API on the database's first open. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private AmiiboDao mDao;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        mDao = AmiiboRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).amiiboDao();
    }

    private Amiibo find(String tail) throws Exception {
        return TestSupport.io(() -> mDao.findAmiibo(tail));
    }

    @Test
    public void firstOpenStoresEveryEntryAndRepopulatingReplacesOnlyGames() throws Exception {
        // Any query opens the database, which starts the first-open fill; joinPopulators then
        // waits for that fill to finish before rows are read.
        TestSupport.io(mDao::getCharacterList);
        TestSupport.joinPopulators();

        JSONArray entries = TestSupport.apiEntries();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            Amiibo stored = find(entry.getString("tail"));
            assertNotNull(entry.getString("name"), stored);
            assertEquals(entry.getString("name"), stored.getName());
            assertEquals(entry.getString("amiiboSeries"), stored.getAmiiboSeries());
            assertEquals(entry.getString("gameSeries"), stored.getGameSeries());
            assertEquals(entry.getString("type"), stored.getType());
            assertEquals(0, stored.getList());
        }
        Amiibo slider = find("01750403");
        // A date the API lacks is kept as the text "null", so callers compare strings rather than
        // test for a Java null.
        assertEquals("null", slider.getDateNa());
        assertEquals("2015-07-30", slider.getDateJp());
        assertTrue(new JSONObject(slider.getGames()).getJSONArray("gamesSwitch").length() > 0);

        Amiibo link = find("00040002");
        link.setList(1).setNotes("signed");
        // Emptying games to "{}" lets the check below prove that the second populate wrote the
        // API's games back.
        link.setGames("{}");
        TestSupport.io(() -> {
            mDao.update(link);
            return null;
        });
        // start then join runs the populator thread to completion before the row is read again.
        PopulateDbAsync again = new PopulateDbAsync(mDao);
        again.start();
        again.join();

        Amiibo after = find("00040002");
        assertEquals(1, after.getList());
        assertEquals("signed", after.getNotes());
        assertEquals("Drops a treasure chest", new JSONObject(after.getGames())
                .getJSONArray("gamesSwitch").getJSONObject(0)
                .getJSONArray("amiiboUsage").getJSONObject(0).getString("Usage"));
    }
}

/*
 * Checks the rules that the lists rest on, without any screens: AmiiboDao's search and sort
 * queries, read once through TestSupport.value; ListViewModel's filter setters; and the counts
 * StatisticsAsync works out on its own thread. After set-up, list 1 holds tails 00000002 and
 * 00370102, list 2 holds 00000102, and all other rows are on list 0. The DAO takes SQL LIKE
 * patterns, with "%" for any value, and takes the list as text, so "%" also means any list. The
 * last argument of each query is the sort key.
 */
package com.zalsania.amiibocollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.MutableLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The rules that search and the lists rest on: the DAO's SQL, ListViewModel and StatisticsAsync. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    /**
     * Shared by all tests; set-up fills it first, so every query sees the same 15 rows.
     */
    private AmiiboDao mDao;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        mDao = TestSupport.fillCatalogue("00000002", "00000102");
        // A second collected amiibo gives list 1 two rows, so the order of list results can be
        // checked: 00000002 comes before 00370102 under the head sort.
        TestSupport.setList(mDao, "00370102", 1);
    }

    /**
     * Keeps the query's order, so tests compare these lists as ordered or turn them into sets as
     * needed.
     */
    private static List<String> tails(List<Amiibo> amiibo) {
        List<String> tails = new ArrayList<>();
        for (Amiibo each : amiibo) {
            tails.add(each.getTail());
        }
        return tails;
    }

    /**
     * Picks, for each amiibo, the field that the sort key names; any key not matched here, "head"
     * included, falls back to getHead.
     */
    private static List<String> keys(List<Amiibo> amiibo, String sort) {
        List<String> keys = new ArrayList<>();
        for (Amiibo each : amiibo) {
            keys.add(sort.equals("character") ? each.getCharacter()
                    : sort.equals("amiiboSeries") ? each.getAmiiboSeries()
                    : sort.equals("gameSeries") ? each.getGameSeries()
                    : sort.equals("dateJp") ? each.getDateJp() : each.getHead());
        }
        return keys;
    }

    @Test
    public void searchMatchesLikePatternsAndTheListAsText() throws Exception {
        // "%" in every filter matches all 15 rows of the catalogue.
        assertEquals(15, TestSupport.value(mDao.searchAmiibo("%", "%", "%", "%", "head")).size());
        // LIKE ignores ASCII case, so "%LINK%" finds both Link amiibo; they are compared as a set
        // because their order is not being checked.
        assertEquals(new HashSet<>(Arrays.asList("00040002", "034c0902")),
                new HashSet<>(tails(TestSupport.value(mDao.searchAmiibo("%LINK%", "%", "%", "%", "head")))));
        // The amiibo series is given without "%", so it must match exactly, leaving only the
        // Zelda-series Link.
        assertEquals(Arrays.asList("034c0902"), tails(TestSupport.value(
                mDao.searchAmiibo("%link%", "The Legend of Zelda", "%", "%", "head"))));
        assertEquals(3, TestSupport.value(mDao.searchAmiibo("%", "%", "Animal Crossing", "%", "head")).size());
        // The list number is passed as the text "1"; the matching rows come back in head order.
        assertEquals(Arrays.asList("00000002", "00370102"),
                tails(TestSupport.value(mDao.searchAmiibo("%", "%", "%", "1", "head"))));
        assertEquals(Arrays.asList("00000102"),
                tails(TestSupport.value(mDao.searchAmiibo("%", "%", "%", "2", "head"))));
        assertEquals(Arrays.asList("00000002", "00370102"),
                tails(TestSupport.value(mDao.getAmiiboList(1, "head"))));
    }

    @Test
    public void everySortKeyOrdersByItsColumn() throws Exception {
        // For each key, the column values must already be in String order; the key is the
        // assertion message, so a failure names the sort that broke.
        for (String sort : Arrays.asList("head", "character", "amiiboSeries", "gameSeries", "dateJp")) {
            List<String> keys = keys(TestSupport.value(mDao.getAllAmiibo(sort)), sort);
            List<String> sorted = new ArrayList<>(keys);
            sorted.sort(String::compareTo);
            assertEquals(sort, sorted, keys);
        }
    }

    @Test
    public void cardsAreLeftOutWhenHidden() throws Exception {
        // Hiding the type "Card" leaves 12 of the 15 rows, so the catalogue holds 3 cards.
        List<Amiibo> all = TestSupport.value(mDao.getAmiiboExcludeType("Card", "head"));
        // Unlike searchAmiibo, the excluded type comes fourth and the list fifth; two of the three
        // Animal Crossing amiibo are cards, which leaves only 00a10502.
        List<Amiibo> found = TestSupport.value(mDao.searchAmiiboExcludeType("%", "%", "Animal Crossing", "Card", "%", "head"));
        assertEquals(12, all.size());
        assertEquals(Arrays.asList("00a10502"), tails(found));
        for (Amiibo each : all) {
            assertFalse(each.getType().equals("Card"));
        }
    }

    @Test
    public void viewModelSearchesResetTheOtherFilters() {
        ListViewModel model = new ListViewModel(RuntimeEnvironment.getApplication());
        // The list number becomes text, and 0 becomes "%", meaning any list.
        model.setSearchList(2);
        assertEquals("2", model.getSearchList().getValue());
        model.setSearchList(0);
        assertEquals("%", model.getSearchList().getValue());

        model.setAmiiboSeries("Kirby");
        model.setSearchList(1);
        // Each search method sets its own filter and resets the other three to "%", including the
        // list that was set to 1 just before.
        model.searchCharacter("Mario");
        assertEquals(Arrays.asList("Mario", "%", "%", "%"), Arrays.asList(model.getCharacter().getValue(),
                model.getAmiiboSeries().getValue(), model.getGameSeries().getValue(), model.getSearchList().getValue()));
        model.searchAmiiboSeries("Kirby");
        assertEquals(Arrays.asList("%", "Kirby", "%", "%"), Arrays.asList(model.getCharacter().getValue(),
                model.getAmiiboSeries().getValue(), model.getGameSeries().getValue(), model.getSearchList().getValue()));
        model.searchGameSeries("Splatoon");
        assertEquals(Arrays.asList("%", "%", "Splatoon", "%"), Arrays.asList(model.getCharacter().getValue(),
                model.getAmiiboSeries().getValue(), model.getGameSeries().getValue(), model.getSearchList().getValue()));
    }

    @Test
    public void statisticsCountCollectionAndWishlistInTheTotal() throws Exception {
        List<Amiibo> amiibo = new ArrayList<>();
        // With lists 0, 1, 1, 2 and 3, the expected results are: collection counts list 1 (2),
        // wishlist counts list 2 (1), and the total counts all 5 rows.
        for (int list : new int[]{0, 1, 1, 2, 3}) {
            // "t" plus the current size gives each row a distinct tail, t0 to t4.
            amiibo.add(new Amiibo("h", "t" + amiibo.size(), "c", "n", "a", "g", "Figure", "", "{}",
                    "null", "null", "null", "null", list));
        }
        MutableLiveData<Integer> collection = new MutableLiveData<>();
        MutableLiveData<Integer> wishlist = new MutableLiveData<>();
        MutableLiveData<Integer> total = new MutableLiveData<>();
        StatisticsAsync counting = new StatisticsAsync(amiibo, collection, wishlist, total);
        counting.start();
        // join ends the counting thread, but the values are still read only after waitFor has
        // idled the main looper and the wishlist count has arrived.
        counting.join();
        TestSupport.waitFor(() -> wishlist.getValue() != null);
        assertEquals(Integer.valueOf(5), total.getValue());
        assertEquals(Integer.valueOf(2), collection.getValue());
        assertEquals(Integer.valueOf(1), wishlist.getValue());
    }
}

/*
 * Drives the scan screen under Robolectric, with RealTagTechnology as a shadow, against a fresh
 * catalogue in which tail 00000002 is on list 1 and 00000102 is on list 2. openScanner sets the
 * NFC reader state, taps MainActivity's fab and builds ViewAndScanActivity from the intent that
 * tap started. Each tag is then handed over with newIntent. The tests wait on the main looper for
 * the outcome: the details views, the stored row, the activity's DetailsViewModel or an alert
 * dialog. The reader must be installed before MainActivity is built, because the fab and the
 * prompt follow the reader state.
 */
package com.zalsania.amiibocollection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.nfc.RealTagTechnology;
import stubs.nfc.StandInTag;

/** Job 9: scanning an amiibo with the stand-in NFC tag. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTagTechnology.class)
public class ScanTest {

    /**
     * Reads back the rows the activity writes, through TestSupport.io, because Room refuses
     * blocking calls on the main thread.
     */
    private AmiiboDao mDao;

    @Before
    public void setUp() throws Exception {
        // freshApp must run before fillCatalogue: it clears the database and repository singletons
        // that Robolectric keeps between tests, so the catalogue below is opened anew.
        TestSupport.freshApp();
        mDao = TestSupport.fillCatalogue("00000002", "00000102");
    }

    /** Taps the scan button and opens the screen it starts, with NFC switched on or off. */
    private ActivityController<ViewAndScanActivity> openScanner(boolean nfcOn) {
        // With nfcOn false a reader still exists but is switched off, so the fab stays visible and
        // only the prompt changes.
        StandInTag.installReader(RuntimeEnvironment.getApplication(), nfcOn);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab).getVisibility());
        main.findViewById(R.id.fab).performClick();
        // The scan screen is built from the intent the fab click recorded, so it gets whatever
        // extras MainActivity put there, unlike the intent-less build in the no-NFC test.
        Intent scan = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ViewAndScanActivity.class, scan).setup();
    }

    /**
     * Reads the scan prompt, the one text that tells the three NFC states (on, off, absent) apart.
     */
    private static String prompt(ViewAndScanActivity activity) {
        return ((TextView) activity.findViewById(R.id.scanPrompt)).getText().toString();
    }

    @Test
    public void scannedAmiiboIsLookedUpByItsTailAndShown() throws Exception {
        ActivityController<ViewAndScanActivity> scanner = openScanner(true);
        ViewAndScanActivity activity = scanner.get();
        // Before any tag arrives, the prompt is the plain scan prompt.
        assertEquals(activity.getString(R.string.scan_prompt), prompt(activity));

        // newIntent hands the tag to the already resumed activity, as a second read of a tag
        // would; the second argument is the tail the lookup uses.
        scanner.newIntent(StandInTag.discovered(StandInTag.amiibo("01000000", "034c0902")));
        TextView name = activity.findViewById(R.id.nameValue);
        // The lookup finishes off the main thread, so waitFor idles the looper until the name
        // shows "Link".
        TestSupport.waitFor(() -> name.getText().toString().equals("Link"));
        assertEquals("Archer", ((TextView) activity.findViewById(R.id.nameSubtitle)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.scanPrompt).getVisibility());
        // Without auto-collect, a scan only shows the amiibo: its stored list stays 0, meaning it
        // is on neither list.
        assertEquals(0, TestSupport.io(() -> mDao.findAmiibo("034c0902")).getList());
    }

    @Test
    public void autoCollectSavesTheScannedAmiibo() throws Exception {
        // commit writes synchronously, so the activity built next already reads auto-collect as
        // on.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(MainActivity.KEY_PREF_AUTO_COLLECT, true).commit();
        ActivityController<ViewAndScanActivity> scanner = openScanner(true);
        scanner.newIntent(StandInTag.discovered(StandInTag.amiibo("1f000000", "000a0002")));
        TextView name = scanner.get().findViewById(R.id.nameValue);
        TestSupport.waitFor(() -> name.getText().toString().equals("Kirby"));
        // The save is a background write, so waitForList polls the DAO until the row is on list 1.
        TestSupport.waitForList(mDao, "000a0002", 1);

        // An amiibo that the catalogue doesn't hold yet finds nothing to save.
        scanner.newIntent(StandInTag.discovered(StandInTag.amiibo("3f000000", "04a40502")));
        // ViewModelProvider on the same activity returns that activity's own DetailsViewModel, so
        // the test sees the value the second scan left behind.
        DetailsViewModel details = new ViewModelProvider(scanner.get()).get(DetailsViewModel.class);
        TestSupport.waitFor(() -> details.getNewAmiibo().getValue() == null);
    }

    @Test
    public void tagThatIsNotAnAmiiboShowsScanError() {
        ActivityController<ViewAndScanActivity> scanner = openScanner(true);
        scanner.newIntent(StandInTag.discovered(StandInTag.notAnAmiibo()));
        // There is no waitFor here: the error dialog is already up by the time newIntent returns.
        assertEquals("Scan Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void promptAsksToSwitchNfcOn() {
        ViewAndScanActivity off = openScanner(false).get();
        assertEquals(off.getString(R.string.enable_nfc_prompt), prompt(off));
    }

    @Test
    public void deviceWithoutNfcHidesTheScanButtonAndSaysSo() {
        // No reader is installed in this test, so the device counts as having no NFC, and the fab
        // is GONE rather than merely hidden.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.fab).getVisibility());
        // Built with no intent at all; the prompt alone reports the missing NFC hardware.
        ViewAndScanActivity none = Robolectric.buildActivity(ViewAndScanActivity.class).setup().get();
        assertEquals(none.getString(R.string.nfc_not_supported), prompt(none));
    }
}

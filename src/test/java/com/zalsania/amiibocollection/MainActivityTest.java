/*
 * Checks MainActivity's start-up, its feedback screen and how it handles a new intent, each on a
 * fresh app. Start-up must reach the resumed state on the collection destination with a six-item
 * drawer. Recreating the activity must leave one enqueued entry under the periodic update work's
 * unique name. The feedback test checks only the action and the host or scheme of the intents the
 * two buttons start.
 */
package com.zalsania.amiibocollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    @Test
    public void startShowsCollectionWithDrawerMenu() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.collectionFragment, nav.getCurrentDestination().getId());
        Menu drawer = ((com.google.android.material.navigation.NavigationView)
                activity.findViewById(R.id.navigation_menu)).getMenu();
        assertEquals(6, drawer.size());
        assertTrue(TestSupport.shownTexts(activity.findViewById(R.id.toolbar))
                .contains(activity.getString(R.string.my_collection)));

        // Recreating runs start-up a second time; the unique work name must still hold one entry,
        // not one per start.
        controller.recreate();
        List<WorkInfo> update = WorkManager.getInstance(activity)
                .getWorkInfosForUniqueWork("com.zalsania.amiibocollection.periodic_work_tag").get();
        assertEquals(1, update.size());
        assertEquals(WorkInfo.State.ENQUEUED, update.get(0).getState());
    }

    @Test
    public void feedbackButtonsOpenSiteAndEmail() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu drawer = ((com.google.android.material.navigation.NavigationView)
                activity.findViewById(R.id.navigation_menu)).getMenu();
        // The drawer item is selected through the listener method, and idling lets the navigation
        // show the feedback fragment before its buttons are looked up.
        activity.onNavigationItemSelected(drawer.findItem(R.id.feedbackFragment));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        activity.findViewById(R.id.amiiboApiLearnButton).performClick();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // Only the host is checked, not the full address.
        assertEquals("www.amiiboapi.com", site.getData().getHost());

        activity.findViewById(R.id.emailZachButton).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
    }

    @Test
    public void newIntentWithoutActionIsIgnored() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // An intent naming MainActivity but carrying no action must leave navigation on the
        // collection destination.
        controller.newIntent(new Intent(controller.get(), MainActivity.class));
        NavController nav = Navigation.findNavController(controller.get(), R.id.nav_host_fragment);
        assertEquals(R.id.collectionFragment, nav.getCurrentDestination().getId());
    }
}

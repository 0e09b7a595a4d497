package com.zalsania.amiibocollection;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.amiiboapi.AmiiboApiServer;
import stubs.nfc.StandInTag;

/**
 * Starts the amiibo API stand-in of stubs/ and gives the device the stand-in NFC reader, then
 * starts the app the way Android does, under Robolectric: the application, the manifest's provider
 * (WorkManager's start-up; Robolectric creates no provider by itself), then the launcher activity,
 * MainActivity, up to RESUMED. Prints the text the screen shows once the catalogue has had time
 * to fill. Not a test: the plain test command leaves it out; the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AmiiboApiServer.start();
        StandInTag.installReader(RuntimeEnvironment.getApplication(), true);
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.zalsania.amiibocollection.androidx-startup");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The first open of the database, during onCreate, fills it on a thread of its own.
        TestSupport.joinPopulators();
        shadowOf(Looper.getMainLooper()).idle();
        MyRepository repository = MyRepository.getInstance(RuntimeEnvironment.getApplication());

        System.out.println("== amiibo Collection: " + repository.getCharacterList().size() + " characters in the catalogue");
        System.out.println("== Screen");
        for (String text : TestSupport.shownTexts(activity.findViewById(R.id.coordinator))) {
            System.out.println(text);
        }
        System.out.println("== Scan button " + (activity.findViewById(R.id.fab).getVisibility() == View.VISIBLE
                ? "shown" : "hidden"));
        System.out.println("== Drawer");
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_menu)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println(menu.getItem(i).getTitle());
        }
    }
}

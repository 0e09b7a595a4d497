/*
 * Tests UpdateWorker by running it through WorkManager against the local stub API and checking the
 * resulting work state, the posted notification, the saved date and the database. Each test starts
 * from TestSupport.freshApp(). The first test runs the worker twice, and the second run expects
 * "database up to date" only because the first stored the API's date.
 */
package com.zalsania.amiibocollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.amiiboapi.AmiiboApiServer;

/** Job 12: the update check against the API's lastUpdated date. */
@RunWith(RobolectricTestRunner.class)
public class UpdateWorkerTest {

    /**
     * Preference key under which the worker stores the API's lastUpdated value; these tests only
     * read it.
     */
    private static final String DATE_KEY = "com.zalsania.amiibocollection.date";
    private Application mApp;
    private SharedPreferences mPrefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        mApp = RuntimeEnvironment.getApplication();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mApp);
    }

    /**
     * Enqueues a one-time request, idles the main looper so WorkManager runs it, then fetches its
     * WorkInfo by id; get() blocks until that future completes.
     */
    private WorkInfo runUpdate() throws Exception {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(UpdateWorker.class);
        WorkManager.getInstance(mApp).enqueue(request);
        shadowOf(Looper.getMainLooper()).idle();
        return WorkManager.getInstance(mApp).getWorkInfoById(request.getId()).get();
    }

    private List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private String lastNotificationText() {
        List<Notification> all = notifications();
        // Takes the newest notification; fails with an index error if none was posted.
        return all.get(all.size() - 1).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void updatesWithoutSavedDateThenReportsUpToDate() throws Exception {
        assertEquals(WorkInfo.State.SUCCEEDED, runUpdate().getState());
        assertEquals("update successful", lastNotificationText());
        // Matches the lastUpdated value that AmiiboApiServer serves from its data file.
        assertEquals("2026-12-01T09:30:00.123456", mPrefs.getString(DATE_KEY, null));
        // Success is told once the catalogue is filled, down to the API's last entry.
        AmiiboDao dao = AmiiboRoomDatabase.getDatabase(mApp).amiiboDao();
        assertNotNull(TestSupport.io(() -> dao.findAmiibo("03840000")));

        assertEquals(WorkInfo.State.SUCCEEDED, runUpdate().getState());
        assertEquals("database up to date", lastNotificationText());
    }

    @Test
    public void serverDownChangesNothingAndIsRetried() throws Exception {
        AmiiboApiServer.stop();
        try {
            WorkInfo update = runUpdate();
            // ENQUEUED after one attempt means the worker asked for a retry instead of failing
            // outright.
            assertEquals(WorkInfo.State.ENQUEUED, update.getState());
            assertEquals(1, update.getRunAttemptCount());
            assertTrue(notifications().isEmpty());
            assertFalse(mPrefs.contains(DATE_KEY));
        } finally {
            AmiiboApiServer.start();
        }
    }
}

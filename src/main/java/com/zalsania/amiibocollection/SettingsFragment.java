/*
 * Shows the preference screen built from R.xml.root_preferences. A tap on the preference keyed
 * update queues a background UpdateWorker run through WorkManager. The XML must define that key
 * for the listener to be attached.
 */
package com.zalsania.amiibocollection;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
        Preference updateButton = findPreference("update");
        // Each tap enqueues a new one-time request, so repeated taps queue separate runs.
        // WorkManager starts a run only once the device is on an unmetered network with battery
        // and storage not low; idle is not required.
        updateButton.setOnPreferenceClickListener(preference -> {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.UNMETERED)
                    .setRequiresBatteryNotLow(true)
                    .setRequiresStorageNotLow(true)
                    .setRequiresDeviceIdle(false)
                    .build();
            OneTimeWorkRequest updateWorkRequest = new OneTimeWorkRequest.Builder(UpdateWorker.class)
                    .setConstraints(constraints)
                    .build();
            WorkManager.getInstance(requireContext()).enqueue(updateWorkRequest);
            // Returning false reports the click as not handled, so the preference's default click
            // behaviour still runs.
            return false;
        });
    }
}

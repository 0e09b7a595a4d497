/*
 * Holds the data for an amiibo details screen: findAmiiboInfo asks the repository to look up an
 * id, and the result arrives through the repository's new-amiibo LiveData that getNewAmiibo
 * returns. It also mirrors the auto-collect setting, read once at construction and kept current by
 * a shared-preferences listener, so isAutoCollect never reads storage.
 */
package com.zalsania.amiibocollection;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceManager;

public class DetailsViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final MyRepository mRepository;
    private boolean mAutoCollect;
    private final LiveData<Amiibo> mNewAmiibo;

    public DetailsViewModel(Application app) {
        super(app);
        mRepository = MyRepository.getInstance(app);
        mNewAmiibo = mRepository.getNewAmiibo();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // Registered before the first read, so any later change to the setting also updates the
        // field.
        preferences.registerOnSharedPreferenceChangeListener(this);
        mAutoCollect = preferences.getBoolean(MainActivity.KEY_PREF_AUTO_COLLECT, false);
    }

    LiveData<Amiibo> getNewAmiibo() {
        return mNewAmiibo;
    }

    public void findAmiiboInfo(String amiiboId){
        mRepository.findAmiiboInfo(amiiboId);
    }

    public void updateAmiibo(Amiibo amiibo) {
        mRepository.updateAmiibo(amiibo);
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        if(key.equals(MainActivity.KEY_PREF_AUTO_COLLECT)){
            mAutoCollect = sharedPreferences.getBoolean(key, false);
        }
    }

    public boolean isAutoCollect() {
        return mAutoCollect;
    }
}

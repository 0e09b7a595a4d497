package com.zalsania.amiibocollection;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

//    ViewModel for handling search logic and queries
public class ListViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {

    /*
    //    Declarations
    */
    // Repository reference
    private final MyRepository mRepository;

    // Search LiveData
    private final MutableLiveData<String> mSortMode;
    private final MutableLiveData<String> mSearchList;
    private final MutableLiveData<String> mCharacter;
    private final MutableLiveData<String> mGameSeries;
    private final MutableLiveData<String> mAmiiboSeries;

    private boolean hideCards;
    private boolean compactLayout;

    private final SharedPreferences mSharedPreferences;

    // Dropdown lists. Uses ArrayList so elements can be added
    private final ArrayList<String> mAmiiboSeriesList = new ArrayList<>();
    private final ArrayList<String> mGameSeriesList = new ArrayList<>();
    private final ArrayList<String> mCharacterList = new ArrayList<>();


    /*
    //    Constructor
    */
    public ListViewModel(Application application) {
        super(application);

        mRepository = MyRepository.getInstance(application);

        // Query variable setup, "%" matches anything
        mSortMode = new MutableLiveData<>("amiibo_series");
        // "%" is the SQL LIKE wildcard, so each filter matches every row until a setter narrows
        // it.
        mSearchList = new MutableLiveData<>("%");
        mCharacter = new MutableLiveData<>("%");
        mGameSeries = new MutableLiveData<>("%");
        mAmiiboSeries = new MutableLiveData<>("%");

        // Get sharedPreference setting reference
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);

        // Register preference change listener for handling setting change.
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this);

        // Get layout and card preferences
        compactLayout = mSharedPreferences.getBoolean("compact_layout", false);
        // Read once here because the listener only reports later changes. Both default to false
        // when unset.
        hideCards = mSharedPreferences.getBoolean("hide_cards", false);
    }

    /*
    //    Database getters
    */
    // All amiibo list
    LiveData<List<Amiibo>> getAllAmiibo(String sortMode) {
        return mRepository.getAllAmiibo(sortMode);
    }

    // Amiibo list
    LiveData<List<Amiibo>> getAmiiboList(int searchList, String sortMode) {
        return mRepository.getAmiiboList(searchList, sortMode);
    }

    // Amiibo excluding cards list
    LiveData<List<Amiibo>> getAmiiboExcludeCards(String sortMode) {
        return mRepository.getAllAmiiboExcludeCards(sortMode);
    }

    // Populate amiibo series list
    List<String> getAmiiboSeriesList() {
        // Filled on the first call and cached after that. "Any" goes in at index 0 after the
        // repository values, so positions are one ahead of repository order and position 0 means
        // no filter. "Any" keeps the list non-empty, so an empty repository result is not fetched
        // again.
        if (mAmiiboSeriesList.isEmpty()) {
            mAmiiboSeriesList.addAll(mRepository.getAmiiboSeriesList());
            mAmiiboSeriesList.add(0, "Any");
        }
        return mAmiiboSeriesList;
    }

    // Populate game series list
    List<String> getGameSeriesList() {
        if (mGameSeriesList.isEmpty()) {
            mGameSeriesList.addAll(mRepository.getGameSeriesList());
            mGameSeriesList.add(0, "Any");
        }
        return mGameSeriesList;
    }

    // Populate character list
    List<String> getCharacterList() {
        if (mCharacterList.isEmpty()) {
            // No "Any" entry is added here, unlike the two series lists. An empty repository
            // result leaves this list empty, so it is fetched again on the next call.
            mCharacterList.addAll(mRepository.getCharacterList());
        }
        return mCharacterList;
    }

    // Custom search query
    LiveData<List<Amiibo>> searchAmiibo(String searchQuery, String amiiboSeries, String gameSeries, String searchList, String sortMode) {
        return mRepository.searchAmiibo(searchQuery, amiiboSeries, gameSeries, searchList, sortMode);
    }

    // Custom search excluding cards
    LiveData<List<Amiibo>> searchAmiiboExcludeCards(String searchQuery, String amiiboSeries, String gameSeries, String searchList, String sortMode) {
        return mRepository.searchAmiiboExcludeCards(searchQuery, amiiboSeries, gameSeries, searchList, sortMode);
    }

    public void updateDatabase() {
        mRepository.updateDatabase();
    }

    /*
    //    Variable setters and getters
    */
    // Character
    public LiveData<String> getCharacter() {
        return mCharacter;
    }

    // Character
    public void setCharacter(String character) {
        Log.d("DEBUG ViewModel", "setCharacter() called");
        mCharacter.setValue(character);
    }

    // Amiibo series
    public LiveData<String> getAmiiboSeries() {
        return mAmiiboSeries;
    }

    // Amiibo series
    public void setAmiiboSeries(String amiiboSeries) {
        Log.d("DEBUG ViewModel", "setAmiiboSeries() called");
        mAmiiboSeries.setValue(amiiboSeries);
    }

    // Game series
    public LiveData<String> getGameSeries() {
        return mGameSeries;
    }

    // Game series
    public void setGameSeries(String gameSeries) {
        Log.d("DEBUG ViewModel", "setGameSeries() called");
        mGameSeries.setValue(gameSeries);
    }

    // Sort mode
    public LiveData<String> getSortMode() {
        return mSortMode;
    }

    // Sort mode
    public void setSortMode(String sortMode) {
        Log.d("DEBUG ViewModel", "setSortMode() called");
        mSortMode.setValue(sortMode);
    }

    // Search list
    public LiveData<String> getSearchList() {
        return mSearchList;
    }

    // Search list
    public void setSearchList(int searchList) {
        Log.d("DEBUG ViewModel", "setSearchList() called");
        // 0 means no list filter and becomes "%". Any other number is stored as its decimal text,
        // e.g. 3 becomes "3".
        if (searchList == 0) {
            mSearchList.setValue("%");
        } else {
            mSearchList.setValue(Integer.toString(searchList));
        }
    }

    /*
    //    Wrappers for mutable data assignments
    */
    // Reset all filters and set active filter
    public void searchCharacter(String key) {
        Log.d("DEBUG ViewModel", "searchCharacter() called");
        // Each setter fires its own LiveData, so the new filter is published before the others are
        // reset. Observers combining these values can see intermediate states. setValue must run
        // on the main thread.
        setCharacter(key);
        setAmiiboSeries("%");
        setGameSeries("%");
        setSearchList(0);
    }

    // Reset all filters and set active filter
    public void searchAmiiboSeries(String key) {
        Log.d("DEBUG ViewModel", "searchAmiiboSeries() called");
        setCharacter("%");
        setAmiiboSeries(key);
        setGameSeries("%");
        setSearchList(0);
    }

    // Reset all filters and set active filter
    public void searchGameSeries(String key) {
        Log.d("DEBUG ViewModel", "searchGameSeries() called");
        setCharacter("%");
        setAmiiboSeries("%");
        setGameSeries(key);
        setSearchList(0);
    }

    //    Listen to change to member sharedPreferences and update variables
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only these two keys update the cached fields. Any other key is ignored.
        if (key.equals("hide_cards")) {
            hideCards = sharedPreferences.getBoolean(getApplication().getString(R.string.hide_cards_key), false);
        } else if (key.equals("compact_layout")) {
            compactLayout = sharedPreferences.getBoolean(getApplication().getString(R.string.compact_layout_key), false);
        }
    }

    //    Getter for layout preference
    public boolean isCompactLayout() {
        // Read again: a fragment's preference listener can run before this view model's own.
        compactLayout = mSharedPreferences.getBoolean("compact_layout", false);
        return compactLayout;
    }

    //    Register another listener on member shared preferences
    public void addPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds listeners weakly, so the caller must keep its own reference or
        // the listener can stop receiving changes.
        mSharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    //    Unregister a listener added with addPreferenceChangeListener
    public void removePreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mSharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    public boolean isHideCards() {
        // Read again, as in isCompactLayout.
        hideCards = mSharedPreferences.getBoolean("hide_cards", false);
        return hideCards;
    }
}

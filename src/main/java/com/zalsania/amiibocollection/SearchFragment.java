/*
 * Shows a grid of amiibo matching a character, amiibo series and game series filter, plus totals
 * for the list shown. The filters start from the fragment arguments and then follow LiveData held
 * by a ListViewModel shared through the activity. Each change reruns the query in
 * updateSearchParams, whose result goes to updateDisplay. updateDisplay fills the adapter and
 * starts a StatisticsAsync that updates the three counts shown in text views. Preference changes
 * for hiding cards or compact layout also rerun the query. onCreate must build the adapter before
 * onCreateView attaches it.
 */
package com.zalsania.amiibocollection;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SearchFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String ARG_CHARACTER = "character";
    private static final String ARG_AMIIBO_SERIES = "amiiboSeries";
    private static final String ARG_GAME_SERIES = "gameSeries";
    private static final String SCROLL_KEY = "scrollKey";

    private RecyclerView mRecyclerView;
    private AmiiboListAdapter mAdapter;
    private LiveData<List<Amiibo>> mResults;
    private ListViewModel mViewModel;
    private String mCharacter;
    private String mAmiiboSeries;
    private String mGameSeries;
    private String mSearchList;
    private String mSortMode;
    /**
     * Start at 0 so the count views show a number before the first statistics run; all three are
     * handed to StatisticsAsync with each result.
     */
    private final MutableLiveData<Integer> mTotalCount = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> mCollectionCount = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> mWishlistCount = new MutableLiveData<>(0);

    public SearchFragment() {
    }

    /**
     * Packs the three filters under the same keys that onCreate reads back. The search list and
     * sort mode are not arguments and get their defaults there.
     */
    public static SearchFragment newInstance(String character, String amiiboSeries, String gameSeries) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHARACTER, character);
        args.putString(ARG_AMIIBO_SERIES, amiiboSeries);
        args.putString(ARG_GAME_SERIES, gameSeries);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the filters, search list and sort mode all stay null and reach the
        // first query that way.
        if (getArguments() != null) {
            mCharacter = getArguments().getString(ARG_CHARACTER);
            mAmiiboSeries = getArguments().getString(ARG_AMIIBO_SERIES);
            mGameSeries = getArguments().getString(ARG_GAME_SERIES);
            mSearchList = "%"; //Set search list to show everything by default
            mSortMode = "head"; //Default sort order
        }

        // Set up preference change listener
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Registered here and unregistered in onDestroy, so the listener spans the fragment's
        // whole life, not just its view.
        prefs.registerOnSharedPreferenceChangeListener(this);

        // Set up ViewModel
        mViewModel = new ViewModelProvider(requireActivity()).get(ListViewModel.class);

        //Set up adapter
        setupAdapter();

        // Initial search
        if (mViewModel.isHideCards()) {
            // Gives mResults an initial query before any filter observer below can call
            // updateSearchParams, which removes observers from it.
            mResults = mViewModel.searchAmiiboExcludeCards(mCharacter, mAmiiboSeries, mGameSeries, mSearchList, mSortMode);
        } else {
            mResults = mViewModel.searchAmiibo(mCharacter, mAmiiboSeries, mGameSeries, mSearchList, mSortMode);
        }
        mResults.observe(this, this::updateDisplay);

        // Watch for changes in global search params
        // Sort mode
        mViewModel.getSortMode().observe(this, mode -> {
            // If the ViewModel LiveData already hold values, each of these observers receives its
            // value once the fragment starts, overwriting the argument-derived filter and
            // rerunning the query. Several queries may therefore be issued in a row at startup.
            Log.d("DEBUG", "sort mode updated " + mSortMode + " > " + mode);
            mSortMode = mode;
            updateSearchParams();
        });

        // Character
        mViewModel.getCharacter().observe(this, character -> {
            Log.d("DEBUG", "character updated " + mCharacter + " > " + character);
            mCharacter = character;
            updateSearchParams();
        });

        // Amiibo series
        mViewModel.getAmiiboSeries().observe(this, series -> {
            Log.d("DEBUG", "amiibo series updated " + mAmiiboSeries + " > " + series);
            mAmiiboSeries = series;
            updateSearchParams();
        });

        // Game series
        mViewModel.getGameSeries().observe(this, series -> {
            Log.d("DEBUG", "game series updated " + mGameSeries + " > " + series);
            mGameSeries = series;
            updateSearchParams();
        });

        // Selected list
        mViewModel.getSearchList().observe(this, list -> {
            Log.d("DEBUG", "target list updated" + mSearchList + " > " + list);
            mSearchList = list;
            updateSearchParams();
        });
    }

    private void setupAdapter() {
        // Only the last constructor flag differs, following the compact-layout setting.
        if (mViewModel.isCompactLayout()) {
            mAdapter = new AmiiboListAdapter(getContext(), true, true);
        } else {
            mAdapter = new AmiiboListAdapter(getContext(), true, false);
        }
    }

    /**
     * The hide-cards setting is read on every call, so a preference change takes effect on the
     * next query. The previous query stops being observed, so only the newest one shows.
     */
    private void updateSearchParams() {
        mResults.removeObservers(this);
        if (mViewModel.isHideCards()) {
            mResults = mViewModel.searchAmiiboExcludeCards(mCharacter, mAmiiboSeries, mGameSeries, mSearchList, mSortMode);
        } else {
            mResults = mViewModel.searchAmiibo(mCharacter, mAmiiboSeries, mGameSeries, mSearchList, mSortMode);
        }
        mResults.observe(this, this::updateDisplay);
    }

    private void updateDisplay(List<Amiibo> searchList) {
        // Every delivered result replaces the adapter's list and starts a new StatisticsAsync with
        // that list, so rapid changes can have several running at once.
        mAdapter.setAmiibo(searchList);
        new StatisticsAsync(searchList, mCollectionCount, mWishlistCount, mTotalCount).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_search, container, false);

        // Set up statistics displays
        final TextView textViewTotal = rootView.findViewById(R.id.totalCountView);
        final TextView textViewCollection = rootView.findViewById(R.id.collectionCountView);
        final TextView textViewWishlist = rootView.findViewById(R.id.wishlistCountView);
        // Bound to the view lifecycle, so these observers go away with the view while the counts
        // themselves stay in the fragment.
        mTotalCount.observe(getViewLifecycleOwner(), value -> textViewTotal.setText(Integer.toString(value)));
        mCollectionCount.observe(getViewLifecycleOwner(), value -> textViewCollection.setText(Integer.toString(value)));
        mWishlistCount.observe(getViewLifecycleOwner(), value -> textViewWishlist.setText(Integer.toString(value)));

        // Set the recyclerview in the layout to use mAdapter
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        mRecyclerView.setAdapter(mAdapter);

        // Get the number of columns
        int column_count = getResources().getInteger(R.integer.grid_column_count);
        // Compact layout doubles the column resource; for example, a resource value of 2 gives 4
        // columns. The count is set when the view is created.
        int absolute_column_count = mViewModel.isCompactLayout() ? column_count * 2 : column_count;

        // Set up the recyclerview layout to show this many columns
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), absolute_column_count));

        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SCROLL_KEY, mRecyclerView.getScrollY());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Hide cards only needs a new query. Compact layout needs a new adapter attached to the
        // existing view and then a new query, because setAmiibo is called only from updateDisplay
        // and the fresh adapter has not been given the list.
        if (key.equals(getString(R.string.hide_cards_key))) {
            updateSearchParams();
        } else if (key.equals(getString(R.string.compact_layout_key))) {
            setupAdapter();
            mRecyclerView.setAdapter(mAdapter);
            updateSearchParams();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(this);
    }
}

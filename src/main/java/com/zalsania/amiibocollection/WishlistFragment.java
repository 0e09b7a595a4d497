package com.zalsania.amiibocollection;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Grid of the amiibo on the wishlist. Preference changes call setupAdapter directly rather than
 * re-running onCreate.
 */
public class WishlistFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    private AmiiboListAdapter mAdapter;
    private LiveData<List<Amiibo>> mAmiiboList;
    private ListViewModel mViewModel;
    private String mSortMode;

    public WishlistFragment() {
        // Required empty public constructor
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Instantiate the ViewModel
        mViewModel = new ViewModelProvider(requireActivity()).get(ListViewModel.class);
        mViewModel.addPreferenceChangeListener(this);
        // Must follow the ViewModel lookup, since setupAdapter reads the layout setting from it.
        setupAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_wishlist, container, false);

        // Set up the RecyclerView and its Adapter
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setAdapter(mAdapter);

        // Initialize a grid manager with grid_column_count columns (doubled in compact layout)
        int gridColumnCount = getResources().getInteger(R.integer.grid_column_count);
        // With grid_column_count of 3, compact layout gives 6 columns.
        final int numOfColumns = (mViewModel.isCompactLayout()) ? (gridColumnCount * 2) : gridColumnCount;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), numOfColumns));

        return view;
    }

    public void setupAdapter() {
        // Initialize the adapter, in compact mode if that layout is set
        mAdapter = (mViewModel.isCompactLayout()) ?
                new AmiiboListAdapter(getContext(), false, true) :
                new AmiiboListAdapter(getContext(), false, false);

        // The query is run once the sort mode is known and again, in place of the one before,
        // each time it changes.
        mViewModel.getSortMode().removeObservers(this);
        mViewModel.getSortMode().observe(this, sortMode -> {
            mSortMode = sortMode;
            if (mAmiiboList != null) {
                mAmiiboList.removeObservers(this);
            }

            // Observe the amiibo on the wishlist
            mAmiiboList = mViewModel.getAmiiboList(2, mSortMode);
            mAmiiboList.observe(this, amiibos -> mAdapter.setAmiibo(amiibos));
        });
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A shown RecyclerView takes the new adapter at once; otherwise onCreateView sets it.
        setupAdapter();
        if (getView() != null) {
            ((RecyclerView) getView().findViewById(R.id.recyclerview)).setAdapter(mAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewModel.removePreferenceChangeListener(this);
    }
}

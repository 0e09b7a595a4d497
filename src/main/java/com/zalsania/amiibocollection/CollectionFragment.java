/*
 * Shows the collected amiibo in a grid, with the layout and sort order taken from a ViewModel
 * shared with the host activity. onCreate registers for preference changes and builds the adapter.
 * setupAdapter ties the list query to the sort-mode LiveData, so each new sort mode replaces the
 * list being observed. onCreateView sets the grid width from the compact-layout flag and shows
 * hints until the first item view attaches. A preference change rebuilds the adapter and, if the
 * view exists, puts it into the RecyclerView; onDestroy removes the listener.
 */
package com.zalsania.amiibocollection;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CollectionFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener{

    private ListViewModel mViewModel;
    private String mSortMode;
    private AmiiboListAdapter mAdapter;
    private LiveData<List<Amiibo>> mAmiiboList;

    public CollectionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so other fragments of the same activity get this same ViewModel
        // instance.
        mViewModel = new ViewModelProvider(requireActivity()).get(ListViewModel.class);
        mViewModel.addPreferenceChangeListener(this);

        setupAdapter();
    }

    /**
     * The third adapter argument follows the compact-layout setting. The list is observed again
     * each time the sort mode changes, in place of the query observed before.
     */
    public void setupAdapter(){

        if (mViewModel.isCompactLayout()){
            mAdapter = new AmiiboListAdapter(getContext(), false, true);
        } else{
            mAdapter = new AmiiboListAdapter(getContext(), false, false);
        }

        // Removes the observer from an earlier call, since each preference change calls this
        // method again and would otherwise add another observer.
        mViewModel.getSortMode().removeObservers(this);
        mViewModel.getSortMode().observe(this, sortMode -> {
            mSortMode = sortMode;
            if (mAmiiboList != null) {
                mAmiiboList.removeObservers(this);
            }

            // Each sort mode gives a new LiveData, and the adapter receives every list it emits.
            mAmiiboList = mViewModel.getAmiiboList(1, sortMode);
            mAmiiboList.observe(this, amiibo -> mAdapter.setAmiibo(amiibo));
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_collection, container, false);

        final View hints = rootView.findViewById(R.id.hints);

        // Hints start visible only if the adapter holds no items when the view is built.
        if(mAdapter.getItemCount() == 0){
            hints.setVisibility(View.VISIBLE);
        }

        // Retrieve the RecyclerView and attach the adapter
        final RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                hints.setVisibility(View.GONE);
                // The first attached row hides the hints, then every child-attach listener on the
                // RecyclerView is cleared, so this runs once.
                recyclerView.clearOnChildAttachStateChangeListeners();
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });

        final int gridColumnCount = getResources().getInteger(R.integer.grid_column_count);

        int spanCount;
        if(mViewModel.isCompactLayout()){
            // Compact items take half the width, so the column count doubles: a resource value of
            // 3 gives 6 spans.
            spanCount = gridColumnCount * 2;
        } else {
            spanCount = gridColumnCount;
        }

        final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), spanCount);

        recyclerView.setLayoutManager(layoutManager);

        return rootView;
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

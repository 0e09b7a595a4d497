package com.zalsania.amiibocollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Grid of every amiibo, with a retry button and message while the list is empty. Preference
 * changes re-run onCreate to rebuild the adapter.
 */
public class WholeListFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    private AmiiboListAdapter mAdapter;
    private LiveData<List<Amiibo>> mAmiiboList;
    private ListViewModel mViewModel;
    private String mSort;

    public WholeListFragment() {
        // Required empty public constructor
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Instantiate the ViewModel
        mViewModel = new ViewModelProvider(requireActivity()).get(ListViewModel.class);
        mViewModel.addPreferenceChangeListener(this);
        // Must follow the ViewModel lookup, since setupAdapter reads the layout and card settings
        // from it.
        setupAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_whole_list, container, false);
        final Button tryAgainButton = view.findViewById(R.id.tryAgainButton);
        final TextView emptyDbText = view.findViewById(R.id.emptyDbText);
        tryAgainButton.setOnClickListener(v -> {
            boolean connected = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing connectivity service counts as offline.
            NetworkInfo networkInfo = (connectivityManager != null) ? connectivityManager.getActiveNetworkInfo() : null;
            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
            }

            // If there is a connection, then update the database. If not, show the no-connection message
            if (connected) {
                mViewModel.updateDatabase();
                tryAgainButton.setVisibility(View.GONE);
                emptyDbText.setVisibility(View.GONE);
            } else {
                // The button stays visible so the check can be repeated.
                emptyDbText.setText(R.string.string_empty_wholeList2);
            }
        });

        // Set up the RecyclerView and its Adapter
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setAdapter(mAdapter);

        // If the list is empty, show the 'empty' views and hide them once an item appears
        if (mAdapter.getItemCount() == 0) {
            tryAgainButton.setVisibility(View.VISIBLE);
            emptyDbText.setVisibility(View.VISIBLE);
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    tryAgainButton.setVisibility(View.GONE);
                    emptyDbText.setVisibility(View.GONE);
                    // Removes every child-attach listener on this RecyclerView, so the empty views
                    // are hidden only on the first attach.
                    recyclerView.clearOnChildAttachStateChangeListeners();
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {

                }
            });
        }

        // Initialize a grid manager with grid_column_count columns (doubled in compact layout)
        int gridColumnCount = getResources().getInteger(R.integer.grid_column_count);
        // With grid_column_count of 3, compact layout gives 6 columns.
        final int numOfColumns = mViewModel.isCompactLayout() ? (gridColumnCount * 2) : gridColumnCount;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), numOfColumns));

        return view;
    }

    /**
     * Each call builds a new adapter and observes the sort mode anew; each sort mode replaces the
     * query observed before. The hide-cards setting is read when the sort mode emits and is not
     * watched on its own.
     */
    public void setupAdapter() {
        // Initialize the adapter, in compact mode if that layout is set
        mAdapter = (mViewModel.isCompactLayout()) ?
                new AmiiboListAdapter(getContext(), true, true) :
                new AmiiboListAdapter(getContext(), true, false);
        mViewModel.getSortMode().removeObservers(this);
        mViewModel.getSortMode().observe(this, sort -> {
            mSort = sort;
            if (mAmiiboList != null) {
                mAmiiboList.removeObservers(this);
            }

            // Observe all amiibo, leaving out cards if they are hidden
            if (mViewModel.isHideCards()) {
                mAmiiboList = mViewModel.getAmiiboExcludeCards(mSort);
            } else {
                mAmiiboList = mViewModel.getAllAmiibo(mSort);
            }
            mAmiiboList.observe(this, amiibos -> mAdapter.setAmiibo(amiibos));
        });

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A shown RecyclerView takes the rebuilt adapter at once; otherwise onCreateView sets it.
        onCreate(null);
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

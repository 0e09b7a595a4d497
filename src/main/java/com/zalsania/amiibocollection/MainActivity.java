package com.zalsania.amiibocollection;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.zalsania.amiibocollection.databinding.ActivityMainBinding;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Hosts the navigation drawer, the right-hand search panel and the nav host. It is its own
 * listener for spinner selections, clicks, drawer items, destination changes and touches.
 */
public class MainActivity extends AppCompatActivity
        implements AdapterView.OnItemSelectedListener,
        View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener,
        NavController.OnDestinationChangedListener,
        View.OnTouchListener {

    public static final String VIEW_EXISTING = "com.zalsania.amiibocollection.VIEW_EXISTING";
    public static final String EXTRA_AMIIBO = "com.zalsania.amiibocollection.EXTRA-AMIIBO";
    public static final String KEY_PREF_AUTO_COLLECT = "auto_collect";

    private static final String UPDATE_WORK_TAG = "com.zalsania.amiibocollection.periodic_work_tag";

    private final String SORT_KEY = "com.zalsania.amiibocollection.sort_mode";
    private final String AMIIBO_SPINNER_KEY = "com.zalsania.amiibocollection.amiibo_spinner";
    private final String GAME_SPINNER_KEY = "com.zalsania.amiibocollection.game_spinner";
    private ActivityMainBinding mBinding;
    private AutoCompleteTextView mCharacterNameEditText;
    private Spinner mAmiiboSeriesSpinner;
    private Spinner mGameSeriesSpinner;
    private ListViewModel mViewModel;
    private NavController mNavController;
    private AppBarConfiguration appBarConfiguration;
    private String mCurrentDestination;
    private String mRegionReleaseDate;

    /**
     * Used with edge-to-edge drawing. The toolbar takes the top and side system bar insets so it
     * sits below the status bar. The coordinator takes only the sides and bottom, so the top inset
     * is not applied twice. The insets are returned unconsumed so child views still receive them.
     */
    private static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Log.d("DEBUG", "coordinator insets: " + insets);
        view.findViewById(R.id.toolbar).setPadding(insets.left, insets.top, insets.right, 0);
        view.setPadding(insets.left, 0, insets.right, insets.bottom);
        return windowInsets;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Devices without NFC have no default adapter, so the scan button is hidden there.
        final NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            mBinding.fab.setVisibility(View.GONE);
        }
        // Runs during onCreate so the shared-element exit setup is in place before the scan button
        // first launches a transition.
        configureTransitions();
        final Window window = getWindow();
        // Content draws behind the system bars; onApplyWindowInsets supplies the padding that
        // keeps the toolbar and content clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        setSupportActionBar(mBinding.toolbar);

        mBinding.navigationMenu.inflateMenu(R.menu.navigation_menu);
        mViewModel = new ViewModelProvider(this).get(ListViewModel.class);
        final NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment != null) {
            mNavController = navHostFragment.getNavController();
        }
        // The drawer listener set further down replaces the one installed here, so drawer clicks
        // go through onNavigationItemSelected.
        NavigationUI.setupWithNavController(mBinding.navigationMenu, mNavController);

        // The top-level destinations of the app bar.
        final Set<Integer> topLevelFragmentIds = new HashSet<>();
        // These destinations show the drawer icon instead of an Up arrow.
        topLevelFragmentIds.add(R.id.collectionFragment);
        topLevelFragmentIds.add(R.id.wholeListFragment);
        topLevelFragmentIds.add(R.id.wishlistFragment);
        topLevelFragmentIds.add(R.id.searchFragment);

        //Add top level fragment id's to work with action bar picker
        appBarConfiguration = new AppBarConfiguration.Builder(topLevelFragmentIds)
                .setOpenableLayout(mBinding.drawerLayout)
                .build();
        NavigationUI.setupActionBarWithNavController(
                this,
                mNavController,
                appBarConfiguration);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.coordinator,
                MainActivity::onApplyWindowInsets
        );


        //Set up amiiboSeriesSpinner
        mAmiiboSeriesSpinner = mBinding.searchPanel.amiiboSeriesSpinner;
        // A Spinner also reports its initial selection. Position 0 therefore reaches
        // onItemSelected on first layout and sets the filter to the match-all "%".
        mAmiiboSeriesSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<String> amiiboSeriesAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                mViewModel.getAmiiboSeriesList());
        amiiboSeriesAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        mAmiiboSeriesSpinner.setAdapter(amiiboSeriesAdapter);

        //Set up amiiboGameSeriesSpinner
        mGameSeriesSpinner = mBinding.searchPanel.gameSeriesSpinner;
        mGameSeriesSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<String> gameSeriesAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                mViewModel.getGameSeriesList());
        gameSeriesAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        mGameSeriesSpinner.setAdapter(gameSeriesAdapter);

        //Restore spinner selections
        if (savedInstanceState != null) {
            int amiiboSeriesIndex = savedInstanceState.getInt(AMIIBO_SPINNER_KEY);
            int gameSeriesIndex = savedInstanceState.getInt(GAME_SPINNER_KEY);
            mAmiiboSeriesSpinner.setSelection(amiiboSeriesIndex);
            mGameSeriesSpinner.setSelection(gameSeriesIndex);
        }


        mBinding.searchPanel.searchButton.setOnClickListener(this::onSearchButtonClick);
        mBinding.fab.setOnClickListener(this::onScanButtonClick);


        mBinding.searchPanel.listRadioGroup.setOnCheckedChangeListener(this::onListCheckedChanged);
        mBinding.searchPanel.sortRadioGroup.setOnCheckedChangeListener(this::onSortCheckedChanged);

        // Hide IME on search panel background touch
        mBinding.searchPanel.root.setOnTouchListener(this);
        mBinding.drawerLayout.setOnTouchListener(this);

        //Set up AutoCompleteTextView list.
        mCharacterNameEditText = mBinding.searchPanel.characterEditText;
        ArrayAdapter<String> characterNameAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_expandable_list_item_1,
                mViewModel.getCharacterList());
        mCharacterNameEditText.setAdapter(characterNameAdapter);
        // Builds a contains-pattern from the typed name: "mar" becomes "%mar%", and an empty field
        // becomes "%". The IME is hidden for every editor action, but only DONE is reported as
        // handled.
        mCharacterNameEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                StringBuilder query = new StringBuilder();
                query.append("%");
                if (!TextUtils.isEmpty(mCharacterNameEditText.getText())) {
                    query.append(mCharacterNameEditText.getText())
                            .append("%");
                }
                mViewModel.setCharacter(query.toString());

                handled = true;
            }
            hideIme();
            return handled;
        });

        mBinding.navigationMenu.setNavigationItemSelectedListener(this);
        mNavController.addOnDestinationChangedListener(this);

        // With readAgain false, defaults from root_preferences are written only if they were never
        // applied before. Values the user has set are left alone.
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        final SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The region is read only here, so a region change in settings takes effect for the
        // release-date sort only after the activity is recreated.
        mRegionReleaseDate = defaultPrefs.getString("region", "dateNa");
        mBinding.navigationMenu.setNavigationItemSelectedListener(this);

        // Retrieve user's preferred sort mode, set the sort mode in the ViewModel, and select
        // the preferred sort mode radio button.
        String sortMode = defaultPrefs.getString(SORT_KEY, "head");
        mViewModel.setSortMode(sortMode);
        RadioButton radioButton;

        switch (sortMode) {
            case "amiiboSeries":
                radioButton = mBinding.searchPanel.amiiboSeriesRadio;
                break;
            case "character":
                radioButton = mBinding.searchPanel.characterNameRadio;
                break;
            case "gameSeries":
                radioButton = mBinding.searchPanel.gameSeriesRadio;
                break;
            case "dateAu":
            case "dateEu":
            case "dateJp":
            case "dateNa":
                radioButton = mBinding.searchPanel.releaseDateRadio;
                break;
            default:
                radioButton = mBinding.searchPanel.idRadio;
        }
        // The sort listener is already attached, so a change in checked state fires
        // onSortCheckedChanged. For release date this resets the sort mode to the current region's
        // key, replacing a saved key from another region.
        radioButton.setChecked(true);

        // Runs on every onCreate. The KEEP policy in scheduleWork keeps an existing schedule from
        // being restarted.
        scheduleWork();
    }

    /**
     * Any window token of this activity works here; the drawer layout's is used because the drawer
     * wraps the whole content.
     */
    private void hideIme() {
        final InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.drawerLayout.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Handles the three search actions. The query extra may be absent, and the same query goes to
     * both the ViewModel and the search destination's arguments. Other actions, or none, are ignored.
     */
    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        if (intent.getAction() == null) {
            return;
        }
        final NavController navController = Navigation
                .findNavController(mBinding.navHostFragment);
        String query;
        final NavGraphDirections.GlobalSearchAction action =
                NavGraphDirections.globalSearchAction();

        switch (intent.getAction()) {
            case ViewAndScanActivity.SEARCH_AMIIBO_SERIES:
                query = intent.getStringExtra(ViewAndScanActivity.SEARCH_QUERY);
                mViewModel.searchAmiiboSeries(query);
                action.setAmiiboSeries(query);
                navController.navigate(action);
                break;
            case ViewAndScanActivity.SEARCH_GAME_SERIES:
                query = intent.getStringExtra(ViewAndScanActivity.SEARCH_QUERY);
                mViewModel.searchGameSeries(query);
                action.setGameSeries(query);
                navController.navigate(action);
                break;
            case ViewAndScanActivity.SEARCH_CHARACTER:
                query = intent.getStringExtra(ViewAndScanActivity.SEARCH_QUERY);
                mViewModel.searchCharacter(query);
                action.setCharacter(query);
                navController.navigate(action);
                break;
        }
    }

    /**
     * Keeps the shared element drawn in the window's own view hierarchy rather than the overlay,
     * and limits the container transform to the content view.
     */
    private void configureTransitions() {
        setExitSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        getWindow().setSharedElementsUseOverlay(false);
        final MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.addTarget(R.id.content);
        getWindow().setSharedElementExitTransition(transform);
    }

    /**
     * Saves the current sort mode so the next onCreate can restore it. apply() writes
     * asynchronously.
     */
    @Override
    protected void onPause() {
        Log.d("DEBUG", "MainActivity onPause()");
        super.onPause();
        final SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(this).edit();
        editor.putString(SORT_KEY, mViewModel.getSortMode().getValue());
        Log.d("debug", mViewModel.getSortMode().getValue());
        editor.apply();
    }

    /**
     * Saves the spinner positions so they survive recreation, for example on rotation. They are
     * read back in onCreate after the adapters are set.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        //Save Spinner selection for orientation change.
        outState.putInt(
                AMIIBO_SPINNER_KEY,
                mBinding.searchPanel.amiiboSeriesSpinner.getSelectedItemPosition());
        outState.putInt(
                GAME_SPINNER_KEY,
                mBinding.searchPanel.gameSeriesSpinner.getSelectedItemPosition());
        super.onSaveInstanceState(outState);
    }

    /**
     * Inflates the options menu.
     *
     * @param menu The options menu in which you place your items.
     * @return the result of the base implementation
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles up navigation through the NavController.
     *
     * @return result from NavigationUI.navigateUp() or super.onSupportNavigateUp()
     */
    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(
                Navigation.findNavController(this, R.id.nav_host_fragment),
                appBarConfiguration) || super.onSupportNavigateUp();
    }

    /**
     * Opens the search panel drawer when the search item is selected.
     *
     * @param item The menu item that was selected.
     * @return false to allow normal menu processing to proceed
     * @see #onCreateOptionsMenu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search panel is the drawer on the right edge. Returning false leaves the item
        // available to other handlers.
        if (item.getItemId() == R.id.search_item) {
            mBinding.drawerLayout.openDrawer(Gravity.RIGHT);
        }
        return false;
    }

    /**
     * @param parent   The AdapterView where the selection happened
     * @param view     The view within the AdapterView that was clicked
     * @param position The position of the view in the adapter
     * @param id       The row id of the item that is selected
     * @implNote Since item at position 0 is always a string resource used as a
     * placeholder for the user, we will only query for items of position > 0
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // "%" is the match-all value that clears the filter. Other positions pass the item text
        // through unchanged as the filter value.
        String query;

        switch (parent.getId()) {
            case R.id.amiiboSeriesSpinner:
                if (position == 0) {
                    Log.d("DEBUG", "amiiboSeriesSpinner reset");
                    query = "%";
                } else {
                    query = parent.getItemAtPosition(position).toString();
                }
                mViewModel.setAmiiboSeries(query);
                break;
            case R.id.gameSeriesSpinner:
                if (position == 0) {
                    Log.d("DEBUG", "gameSeriesSpinner Reset");
                    query = "%";
                } else {
                    query = parent.getItemAtPosition(position).toString();
                }
                mViewModel.setGameSeries(query);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Called when an item in the navigation menu is selected.
     *
     * @param item The selected item
     * @return true to display the item as the selected item and false if the item should not be
     * selected. Consider setting non-checkable items to false that you want to act like a
     * standard button instead.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Known drawer items navigate through the graph's global actions, and anything else is
        // resolved by menu id. The drawer is always closed, and true marks the item as selected.
        final int itemId = item.getItemId();
        if (itemId == R.id.collectionFragment) {
            mNavController.navigate(NavGraphDirections.actionGlobalCollectionFragment());
        } else if (itemId == R.id.feedbackFragment) {
            mNavController.navigate(NavGraphDirections.actionGlobalFeedbackFragment());
        } else if (itemId == R.id.searchFragment) {
            mNavController.navigate(NavGraphDirections.globalSearchAction());
        } else if (itemId == R.id.settingsFragment) {
            mNavController.navigate(NavGraphDirections.actionGlobalSettingsFragment());
        } else if (itemId == R.id.wholeListFragment) {
            mNavController.navigate(NavGraphDirections.actionGlobalWholeListFragment());
        } else if (itemId == R.id.wishlistFragment) {
            mNavController.navigate(NavGraphDirections.actionGlobalWishlistFragment());
        } else {
            NavigationUI.onNavDestinationSelected(item, mNavController);
        }
        mBinding.drawerLayout.close();
        return true;
    }

    /**
     * Stores the label of the new destination.
     *
     * @param controller  The NavController whose destination changed.
     * @param destination The new destination.
     * @param arguments   The input arguments of the new destination. This may be null if there are
     *                    no arguments.
     */
    @Override
    public void onDestinationChanged(@NonNull NavController controller,
                                     @NonNull NavDestination destination,
                                     @Nullable Bundle arguments) {
        // Every destination must have a label, or requireNonNull throws here. The label is
        // compared with "Search" in onSearchButtonClick.
        mCurrentDestination = Objects.requireNonNull(destination.getLabel()).toString();

    }

    /**
     * Clicks routed here only dismiss the keyboard.
     */
    @Override
    public void onClick(View v) {
        hideIme();
    }

    /**
     * Behavior for the clear button on the character edit text in search panel.
     *
     * @param view the clear button view
     */
    private void onClearCharacterClick(View view) {
        // Clearing the text resets the name filter only at the next search, because the filter is
        // built on DONE or on the search button.
        mCharacterNameEditText.setText("");
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Behavior for the clear button on the amiibo series spinner in search panel. "Clears" the
     * search by setting the spinner position to 0.
     *
     * @param view the clear button view
     */
    private void onClearAmiiboSeriesClick(View view) {
        // Selecting position 0 fires onItemSelected, which resets the series filter to "%". The
        // null check covers a call before onCreate assigns the spinner.
        if (mAmiiboSeriesSpinner != null) {
            mAmiiboSeriesSpinner.setSelection(0);
        }
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Behavior for the clear button on the game series spinner in search panel. "Clears" the
     * search by setting the spinner position to 0.
     *
     * @param view the clear button view
     */
    private void onClearGameSeriesClick(View view) {
        // Selecting position 0 fires onItemSelected, which resets the game series filter to "%".
        if (mGameSeriesSpinner != null) {
            mGameSeriesSpinner.setSelection(0);
        }
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Behavior for the search button in search panel.
     *
     * @param view the button view
     */
    private void onSearchButtonClick(final View view) {
        // Uses the same "%name%" or "%" pattern as the DONE action. On the Search destination only
        // the ViewModel filter changes. Elsewhere the search destination opens with the name,
        // amiibo series and game series filters as arguments.
        final StringBuilder query = new StringBuilder();
        query.append("%");

        if (!TextUtils.isEmpty(mCharacterNameEditText.getText())) {
            query.append(mCharacterNameEditText.getText().toString())
                    .append("%");
        }
        mViewModel.setCharacter(query.toString());

        if (!mCurrentDestination.equalsIgnoreCase("Search")) {
            final NavGraphDirections.GlobalSearchAction action =
                    NavGraphDirections.globalSearchAction();
            action.setCharacter(query.toString());
            action.setAmiiboSeries(mViewModel.getAmiiboSeries().getValue());
            action.setGameSeries(mViewModel.getGameSeries().getValue());
            mNavController.navigate(action);
        }

        mBinding.drawerLayout.closeDrawer(Gravity.RIGHT);
        hideIme();
    }

    /**
     * Behavior for the floating scan button.
     *
     * @param view the button view
     */
    private void onScanButtonClick(final View view) {
        // The shared element name must match the transition name the started activity gives its
        // target view, or no container transform runs.
        final Intent intent = new Intent(this, ViewAndScanActivity.class);
        final ActivityOptions transitionActivityOptions = ActivityOptions
                .makeSceneTransitionAnimation(this, view, "card_transition");
        startActivity(intent, transitionActivityOptions.toBundle());
    }

    /**
     * Determine what to load on My Collection and Wish List components based on ID of checked
     * RadioButton
     *
     * @param ignoredGroup ignored
     * @param checkedID    The view's resource ID represents whether to search for My Collection,
     *                     Wish List, or All amiibo
     */
    private void onListCheckedChanged(final RadioGroup ignoredGroup, final int checkedID) {
        // List codes are 0 for all, 1 for the collection and 2 for the wishlist. Other ids leave
        // the list unchanged.
        switch (checkedID) {
            case R.id.allAmiiboRadio:
                mViewModel.setSearchList(0);
                break;
            case R.id.myCollectionRadio:
                mViewModel.setSearchList(1);
                break;
            case R.id.myWishlistRadio:
                mViewModel.setSearchList(2);
                break;
        }
    }

    /**
     * Determine what order to sort search results based on ID of checked RadioButton
     *
     * @param ignoredGroup ignored
     * @param checkedID    The view's resource ID represents whether to sort by character, amiibo
     *                     series, game series, id or release date
     */
    private void onSortCheckedChanged(final RadioGroup ignoredGroup, final int checkedID) {
        // These keys must match the ones onCreate maps back to radio buttons. The release-date key
        // depends on the region, for example "dateNa".
        switch (checkedID) {
            case R.id.amiiboSeriesRadio:
                mViewModel.setSortMode("amiiboSeries");
                break;
            case R.id.gameSeriesRadio:
                mViewModel.setSortMode("gameSeries");
                break;
            case R.id.characterNameRadio:
                mViewModel.setSortMode("character");
                break;
            case R.id.idRadio:
                mViewModel.setSortMode("head");
                break;
            case R.id.releaseDateRadio:
                mViewModel.setSortMode(mRegionReleaseDate);
                break;
        }
    }


    /**
     * Hides the IME on any touch without consuming the event.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *              the event.
     * @return false, the event is never consumed
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch reach the view's normal handling after the keyboard is
        // hidden.
        hideIme();
        return false;
    }

    /**
     * Schedules periodic work via WorkManager.
     *
     * @see com.zalsania.amiibocollection.UpdateWorker
     */
    private void scheduleWork() {
        // The update needs a connection, enough battery and enough storage, and may run while the
        // device is in use.
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .setRequiresStorageNotLow(true)
                .setRequiresDeviceIdle(false)
                .build();
        // Runs once per 30-day period, within its last 3 days (days 27 to 30). The first run waits
        // 28 days. On retry, linear backoff waits 1 h, 2 h, 3 h and so on.
        final PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(
                UpdateWorker.class,
                30, TimeUnit.DAYS,
                3, TimeUnit.DAYS)
                .setInitialDelay(28, TimeUnit.DAYS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build();
        // Unique name with KEEP: an already scheduled request is left running, so each onCreate
        // does not restart the 28-day wait.
        WorkManager.getInstance(this)
                .enqueueUniquePeriodicWork(UPDATE_WORK_TAG,
                        ExistingPeriodicWorkPolicy.KEEP,
                        request);
    }
}

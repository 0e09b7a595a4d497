/*
 * Shows the details of one amiibo, either one passed in by the caller or one found by scanning an
 * NFC tag. In the scan path, onResume enables NFC foreground dispatch so that tags reach
 * onNewIntent. onNewIntent reads the tag, builds a hex string and passes it to lookupAmiibo. The
 * view model then delivers the matching amiibo to the observer set in onCreate, which may
 * auto-save it before calling displayAmiibo. displayAmiibo fills the views and wires expandable
 * game and notes sections, which share mOpenedStack and mScrollTo with onBackPressed and
 * onLayoutChange. The shared-element enter transition stays postponed until the view-existing
 * path's image request finishes, or starts at once for scanning.
 */
package com.zalsania.amiibocollection;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareUltralight;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.zalsania.amiibocollection.databinding.ActivityMain2Binding;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the shown amiibo, per-scan save flags and expansion state in fields that the listeners,
 * menu callbacks and NFC callbacks all read and change.
 */
public class ViewAndScanActivity extends AppCompatActivity {

    /**
     * Actions set on the intent that the character, amiibo series and game series labels send to
     * MainActivity; SEARCH_QUERY is the extra key that carries the label's text.
     */
    public static final String SEARCH_CHARACTER = "com.zalsania.amiibocollection.search_character";
    public static final String SEARCH_AMIIBO_SERIES = "com.zalsania.amiibocollection.search_amiibo_series";
    public static final String SEARCH_GAME_SERIES = "com.zalsania.amiibocollection.search_game_series";
    public static final String SEARCH_QUERY = "com.zalsania.amiibocollection.search_query";
    /**
     * Null on devices without NFC; onCreate, onResume and onPause each check for null before using
     * it.
     */
    private NfcAdapter mNfcAdapter;
    private DetailsViewModel mViewModel;
    /**
     * The amiibo on screen, set by the observer or from the intent extra; the menu callbacks test
     * it for null to decide which items are enabled.
     */
    private Amiibo mAmiibo;
    private boolean mAutoCollect;
    /**
     * Vertical offset that onLayoutChange scrolls to after every layout of the scroll view: the
     * tapped card's top when a section opens, 0 when one closes.
     */
    private int mScrollTo;
    /**
     * Sections that are currently expanded, with the most recently opened on top; closing a
     * section by tapping removes it, so the stack only ever holds open views.
     */
    private final Stack<View> mOpenedStack = new Stack<>();
    private ActivityMain2Binding mBinding;
    /**
     * Views that start hidden in the layout state and are switched to VISIBLE together by
     * displayAmiibo.
     */
    private View[] mViewArray;
    /**
     * Set by the save and wishlist actions in this screen and cleared by onNewIntent for each new
     * tag, so a repeated tap reports "already saved" even when getList() still shows the old
     * value.
     */
    private boolean isSavedToCollection = false;
    private boolean isSavedToWishlist = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition waits until supportStartPostponedEnterTransition runs, which
        // happens at once in the scan path, or from the image listener in displayAmiibo.
        postponeEnterTransition();

        mBinding = ActivityMain2Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Content draws behind the system bars; onApplyWindowInsets pads the scroll view so it is
        // not covered.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        mViewModel = new ViewModelProvider(this).get(DetailsViewModel.class);

        // All of these are made visible by the loop in displayAmiibo once an amiibo is shown.
        mViewArray = new View[]{mBinding.characterLabel, mBinding.gameSeriesLabel, mBinding.amiiboSeriesLabel,
                mBinding.characterValue, mBinding.nameValue, mBinding.gameSeriesValue, mBinding.amiiboSeriesValue,
                mBinding.divider, mBinding.compatibleGamesLabel, mBinding.n3dsCard, mBinding.nintendoSwitchCard,
                mBinding.wiiUCard};


        //Init NFC feature
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // With no adapter or with NFC turned off, only the prompt text changes; displayAmiibo
        // hides the prompt once an amiibo is shown.
        if (mNfcAdapter == null) {
            // No NFC hardware on this device
            mBinding.scanPrompt.setText(R.string.nfc_not_supported);
        } else if (!mNfcAdapter.isEnabled()) {
            mBinding.scanPrompt.setText(R.string.enable_nfc_prompt);
        }

        configureTransitions();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once per creation, so a change to the setting takes effect the next time this
        // activity is created.
        mAutoCollect = prefs.getBoolean(MainActivity.KEY_PREF_AUTO_COLLECT, false);

        // Get a new amiibo from the view model and display its information
        mViewModel.getNewAmiibo().observe(this, newAmiibo -> {
            mAmiibo = newAmiibo;

            // List values used here are 0 for none, 1 for collection and 2 for wishlist. With
            // auto_collect on, every amiibo received that is not already in the collection is
            // saved to it. A tail that the catalogue lacks gives null, and nothing is saved.
            if (mAutoCollect && newAmiibo != null && newAmiibo.getList() != 1) {
                mViewModel.updateAmiibo(mAmiibo.setList(1));
                isSavedToCollection = true;
            }

            // Makes the framework call onPrepareOptionsMenu again, so the menu items follow the
            // new mAmiibo.
            invalidateOptionsMenu();

            // displayAmiibo dereferences mAmiibo, so a null result ends up here; the stack trace
            // is printed and the earlier content stays on screen.
            try {
                displayAmiibo();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }


        });

        // Top, left, right and bottom padding of the scroll view come from the system-bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.scrollView, ViewAndScanActivity::onApplyWindowInsets);

        mBinding.saveButton.setOnClickListener(view -> {
            // Both the stored list value and the flag for this scan are checked, so the amiibo is
            // saved to the collection at most once per scan.
            if (mAmiibo.getList() == 1 || isSavedToCollection) {
                Snackbar.make(view, "This amiibo is already saved", Snackbar.LENGTH_LONG).show();
            } else {
                mViewModel.updateAmiibo(mAmiibo.setList(1));
                Snackbar.make(view, "amiibo saved to collection!", Snackbar.LENGTH_LONG).show();
                isSavedToCollection = true;
            }
        });

        mBinding.wishlistButton.setOnClickListener(view -> {
            if (mAmiibo.getList() == 2 || isSavedToWishlist) {
                Snackbar.make(view, "This amiibo is already saved", Snackbar.LENGTH_LONG).show();
            } else {
                // An amiibo already in the collection is only moved after confirmation; Cancel
                // leaves the list value and both flags unchanged.
                if (mAmiibo.getList() == 1 || isSavedToCollection) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                    builder.setTitle("This amiibo is currently in your collection");
                    builder.setMessage("Move this amiibo from your collection to your wishlist?");
                    builder.setPositiveButton("Move", (dialog, which) -> {
                        mViewModel.updateAmiibo(mAmiibo.setList(2));
                        isSavedToCollection = false;
                        isSavedToWishlist = true;
                        Snackbar.make(mBinding.wishlistButton, "amiibo moved to wishlist", Snackbar.LENGTH_LONG).show();
                    });
                    builder.setNegativeButton("Cancel", ViewAndScanActivity::cancelDialog);
                    builder.show();
                } else {
                    mViewModel.updateAmiibo(mAmiibo.setList(2));
                    Snackbar.make(view, "amiibo saved to wishlist!", Snackbar.LENGTH_LONG).show();
                    isSavedToWishlist = true;
                }
            }
        });

        mBinding.characterValue.setOnClickListener(this::onCharacterClick);

        mBinding.amiiboSeriesValue.setOnClickListener(this::onAmiiboSeriesClick);

        mBinding.gameSeriesValue.setOnClickListener(this::onGameSeriesClick);


        Intent intent = getIntent();

        // In the view-existing path the amiibo comes from the extra, and the observers are removed
        // so that no later view-model result replaces it. The postponed transition then starts
        // from the image listener in displayAmiibo.
        if (intent.getBooleanExtra(MainActivity.VIEW_EXISTING, false)) {
            mAmiibo = (Amiibo) intent.getSerializableExtra(MainActivity.EXTRA_AMIIBO);
            mViewModel.getNewAmiibo().removeObservers(this);
            displayAmiibo();
        } else {
            startPostponedEnterTransition();
        }

        // Runs after every layout of the scroll view, including those caused by expanding or
        // collapsing a section.
        mBinding.scrollView.addOnLayoutChangeListener(this::onLayoutChange);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Stops the scroll view's animation of layout changes before the return transition is
        // started.
        mBinding.scrollView.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
        supportFinishAfterTransition();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first collapses the most recently opened section, one per press, and only leaves
        // the activity once nothing is expanded.
        if (mOpenedStack.isEmpty()) {
            mBinding.scrollView.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
            super.onBackPressed();
        } else {
            TransitionManager.beginDelayedTransition(mBinding.layoutRoot, new ChangeBounds().setDuration(300));
            mOpenedStack.pop().setVisibility(View.GONE);
        }

    }

    /**
     * Pads the view by the system-bar insets, using 150 px when the top inset is 0, and adds 50 px
     * at the bottom. For example, insets of top 0 and bottom 48 give top padding 150 and bottom
     * padding 98. The insets are returned unconsumed.
     */
    private static WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        int topPadding = insets.top;
        if (topPadding == 0) {
            topPadding = 150;
        }
        v.setPadding(insets.left, topPadding, insets.right, insets.bottom + 50);
        return windowInsets;
    }

    /**
     * Uses one container transform on layout_root for both the shared-element enter and return, so
     * the same morph plays in each direction.
     */
    @SuppressWarnings("deprecation")
    private void configureTransitions() {
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());

        //Container transform for the shared root layout
        MaterialContainerTransform containerTransform = new MaterialContainerTransform();
        containerTransform.addTarget(R.id.layout_root);
        TypedValue surfaceColor = new TypedValue();
        // Resolves the theme's colorSurface into surfaceColor.data, which is used as the fill
        // colour of the morphing container.
        getTheme().resolveAttribute(R.attr.colorSurface, surfaceColor, true);
        containerTransform.setContainerColor(surfaceColor.data);

        containerTransform.setFadeMode(MaterialContainerTransform.FADE_MODE_THROUGH);

        getWindow().setSharedElementEnterTransition(containerTransform);
        getWindow().setSharedElementReturnTransition(containerTransform);
    }

    /**
     * The PendingIntent targets this activity, and the null filters and tech lists let any tag
     * found while it is in the foreground be dispatched here. Android requires dispatch to be
     * enabled while resumed and disabled in onPause.
     */
    public void onResume() {
        super.onResume();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, ViewAndScanActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        if (mNfcAdapter != null) {
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }


//----------- MENU OPTIONS -----------


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items 0 and 1 start disabled while no amiibo is shown; onPrepareOptionsMenu enables them
        // once one is set.
        getMenuInflater().inflate(R.menu.menu, menu);
        if (mAmiibo == null) {
            menu.getItem(0).setEnabled(false);
            menu.getItem(1).setEnabled(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Item 0 is enabled only when the amiibo is in a list (value 1 or 2), and item 1 whenever
        // an amiibo exists. With mAmiibo null, the items keep their current state.
        if (mAmiibo != null) {
            menu.getItem(0).setEnabled(mAmiibo.getList() != 0);
            menu.getItem(1).setEnabled(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The message names the current list: "Mario" with list 2 gives "Remove Mario from your
        // wishlist?". With list 0 the text ends after "your ". Confirming stores list 0 through
        // the view model.
        if (item.getItemId() == R.id.action_remove) {
            if (mAmiibo != null) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setTitle("Are you sure?");
                StringBuilder sb = new StringBuilder("Remove ");
                sb.append(mAmiibo.getName()).append(" from your ");
                switch (mAmiibo.getList()) {
                    case 1:
                        sb.append("collection?");
                        break;
                    case 2:
                        sb.append("wishlist?");
                        break;
                }
                builder.setMessage(sb.toString());
                builder.setPositiveButton("Remove", (dialog, which) -> mViewModel.updateAmiibo(mAmiibo.setList(0)));
                builder.setNegativeButton("Cancel", ViewAndScanActivity::cancelDialog);
                builder.show();
            }
        } else if (item.getItemId() == R.id.action_edit_note) {
            if (mAmiibo != null) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setTitle("Notes for " + mAmiibo.getName());
                EditText notesField = new EditText(this);
                // Allows multi-line text with auto-correct and a capital at the start of each
                // sentence.
                notesField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                notesField.setText(mAmiibo.getNotes());
                builder.setView(notesField);
                // The note is written into mAmiibo and stored. displayAmiibo then shows or hides
                // the notes card according to whether the new text is empty.
                builder.setPositiveButton("Save", (dialog, which) -> {
                    String editedNote = notesField.getText().toString();
                    mAmiibo.setNotes(editedNote);
                    mViewModel.updateAmiibo(mAmiibo);
                    displayAmiibo();
                });
                builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
                builder.show();
            }
        }
        // Returning false lets normal menu processing go on after these handlers.
        return false;
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * The result does not come back from this call; it arrives later through the getNewAmiibo
     * observer in onCreate.
     */
    public void lookupAmiibo(String uid) {
        mViewModel.findAmiiboInfo(uid);
    }

    /**
     * Requires a non-null mAmiibo whose four date getters return non-null strings, because they
     * are compared with equals. It also rebuilds the adapters and click listeners each time it
     * runs.
     */
    public void displayAmiibo() {
        mBinding.scanPrompt.setVisibility(View.INVISIBLE);
        mBinding.imageView.setImageTintList(null);

        // Value 0 shows both buttons, value 1 hides both, and value 2 keeps only save so a
        // wishlisted amiibo can be collected. Any other value leaves the buttons as they were.
        switch (mAmiibo.getList()) {
            case 0:
                mBinding.saveButton.setVisibility(View.VISIBLE);
                mBinding.wishlistButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                mBinding.saveButton.setVisibility(View.GONE);
                mBinding.wishlistButton.setVisibility(View.GONE);
                break;
            case 2:
                mBinding.saveButton.setVisibility(View.VISIBLE);
                mBinding.wishlistButton.setVisibility(View.GONE);
                break;
        }
        // Parsed here and loaded by Glide at the end of the try block.
        Uri imageUri = Uri.parse(mAmiibo.getImageUrl());

        //Format name
        String fullName = mAmiibo.getName();
        // Splits on " - ": "Link - Ocarina" becomes name "Link" and subtitle "Ocarina". For "A - B
        // - C" the subtitle is only "B". A name without the separator hides the subtitle.
        String[] splitter = fullName.split(" - ");
        if (splitter.length > 1) {
            mBinding.nameValue.setText(splitter[0]);
            mBinding.nameSubtitle.setText(splitter[1]);
            mBinding.nameSubtitle.setVisibility(View.VISIBLE);
        } else {
            mBinding.nameValue.setText(fullName);
            mBinding.nameSubtitle.setVisibility(View.GONE);
        }

        //Construct release date string
        StringBuilder date = new StringBuilder();
        // Builds four lines of the form prefix-colon-date, two per row: getDateNa and getDateEu on
        // the first row, getDateAu and getDateJp on the second. A date equal to the literal text
        // "null" is replaced by R.string.null_string.
        date.append("\uD83C\uDDFA\uD83C\uDDF8 : ");
        if (mAmiibo.getDateNa().equals("null")) {
            date.append(getString(R.string.null_string)).append("     ");
        } else {
            date.append(mAmiibo.getDateNa()).append("     ");
        }
        date.append("\uD83C\uDDEA\uD83C\uDDFA : ");
        if (mAmiibo.getDateEu().equals("null")) {
            date.append(getString(R.string.null_string)).append("\n");
        } else {
            date.append(mAmiibo.getDateEu()).append("\n");
        }
        date.append("\uD83C\uDDE6\uD83C\uDDFA : ");
        if (mAmiibo.getDateAu().equals("null")) {
            date.append(getString(R.string.null_string)).append("     ");
        } else {
            date.append(mAmiibo.getDateAu()).append("     ");
        }
        date.append("\uD83C\uDDEF\uD83C\uDDF5 : ");
        if (mAmiibo.getDateJp().equals("null")) {
            date.append(getString(R.string.null_string));
        } else {
            date.append(mAmiibo.getDateJp()).append(" ");
        }

        //Assign values
        mBinding.releaseDates.setText(date.toString());
        mBinding.characterValue.setText(mAmiibo.getCharacter());
        mBinding.amiiboSeriesValue.setText(mAmiibo.getAmiiboSeries());
        mBinding.gameSeriesValue.setText(mAmiibo.getGameSeries());

        //show/hide notes section
        if (!TextUtils.isEmpty(mAmiibo.getNotes())) {
            View notesCard = mBinding.notesCard;
            notesCard.setVisibility(View.VISIBLE);
            TextView notesContent = mBinding.notesContent;
            notesContent.setText(mAmiibo.getNotes());

            notesCard.setOnClickListener(view -> {
                if (notesContent.getVisibility() == View.GONE) {
                    // Turns back on the changing animation that onBackPressed and
                    // onSupportNavigateUp switch off.
                    mBinding.scrollView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

                    // The offset is set before the visibility change, so the layout pass that the
                    // change triggers scrolls the card to the top.
                    mScrollTo = notesCard.getTop();
                    mOpenedStack.push(notesContent);

                    TransitionManager.beginDelayedTransition(mBinding.scrollView, new ChangeBounds().setDuration(300));
                    notesContent.setVisibility(View.VISIBLE);
                } else {
                    TransitionManager.beginDelayedTransition(mBinding.scrollView, new ChangeBounds().setDuration(300));
                    notesContent.setVisibility(View.GONE);
                    mScrollTo = 0;
                    // Taken out wherever it stands; a section opened later stays above the rest.
                    mOpenedStack.remove(notesContent);
                }
            });
        } else {
            mBinding.notesCard.setVisibility(View.GONE);
        }

        //Display all views
        for (View view : mViewArray) {
            view.setVisibility(View.VISIBLE);
        }

        try {
            // The games JSON becomes a map keyed by "Switch", "3DS" and "WiiU", and a missing key
            // passes null to setGames. A JSONException skips every step below, including the card
            // listeners and the image load.
            HashMap<String, List<Game>> map = JsonToHashMap.convert(new JSONObject(mAmiibo.getGames()));

            RecyclerView gameRecyclerView = mBinding.switchGameRecyclerView;
            GameListAdapter gameListAdapter = new GameListAdapter(this);
            gameListAdapter.setGames(map.get("Switch"));
            gameRecyclerView.setAdapter(gameListAdapter);
            gameRecyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this));

            RecyclerView n3DsGameRecyclerView = mBinding.n3dsGameRecyclerView;
            GameListAdapter n3ListAdapter = new GameListAdapter(this);
            n3ListAdapter.setGames(map.get("3DS"));
            n3DsGameRecyclerView.setAdapter(n3ListAdapter);
            n3DsGameRecyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this));

            RecyclerView wiiURecyclerView = mBinding.wiiUGameRecyclerView;
            GameListAdapter wiiUListAdapter = new GameListAdapter(this);
            wiiUListAdapter.setGames(map.get("WiiU"));
            wiiURecyclerView.setAdapter(wiiUListAdapter);
            wiiURecyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this));

            // Platform dropdowns
            View switchGameView = mBinding.nintendoSwitchCard;
            // Behaves like the other platform cards, and is the only one that also toggles the
            // activated state of switchDropdown.
            switchGameView.setOnClickListener(view -> {

                if (gameRecyclerView.getVisibility() == View.GONE) {
                    mBinding.scrollView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

                    mScrollTo = switchGameView.getTop();
                    mBinding.switchDropdown.setActivated(true);
                    mOpenedStack.push(gameRecyclerView);
                    TransitionManager.beginDelayedTransition(mBinding.scrollView, new ChangeBounds().setDuration(300));
                    gameRecyclerView.setVisibility(View.VISIBLE);

                } else {
                    mBinding.switchDropdown.setActivated(false);
                    mScrollTo = 0;
                    TransitionManager.beginDelayedTransition(mBinding.scrollView, new ChangeBounds().setDuration(300));
                    gameRecyclerView.setVisibility(View.GONE);
                    mOpenedStack.remove(gameRecyclerView);
                }
            });

            View n3View = mBinding.n3dsCard;
            n3View.setOnClickListener(view -> {

                if (n3DsGameRecyclerView.getVisibility() == View.GONE) {
                    mBinding.scrollView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

                    mScrollTo = n3View.getTop();
                    mOpenedStack.push(n3DsGameRecyclerView);
                    TransitionManager.beginDelayedTransition(mBinding.scrollView, new ChangeBounds().setDuration(300));
                    n3DsGameRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    TransitionManager.beginDelayedTransition(mBinding.scrollView, new ChangeBounds().setDuration(300));
                    n3DsGameRecyclerView.setVisibility(View.GONE);
                    mScrollTo = 0;
                    mOpenedStack.remove(n3DsGameRecyclerView);
                }
            });

            View wiiUView = mBinding.wiiUCard;
            wiiUView.setOnClickListener(view -> {

                if (wiiURecyclerView.getVisibility() == View.GONE) {
                    mBinding.scrollView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

                    mScrollTo = wiiUView.getTop();
                    mOpenedStack.push(wiiURecyclerView);
                    TransitionManager.beginDelayedTransition(mBinding.scrollView, new ChangeBounds().setDuration(300));
                    wiiURecyclerView.setVisibility(View.VISIBLE);
                } else {
                    TransitionManager.beginDelayedTransition(mBinding.scrollView, new ChangeBounds().setDuration(300));
                    wiiURecyclerView.setVisibility(View.GONE);
                    mScrollTo = 0;
                    mOpenedStack.remove(wiiURecyclerView);
                }
            });

            // Both callbacks start the postponed transition, so the enter transition runs whether
            // the image loads or fails. The placeholder shows while the request is pending.
            Glide.with(this)
                    .load(imageUri)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // important to return false so the error placeholder can be placed
                            supportStartPostponedEnterTransition();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            supportStartPostponedEnterTransition();
                            return false;
                        }
                    })
                    .placeholder(R.drawable.placeholder)
                    .into(mBinding.imageView);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Each new intent clears the save flags for the next amiibo. Only ACTION_TAG_DISCOVERED is
        // read; any other action just sets the prompt text.
        super.onNewIntent(intent);
        // Scan the specified Tag.
        isSavedToWishlist = false;
        isSavedToCollection = false;

        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            // get returns null for tags without MifareUltralight support; connect then throws, and
            // catching Exception turns that, like an IOException, into the error dialog.
            MifareUltralight mifare = MifareUltralight.get(tag);
            try {
                mifare.connect();
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Scan Error")
                        .setMessage("This doesn't seem to be an amiibo")
                        .setNeutralButton("Close", ViewAndScanActivity::cancelDialog)
                        .show();
                return;
            }
            byte[] pages = new byte[16];
            try {
                // readPages returns 16 bytes, four pages starting at page 21. On failure the
                // method returns quietly after the finally block has closed the connection.
                pages = mifare.readPages(21);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            } finally {
                try {
                    mifare.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            StringBuilder sb = new StringBuilder();
            // The first 8 bytes become 16 hex characters, and substring(8) keeps the last 8. For
            // example, bytes 01 02 03 04 0a 0b 0c 0d give "010203040a0b0c0d", and "0a0b0c0d" is
            // looked up.
            for (int i = 0; i < 8; i++) {
                sb.append(String.format("%02x", pages[i]));
            }
            String headAndTail = sb.toString();
            lookupAmiibo(headAndTail.substring(8));

        } else {
            mBinding.scanPrompt.setText("Something went wrong");
        }
    }


    /**
     * Each label handler opens MainActivity with its own action and the label's current value as
     * SEARCH_QUERY.
     */
    private void onCharacterClick(View view) {
        Intent startMain = new Intent(this, MainActivity.class);
        startMain.setAction(SEARCH_CHARACTER);
        startMain.putExtra(SEARCH_QUERY, mAmiibo.getCharacter());
        startActivity(startMain);
    }

    private void onAmiiboSeriesClick(View view) {
        Intent startMain = new Intent(this, MainActivity.class);
        startMain.setAction(SEARCH_AMIIBO_SERIES);
        startMain.putExtra(SEARCH_QUERY, mAmiibo.getAmiiboSeries());
        startActivity(startMain);
    }

    private void onGameSeriesClick(View view) {
        Intent startMain = new Intent(this, MainActivity.class);
        startMain.setAction(SEARCH_GAME_SERIES);
        startMain.putExtra(SEARCH_QUERY, mAmiibo.getGameSeries());
        startActivity(startMain);
    }

    /**
     * Scrolls to mScrollTo on every layout, so after a section closes, which sets it to 0, the
     * view returns to the top.
     */
    private void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        mBinding.scrollView.scrollTo(0, mScrollTo);
    }

}

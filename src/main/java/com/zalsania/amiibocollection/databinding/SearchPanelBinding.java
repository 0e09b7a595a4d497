/*
 * Holds typed references to the named views of the search_panel layout. These are a scrolling
 * root, two radio groups, radio buttons for list scope and sort choice, two spinners, an
 * autocomplete text field inside a TextInputLayout, labels, two dividers, a header and a search
 * button. Inflate builds the tree and bind fetches each view by id in a fixed order, ending at the
 * first absent one with a NullPointerException that names it. On success the private constructor
 * stores every reference in a final field. The binding keeps no other state; behaviour is wired up
 * by whoever reads these fields.
 */
package com.zalsania.amiibocollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputLayout;
import com.zalsania.amiibocollection.R;

/** A ViewBinding for `search_panel.xml` layout resource. */
public final class SearchPanelBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; the public root field below refers to this same
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up with R.id.SearchScopeLabel; the field keeps that id's capitalised spelling exactly.
   */
  @NonNull
  public final TextView SearchScopeLabel;

  @NonNull
  public final RadioButton allAmiiboRadio;

  @NonNull
  public final TextView amiiboSeriesLabel;

  @NonNull
  public final RadioButton amiiboSeriesRadio;

  @NonNull
  public final Spinner amiiboSeriesSpinner;

  /**
   * Found by its own id, separately from characterLayout; bind does not check that the text field
   * sits inside that layout.
   */
  @NonNull
  public final AutoCompleteTextView characterEditText;

  @NonNull
  public final TextView characterLabel;

  @NonNull
  public final TextInputLayout characterLayout;

  @NonNull
  public final RadioButton characterNameRadio;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final TextView gameSeriesLabel;

  @NonNull
  public final RadioButton gameSeriesRadio;

  @NonNull
  public final Spinner gameSeriesSpinner;

  @NonNull
  public final RadioButton idRadio;

  /**
   * Each radio group is looked up from the root on its own; bind does not check which buttons lie
   * inside which group.
   */
  @NonNull
  public final RadioGroup listRadioGroup;

  @NonNull
  public final RadioButton myCollectionRadio;

  @NonNull
  public final RadioButton myWishlistRadio;

  @NonNull
  public final RadioButton releaseDateRadio;

  /**
   * The same object as rootView, cast once in bind, so code can reach the scroll container either
   * through this field or through getRoot.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextView searchHeader;

  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final RadioGroup sortRadioGroup;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private SearchPanelBinding(@NonNull ScrollView rootView, @NonNull TextView SearchScopeLabel,
      @NonNull RadioButton allAmiiboRadio, @NonNull TextView amiiboSeriesLabel,
      @NonNull RadioButton amiiboSeriesRadio, @NonNull Spinner amiiboSeriesSpinner,
      @NonNull AutoCompleteTextView characterEditText, @NonNull TextView characterLabel,
      @NonNull TextInputLayout characterLayout, @NonNull RadioButton characterNameRadio,
      @NonNull MaterialDivider divider, @NonNull MaterialDivider divider2,
      @NonNull TextView gameSeriesLabel, @NonNull RadioButton gameSeriesRadio,
      @NonNull Spinner gameSeriesSpinner, @NonNull RadioButton idRadio,
      @NonNull RadioGroup listRadioGroup, @NonNull RadioButton myCollectionRadio,
      @NonNull RadioButton myWishlistRadio, @NonNull RadioButton releaseDateRadio,
      @NonNull ScrollView root, @NonNull Button searchButton, @NonNull TextView searchHeader,
      @NonNull TextView sortLabel, @NonNull RadioGroup sortRadioGroup) {
    this.rootView = rootView;
    this.SearchScopeLabel = SearchScopeLabel;
    this.allAmiiboRadio = allAmiiboRadio;
    this.amiiboSeriesLabel = amiiboSeriesLabel;
    this.amiiboSeriesRadio = amiiboSeriesRadio;
    this.amiiboSeriesSpinner = amiiboSeriesSpinner;
    this.characterEditText = characterEditText;
    this.characterLabel = characterLabel;
    this.characterLayout = characterLayout;
    this.characterNameRadio = characterNameRadio;
    this.divider = divider;
    this.divider2 = divider2;
    this.gameSeriesLabel = gameSeriesLabel;
    this.gameSeriesRadio = gameSeriesRadio;
    this.gameSeriesSpinner = gameSeriesSpinner;
    this.idRadio = idRadio;
    this.listRadioGroup = listRadioGroup;
    this.myCollectionRadio = myCollectionRadio;
    this.myWishlistRadio = myWishlistRadio;
    this.releaseDateRadio = releaseDateRadio;
    this.root = root;
    this.searchButton = searchButton;
    this.searchHeader = searchHeader;
    this.sortLabel = sortLabel;
    this.sortRadioGroup = sortRadioGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the view is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup sets the pattern: id is assigned before the search, so a break at any
      // step leaves id naming the view that failed.
      id = R.id.SearchScopeLabel;
      TextView SearchScopeLabel = ViewBindings.findChildViewById(rootView, id);
      if (SearchScopeLabel == null) {
        break missingId;
      }

      id = R.id.allAmiiboRadio;
      RadioButton allAmiiboRadio = ViewBindings.findChildViewById(rootView, id);
      if (allAmiiboRadio == null) {
        break missingId;
      }

      id = R.id.amiiboSeriesLabel;
      TextView amiiboSeriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (amiiboSeriesLabel == null) {
        break missingId;
      }

      id = R.id.amiiboSeriesRadio;
      RadioButton amiiboSeriesRadio = ViewBindings.findChildViewById(rootView, id);
      if (amiiboSeriesRadio == null) {
        break missingId;
      }

      id = R.id.amiiboSeriesSpinner;
      Spinner amiiboSeriesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (amiiboSeriesSpinner == null) {
        break missingId;
      }

      id = R.id.characterEditText;
      AutoCompleteTextView characterEditText = ViewBindings.findChildViewById(rootView, id);
      if (characterEditText == null) {
        break missingId;
      }

      id = R.id.characterLabel;
      TextView characterLabel = ViewBindings.findChildViewById(rootView, id);
      if (characterLabel == null) {
        break missingId;
      }

      id = R.id.characterLayout;
      TextInputLayout characterLayout = ViewBindings.findChildViewById(rootView, id);
      if (characterLayout == null) {
        break missingId;
      }

      id = R.id.characterNameRadio;
      RadioButton characterNameRadio = ViewBindings.findChildViewById(rootView, id);
      if (characterNameRadio == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.gameSeriesLabel;
      TextView gameSeriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameSeriesLabel == null) {
        break missingId;
      }

      id = R.id.gameSeriesRadio;
      RadioButton gameSeriesRadio = ViewBindings.findChildViewById(rootView, id);
      if (gameSeriesRadio == null) {
        break missingId;
      }

      id = R.id.gameSeriesSpinner;
      Spinner gameSeriesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (gameSeriesSpinner == null) {
        break missingId;
      }

      id = R.id.idRadio;
      RadioButton idRadio = ViewBindings.findChildViewById(rootView, id);
      if (idRadio == null) {
        break missingId;
      }

      id = R.id.listRadioGroup;
      RadioGroup listRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (listRadioGroup == null) {
        break missingId;
      }

      id = R.id.myCollectionRadio;
      RadioButton myCollectionRadio = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionRadio == null) {
        break missingId;
      }

      id = R.id.myWishlistRadio;
      RadioButton myWishlistRadio = ViewBindings.findChildViewById(rootView, id);
      if (myWishlistRadio == null) {
        break missingId;
      }

      id = R.id.releaseDateRadio;
      RadioButton releaseDateRadio = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateRadio == null) {
        break missingId;
      }

      // root needs no lookup and sets no id because it is rootView itself. If the root is not a
      // ScrollView, ClassCastException is thrown here, after nineteen lookups and before the last
      // four.
      ScrollView root = (ScrollView) rootView;

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchHeader;
      TextView searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      // The one lookup whose id spelling, sort_label, differs from its field name, sortLabel; the
      // exception message would show the id form.
      id = R.id.sort_label;
      TextView sortLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortLabel == null) {
        break missingId;
      }

      id = R.id.sortRadioGroup;
      RadioGroup sortRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortRadioGroup == null) {
        break missingId;
      }

      // Reached only after all twenty-three child lookups succeed; rootView is cast again here,
      // giving the same object already held in root.
      return new SearchPanelBinding((ScrollView) rootView, SearchScopeLabel, allAmiiboRadio,
          amiiboSeriesLabel, amiiboSeriesRadio, amiiboSeriesSpinner, characterEditText,
          characterLabel, characterLayout, characterNameRadio, divider, divider2, gameSeriesLabel,
          gameSeriesRadio, gameSeriesSpinner, idRadio, listRadioGroup, myCollectionRadio,
          myWishlistRadio, releaseDateRadio, root, searchButton, searchHeader, sortLabel,
          sortRadioGroup);
    }
    // For example, if sortRadioGroup is absent, id still holds R.id.sortRadioGroup and the message
    // reads "Missing required view with ID: " followed by its package:id/sortRadioGroup name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

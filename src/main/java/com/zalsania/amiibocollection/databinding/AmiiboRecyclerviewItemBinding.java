/*
 * Wraps a card-rooted list row layout in typed references to one image, three text views and two
 * icon images, plus the card itself. inflate builds the row and hands its root to bind. bind looks
 * up each child in a fixed order and either returns a complete binding or throws, naming the first
 * id it could not find. A RecyclerView holder can keep one instance per row and reuse the fields
 * without further searches.
 */
package com.zalsania.amiibocollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsania.amiibocollection.R;

public final class AmiiboRecyclerviewItemBinding implements ViewBinding {
  /**
   * Holds the same object as cardView, because bind casts the root for both fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView amiiboImageView;

  @NonNull
  public final TextView amiiboNameView;

  @NonNull
  public final TextView amiiboSeriesView;

  @NonNull
  public final TextView amiiboSubtitleView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final ImageView noteIcon;

  private AmiiboRecyclerviewItemBinding(@NonNull CardView rootView,
      @NonNull ImageView amiiboImageView, @NonNull TextView amiiboNameView,
      @NonNull TextView amiiboSeriesView, @NonNull TextView amiiboSubtitleView,
      @NonNull CardView cardView, @NonNull ImageView listIcon, @NonNull ImageView noteIcon) {
    this.rootView = rootView;
    this.amiiboImageView = amiiboImageView;
    this.amiiboNameView = amiiboNameView;
    this.amiiboSeriesView = amiiboSeriesView;
    this.amiiboSubtitleView = amiiboSubtitleView;
    this.cardView = cardView;
    this.listIcon = listIcon;
    this.noteIcon = noteIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmiiboRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the card's XML layout params unresolved; a list adapter normally
    // calls the three-argument form with the RecyclerView as parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmiiboRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so root is always the card and never the
    // parent. addView runs only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.amiibo_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmiiboRecyclerviewItemBinding bind(@NonNull View rootView) {
    // The id of the first view that could not be found is reported in the exception.
    int id;
    // Lookups run in field order, and id is set before each one. If both the series view and the
    // note icon are absent, the break happens at the series view, and only that id reaches the
    // message.
    missingId: {
      id = R.id.amiiboImageView;
      ImageView amiiboImageView = ViewBindings.findChildViewById(rootView, id);
      if (amiiboImageView == null) {
        break missingId;
      }

      id = R.id.amiiboNameView;
      TextView amiiboNameView = ViewBindings.findChildViewById(rootView, id);
      if (amiiboNameView == null) {
        break missingId;
      }

      id = R.id.amiiboSeriesView;
      TextView amiiboSeriesView = ViewBindings.findChildViewById(rootView, id);
      if (amiiboSeriesView == null) {
        break missingId;
      }

      id = R.id.amiiboSubtitleView;
      TextView amiiboSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (amiiboSubtitleView == null) {
        break missingId;
      }

      // The card is the root itself rather than a child, so no lookup is made. The cast fails with
      // ClassCastException if the layout root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.list_icon;
      ImageView listIcon = ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = R.id.note_icon;
      ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      return new AmiiboRecyclerviewItemBinding((CardView) rootView, amiiboImageView, amiiboNameView,
          amiiboSeriesView, amiiboSubtitleView, cardView, listIcon, noteIcon);
    }
    // The resource name is resolved from the id left by the last assignment before the break. The
    // error is a NullPointerException, so callers see a crash at bind time instead of a null field
    // later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a compact card-rooted row layout in typed references to one image, three text views, two
 * icons and the card itself. It exposes the same fields, found in the same lookup order, as
 * AmiiboRecyclerviewItemBinding, and differs only in the layout resource it inflates. A holder can
 * therefore fill either row style with the same field accesses. inflate produces the tree, and
 * bind either returns a full binding or throws, naming the first absent id.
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

public final class AmiiboRecyclerviewSmallBinding implements ViewBinding {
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

  private AmiiboRecyclerviewSmallBinding(@NonNull CardView rootView,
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
  public static AmiiboRecyclerviewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from XML are not applied until the
    // caller adds the card to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmiiboRecyclerviewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so the value handed to bind is always the
    // inflated card. A true attachToParent with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.amiibo_recyclerview_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmiiboRecyclerviewSmallBinding bind(@NonNull View rootView) {
    // The id of the first view that could not be found is reported in the exception.
    int id;
    // Breaking out of this block skips the return and falls through to the error path, with id
    // still holding the view that was being looked up. For example, a missing list icon stops the
    // search before the note icon is tried.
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

      // The root doubles as the cardView field. No child lookup is made, and a root of another
      // type throws ClassCastException here.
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

      return new AmiiboRecyclerviewSmallBinding((CardView) rootView, amiiboImageView, amiiboNameView,
          amiiboSeriesView, amiiboSubtitleView, cardView, listIcon, noteIcon);
    }
    // getResourceName turns the stored id into its package:id/name form for the message. This runs
    // only when a lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

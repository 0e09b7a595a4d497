/*
 * Wraps the hint layout shown for an empty list, a ConstraintLayout holding a title and a hint
 * text view. It is used on its own or nested, as FragmentCollectionBinding does under id hints.
 * bind finds both text views or throws, naming the first id it could not find.
 */
package com.zalsania.amiibocollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsania.amiibocollection.R;

public final class EmptyListHintsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyCollectionTitle;

  @NonNull
  public final TextView scanHint;

  private EmptyListHintsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyCollectionTitle, @NonNull TextView scanHint) {
    this.rootView = rootView;
    this.emptyCollectionTitle = emptyCollectionTitle;
    this.scanHint = scanHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListHintsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root params are not resolved; the caller attaches and sizes
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListHintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by hand, so root stays the ConstraintLayout passed to bind.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_list_hints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListHintsBinding bind(@NonNull View rootView) {
    // The id of the first view that could not be found is reported in the exception.
    int id;
    // The title is looked up before the hint, so when both are missing, only the title's id
    // appears in the message.
    missingId: {
      id = R.id.emptyCollectionTitle;
      TextView emptyCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyCollectionTitle == null) {
        break missingId;
      }

      id = R.id.scanHint;
      TextView scanHint = ViewBindings.findChildViewById(rootView, id);
      if (scanHint == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here even after both children are found.
      return new EmptyListHintsBinding((ConstraintLayout) rootView, emptyCollectionTitle, scanHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

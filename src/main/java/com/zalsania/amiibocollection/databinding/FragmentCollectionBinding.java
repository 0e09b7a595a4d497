/*
 * Wraps the collection screen: a ConstraintLayout holding a RecyclerView and a nested empty-list
 * hints layout. bind finds the hints view first and binds it through EmptyListHintsBinding.bind,
 * then finds the RecyclerView. It returns a full binding, or throws naming the first missing id,
 * checked at either level.
 */
package com.zalsania.amiibocollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsania.amiibocollection.R;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyListHintsBinding hints;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyListHintsBinding hints, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.hints = hints;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params unresolved, so the caller attaches the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, goes to bind, because attaching is done afterwards with
    // addView. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // The id of the first view that could not be found is reported in the exception.
    int id;
    // id is updated before each lookup, so the break leaves it naming the view that was absent.
    missingId: {
      id = R.id.hints;
      View hints = ViewBindings.findChildViewById(rootView, id);
      if (hints == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView lookup. If the hints layout lacks its
      // scanHint child, the exception names id/scanHint, and a missing recyclerview is not
      // reported.
      EmptyListHintsBinding binding_hints = EmptyListHintsBinding.bind(hints);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root other than ConstraintLayout throws
      // ClassCastException here.
      return new FragmentCollectionBinding((ConstraintLayout) rootView, binding_hints, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

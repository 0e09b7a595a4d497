/*
 * Wraps the search screen layout: a ConstraintLayout with three count text views and a
 * RecyclerView, each reached through a typed field. inflate builds the tree and passes the root to
 * bind. bind finds the four children in a fixed order and returns a complete binding, or throws
 * naming the first missing id. The RecyclerView shares its id name with other layouts, but each
 * bind searches only its own root.
 */
package com.zalsania.amiibocollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsania.amiibocollection.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionCountView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView totalCountView;

  @NonNull
  public final TextView wishlistCountView;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionCountView, @NonNull RecyclerView recyclerview,
      @NonNull TextView totalCountView, @NonNull TextView wishlistCountView) {
    this.rootView = rootView;
    this.collectionCountView = collectionCountView;
    this.recyclerview = recyclerview;
    this.totalCountView = totalCountView;
    this.wishlistCountView = wishlistCountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from XML are not applied until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached, so bind receives the ConstraintLayout rather than the
    // parent. addView is used only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The id of the first view that could not be found is reported in the exception.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id set to the absent view.
    // With both the total and the wishlist count views missing, only totalCountView is reported.
    missingId: {
      id = R.id.collectionCountView;
      TextView collectionCountView = ViewBindings.findChildViewById(rootView, id);
      if (collectionCountView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.totalCountView;
      TextView totalCountView = ViewBindings.findChildViewById(rootView, id);
      if (totalCountView == null) {
        break missingId;
      }

      id = R.id.wishlistCountView;
      TextView wishlistCountView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistCountView == null) {
        break missingId;
      }

      // The root cast is unchecked and throws ClassCastException if the layout root is another
      // type.
      return new FragmentSearchBinding((ConstraintLayout) rootView, collectionCountView,
          recyclerview, totalCountView, wishlistCountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

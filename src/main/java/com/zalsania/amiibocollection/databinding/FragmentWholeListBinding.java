/*
 * Wraps a ConstraintLayout holding a RecyclerView, an empty-state text view and a retry button,
 * and exposes each through a typed field. Both inflate paths end in bind, the only caller of the
 * private constructor. bind finds the three children in a fixed order and throws, naming the first
 * missing id, rather than returning a partial binding.
 */
package com.zalsania.amiibocollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsania.amiibocollection.R;

public final class FragmentWholeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyDbText;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Button tryAgainButton;

  private FragmentWholeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyDbText, @NonNull RecyclerView recyclerview,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.emptyDbText = emptyDbText;
    this.recyclerview = recyclerview;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWholeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params stay unresolved until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWholeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView, so bind always gets the inflated root. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_whole_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWholeListBinding bind(@NonNull View rootView) {
    // The id of the first view that could not be found is reported in the exception.
    int id;
    // The lookup order decides which id is reported: if emptyDbText and tryAgainButton are both
    // absent, the message names only emptyDbText.
    missingId: {
      id = R.id.emptyDbText;
      TextView emptyDbText = ViewBindings.findChildViewById(rootView, id);
      if (emptyDbText == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root cast is unchecked; a root other than ConstraintLayout throws ClassCastException
      // here after all three lookups succeed.
      return new FragmentWholeListBinding((ConstraintLayout) rootView, emptyDbText, recyclerview,
          tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a ConstraintLayout screen holding two buttons, four text views and two dividers, and
 * exposes each through a typed field. The inflate overloads build the tree and pass its root to
 * bind. bind looks the eight children up in a fixed order and builds the binding only when all are
 * found. Otherwise it throws, naming the first absent id, so a caller never holds a binding with a
 * null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.zalsania.amiibocollection.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * The private root field is reachable only through getRoot, which returns it as a
   * ConstraintLayout so no cast is needed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button amiiboApiLearnButton;

  @NonNull
  public final TextView amiiboApiText;

  @NonNull
  public final TextView amiiboApiTitle;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final Button emailZachButton;

  @NonNull
  public final TextView zachText;

  @NonNull
  public final TextView zachTitle;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button amiiboApiLearnButton, @NonNull TextView amiiboApiText,
      @NonNull TextView amiiboApiTitle, @NonNull MaterialDivider divider,
      @NonNull MaterialDivider divider2, @NonNull Button emailZachButton,
      @NonNull TextView zachText, @NonNull TextView zachTitle) {
    this.rootView = rootView;
    this.amiiboApiLearnButton = amiiboApiLearnButton;
    this.amiiboApiText = amiiboApiText;
    this.amiiboApiTitle = amiiboApiTitle;
    this.divider = divider;
    this.divider2 = divider2;
    this.emailZachButton = emailZachButton;
    this.zachText = zachText;
    this.zachTitle = zachTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved; the caller must attach the
    // view, for example as a fragment's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that container while
    // still returning the root itself. The optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // The id of the first view that could not be found is reported in the exception.
    int id;
    // Lookups follow field order, and id is set before each one. If divider2 and the later buttons
    // and text are all missing, the block exits at divider2, and only id/divider2 is reported.
    missingId: {
      id = R.id.amiiboApiLearnButton;
      Button amiiboApiLearnButton = ViewBindings.findChildViewById(rootView, id);
      if (amiiboApiLearnButton == null) {
        break missingId;
      }

      id = R.id.amiiboApiText;
      TextView amiiboApiText = ViewBindings.findChildViewById(rootView, id);
      if (amiiboApiText == null) {
        break missingId;
      }

      id = R.id.amiiboApiTitle;
      TextView amiiboApiTitle = ViewBindings.findChildViewById(rootView, id);
      if (amiiboApiTitle == null) {
        break missingId;
      }

      // The two dividers are looked up separately under their own ids, so removing either one from
      // the layout makes bind throw.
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

      id = R.id.emailZachButton;
      Button emailZachButton = ViewBindings.findChildViewById(rootView, id);
      if (emailZachButton == null) {
        break missingId;
      }

      id = R.id.zachText;
      TextView zachText = ViewBindings.findChildViewById(rootView, id);
      if (zachText == null) {
        break missingId;
      }

      id = R.id.zachTitle;
      TextView zachTitle = ViewBindings.findChildViewById(rootView, id);
      if (zachTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails with
      // ClassCastException here.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, amiiboApiLearnButton,
          amiiboApiText, amiiboApiTitle, divider, divider2, emailZachButton, zachText, zachTitle);
    }
    // getResourceName gives the package:id/name form of the last id assigned, which is the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

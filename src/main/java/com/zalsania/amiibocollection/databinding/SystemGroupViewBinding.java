/*
 * Binds the system_group_view layout, which has a RelativeLayout root and a single listTitle
 * TextView. Both inflate overloads create the tree and pass it to bind. Bind returns a binding
 * only if listTitle is found; otherwise it throws a NullPointerException that carries the missing
 * view's resource name.
 */
package com.zalsania.amiibocollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsania.amiibocollection.R;

/** A ViewBinding for `system_group_view.xml` layout resource. */
public final class SystemGroupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listTitle;

  private SystemGroupViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, the same object given to the constructor.
    return rootView;
  }

  @NonNull
  public static SystemGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.system_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemGroupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listTitle;
      // id is set before the search so that, if the lookup returns null, the message built after
      // the block names listTitle.
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // Reached only with listTitle found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new SystemGroupViewBinding((RelativeLayout) rootView, listTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the game_recyclerview_item layout: a RelativeLayout root with a MaterialDivider and two
 * TextViews for a game's title and usage. The inflate overloads create the views and pass them to
 * bind. Bind looks up the three children in the order divider, title, usage, and fails fast at the
 * first one missing. Only bind calls the private constructor, so every public field is non-null
 * from the start.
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

import com.google.android.material.divider.MaterialDivider;
import com.zalsania.amiibocollection.R;

/** A ViewBinding for `game_recyclerview_item.xml` layout resource. */
public final class GameRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView gameTitleView;

  @NonNull
  public final TextView gameUsageView;

  private GameRecyclerviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialDivider divider, @NonNull TextView gameTitleView,
      @NonNull TextView gameUsageView) {
    this.rootView = rootView;
    this.divider = divider;
    this.gameTitleView = gameTitleView;
    this.gameUsageView = gameUsageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from View to RelativeLayout, so callers get the root already
    // typed without a cast.
    return rootView;
  }

  @NonNull
  public static GameRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters; the manual
    // addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRecyclerviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. For example, if divider and gameTitleView are found
    // but gameUsageView is null, the break leaves id equal to R.id.gameUsageView and the message
    // names that view.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gameTitleView;
      TextView gameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleView == null) {
        break missingId;
      }

      id = R.id.gameUsageView;
      TextView gameUsageView = ViewBindings.findChildViewById(rootView, id);
      if (gameUsageView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new GameRecyclerviewItemBinding((RelativeLayout) rootView, divider, gameTitleView,
          gameUsageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the game_item_view layout: a RelativeLayout root that holds a title
 * TextView and a description TextView. The inflate overloads create the tree and pass it to bind.
 * Bind looks up both text views, stops at the first one that is absent and throws with its
 * resource name. Otherwise it returns a binding whose final fields keep pointing at the same views
 * for its whole life.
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

/** A ViewBinding for `game_item_view.xml` layout resource. */
public final class GameItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gameListDescription;

  @NonNull
  public final TextView gameListTitle;

  private GameItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gameListDescription, @NonNull TextView gameListTitle) {
    this.rootView = rootView;
    this.gameListDescription = gameListDescription;
    this.gameListTitle = gameListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; attaching is done separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The description is checked before the title, so when both are absent the exception names
      // gameListDescription.
      id = R.id.gameListDescription;
      TextView gameListDescription = ViewBindings.findChildViewById(rootView, id);
      if (gameListDescription == null) {
        break missingId;
      }

      id = R.id.gameListTitle;
      TextView gameListTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameListTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new GameItemViewBinding((RelativeLayout) rootView, gameListDescription, gameListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

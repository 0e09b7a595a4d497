/*
 * Forwards each navigation action to the same-named static method of NavGraphDirections and
 * returns the result as it is, so callers reach the global destinations through this class.
 */
package com.zalsania.amiibocollection;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public class WishlistFragmentDirections {
  /**
   * The private constructor means the class holds only static methods and has no instances.
   */
  private WishlistFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalCollectionFragment() {
    return NavGraphDirections.actionGlobalCollectionFragment();
  }

  @NonNull
  public static NavDirections actionGlobalWishlistFragment() {
    return NavGraphDirections.actionGlobalWishlistFragment();
  }

  @NonNull
  public static NavDirections actionGlobalWholeListFragment() {
    return NavGraphDirections.actionGlobalWholeListFragment();
  }

  /**
   * Returns NavGraphDirections.GlobalSearchAction itself, not the wider NavDirections type the
   * other methods return.
   */
  @NonNull
  public static NavGraphDirections.GlobalSearchAction globalSearchAction() {
    return NavGraphDirections.globalSearchAction();
  }

  @NonNull
  public static NavDirections actionGlobalUpdateDbFragment() {
    return NavGraphDirections.actionGlobalUpdateDbFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsFragment() {
    return NavGraphDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalFeedbackFragment() {
    return NavGraphDirections.actionGlobalFeedbackFragment();
  }
}

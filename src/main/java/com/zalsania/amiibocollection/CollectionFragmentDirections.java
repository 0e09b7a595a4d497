/*
 * Gives the navigation actions reachable from the collection screen, each forwarding to the
 * matching global action in NavGraphDirections, so these actions lead to the same destinations as
 * the other screens' global actions.
 */
package com.zalsania.amiibocollection;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public class CollectionFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private CollectionFragmentDirections() {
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
   * Returns the GlobalSearchAction type itself rather than plain NavDirections, keeping any
   * methods that type adds.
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

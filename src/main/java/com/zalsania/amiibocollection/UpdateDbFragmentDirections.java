/*
 * Exposes the global navigation actions to the database update screen by forwarding each call to
 * NavGraphDirections. Destinations and actions are defined in the navigation graph, not here.
 * globalSearchAction returns the GlobalSearchAction type instead of plain NavDirections, so its
 * own members remain available to callers.
 */
package com.zalsania.amiibocollection;

import androidx.navigation.NavDirections;

public class UpdateDbFragmentDirections {
    /**
     * Private, so no instance is ever created; callers use the static methods directly.
     */
    private UpdateDbFragmentDirections() {
    }

    public static NavDirections actionGlobalCollectionFragment() {
        return NavGraphDirections.actionGlobalCollectionFragment();
    }

    public static NavDirections actionGlobalWishlistFragment() {
        return NavGraphDirections.actionGlobalWishlistFragment();
    }

    public static NavDirections actionGlobalWholeListFragment() {
        return NavGraphDirections.actionGlobalWholeListFragment();
    }

    public static NavGraphDirections.GlobalSearchAction globalSearchAction() {
        return NavGraphDirections.globalSearchAction();
    }

    public static NavDirections actionGlobalUpdateDbFragment() {
        return NavGraphDirections.actionGlobalUpdateDbFragment();
    }

    public static NavDirections actionGlobalSettingsFragment() {
        return NavGraphDirections.actionGlobalSettingsFragment();
    }

    public static NavDirections actionGlobalFeedbackFragment() {
        return NavGraphDirections.actionGlobalFeedbackFragment();
    }
}

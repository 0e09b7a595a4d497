/*
 * Supplies navigation directions for the app's global actions through static factories whose
 * results a caller hands to the navigation controller. Six factories return directions that carry
 * only an action id. The search factory returns a GlobalSearchAction builder instead. Its chained
 * setters record character, amiibo series and game series in a map. getArguments turns that map
 * into a Bundle, filling "%" for any argument not set, and equals, hashCode and toString work on
 * those values plus the action id.
 */
package com.zalsania.amiibocollection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavGraphDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private NavGraphDirections() {
  }

  /**
   * Each plain factory wraps one action id in a new object that carries no arguments.
   */
  public static NavDirections actionGlobalCollectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_collectionFragment);
  }

  public static NavDirections actionGlobalWishlistFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_wishlistFragment);
  }

  public static NavDirections actionGlobalWholeListFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_wholeListFragment);
  }

  /**
   * A new builder starts with no arguments recorded, and callers chain the setters they need
   * before navigating.
   */
  public static GlobalSearchAction globalSearchAction() {
    return new GlobalSearchAction();
  }

  public static NavDirections actionGlobalUpdateDbFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_updateDbFragment);
  }

  public static NavDirections actionGlobalSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_settingsFragment);
  }

  public static NavDirections actionGlobalFeedbackFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_feedbackFragment);
  }

  @SuppressWarnings("unused")
  public static class GlobalSearchAction implements NavDirections {
    /**
     * Holds only the arguments a setter has recorded. A missing key means the argument was never
     * set, which getArguments and equals treat differently from any stored value.
     */
    private final HashMap arguments = new HashMap();

    private GlobalSearchAction() {
    }

    @NonNull
    public GlobalSearchAction setCharacter(@NonNull String character) {
      // The annotation alone does not stop a null at run time, so the setter rejects it here. As a
      // result, a stored value is never null.
      if (character == null) {
        throw new IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("character", character);
      return this;
    }

    @NonNull
    public GlobalSearchAction setAmiiboSeries(@NonNull String amiiboSeries) {
      if (amiiboSeries == null) {
        throw new IllegalArgumentException("Argument \"amiiboSeries\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("amiiboSeries", amiiboSeries);
      return this;
    }

    @NonNull
    public GlobalSearchAction setGameSeries(@NonNull String gameSeries) {
      if (gameSeries == null) {
        throw new IllegalArgumentException("Argument \"gameSeries\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameSeries", gameSeries);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // The bundle always holds all three keys: a set value is copied and an unset one becomes
      // "%". For example, setting only character to "abc" yields character "abc", amiiboSeries "%"
      // and gameSeries "%".
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("character")) {
        String character = (String) this.arguments.get("character");
        __outBundle.putString("character", character);
      } else {
        __outBundle.putString("character", "%");
      }
      if (this.arguments.containsKey("amiiboSeries")) {
        String amiiboSeries = (String) this.arguments.get("amiiboSeries");
        __outBundle.putString("amiiboSeries", amiiboSeries);
      } else {
        __outBundle.putString("amiiboSeries", "%");
      }
      if (this.arguments.containsKey("gameSeries")) {
        String gameSeries = (String) this.arguments.get("gameSeries");
        __outBundle.putString("gameSeries", gameSeries);
      } else {
        __outBundle.putString("gameSeries", "%");
      }
      return __outBundle;
    }

    /**
     * The getters read the map directly, so an argument that was never set comes back as null
     * rather than the "%" that getArguments supplies.
     */
    @NonNull
    public String getCharacter() {
      return (String) arguments.get("character");
    }

    @NonNull
    public String getAmiiboSeries() {
      return (String) arguments.get("amiiboSeries");
    }

    @NonNull
    public String getGameSeries() {
      return (String) arguments.get("gameSeries");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GlobalSearchAction that = (GlobalSearchAction) object;
      // Presence is compared before values. A builder with character explicitly set to "%" is
      // therefore unequal to one where character was left unset, even though both produce the same
      // bundle.
      if (arguments.containsKey("character") != that.arguments.containsKey("character")) {
        return false;
      }
      if (getCharacter() != null ? !getCharacter().equals(that.getCharacter()) : that.getCharacter() != null) {
        return false;
      }
      if (arguments.containsKey("amiiboSeries") != that.arguments.containsKey("amiiboSeries")) {
        return false;
      }
      if (getAmiiboSeries() != null ? !getAmiiboSeries().equals(that.getAmiiboSeries()) : that.getAmiiboSeries() != null) {
        return false;
      }
      if (arguments.containsKey("gameSeries") != that.arguments.containsKey("gameSeries")) {
        return false;
      }
      if (getGameSeries() != null ? !getGameSeries().equals(that.getGameSeries()) : that.getGameSeries() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the three values and the action id with the usual 31 multiplier, counting an
      // unset argument as 0, so equal instances hash alike.
      result = 31 * result + (getCharacter() != null ? getCharacter().hashCode() : 0);
      result = 31 * result + (getAmiiboSeries() != null ? getAmiiboSeries().hashCode() : 0);
      result = 31 * result + (getGameSeries() != null ? getGameSeries().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GlobalSearchAction(actionId=" + getActionId() + "){"
          + "character=" + getCharacter()
          + ", amiiboSeries=" + getAmiiboSeries()
          + ", gameSeries=" + getGameSeries()
          + "}";
    }

    @Override
    public int getActionId() {
      // The same constant for every instance, so the action-id checks in equals and hashCode never
      // tell two builders apart.
      return R.id.globalSearchAction;
    }
  }
}

/*
 * Carries the search screen's three string arguments: character, amiiboSeries and gameSeries. They
 * are kept in one HashMap under those same key strings and moved to and from a Bundle or
 * SavedStateHandle. The two static readers and the Builder fill the map. toBundle and
 * toSavedStateHandle copy back only the keys present. Equality, hashing and toString read values
 * through the getters, so a null value and a missing key give the same getter result, but equals
 * still tells them apart by key presence.
 */
package com.zalsania.amiibocollection;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchFragmentArgs implements NavArgs {
    /**
     * Keyed by the argument names. A key can be present with a null value, since the readers and
     * the Builder store whatever value they are given.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the static readers, which fill the map before returning the instance.
     */
    private SearchFragmentArgs() {
    }

    /**
     * Copies the Builder's map, so later Builder setter calls do not change an instance already
     * built.
     */
    private SearchFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static SearchFragmentArgs fromBundle(Bundle bundle) {
        SearchFragmentArgs searchFragmentArgs = new SearchFragmentArgs();
        // Set before any read so that parcelled contents of the bundle are loaded with this app's
        // class loader.
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        // Keys are checked in the order character, amiiboSeries, gameSeries, and the first one
        // missing picks the message. For example, a bundle holding only character fails naming
        // amiiboSeries. A key present with a null value passes.
        if (bundle.containsKey("character")) {
            String character = bundle.getString("character");
            searchFragmentArgs.arguments.put("character", character);
            if (bundle.containsKey("amiiboSeries")) {
                String amiiboSeries = bundle.getString("amiiboSeries");
                searchFragmentArgs.arguments.put("amiiboSeries", amiiboSeries);
                if (bundle.containsKey("gameSeries")) {
                    String gameSeries = bundle.getString("gameSeries");
                    searchFragmentArgs.arguments.put("gameSeries", gameSeries);
                    return searchFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"gameSeries\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"amiiboSeries\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue");
    }

    public static SearchFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SearchFragmentArgs searchFragmentArgs = new SearchFragmentArgs();
        // Same order of checks and the same messages as fromBundle, reading from the saved state
        // instead.
        if (savedStateHandle.contains("character")) {
            String character = savedStateHandle.get("character");
            searchFragmentArgs.arguments.put("character", character);
            if (savedStateHandle.contains("amiiboSeries")) {
                String amiiboSeries = savedStateHandle.get("amiiboSeries");
                searchFragmentArgs.arguments.put("amiiboSeries", amiiboSeries);
                if (savedStateHandle.contains("gameSeries")) {
                    String gameSeries = savedStateHandle.get("gameSeries");
                    searchFragmentArgs.arguments.put("gameSeries", gameSeries);
                    return searchFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"gameSeries\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"amiiboSeries\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns null both when the key holds null and when it is absent; the two getters below
     * behave the same way.
     */
    public String getCharacter() {
        return (String) this.arguments.get("character");
    }

    public String getAmiiboSeries() {
        return (String) this.arguments.get("amiiboSeries");
    }

    public String getGameSeries() {
        return (String) this.arguments.get("gameSeries");
    }

    /**
     * Writes only the keys the map holds, so a round trip through fromBundle keeps which keys
     * exist.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("character")) {
            bundle.putString("character", (String) this.arguments.get("character"));
        }
        if (this.arguments.containsKey("amiiboSeries")) {
            bundle.putString("amiiboSeries", (String) this.arguments.get("amiiboSeries"));
        }
        if (this.arguments.containsKey("gameSeries")) {
            bundle.putString("gameSeries", (String) this.arguments.get("gameSeries"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("character")) {
            savedStateHandle.set("character", (String) this.arguments.get("character"));
        }
        if (this.arguments.containsKey("amiiboSeries")) {
            savedStateHandle.set("amiiboSeries", (String) this.arguments.get("amiiboSeries"));
        }
        if (this.arguments.containsKey("gameSeries")) {
            savedStateHandle.set("gameSeries", (String) this.arguments.get("gameSeries"));
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchFragmentArgs searchFragmentArgs = (SearchFragmentArgs) obj;
        // Key presence is compared before the value. One side holding a null character and the
        // other lacking the key are unequal even though both getters return null.
        if (this.arguments.containsKey("character") != searchFragmentArgs.arguments.containsKey("character")) {
            return false;
        }
        if (getCharacter() == null ? searchFragmentArgs.getCharacter() != null : !getCharacter().equals(searchFragmentArgs.getCharacter())) {
            return false;
        }
        if (this.arguments.containsKey("amiiboSeries") != searchFragmentArgs.arguments.containsKey("amiiboSeries")) {
            return false;
        }
        if (getAmiiboSeries() == null ? searchFragmentArgs.getAmiiboSeries() != null : !getAmiiboSeries().equals(searchFragmentArgs.getAmiiboSeries())) {
            return false;
        }
        if (this.arguments.containsKey("gameSeries") != searchFragmentArgs.arguments.containsKey("gameSeries")) {
            return false;
        }
        if (getGameSeries() == null ? searchFragmentArgs.getGameSeries() != null : !getGameSeries().equals(searchFragmentArgs.getGameSeries())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the three values with multiplier 31, counting null as 0. With all three null
        // the result is ((0 + 31) * 31 + 0) * 31 + 0 = 29791. Key presence is not used; equal
        // objects still hash alike since equals also requires equal values.
        return (((((getCharacter() != null ? getCharacter().hashCode() : 0) + 31) * 31) + (getAmiiboSeries() != null ? getAmiiboSeries().hashCode() : 0)) * 31) + (getGameSeries() != null ? getGameSeries().hashCode() : 0);
    }

    public String toString() {
        return "SearchFragmentArgs{character=" + getCharacter() + ", amiiboSeries=" + getAmiiboSeries() + ", gameSeries=" + getGameSeries() + "}";
    }

    /**
     * Mutable counterpart for creating or editing arguments. Each build call gives a new instance
     * holding a copy of the current map.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(SearchFragmentArgs searchFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the source map so setter calls do not alter the source instance.
            hashMap.putAll(searchFragmentArgs.arguments);
        }

        /**
         * Puts all three keys even when a value is null, so a built instance has every key and
         * toBundle writes all three.
         */
        public Builder(String character, String amiiboSeries, String gameSeries) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("character", character);
            hashMap.put("amiiboSeries", amiiboSeries);
            hashMap.put("gameSeries", gameSeries);
        }

        public SearchFragmentArgs build() {
            return new SearchFragmentArgs(this.arguments);
        }

        public Builder setCharacter(String character) {
            this.arguments.put("character", character);
            return this;
        }

        public Builder setAmiiboSeries(String amiiboSeries) {
            this.arguments.put("amiiboSeries", amiiboSeries);
            return this;
        }

        public Builder setGameSeries(String gameSeries) {
            this.arguments.put("gameSeries", gameSeries);
            return this;
        }

        public String getCharacter() {
            return (String) this.arguments.get("character");
        }

        public String getAmiiboSeries() {
            return (String) this.arguments.get("amiiboSeries");
        }

        public String getGameSeries() {
            return (String) this.arguments.get("gameSeries");
        }
    }
}

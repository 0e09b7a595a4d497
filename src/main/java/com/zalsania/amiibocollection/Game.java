/*
 * Read-only pair of a game's title and the text describing its amiibo use, shown by the game list.
 */
package com.zalsania.amiibocollection;

public class Game {

    private String mTitle;
    private String mAmiiboUse;

    public Game(String mTitle, String mAmiiboUse) {
        this.mTitle = mTitle;
        this.mAmiiboUse = mAmiiboUse;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getAmiiboUse() {
        return mAmiiboUse;
    }
}

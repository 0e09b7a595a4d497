/*
 * Holds one amiibo's catalogue data together with the user's own state for it: the list it sits on
 * and a free-text note. Catalogue values are fixed at construction and only read back through
 * getters. games, list and notes are the only fields with setters, so they are the values an
 * update can change on an existing row.
 */
package com.zalsania.amiibocollection;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One row of amiibo_table. tail is the primary key; list is 0 for none, 1 for the collection and
 * 2 for the wishlist. Serializable so that it can travel in an Intent extra.
 */
@Entity(tableName = "amiibo_table")
public class Amiibo implements Serializable {

    private String head;
    @PrimaryKey
    @NonNull
    private String tail;
    private String character;
    private String name;
    private String amiiboSeries;
    private String gameSeries;
    private String type;
    private String imageUrl;
    /**
     * A JSON object kept as text; the tests read keys such as gamesSwitch from it, each an array
     * of games with their amiiboUsage entries.
     */
    private String games;
    private int list;
    /**
     * The catalogue tests expect a release date the API lacks to be stored as the literal string
     * "null", not as a Java null.
     */
    private String dateAu;
    private String dateEu;
    private String dateJp;
    private String dateNa;
    private String notes;

    /**
     * Takes every column but notes, so a newly built amiibo has a null note until setNotes is
     * called; list is stored as given, with 0 for a fresh catalogue entry as the catalogue tests
     * expect.
     */
    public Amiibo(String head, @NonNull String tail, String character, String name,
                  String amiiboSeries, String gameSeries, String type, String imageUrl,
                  String games, String dateAu, String dateEu, String dateJp, String dateNa,
                  int list) {
        this.head = head;
        this.tail = tail;
        this.character = character;
        this.name = name;
        this.amiiboSeries = amiiboSeries;
        this.gameSeries = gameSeries;
        this.type = type;
        this.imageUrl = imageUrl;
        this.games = games;
        this.dateAu = dateAu;
        this.dateEu = dateEu;
        this.dateJp = dateJp;
        this.dateNa = dateNa;
        this.list = list;
    }

    public String getHead() {
        return head;
    }

    @NonNull
    public String getTail() {
        return tail;
    }

    public String getCharacter() {
        return character;
    }

    public String getName() {
        return name;
    }

    public String getAmiiboSeries() {
        return amiiboSeries;
    }

    public String getGameSeries() {
        return gameSeries;
    }

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGames() {
        return games;
    }

    public void setGames(String games) {
        this.games = games;
    }

    public int getList() {
        return list;
    }

    /**
     * Returns this amiibo, so that the change can be handed straight to an update.
     */
    public Amiibo setList(int list) {
        this.list = list;
        return this;
    }

    public String getDateAu() {
        return dateAu;
    }

    public String getDateEu() {
        return dateEu;
    }

    public String getDateJp() {
        return dateJp;
    }

    public String getDateNa() {
        return dateNa;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}

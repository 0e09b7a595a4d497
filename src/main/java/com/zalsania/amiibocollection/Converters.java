package com.zalsania.amiibocollection;

/**
 * Type converters named by AmiiboRoomDatabase. Every column of amiibo_table is a String or an int,
 * so none is needed.
 */
public class Converters {
}

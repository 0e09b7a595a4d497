/*
 * Defines the Room database for the amiibo table at schema version 6 and hands out one shared
 * instance. When its tables are first created or dropped after a version change, the callback
 * starts PopulateDbAsync with the DAO to fill them.
 */
package com.zalsania.amiibocollection;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

@Database(entities = {Amiibo.class}, version = 6)
@TypeConverters({Converters.class})
public abstract class AmiiboRoomDatabase extends RoomDatabase {
    public abstract AmiiboDao amiiboDao();

    private static volatile AmiiboRoomDatabase INSTANCE;

    // RoomDatabase.Callback provides a callback hook for Room build events
    public static AmiiboRoomDatabase getDatabase(final Context context) {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads that both saw null from building two databases.
        if (INSTANCE == null) {
            synchronized (AmiiboRoomDatabase.class) {
                if (INSTANCE == null) {
                    // With no migrations given, any version change drops the table, losing saved
                    // lists and notes, before the refill.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AmiiboRoomDatabase.class, "amiibo_database")
                            .fallbackToDestructiveMigration()
                            .addCallback(sRoomDatabaseCallback)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    private static final RoomDatabase.Callback sRoomDatabaseCallback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            Log.d("DEBUG", "Database callback activated");
            // Reads INSTANCE, so getDatabase must have assigned it before the database is first
            // opened.
            new PopulateDbAsync(INSTANCE.amiiboDao()).start();
        }

        @Override
        public void onDestructiveMigration (@NonNull SupportSQLiteDatabase db) {
            super.onDestructiveMigration(db);
            new PopulateDbAsync(INSTANCE.amiiboDao()).start();
        }
    };
}

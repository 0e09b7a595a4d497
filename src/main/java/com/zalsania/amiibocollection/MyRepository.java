/*
 * Wraps the Room DAO behind one shared instance that the UI layer asks for amiibo data. List
 * queries return the DAO's LiveData directly, so Room delivers results and later changes on its
 * own. The three string-list lookups instead block the caller until a single background executor
 * has run the query. Single-record lookups and updates each start a new thread. A lookup's result
 * comes back through the mNewAmiibo LiveData rather than a return value, so callers observe
 * getNewAmiibo() before or after calling findAmiiboInfo().
 */
package com.zalsania.amiibocollection;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implemented as a singleton.
 */
public class MyRepository {
    /**
     * One worker thread, so the blocking list lookups run one at a time and never on the calling
     * thread.
     */
    private ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    private static MyRepository INSTANCE;
    private AmiiboDao mAmiiboDao;
    /**
     * Starts with no value and is filled only by findAmiiboInfoAsync.
     */
    private MutableLiveData<Amiibo> mNewAmiibo;

    private MyRepository(Application application) {
        final AmiiboRoomDatabase db = AmiiboRoomDatabase.getDatabase(application);
        mAmiiboDao = db.amiiboDao();
        mNewAmiibo = new MutableLiveData<>();

    }

    /**
     * Only the first caller's Application builds the database; arguments on later calls are
     * ignored.
     */
    public static MyRepository getInstance(final Application application) {
        if (INSTANCE == null) {
            synchronized (MyRepository.class) {
                // Checked again inside the lock so a caller that waited here reuses the instance
                // another caller has just built.
                if (INSTANCE == null) {
                    INSTANCE = new MyRepository(application);
                }
            }
        }
        return INSTANCE;
    }

    LiveData<List<Amiibo>> getAllAmiibo(String sortMode) {
        return mAmiiboDao.getAllAmiibo(sortMode);
    }

    LiveData<Amiibo> getNewAmiibo() {
        return mNewAmiibo;
    }


    LiveData<List<Amiibo>> getAmiiboList(int type, String sortMode) {
        return mAmiiboDao.getAmiiboList(type, sortMode);
    }

    LiveData<List<Amiibo>> getAllAmiiboExcludeCards(String sortMode) {
        // Same query as getAllAmiibo, but with rows of type "Card" excluded.
        return mAmiiboDao.getAmiiboExcludeType("Card", sortMode);
    }

    List<String> getAmiiboSeriesList() {
        //This method blocks.
        try {
            // get() waits for the executor to finish the query; on failure or interrupt the stack
            // trace is printed and null is returned, so callers must handle null.
            return ioExecutor.submit(mAmiiboDao::getAmiiboSeriesList).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    List<String> getGameSeriesList() {
        //This method blocks
        try {
            return ioExecutor.submit(mAmiiboDao::getGameSeriesList).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    List<String> getCharacterList() {
        //This method blocks
        try {
            return ioExecutor.submit(mAmiiboDao::getCharacterList).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    LiveData<List<Amiibo>> searchAmiibo(final String character,
                                        final String amiiboSeries,
                                        final String gameSeries,
                                        final String list,
                                        final String sortMode) {
        return mAmiiboDao.searchAmiibo(character, amiiboSeries, gameSeries, list, sortMode);
    }

    LiveData<List<Amiibo>> searchAmiiboExcludeCards(final String character,
                                                    final String amiiboSeries,
                                                    final String gameSeries,
                                                    final String list,
                                                    final String sortMode) {
        // Same filters as searchAmiibo, plus the "Card" type passed as the one to exclude.
        return mAmiiboDao.searchAmiiboExcludeType(
                character,
                amiiboSeries,
                gameSeries,
                "Card",
                list,
                sortMode);
    }

    void findAmiiboInfo(final String id) {
        // Returns at once; the found amiibo reaches observers of getNewAmiibo() later.
        new findAmiiboInfoAsync(mAmiiboDao, id).start();
    }

    void updateAmiibo(Amiibo amiibo) {
        // Fire-and-forget: nothing reports when the update has finished.
        new updateAmiiboAsync(mAmiiboDao, amiibo).start();
    }

    void updateDatabase() {
        new PopulateDbAsync(mAmiiboDao).start();
    }


    private class findAmiiboInfoAsync extends Thread {
        private final String mId;
        private final AmiiboDao mDao;

        public findAmiiboInfoAsync(AmiiboDao dao, final String id) {
            mId = id;
            mDao = dao;
        }

        @Override
        public void run() {
            // postValue rather than setValue because this runs off the main thread.
            mNewAmiibo.postValue(mDao.findAmiibo(mId));
        }
    }

    private class updateAmiiboAsync extends Thread {
        private final Amiibo mAmiibo;
        private final AmiiboDao mDao;

        public updateAmiiboAsync(AmiiboDao dao, Amiibo amiibo) {
            mAmiibo = amiibo;
            mDao = dao;
        }

        @Override
        public void run() {
            mDao.update(mAmiibo);
        }
    }


}

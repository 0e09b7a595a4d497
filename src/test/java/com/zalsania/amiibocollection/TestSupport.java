package com.zalsania.amiibocollection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.InvalidationTracker;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubs.amiiboapi.AmiiboApiServer;

/**
 * What the tests share: a fresh WorkManager and fresh app singletons for each test (Robolectric
 * keeps static fields between the tests of one run), and the texts a screen shows.
 */
final class TestSupport {

    private TestSupport() {
    }

    /** Call first in each test's set-up; it also starts the amiibo API stand-in. */
    static void freshApp() throws Exception {
        AmiiboApiServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Configuration configuration = new Configuration.Builder()
                .setExecutor(new SynchronousExecutor())
                .setTaskExecutor(new SynchronousExecutor()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        clearStatic(AmiiboRoomDatabase.class, "INSTANCE");
        clearStatic(MyRepository.class, "INSTANCE");
        // It keeps the first Application it is given.
        clearStatic(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs a blocking database call off the main thread, as Room wants, and waits for it. */
    static <T> T io(Callable<T> call) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } finally {
            executor.shutdown();
        }
    }

    /** Waits for every PopulateDbAsync that the app has started. */
    static void joinPopulators() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof PopulateDbAsync) {
                thread.join();
            }
        }
    }

    /**
     * Fills the catalogue from the amiibo API stand-in the way the app does (the database's first
     * open) and then puts the amiibo with the given tails on list 1 and 2.
     */
    static AmiiboDao fillCatalogue(String collected, String wished) throws Exception {
        AmiiboDao dao = AmiiboRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).amiiboDao();
        io(dao::getCharacterList);
        joinPopulators();
        setList(dao, collected, 1);
        setList(dao, wished, 2);
        return dao;
    }

    static void setList(AmiiboDao dao, String tail, int list) throws Exception {
        io(() -> {
            dao.update(dao.findAmiibo(tail).setList(list));
            return null;
        });
    }

    /** How many of the app's Room queries have an active observer and so run on each change. */
    static int observedQueries() throws Exception {
        InvalidationTracker tracker = AmiiboRoomDatabase.getDatabase(RuntimeEnvironment.getApplication())
                .getInvalidationTracker();
        Field container = InvalidationTracker.class.getDeclaredField("mInvalidationLiveDataContainer");
        container.setAccessible(true);
        Object queries = container.get(tracker);
        Field set = queries.getClass().getDeclaredField("mLiveDataSet");
        set.setAccessible(true);
        return ((Set<?>) set.get(queries)).size();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            Thread.sleep(10);
        }
    }

    /** The first value a LiveData gives once observed. */
    static <T> T value(LiveData<T> data) throws InterruptedException {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        data.observeForever(observer);
        waitFor(() -> !values.isEmpty());
        data.removeObserver(observer);
        return values.get(0);
    }

    /** Opens the details screen on an amiibo, as a tap on its card does. */
    static ViewAndScanActivity openDetails(Amiibo amiibo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAndScanActivity.class)
                .putExtra(MainActivity.VIEW_EXISTING, true)
                .putExtra(MainActivity.EXTRA_AMIIBO, amiibo);
        return Robolectric.buildActivity(ViewAndScanActivity.class, intent).setup().get();
    }

    /** The text of the snackbar the activity shows, or null. */
    static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Waits until the stored amiibo meets the condition, which a background write brings about. */
    static Amiibo waitForStored(AmiiboDao dao, String tail, Predicate<Amiibo> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        Amiibo stored = io(() -> dao.findAmiibo(tail));
        while (!condition.test(stored) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            stored = io(() -> dao.findAmiibo(tail));
        }
        return stored;
    }

    /** Waits until the stored amiibo's list is the one given. */
    static void waitForList(AmiiboDao dao, String tail, int list) throws Exception {
        assertEquals(list, waitForStored(dao, tail, stored -> stored.getList() == list).getList());
    }

    /** The fragment the nav host shows. */
    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Picks a drawer entry the way a tap on it does. */
    static void drawerTo(MainActivity activity, int itemId) {
        NavigationView drawer = activity.findViewById(R.id.navigation_menu);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grid of the shown destination. */
    static RecyclerView grid(MainActivity activity) {
        return activity.findViewById(R.id.nav_host_fragment).findViewById(R.id.recyclerview);
    }

    /** The texts of each card the grid shows, in order. */
    static List<List<String>> cards(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 100_000);
        List<List<String>> cards = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            cards.add(shownTexts(grid.getChildAt(i)));
        }
        return cards;
    }

    /** The first text of each card: the names the grid shows. */
    static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (List<String> card : cards(grid)) {
            names.add(card.get(0));
        }
        return names;
    }

    /** The entries of the amiibo API stand-in's data file. */
    static JSONArray apiEntries() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/amiibo.json")),
                StandardCharsets.UTF_8)).getJSONArray("amiibo");
    }

    /** The texts of the shown text views below root, in layout order. */
    static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

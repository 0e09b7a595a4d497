/*
 * Downloads the full amiibo list from a public web API on its own thread and merges it into the
 * local database through the DAO. run first reads the whole HTTP response into a string, then
 * parses it. For each entry it looks up the stored amiibo by its tail value: a match has only its
 * game-usage data replaced, while a new entry is inserted with all fetched fields and 0 as its
 * last constructor value. The outcome is kept in a flag that the caller reads through isPopulated
 * once the thread has finished.
 */
package com.zalsania.amiibocollection;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopulateDbAsync extends Thread {

    private static final String API_URL = "https://www.amiiboapi.com/api/amiibo/?showusage";

    private final AmiiboDao mDao;
    private boolean mPopulated;

    PopulateDbAsync(AmiiboDao dao) {
        mDao = dao;
    }

    /** Whether run merged every entry of the response; read after the thread is joined. */
    boolean isPopulated() {
        return mPopulated;
    }

    public void run() {
        // The thread was built without a Runnable, so this call does nothing and all the work
        // follows.
        super.run();
        Log.d("DEBUG", "Populating database");
        // Stays null when the request fails or the body is empty, which skips the parsing step and
        // leaves mPopulated false.
        String responseString = null;
        HttpURLConnection urlConnection = null;
        BufferedReader bufferedReader = null;

        // Open a connection and request file from the server
        try {
            urlConnection = (HttpURLConnection) new URL(API_URL).openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            // Create String from file
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips line endings, so one is appended per line; JSON parsing ignores
                // this whitespace.
                stringBuilder.append(line).append("\n");
            }
            if (stringBuilder.length() != 0) {
                responseString = stringBuilder.toString();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // Runs whether or not reading succeeded, releasing the connection and closing the
            // reader; a failure while closing is only logged.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }


        // Get list of entries
        // For each entry
        // Find the corresponding amiibo
        // if one doesn't exist
        // create a new one and insert it
        // else update it
        if (responseString != null) {
            try {
                JSONObject allData = new JSONObject(responseString);
                JSONArray jsonArray = allData.getJSONArray("amiibo");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject amiibo = jsonArray.getJSONObject(i);
                    String head = amiibo.getString("head");
                    String tail = amiibo.getString("tail");
                    // tail is the lookup key: an entry counts as already stored when the DAO finds
                    // an amiibo with the same tail, whatever its head.
                    Amiibo existingAmiibo = mDao.findAmiibo(tail);

                    String amiiboSeries = amiibo.getString("amiiboSeries");
                    String character = amiibo.getString("character");
                    String gameSeries = amiibo.getString("gameSeries");
                    String fullName = amiibo.getString("name");
                    String type = amiibo.getString("type");
                    String imageURL = amiibo.getString("image");

                    JSONObject release = amiibo.getJSONObject("release");
                    String au = release.getString("au");
                    String eu = release.getString("eu");
                    String jp = release.getString("jp");
                    String na = release.getString("na");

                    // Collect the per-platform game usage arrays into a single JSONObject
                    JSONObject gamesObj = new JSONObject();
                    // Only the platform arrays present in the entry are copied, so an entry with
                    // none of them stores the string "{}" as its games value.
                    if (amiibo.has("games3DS")) {
                        gamesObj.put("games3DS", amiibo.getJSONArray("games3DS"));
                    }
                    if (amiibo.has("gamesWiiU")) {
                        gamesObj.put("gamesWiiU", amiibo.getJSONArray("gamesWiiU"));
                    }
                    if (amiibo.has("gamesSwitch")) {
                        gamesObj.put("gamesSwitch", amiibo.getJSONArray("gamesSwitch"));
                    }
                    String games = gamesObj.toString();

                    // An existing record keeps its stored names, series, type, image and release
                    // dates; only games is overwritten before the update.
                    if (existingAmiibo != null) {
                        existingAmiibo.setGames(games);
                        mDao.update(existingAmiibo);
                    } else {
                        Amiibo newAmiibo = new Amiibo(head, tail, character, fullName, amiiboSeries, gameSeries,
                                type, imageURL, games, au, eu, jp, na, 0);
                        mDao.insert(newAmiibo);
                    }
                }
                // Reached only after every entry has been processed. A JSONException on any entry,
                // such as a missing field, stops the loop with the earlier entries already written
                // and the flag left false.
                mPopulated = true;
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }
}

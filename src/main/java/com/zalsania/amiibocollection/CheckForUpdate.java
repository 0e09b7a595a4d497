/*
 * Checks the amiibo API's last-update time on a background thread and starts a database
 * repopulation when that time is newer than the one saved on the device. run() makes one GET
 * request, reads the whole body into a string, and parses its lastUpdated field with a fixed date
 * pattern. The saved value under DATE_KEY in default shared preferences is the only state kept
 * between runs, and it is written only after a repopulation is started. A network, JSON or
 * date-parse failure is only printed and leaves the saved date unchanged.
 */
package com.zalsania.amiibocollection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class CheckForUpdate extends Thread{

    /**
     * The response is read as a JSON object with a lastUpdated string field.
     */
    private static final String API_URL = "https://www.amiiboapi.com/api/lastupdated/";
    /**
     * Preference key holding the lastUpdated text from the last run that started a repopulation;
     * absent until the first such run.
     */
    private static final String DATE_KEY = "com.zalsania.amiibocollection.date";
    private final Context mContext;

    CheckForUpdate(Context context){
        this.mContext = context;
    }

    public void run() {

        // Stays null when the request fails or the body is empty, and then every later step is
        // skipped without a notification.
        String resultString = null;
        super.run();
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        InputStream inputStream;

        try {
            URL url = new URL(API_URL);

            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();

            inputStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder stringBuilder = new StringBuilder();

            String line;

            while((line = reader.readLine()) != null){
                stringBuilder.append(line).append("\n");
            }

            if(stringBuilder.length() != 0){
                resultString = stringBuilder.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (connection != null) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if(resultString != null) {
            try {

                Log.d("DEBUG", resultString);
                JSONObject results = new JSONObject(resultString);

                String apiUpdateDate = results.getString("lastUpdated");
                // The API value and the saved value both go through this pattern, so a saved
                // string that no longer matches makes parse throw and skips the update.
                @SuppressLint("SimpleDateFormat") DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                Date apiDate = sdf.parse(apiUpdateDate);

                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);

                String lastUpdate = preferences.getString(DATE_KEY, "");

                // No saved date means no repopulation has been started yet, so one starts without
                // any comparison.
                if(lastUpdate.isEmpty()){
                    AmiiboRoomDatabase db = AmiiboRoomDatabase.getDatabase(mContext);
                    PopulateDbAsync populateDbAsync = new PopulateDbAsync(db.amiiboDao());
                    // start() returns at once, so the notification and the saved date do not wait
                    // for the repopulation to finish.
                    populateDbAsync.start();
                    NotificationUtils.makeStatusNotification(mContext, "update successful");

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(DATE_KEY, apiUpdateDate);
                    editor.apply();

                } else {

                    Date dbLastUpdate = sdf.parse(lastUpdate);

                    // Only a strictly later API date triggers a repopulation; an equal date takes
                    // the up-to-date branch.
                    if(apiDate.after(dbLastUpdate)) {

                        AmiiboRoomDatabase db = AmiiboRoomDatabase.getDatabase(mContext);
                        PopulateDbAsync populateDbAsync = new PopulateDbAsync(db.amiiboDao());
                        populateDbAsync.start();
                        NotificationUtils.makeStatusNotification(mContext, "update successful");

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString(DATE_KEY, apiUpdateDate);
                        editor.apply();

                    } else {
                        NotificationUtils.makeStatusNotification(mContext, "database up to date");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

package com.zalsania.amiibocollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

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

/**
 * Repopulates the database only when no timestamp is stored yet or the remote last-updated time is
 * strictly newer than the stored one.
 */
public class UpdateWorker extends Worker {
    private Context mContext;

    private static final String DATE_KEY = "com.zalsania.amiibocollection.date";
    private static final String API_URL = "https://www.amiiboapi.com/api/lastupdated/";

    public UpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {

        String result = null;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(API_URL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();

            // An error status makes this throw. The exception is printed and the work is retried
            // later, so no comparison or update happens now.
            InputStream stream = connection.getInputStream();

            reader = new BufferedReader(new InputStreamReader(stream));

            StringBuilder buffer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line).append("\n");
            }
            // An empty body leaves result null, which skips the comparison entirely.
            if (buffer.length() != 0) {
                result = buffer.toString();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return Result.retry();
        }
        finally {
            if (reader != null) {
                try {reader.close();}
                catch (IOException e) {e.printStackTrace();}
            }
        }

        if (result != null) {
            try {
                Log.d("DEBUG", result);

                // The lastUpdated value of the JSON response.
                JSONObject json = new JSONObject(result);
                String lastUpdated = json.getString("lastUpdated");

                // Format for date comparison.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                // The stored string is the raw remote value, so both sides are parsed with this
                // same pattern and compare consistently.
                Date remoteTime = dateFormat.parse(lastUpdated);

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                String localTimeString = prefs.getString(DATE_KEY, "");

                boolean update = false;
                if (localTimeString.isEmpty()) {
                    // No update date stored yet.
                    update = true;
                } else {
                    // An unparsable stored value throws ParseException, which is caught below, so
                    // no update runs and the work is retried.
                    Date localTime = dateFormat.parse(localTimeString);
                    // Equal timestamps count as up to date.
                    if (remoteTime.after(localTime)) {
                        update = true;
                    }
                }

                if (update) {
                    AmiiboRoomDatabase database = AmiiboRoomDatabase.getDatabase(mContext);
                    AmiiboDao amiiboDao = database.amiiboDao();
                    PopulateDbAsync populator = new PopulateDbAsync(amiiboDao);
                    populator.start();
                    // Success is told and the new timestamp saved only once population has
                    // finished without error; otherwise the work is retried.
                    populator.join();
                    if (!populator.isPopulated()) {
                        return Result.retry();
                    }
                    NotificationUtils.makeStatusNotification(mContext, "update successful");
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString(DATE_KEY, lastUpdated);
                    edit.apply();
                } else {
                    NotificationUtils.makeStatusNotification(mContext, "database up to date");
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                return Result.retry();
            }
        }

        // Reached once the check is done, or when the response was empty.
        return Result.success();
    }
}

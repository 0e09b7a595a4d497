package com.zalsania.amiibocollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
//    Parse JSONObject into HashMap containing lists for each games series (3DS, WiiU, Switch)
*/
public class JsonToHashMap {

    /**
     * Expects the keys games3DS, gamesWiiU and gamesSwitch. Throws JSONException if any of them is
     * missing, if an entry lacks gameName or amiiboUsage, or if an amiiboUsage array is empty. An
     * empty games array gives an empty list.
     */
    public static HashMap<String, List<Game>> convert(JSONObject jsonObj) throws JSONException {

        // 3DS
        List<Game> list3DS = new ArrayList<>();

        // Put games3DS list into JSONArray
        // Loop through size of n3dsUsageArray and obtain
        // json objects to populate normal list above
        JSONArray n3dsUsageArray = jsonObj.getJSONArray("games3DS");
        for (int i = 0; i < n3dsUsageArray.length(); i++) {
            JSONObject n3dsUsageObj = n3dsUsageArray.getJSONObject(i);

            String gameName = n3dsUsageObj.getString("gameName");
            JSONArray usageArray = n3dsUsageObj.getJSONArray("amiiboUsage");
            // Only the first usage entry is read. Later entries in the array are ignored.
            JSONObject usageObj = usageArray.getJSONObject(0);
            String amiiboUsage = usageObj.getString("Usage");

            list3DS.add(new Game(gameName, amiiboUsage));
        }


        // WiiU
        List<Game> listWiiU = new ArrayList<>();

        // Put gamesWiiU list into JSONArray
        // Loop through size of wiiuUsageArray and obtain
        // json objects to populate normal list above
        JSONArray wiiuUsageArray = jsonObj.getJSONArray("gamesWiiU");
        for (int i = 0; i < wiiuUsageArray.length(); i++) {
            JSONObject wiiuUsageObj = wiiuUsageArray.getJSONObject(i);

            String gameName = wiiuUsageObj.getString("gameName");
            JSONArray usageArray = wiiuUsageObj.getJSONArray("amiiboUsage");
            JSONObject usageObj = usageArray.getJSONObject(0);
            String amiiboUsage = usageObj.getString("Usage");

            listWiiU.add(new Game(gameName, amiiboUsage));
        }


        // Switch
        List<Game> listSwitch = new ArrayList<>();

        // Put gamesSwitch list into JSONArray
        // Loop through size of switchUsageArray and obtain
        // json objects to populate normal list above
        JSONArray switchUsageArray = jsonObj.getJSONArray("gamesSwitch");
        for (int i = 0; i < switchUsageArray.length(); i++) {
            JSONObject switchUsageObj = switchUsageArray.getJSONObject(i);

            String gameName = switchUsageObj.getString("gameName");
            JSONArray usageArray = switchUsageObj.getJSONArray("amiiboUsage");
            JSONObject usageObj = usageArray.getJSONObject(0);
            String amiiboUsage = usageObj.getString("Usage");

            listSwitch.add(new Game(gameName, amiiboUsage));
        }


        // Put lists into HashMap
        HashMap<String, List<Game>> hashMap = new HashMap<>();

        // The map keys are not the JSON keys: "games3DS" is stored under "3DS", and likewise for
        // WiiU and Switch.
        hashMap.put("3DS", list3DS);
        hashMap.put("WiiU", listWiiU);
        hashMap.put("Switch", listSwitch);

        return hashMap;
    }
}

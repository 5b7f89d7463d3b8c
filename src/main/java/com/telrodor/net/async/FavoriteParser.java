/*
 * Reads favorites replies made of IsSuccess plus a Data array into lists of FavoriteEntity.
 * parseJSON always returns null, so results come from isResponseOk and parseJSONList. Each Data
 * object's keys are matched to entity setters, and the two timestamp keys go through
 * Util.getTimeStamp.
 */
package com.telrodor.net.async;

import com.telrodor.common.Util;
import com.telrodor.data.entity.FavoriteEntity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteParser  extends BaseParser<FavoriteEntity> {

    @Override
    public FavoriteEntity parseJSON(String reply) {
        return null;
    }
    
    /**
     * True only when IsSuccess reads as the text true, whether sent as a string or a boolean; an
     * empty or "null" reply, malformed JSON or a missing IsSuccess give false.
     */
    public boolean isResponseOk(String reply) {
        if (Util.isEmpty(reply) || "null".equals(reply)) {
            return false;
        }
        try {
            JSONObject json=new JSONObject(reply);
            String success=json.getString("IsSuccess");
            if("true".equals(success)){
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public List<FavoriteEntity> parseJSONList(String reply) {
        // Returns null for "null", unsuccessful responses, null Data or malformed JSON. Non-array
        // Data returns the empty list.
        if ("null".equals(reply)) {
            return null;
        }
        // Allocated before parsing but returned only after every element is read, so a
        // JSONException part way discards what was built.
        List<FavoriteEntity> favorites=null;
        try {
            favorites = new ArrayList<FavoriteEntity>();
            JSONObject json=new JSONObject(reply);
            // A missing IsSuccess throws JSONException here, which returns null.
            String success=json.getString("IsSuccess");
            if("true".equals(success)){
               // optString yields "null" both for a JSON null and for the string null, so either
               // one ends the parse with null.
               if("null".equals(json.optString("Data"))){
                   return null;
               }

               JSONArray response=json.optJSONArray("Data");
               if (response != null) {
                   for (int i = 0; i < response.length(); i++) {
                       FavoriteEntity favorite=new FavoriteEntity();
                       JSONObject jsObject=response.optJSONObject(i);
                       // Unknown keys are ignored, and an entity is still added when none of its
                       // keys match.
                       for (Iterator<?> keys = jsObject.keys(); keys.hasNext();) {
                           String key=keys.next().toString();
                           // Every value is taken as text, so a number 5 becomes "5".
                           String value=jsObject.get(key).toString();
                           if ("PreferenceValue".equals(key)) {
                               favorite.setValue(value);
                           }else if("PreferenceKey".equals(key)){
                               favorite.setFunction(value);
                           }else if("UserId".equals(key)){
                               favorite.setUserId(value);
                           }else if("DeviceLocalLastUpdatedStamp".equals(key)){
                               // If the stamp can't be parsed the entity keeps "0" rather than
                               // failing the whole list.
                               String time="0";
                               try {
                                   time=Util.getTimeStamp(value);
                               } catch (ParseException e) {
                                   e.printStackTrace();
                               }
                               favorite.setDealtime(time);
                           }else if("Key".equals(key)){
                               favorite.setGBPKey(value);
                           }else if("Ref".equals(key)){
                               favorite.setReference(value);
                           }else if("State".equals(key)){//--1:dirty更新或者删除；0：clean
                               favorite.setStatus(value);
                           }else if("LastUpdatedStamp".equals(key)){
                               // Same fallback to "0" as the device stamp above.
                               String time="0";
                               try {
                                   time=Util.getTimeStamp(value);
                               } catch (ParseException e) {
                                   e.printStackTrace();
                               }
                               favorite.setLastUpdatedStamp(time);
                           }
                       }
                       favorites.add(favorite);
                   }
               }
            }else{
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return favorites;
    }
}

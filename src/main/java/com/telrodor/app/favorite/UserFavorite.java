/*
 * Keeps the user's favorites in a local table through FavoriteDao and mirrors them with a remote
 * preference service. Each local change is written first with a status value. Saves and deletes
 * are then posted on a background thread when the network is up: setRecordsData builds a one-item
 * list and postData sends it. syncRecord pulls the user's records, deleted ones included, and
 * merges each into the table through syncDataRecord. readOriginalData copies favorites from older
 * tables into this table and uploads every stored record in one post. The username field is read
 * once when an instance is built, so a later change to the stored name does not reach an existing
 * instance.
 */
package com.telrodor.app.favorite;

import android.content.Context;
import android.text.TextUtils;

import com.telrodor.Config;
import com.telrodor.common.Constant;
import com.telrodor.common.DeviceInfo;
import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.common.Util;
import com.telrodor.data.entity.FavoriteEntity;
import com.telrodor.dbhelper.FavoritDataAdapter;
import com.telrodor.dbhelper.FavoriteDao;
import com.telrodor.dbhelper.SearchHistoryDao;
import com.telrodor.net.async.FavoriteParser;
import com.telrodor.net.sync.PostRequest;
import com.telrodor.util.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 收藏夹数据同步操作
 *
 * 包括从数据库取数，保存数据到本地，和本地数据同步到服务器端3个操作
 */
public class UserFavorite {

    /**
     * Static, so every constructor call replaces it for all instances; uploadRecord and
     * readOriginalData use whichever context was set last.
     */
    private static Context context;

    private FavoriteDao dao;
    private DeviceInfo deviceInfo;

    /**
     * Values written to the Status column: new local rows get created, edited ones updated,
     * removed ones deleted, and rows merged from the server synced.
     */
    private String CREATED = "created";
    private String DELETED = "deleted";
    private String UPDATED = "updated";
    private String SYNCED = "synced";

    private String username = SharedPreferencesMgr.getUserName();

    public UserFavorite(Context context) {

        this.context = context;

        if (dao == null) {
            dao = new FavoriteDao(context);
        }

    }

    /**
     * 保存收藏数据到本地
     *
     * @param Key
     * @param category
     * @param value
     * @param reference
     */
    public void saveRecord(String Key, String category, String value, String username, String reference) {

        // Dealtime holds the save time as decimal epoch milliseconds.
        String Dealtime = System.currentTimeMillis() + "";

        Map<String, String> map = new HashMap<String, String>();
        // The username parameter, not the field, fills UserId; readOriginalData uses this to pass
        // values from its own maps.
        map.put("UserId", username);
        map.put("GBPKey", Key);
        map.put("Function", category);
        map.put("Value", value);
        map.put("Dealtime", Dealtime);
        map.put("Status", CREATED);
        map.put("Reference", reference);

        dao.insertData(map);

    }

    /**
     * 从本地取刚刚存进去的key上载到服务器
     *
     * @param category
     * @param value
     * @param reference
     */
    public void saveAndUploadRecord(String category, String value, String reference) {
        // A fresh random key ties the local row to the uploaded one; updateOrDelRecord finds the
        // same key again, and delAndUploadRecord sends it with the delete.
        String Key = getUuid();
        saveRecord(Key, category, value, username, reference);
        // The "normal" flag goes to the server as State; without network the upload is skipped,
        // while the local row is already saved.
        uploadRecord(Key, category, value, reference, "normal");
    }

    public Set<String> getInteractionRecord() {
        // Function and Value are both FAV_INTERACTION, matching the single interaction record that
        // readOriginalData writes, whose reference holds the joined history.
        return dao.selectInteractionData(Constant.FAV_INTERACTION, Constant.FAV_INTERACTION, username);
    }

    public void saveAndUploadRecord(String category, String value) {
        saveAndUploadRecord(category, value, "");
    }

    /**
     * 更改本地记录状态（更新或者删除）
     *
     * @param category
     * @param value
     * @param updateFlag
     */
    public String updateOrDelRecord(String category, String value, boolean updateFlag) {

        Map<String, String> map = new HashMap<String, String>();
        if (updateFlag) {
            map.put("Status", UPDATED);
        } else {
            map.put("Status", DELETED);
        }

        Map<String, String> wheres = new HashMap<String, String>();
        wheres.put("UserId", username);
        wheres.put("Function", category);
        wheres.put("Value", value);

        // The key of the row matched by user, category and value is looked up so the caller can
        // send it to the server; the update then changes only Status.
        String Key = dao.selectDataKey(wheres);

        dao.updateData(map, wheres);

        return Key;
    }

    /**
     * 更新本地数据
     *
     * @param category
     * @param value
     */
    public void updateRecord(String category, String value) {
        updateOrDelRecord(category, value, true);
    }

    /**
     * 删除本地数据,并上传到服务器
     *
     * @param category
     * @param value
     */
    public void delAndUploadRecord(String category, String value) {
        // The local row is marked deleted rather than removed, and its key is uploaded with State
        // "deleted" and an empty reference.
        String Key = updateOrDelRecord(category, value, false);
        uploadRecord(Key, category, value, "", "deleted");
    }


    public Map<String, Object> setRecordsData(String Key, String category, String value, String reference, String flag, String username) {

        Map<String, Object> map = new HashMap<String, Object>();

        // Upload time in the "/Date(ms)/" JSON form, e.g. 1500 ms gives "/Date(1500)/"; it is not
        // the row's Dealtime.
        String timestamp = "/Date(" + System.currentTimeMillis() + ")/";

        map.put("DeviceLocalLastUpdatedStamp", timestamp);
        map.put("Key", Key);
        map.put("PreferenceKey", category);
        map.put("PreferenceValue", value);
        map.put("Ref", reference);
        map.put("State", flag);
        map.put("UserId", username);
        return map;
    }


    /**
     * 上传收藏数据到服务器
     */

    public void uploadRecord(final String Key, final String category, final String value, final String reference, final String flag) {

        // DeviceInfo is created on the first upload and reused after that.
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo(context);
        }

        // When the network is off, the call returns without uploading and the local row keeps its
        // status.
        if (deviceInfo.isNetWorkEnable()) {

            // Posting runs on a new thread so the caller is not blocked by the request; it calls
            // the overload below with the username field.
            new Thread() {
                public void run() {
                    uploadRecord(Key, category, value, reference, flag, username);

                }

            }.start();
        }

    }

    public void uploadRecord(final String Key, final String category, final String value, final String reference, final String flag, String username) {

        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        Map<String, Object> map = setRecordsData(Key, category, value, reference, flag, username);

        // The service takes a list, so a single record is wrapped in a one-item list.
        list.add(map);

        postData(list);

    }

    public void postData(List<Map<String, Object>> list) {
        String url = Util.postUrl(Config.URL, Constant.JiboService, "UploadUserPreference");

        // Posts on the calling thread. The response goes to FavoriteParser.isResponseOk, and any
        // exception is only logged, so callers get no signal of whether the upload succeeded.
        try {
            String s = PostRequest.postRequestByList(url, list);
            FavoriteParser parser = new FavoriteParser();
            parser.isResponseOk(s);
        } catch (Exception e) {
            Logs.e(e.getMessage());
        }
    }

    public List syncRecentkey() {
        return dao.selectRecentKey();
    }

    /**
     * 从服务器获取收藏数据
     */
    public void syncAllRecords() {
        // Empty category and stamp are sent as they are; no filter is applied on this side.
        syncRecord("", "");
    }

    /**
     * 从服务器下载数据到本地
     */
    public void syncRecord(String category, String time) {

        String url = Util.postUrl(Config.URL, Constant.JiboService, "QueryUserPreference");

        Map<String, Object> map = new HashMap<String, Object>();
        // Deleted records are requested too, so removals made elsewhere reach the local table as
        // DELETED rows.
        map.put("IncludeDeleted", true);
        map.put("LastSynchronizedStamp", time);
        map.put("PreferenceKey", category);
        map.put("UserId", username);

        try {
            String s = PostRequest.postRequest(url, map);
            FavoriteParser parser = new FavoriteParser();
            List<FavoriteEntity> list = parser.parseJSONList(s);

            // Entities are merged one by one inside the try, so an exception stops the remaining
            // ones while earlier merges stay in the table.
            if (list != null && list.size() > 0) {
                for (FavoriteEntity at : list) {
                    syncDataRecord(at);
                }
            }

        } catch (Exception e) {
            Logs.e(e.getMessage());
        }

    }

    /**
     * 同步后数据的操作
     */
    public void syncDataRecord(FavoriteEntity at) {

        // map serves as the condition for both the lookup and the update, and, with the two time
        // fields added, as the row inserted when no match exists.
        Map<String, String> map = new HashMap<String, String>();
        map.put("UserId", at.getUserId());
        map.put("Function", at.getFunction());
        map.put("Value", at.getValue());
        map.put("Reference", at.getReference());

        if (!Util.isEmpty(at.getGBPKey())) {
            map.put("GBPKey", at.getGBPKey());
        } else {
            // A server record without a key gets a new random key locally.
            String Key = getUuid();
            map.put("GBPKey", Key);
        }

        // Status "1" from the server becomes DELETED here, any other status SYNCED. The lookup
        // skips deleted rows, so a DELETED record goes to the insert, which replaces the row with
        // the same key.
        if ("1".equals(at.getStatus())) {
            map.put("Status", DELETED);
        } else {
            map.put("Status", SYNCED);
        }

        boolean ifexsist = dao.selectDataExist(map);

        if (ifexsist) {
            // On an existing row, only the server's Dealtime and the local sync time change.
            Map<String, String> map2 = new HashMap<String, String>();
            map2.put("Dealtime", at.getDealtime());
            map2.put("Synctime", System.currentTimeMillis() + "");

            dao.updateData(map2, map);

        } else {
            map.put("Dealtime", at.getDealtime());
            map.put("Synctime", System.currentTimeMillis() + "");

            dao.insertData(map);
        }

    }

    /**
     * 将已经收藏的数据直接上传到服务器
     */
    public void readOriginalData() {

        // This local adapter shadows the field; the FavoriteDao is reached below as this.dao.
        FavoritDataAdapter dao = new FavoritDataAdapter(context);

        Map<String, String> paperMap = dao.selectAllResearchCollection();
        Map<String, String> calcMap = dao.selectAllTabCalc();
        Map<String, String> drugMap = dao.selectAllTabDrug();
        Map<String, String> newsMap = dao.selectAllNews();

        SearchHistoryDao historyDao = new SearchHistoryDao(context);
        Set<String> set = historyDao.selectSearchHistory(context, "interaction", "1");

        // Under its table's category, each map key becomes the Value and its mapped value is
        // passed in the UserId slot; every row gets a new key and CREATED status.
        Iterator iterator = paperMap.keySet().iterator();
        while (iterator.hasNext()) {

            String key = (String) iterator.next();
            saveRecord(getUuid(), Constant.FAV_PAPER, key, paperMap.get(key), "");
        }

        iterator = calcMap.keySet().iterator();
        while (iterator.hasNext()) {

            String key = (String) iterator.next();
            saveRecord(getUuid(), Constant.FAV_CALC, key, calcMap.get(key), "");
        }

        iterator = drugMap.keySet().iterator();
        while (iterator.hasNext()) {

            String key = (String) iterator.next();
            saveRecord(getUuid(), Constant.FAV_DRUG, key, drugMap.get(key), "");
        }

        iterator = newsMap.keySet().iterator();
        while (iterator.hasNext()) {

            String key = (String) iterator.next();
            saveRecord(getUuid(), Constant.FAV_NEWS, key, newsMap.get(key), "");
        }
        // All interaction history is saved as one record whose reference is the comma-joined set,
        // e.g. "a,b".
        saveRecord(getUuid(), Constant.FAV_INTERACTION, Constant.FAV_INTERACTION, username, TextUtils.join(",", set));

        // Every stored record is uploaded in one post on the calling thread, not only the migrated
        // ones.
        List<Map<String, Object>> list = this.dao.selectAllRecords();
        postData(list);
        // The migration flag is set even when the post failed, since postData reports no failure.
        SharedPreferencesMgr.setFavoritorLog(true);
    }

    private String getUuid() {
        return UUID.randomUUID().toString();
    }

}

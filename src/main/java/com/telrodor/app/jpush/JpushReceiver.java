/*
 * Handles JPush broadcasts by first copying the known fields of the push payload into static
 * PushEnv values and then acting on the broadcast's action. An arriving notification and an opened
 * notification each send a user behavior event with the payload's msgId. Opening a notification
 * also marks PushEnv.isOpened and launches InitializeActivity in a new task with the raw payload
 * and a notification flag. Registration and custom message broadcasts get the payload parsing and
 * nothing more.
 */
package com.telrodor.app.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrodor.PushEnv;
import com.telrodor.activity.InitializeActivity;
import com.telrodor.app.userbehavior.UserBehaviorEntity;
import com.telrodor.app.userbehavior.UserBehaviorTracker;

import java.util.Map;
import java.util.Set;

public class JpushReceiver extends BroadcastReceiver {
    public static String TAG = "JpushReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String extraStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // Runs before the action check so PushEnv is refreshed for every broadcast that carries a
        // payload (a registration broadcast has none); the msgId used in the tracking calls below
        // comes from it.
        if (extraStr != null && extraStr.length() > 0)
            this.getExtras(extraStr);
        Log.i(TAG, "onReceive - tag" + extraStr);
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
                .getAction())) {
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
                .getAction())) {
            // The tracker gets the message id as the third entry of its parameter array, with the
            // first two left null.
            UserBehaviorTracker.sendPost(context,
                    new UserBehaviorEntity(TAG,"receive", new String[] { null,null, PushEnv.msgId }));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
                .getAction())) {
            // 用户打开通知：启动应用并传递推送内容

            UserBehaviorTracker.sendPost(context,
                    new UserBehaviorEntity(TAG,"open",new String[] { null,null, PushEnv.msgId }));
            Intent i = new Intent(context, InitializeActivity.class);
            // A receiver's context has no activity task, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("pushContent", extraStr);
            i.putExtra("isNotification", true);
            PushEnv.isOpened = true;
            context.startActivity(i);

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Expects a JSON object. All four PushEnv fields are reset to empty first, so keys missing
     * from this payload don't keep values from an earlier push. Keys match case-insensitively, so
     * "MSGID" still fills msgId. Unknown keys are skipped, and every value is read with
     * getAsString, so it must be a JSON primitive.
     */
    private void getExtras(String extraStr) {
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(extraStr);
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        PushEnv.pType = "";
        PushEnv.nType = "";
        PushEnv.id = "";
        PushEnv.msgId = "";
        Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();
        for (Map.Entry<String, JsonElement> entry : entries) {
            String key = entry.getKey();
            String value = entry.getValue().getAsString();
            if ("pType".equalsIgnoreCase(key)) {
                PushEnv.pType = value;
            } else if ("nType".equalsIgnoreCase(key)) {
                PushEnv.nType = value;
            } else if ("nID".equalsIgnoreCase(key)) {
                PushEnv.id = value;
            } else if ("msgId".equalsIgnoreCase(key)) {
                PushEnv.msgId = value;
            }
        }
    }

}

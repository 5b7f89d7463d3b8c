/*
 * Runs one request off the caller's thread: if the network is up it posts the RequestVo through
 * NetUtil and sends message 0 carrying the result, which may be null; otherwise it sends message 1
 * with no object, matching the codes BaseHandler checks.
 */
package com.telrodor.net.async;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.telrodor.common.DeviceInfo;

public class BaseTask implements Runnable {
    private Context context;
    private Handler handler;
    private RequestVo reqVo;
    private DeviceInfo deviceinfo;
    public BaseTask(RequestVo vo, Handler handler) {
        super();
        this.handler = handler;
        this.reqVo = vo;
        this.context = vo.context;
        this.deviceinfo=new DeviceInfo(context);
    }

    @Override
    public void run() {
        Object obj = null;
        Message msg = new Message();
        if(deviceinfo.isNetWorkEnable()){//当前有网络
            obj = NetUtil.post(reqVo);
            msg.what = 0;
            msg.obj = obj;
            handler.sendMessage(msg);
        }else{// 当前没有网络
            msg.what = 1;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }

}

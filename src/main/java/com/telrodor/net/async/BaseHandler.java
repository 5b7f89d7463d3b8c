package com.telrodor.net.async;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.api.android.GBApp.R;

/**
 * Handler that receives BaseTask results. It uses the current thread's Looper, so it must be built
 * on a thread that has one.
 */
public class BaseHandler extends Handler {

    private Context context;
    private DataCallback<Object> callBack;
    private RequestVo reqVo;

    @SuppressWarnings("unchecked")
    public BaseHandler(DataCallback<?> dataCallBack, RequestVo vo) {
        super();
        this.callBack = (DataCallback<Object>) dataCallBack;
        this.reqVo = vo;
        this.context = vo.context;
        // Runs during construction, so an override sees its own subclass fields still unset.
        this.showProgressDialog();
    }

    @Override
    public void handleMessage(Message msg) {
        this.closeProgressDialog();
        // 0 means the request ran. A null result shows the retry toast, and the callback is told
        // of the failure with isSuccess false, as it is when there is no network.
        if (msg.what == 0) {
            if (msg.obj == null) {
                Toast.makeText(context, context.getString(R.string.retryweb), Toast.LENGTH_SHORT)
                        .show();
                callBack.processData(null, false);
            } else {
                callBack.processData(msg.obj, true);
            }
        } else if (msg.what == 1) {// 当前没有网络
            Toast.makeText(context, context.getString(R.string.netexception), Toast.LENGTH_SHORT)
                    .show();
            callBack.processData(null, false);
        }
    }

    protected void showProgressDialog() {

    }

    protected void closeProgressDialog() {

    }

}

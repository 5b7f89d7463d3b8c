/*
 * Ties the SOAP response callbacks to a BaseActivity. onStart and onFinish keep a count of the
 * activity's open requests in curReqTimes, show the loading dialog at the start and remove it when
 * the count drops back to zero. onSuccess and onFailure pass results to the activity unless it is
 * finishing.
 */
package com.telrodor.net;

import com.telrodor.activity.BaseActivity;

public class BaseResponseHandler extends AsyncSoapResponseHandler{
    
    private BaseActivity act;
    private int dialogId = BaseActivity.DIALOG_LOADING ;
    private boolean isHideDialog = false;
    private boolean isShowDialog = false;
    
    /**
     * When false, the dialog is neither shown at start nor removed at finish.
     */
    private boolean flag = true;
    
    public BaseResponseHandler(BaseActivity act) {
        this.act = act;
    }
    
    public BaseResponseHandler(BaseActivity act,int dialogId) {
        this.act = act;
        this.dialogId = dialogId;
    }
    
    //defalut show loading dialog
    public BaseResponseHandler(BaseActivity act,boolean vaildate) {
        this.act = act;
        this.flag = vaildate;
    }
    
    /**
     * isHideDialog skips showing the dialog at start; isShowDialog skips removing it at finish.
     */
    public BaseResponseHandler(BaseActivity act,boolean isHideDialog,boolean isShowDialog) {
        this.act = act;
        this.isHideDialog = isHideDialog;
        this.isShowDialog = isShowDialog;
    }
    
    @Override
    public void onStart() {
        if(act != null){
            try{
                act.curReqTimes ++;
                //设置标识决定是否展示全局菊花
                if(dialogId!=-1&&flag){
                  if (!isHideDialog) {
                      act.showDialog(dialogId);
            }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onFinish() {
        if(act != null && !act.isFinishing()){
            act.curReqTimes--;
            // With two overlapping requests the count goes 1, 2, 1, 0, so only the last finish
            // removes the dialog; a finishing activity skips the decrement altogether.
            if(act.curReqTimes==0){
              //设置标识决定是否关闭全局菊花
                if(dialogId!=-1&&flag){
                if (!isShowDialog) {
                    act.removeDialog(dialogId);
            }
                }
            }
        }
    }
    
    @Override
    public void onSuccess(Object content, int requestId) {
        if(act != null && !act.isFinishing()){
            act.onReqResponse(content, requestId);
        }
    }
    
    @Override
    public void onFailure(Throwable error,String content) {
        if(act != null && !act.isFinishing()){
            act.onErrResponse(error, content, false);
        }
    }

}

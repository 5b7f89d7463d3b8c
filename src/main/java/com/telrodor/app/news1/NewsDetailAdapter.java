/*
 * Feeds one news article per page to a FlipViewController. Each page is a LinearLayout with a
 * WebView stacked over a progress view. getView builds or reuses the page, then posts a load that
 * does one of three things: takes the article from the local database cache, fetches it over SOAP
 * when its content is empty, or uses the list entry as is. The result replaces the entry in the
 * shared static list and is rendered into the WebView. Touches on the WebView are sorted into
 * taps, vertical drags, flings and link clicks, and their effects are routed through one Handler.
 */
package com.telrodor.app.news1;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.aphidmobile.flip.FlipViewController;
import com.api.android.GBApp.R;
import com.telrodor.activity.BaseActivity;
import com.telrodor.common.SoapRes;
import com.telrodor.net.AsyncSoapResponseHandler;

import java.util.ArrayList;
import java.util.Properties;

public class NewsDetailAdapter extends BaseAdapter implements View.OnTouchListener,
        GestureDetector.OnGestureListener {
    /**
     * Message codes for handler: a delayed tap that toggles the header panels, a link to open
     * outside the WebView, and the timed hide of the page bar.
     */
    private static final int CLICK_ON_WEBVIEW = 1;
    private static final int CLICK_ON_URL = 2;
    private static final int HIDE_PAGE_BAR = 3;

    /**
     * Static so that NewsDetailResponseHandler, a static nested class, can read it. Every adapter
     * instance shares it, and the last full constructor call decides its contents. Entries are
     * swapped in place for fully loaded articles.
     */
    private static ArrayList<NewsEntity> newsList;
    private BaseActivity ctx;
    private LayoutInflater inflater;
    private View rootView;
    private NewsSQLAdapter dbAdapter;

    /**
     * Set during ACTION_MOVE when a drag is mainly vertical and cleared on the next ACTION_UP, so
     * that release redraws the page instead of counting as a tap.
     */
    private boolean moved;
    /**
     * Where the current gesture went down; reset to 0 on ACTION_UP.
     */
    private float lastPositionX;
    private float lastPositionY;

    private GestureDetector gd;
    private FlipViewController controller;

    /**
     * Leaves every instance field except ctx null, so nothing that uses the inflater, controller,
     * root view or database may be called on such an instance.
     */
    public NewsDetailAdapter(BaseActivity ctx) {
        this.ctx = ctx;
    }

    public NewsDetailAdapter(ArrayList<NewsEntity> content, BaseActivity ctx,
                             FlipViewController controller, View rootView) {
        this.ctx = ctx;
        newsList = content;
        this.controller = controller;
        this.rootView = rootView;
        inflater = LayoutInflater.from(ctx);
        // The adapter is its own gesture listener; of its callbacks only onFling does any work.
        gd = new GestureDetector(this);
        dbAdapter = new NewsSQLAdapter(ctx);
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public NewsEntity getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled page holds the old WebView at index 0 and the progress view at index 1. The
        // old WebView is dropped and a fresh one is inserted at 0 every time, so new and recycled
        // pages end up in the same order.
        LinearLayout layout = (LinearLayout) convertView;
        View progressView;
        if (convertView == null) {
            layout = new LinearLayout(ctx);
            progressView = inflater.inflate(R.layout.flipprogress, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT);
            layout.setLayoutParams(params);
            layout.setGravity(Gravity.CENTER);
            layout.setBackgroundResource(R.drawable.light_bg);
            layout.addView(progressView);
        } else {
            // Index 1 because the WebView was inserted in front of the progress view when the page
            // was first built.
            progressView = layout.getChildAt(1);
            layout.removeViewAt(0);
        }

        final View progressViewTemp = progressView;
        final WebView web = createWebView();
        layout.addView(web, 0);
        web.setOnTouchListener(NewsDetailAdapter.this);
        // onFling finds this WebView in the selected page by this id, so the two values must
        // match.
        web.setId(100);
        web.setDrawingCacheEnabled(true);
        web.setAlwaysDrawnWithCacheEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Link loads are handed to the handler and true is returned, so the WebView never
                // navigates by itself.
                Message msg = new Message();
                msg.what = CLICK_ON_URL;
                msg.obj = url;
                handler.sendMessage(msg);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // When a page load finishes, the spinner is hidden and the WebView shown.
                progressViewTemp.setVisibility(View.GONE);
                web.setVisibility(View.VISIBLE);
            }
        });
        // Hidden until content arrives, so only the progress view shows while the article is
        // looked up or fetched.
        web.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        final View proView = progressView;

        // Posting defers the lookup until after getView has returned the page to the controller.
        web.post(new Runnable() {
            @Override
            public void run() {
                getItem(position, new OnDataSetListener() {
                    @Override
                    public void onDataSetSuccessListener(NewsEntity item,
                                                         int position) {
                        loadHtml(item, position, web, proView);
                    }

                    // A failed fetch leaves the progress view showing; nothing is retried.
                    @Override
                    public void onDataSetFailedListener() {
                    }
                }, ctx);
            }
        });
        return layout;
    }

    /**
     * A null entity is ignored, leaving the progress view up. Otherwise the WebView is filled
     * through HtmlContract with a newly inflated header view, and the controller redraws the
     * selected page.
     */
    public void loadHtml(NewsEntity obj, int position, WebView web,
                         View proView) {
        if (obj != null) {
            web.setVisibility(View.VISIBLE);
            proView.setVisibility(View.GONE);
            HtmlContract.updateWebContent(web, obj, inflater.inflate(
                    R.layout.detail_header, null), rootView);
            refreshPage();
        }
    }

    public void refreshPage() {
        controller.refreshPage(controller.getSelectedItemPosition());
    }

    /**
     * Redraws the page before the selected one; at position 0 there is none, so nothing happens.
     */
    private void refreshPagefirst() {
        if (controller.getSelectedItemPosition() == 0) {
        } else {
            controller.refreshPage(controller.getSelectedItemPosition() - 1);
        }
    }

    /**
     * Redraws the page after the selected one unless it is the last. With 5 articles and position
     * 4, 4 + 1 == 5, so nothing happens.
     */
    private void refreshPageback() {
        if (controller.getSelectedItemPosition() + 1 == newsList.size()) {
        } else {
            controller.refreshPage(controller.getSelectedItemPosition() + 1);
        }
    }

    /**
     * Toggles the header chrome on a tap. If counterfeitContent is hidden, it and header_panel are
     * shown and the page bar is hidden; otherwise both are hidden. The selected page and its two
     * neighbours are then redrawn.
     */
    public void scaleView() {
        if (rootView.findViewById(R.id.counterfeitContent).getVisibility() == View.GONE) {
            rootView.findViewById(R.id.counterfeitContent).setVisibility(
                    View.VISIBLE);
            rootView.findViewById(R.id.header_panel).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.pagebar).setVisibility(View.GONE);

        } else {
            rootView.findViewById(R.id.counterfeitContent).setVisibility(
                    View.GONE);
            rootView.findViewById(R.id.header_panel).setVisibility(View.GONE);
        }
        refreshPage();
        refreshPagefirst();
        refreshPageback();
    }

    /**
     * Resolves the article at position from three sources in order: the database cache by id, a
     * SOAP request when the entry's content is empty, or the entry itself. An out-of-range
     * position calls no listener. Any exception is printed and likewise leaves the listener
     * uncalled.
     */
    private synchronized void getItem(final int position,
                                      final OnDataSetListener listener, BaseActivity ctx) {
        try {
            if (position < newsList.size()) {
                final NewsEntity en = newsList.get(position);
                NewsEntity cacheEntity = dbAdapter.getNewsDetail(en.getId());
                // A cached entry is delivered first, then it replaces the list entry and the
                // activity is handed the updated list.
                if (cacheEntity != null) {
                    listener.onDataSetSuccessListener(cacheEntity, position);
                    newsList.remove(position);
                    newsList.add(position, cacheEntity);
                    if (ctx instanceof NewsDetailActivity) {
                        ((NewsDetailActivity) ctx).setCurrentList(newsList);
                    }
                } else {
                    if (TextUtils.isEmpty(en.getContent())) {
                        Properties propertyInfo = new Properties();
                        propertyInfo.put("newsId", en.getId());
                        // Request with method id 210 and the article id as newsId; the reply
                        // arrives in the handler subclass below.
                        ctx.sendRequest(
                                SoapRes.URLNews,
                                210,
                                propertyInfo,
                                new NewsDetailResponseHandler(ctx, listener,
                                        position) {
                                    @Override
                                    public void onSuccess(Object content,
                                                          int methodId) {
                                        if (content instanceof NewsDetailPaser) {
                                            NewsEntity entity = ((NewsDetailPaser) content)
                                                    .getNewsEntity();
                                            // The fetched entity replaces the list entry and is
                                            // cached before super.onSuccess runs, because that
                                            // call reads newsList.get(position) to deliver the
                                            // article. With a null entity the old entry is
                                            // delivered instead.
                                            if (entity != null) {
                                                newsList.remove(position);
                                                newsList.add(position, entity);
                                                dbAdapter
                                                        .insertNewsDetail(entity);
                                            }
                                        }
                                        super.onSuccess(content, methodId);
                                    }
                                });
                    } else {
                        listener.onDataSetSuccessListener(en, position);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private WebView createWebView() {
        WebView web = (WebView) LayoutInflater.from(ctx).inflate(
                R.layout.news_webview, null);
        // The transparent background lets the page's light_bg show through. JavaScript and DOM
        // storage are enabled for the loaded content.
        web.setBackgroundColor(0x00000000);
        WebSettings mWebSettings = web.getSettings();
        mWebSettings.setDefaultFontSize(19);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);

        return web;
    }

    /**
     * Runs scaleView, link opening and page-bar hiding on the thread that created the adapter, and
     * lets a link click cancel a pending tap.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CLICK_ON_WEBVIEW:
                    scaleView();
                    break;
                case CLICK_ON_URL:
                    // Drops the tap queued by onTouch's ACTION_UP, so following a link does not
                    // also toggle the header panels.
                    handler.removeMessages(CLICK_ON_WEBVIEW);
                    String url = (String) msg.obj;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    try {
                        ctx.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case HIDE_PAGE_BAR:
                    rootView.findViewById(R.id.pagebar).setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns the GestureDetector's result, and every callback below returns false, so the WebView
     * keeps handling the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastPositionX = event.getX();
                lastPositionY = event.getY();
                result = gd.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    moved = false;
                    refreshPage();

                } else {
                    // A release without a vertical drag counts as a tap. It is acted on after 500
                    // ms, so a link click within that time can cancel it.
                    handler.sendEmptyMessageDelayed(CLICK_ON_WEBVIEW, 500);
                }
                lastPositionX = 0;
                lastPositionY = 0;
                result = gd.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = lastPositionX - event.getX();
                float deltaY = lastPositionY - event.getY();
                // A move counts as a drag when it is over 50 px vertically and more vertical than
                // horizontal. Down at (100, 300) and now at (110, 240) gives deltaY 60 and deltaX
                // -10, so moved is set.
                if (Math.abs(deltaY) > 50 && Math.abs(deltaY) > Math.abs(deltaX)) {
                    moved = true;
                }
                result = gd.onTouchEvent(event);
                break;
        }
        return result;
    }

    /**
     * Delivers a fetched article to the listener on success and counts requests in the activity's
     * curReqTimes between onStart and onFinish. Subclasses must update newsList before calling
     * this onSuccess, since it reads the entry at position.
     */
    public static class NewsDetailResponseHandler extends
            AsyncSoapResponseHandler {
        private OnDataSetListener listener;
        private int position;
        private BaseActivity act;

        public NewsDetailResponseHandler(BaseActivity act,
                                         OnDataSetListener listener, int position) {
            this.listener = listener;
            this.act = act;
            this.position = position;
        }

        @Override
        public void onStart() {
            if (act != null) {
                try {
                    act.curReqTimes++;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFinish() {
            if (act != null && !act.isFinishing()) {
                act.curReqTimes--;
            }
        }

        @Override
        public void onSuccess(Object content, int methodId) {
            // Callbacks after the activity has begun finishing are skipped, so nothing is
            // delivered to a closing screen.
            if (act != null && !act.isFinishing()) {
                listener.onDataSetSuccessListener(newsList.get(position),
                        position);
                if (act instanceof NewsDetailActivity) {
                    ((NewsDetailActivity) act).setCurrentList(newsList);
                }
            }

        }

        @Override
        public void onFailure(Throwable error, String content) {
            if (act != null && !act.isFinishing()) {
                listener.onDataSetFailedListener();
            }
        }
    }

    /**
     * Callback for getItem. Success carries the resolved article and its position; failure is
     * called only from NewsDetailResponseHandler.onFailure.
     */
    public interface OnDataSetListener {
        void onDataSetSuccessListener(NewsEntity item, int position);

        void onDataSetFailedListener();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * Flashes the page bar for one second on a fling while the WebView is scrolled exactly to the
     * bottom and the header panel is hidden. The bottom edge is view height plus scrollY, compared
     * with content height times scale. Height 800 and scrollY 1200 give 2000, which matches
     * content 1000 at scale 2.0.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        int bottom = ((WebView) controller.getSelectedView().findViewById(100))
                .getHeight()
                + ((WebView) controller.getSelectedView().findViewById(100))
                .getScrollY();
        float h = ((WebView) controller.getSelectedView().findViewById(100))
                .getContentHeight();
        int height = (int) (h * ((WebView) controller.getSelectedView()
                .findViewById(100)).getScale());
        if (bottom == height) {
            if (rootView.findViewById(R.id.header_panel).getVisibility() == View.GONE) {
                rootView.findViewById(R.id.pagebar)
                        .setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(HIDE_PAGE_BAR, 1000);
            }
        }
        return false;
    }

}

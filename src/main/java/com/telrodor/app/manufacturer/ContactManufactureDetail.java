/*
 * Shows a locally stored manufacturer contact page, named by the "pageName" extra, in a WebView,
 * and turns its buttons into phone, mail and drug-detail actions. After the page finishes loading,
 * jQuery from the assets and a click-binding script are injected. The script sends clicked buttons
 * to "gbi::myweb/..." addresses. The WebViewClient catches those addresses and passes them to
 * dealUrl, which logs a behaviour event and starts the matching intent. onReqResponse keeps the
 * list from a successful ContactManufacturePaser response and asks the page to redraw.
 */
package com.telrodor.app.manufacturer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.telrodor.HomeOnClickListener;
import com.telrodor.activity.BaseActivity;
import com.telrodor.activity.HomePageActivity;
import com.telrodor.activity.NewDrugReferenceActivity;
import com.telrodor.app.userbehavior.UserBehaviorEntity;
import com.telrodor.app.userbehavior.UserBehaviorTracker;
import com.telrodor.common.Constant;
import com.telrodor.common.DeviceInfo;
import com.telrodor.dao.DBFactory;
import com.telrodor.data.ContactManufacturePaser;
import com.telrodor.data.entity.ContactManufactureEntity;
import com.telrodor.dbhelper.ContactManufactureAdapter;
import com.telrodor.net.BaseResponseHandler;
import com.telrodor.util.Logs;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class ContactManufactureDetail extends BaseActivity {
	
	
	private LinearLayout progressLayout;
	private WebView webView;
	private TextView layoutTitle;
	private Button mHome;
	private String baseUrl;
	private ArrayList<ContactManufactureEntity> contactManufactureEntityList;
	private ContactManufactureAdapter dao, dao1;
	private boolean isnetwork;
	private String pageName;
	private String brandId;
	/**
	 * Created while the activity is constructed on the main thread, so posted runnables run on the
	 * UI thread, where WebView.loadUrl must be called.
	 */
	final Handler myHandler = new Handler();
	BaseResponseHandler baseHandler = new BaseResponseHandler(this, false);
	
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contact_manu_detail);
		context = this;
		// Everything in init needs context, so it must be set first.
		init();
	}
	
	
	/**
	 * The order matters: findview supplies webView and progressLayout, and loadData builds
	 * baseUrl, both before loadWebView uses them.
	 */
	private void init() {
		isnetwork = new DeviceInfo(context).isNetWorkEnable();
		findview();
		dao = new ContactManufactureAdapter(context, DBFactory.SDCard_SCHEMA_VERSION);
		// dao1 is the adapter used by dealUrl to look up a product's brand.
		dao1 = new ContactManufactureAdapter(context);
		loadData();
		loadWebView();
	}
	
	
	private void loadData() {
		Intent i = getIntent();
		// getExtras() must be non-null; an intent started without extras fails here.
		pageName = i.getExtras().getString("pageName");
		brandId=i.getExtras().getString("brandId");
		baseUrl = "file://" + Constant.DATA_PATH_CONTACTMANUFACTURE + "/" + pageName + ".htm";
	}
	
	
	private void findview() {
		webView = (WebView) findViewById(R.id.webView);
		layoutTitle = (TextView) findViewById(R.id.txt_header_title);
		layoutTitle.setText(R.string.contactMufacture);
		mHome = (Button) findViewById(R.id.imgbtn_home);
        progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
		mHome.setOnClickListener(new HomeOnClickListener() {
			@Override
			public void onClick(View v) {
				super.onClick(v);
				Intent it = new Intent(context, HomePageActivity.class);
				// CLEAR_TOP finishes the activities above an existing HomePageActivity instead of
				// stacking a new one on top.
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
			}
		});
	}
	
	
	// java与js交互
	private final class jsAndJavaInteractive {
		/**
		 * Only methods with this annotation can be called from page scripts. The object is exposed
		 * as window.interactive, and the injected scripts call it to log progress markers.
		 */
		@JavascriptInterface
		public void show(String data) {
			Log.i("ddd", data);
		}
	}
	
	
	private void loadWebView() {
		// 启用支持javascript
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// 向WebView提供与Java交互的接口
		webView.addJavascriptInterface(new jsAndJavaInteractive(), "interactive");
		
		webView.setWebViewClient(new WebViewClient() {
					@Override
					// 页面加载完后注入jquery和点击事件脚本
					public void onPageFinished(WebView view, String url) {
						// The spinner is hidden as soon as the page finishes, before the scripts
						// are injected.
						progressLayout.setVisibility(View.GONE);
						 myHandler.post(new Runnable() {
				                @Override
				                public void run() {
				            		String jquery_file = "";
				            		// 读取 assets目录下面的 jquery.js
				            		try{
				            			InputStream is = context.getAssets().open("webview/js/jquery.js");
				            			InputStreamReader isr = new InputStreamReader(is);
				            			BufferedReader br = new BufferedReader(isr);
				            		    String line;
				            		    while ((line = br.readLine()) != null) {   
				            		    	// Each line is appended with no line break between
				            		    	// lines.
				            		    	jquery_file += line;
				            		    }
				            		    is.close();
				            		} catch(Exception e) {
				            			// If reading fails, jquery_file stays empty or partial,
				            			// and the scripts are still injected.
				            			Logs.e(e.getMessage());
				            		}
			                        // jQuery must be injected before addScripyInit, because the
			                        // binding script depends on $.
			                        view.loadUrl("javascript:(function() {window.interactive.show('bbb0');"+
			                        		jquery_file + "; window.interactive.show('bbb1');})()");
			                        
			                         view.loadUrl("javascript:(function() {window.interactive.show('bbb2');"+ addScripyInit() + 
					                            "; window.interactive.show('bbb3');})()");
				                }
				            });
				        
						
						super.onPageFinished(view, url);
					}
					
					
					// 点击网页中的连接地址
					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						dealUrl(url);
						
						// Returning true stops the WebView from navigating for every link.
						// Addresses that match none of dealUrl's patterns are simply ignored.
						return true;
					}
					
				});
		
		webView.loadUrl(baseUrl);
	}
	
	
	/**
	 * 动态添加webview里面的方法
	 * 
	 * @return 注入页面的脚本
	 */
	private String addScripyInit() {
		String s;
		// 给所有以callFunc样式的class增加点击事件
		s = "window.interactive.show('aaa1');";
		// Only elements carrying both the "btn" and "callFunc" classes are bound. The element's id
		// becomes the last path segment of the address.
		s += "$(\".btn.callFunc\").bind('click',function(){";
		s += "var id = $(this).attr('id');";
		s += "var call_location = \"gbi::myweb/tel/\"+id;";
		// Setting document.location fires shouldOverrideUrlLoading, which is how the click reaches
		// dealUrl.
		s += "document.location = call_location;";
		s += "});";
		// 给所有以mailFunc样式的class增加点击事件
		s += "$(\".btn.mailFunc\").bind('click',function(){";
		s += "var id = $(this).attr('id');";
		s += "var call_location = \"gbi::myweb/mailto/\"+id;";
		s += "document.location = call_location;";
		s += "});";
		// 给所有以viewFunc样式的class增加点击事件
		s += "$(\".btn.viewFunc\").bind('click',function(){";
		s += "var id = $(this).attr('id');";
		s += "var call_location = \"gbi::myweb/drug/\"+id;";
		s += "document.location = call_location;";
		s += "});";
		return s;
	}
	
	
	private void dealUrl(String url) {
		// The test is > 0 and not >= 0. That works because the pattern always follows the
		// "gbi::myweb" prefix.
		if (url.indexOf("/tel/") > 0) {
			
			// brandId here is the field taken from the intent, not the local variable declared in
			// the drug branch.
			UserBehaviorTracker.sendPost(context, new UserBehaviorEntity(
	                "manuf_drug", "Call",
	                new String[]{"", "Brand",brandId, ""}));	
			
			// "gbi::myweb/tel/123" splits on "/" into ["gbi::myweb", "tel", "123"], so index 2 is
			// "123". Ids that contain "/" would be cut short.
			String num = url.split("/")[2];
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + num));
			startActivity(intent);
		} else if (url.indexOf("/mailto/") > 0) {
			
			UserBehaviorTracker.sendPost(context, new UserBehaviorEntity(
	                "manuf_drug", "Msg",
	                new String[]{"", "Brand",brandId, ""}));
			
			// EXTRA_EMAIL expects a String array of recipients, so the single address is wrapped
			// in one.
			String[] reciver = new String[] { url.split("/")[2] };
			String[] mySbuject = new String[] { "test" };
			String mybody = "hi:";
			Intent myIntent = new Intent(Intent.ACTION_SEND);
			myIntent.setType("plain/text");
			myIntent.putExtra(Intent.EXTRA_EMAIL, reciver);
			myIntent.putExtra(Intent.EXTRA_SUBJECT, mySbuject);
			myIntent.putExtra(Intent.EXTRA_TEXT, mybody);
			// The chooser lets the user pick any app that handles ACTION_SEND.
			startActivity(Intent.createChooser(myIntent, "mail test"));
		} else if (url.indexOf("/drug/") > 0) {
			
			
			UserBehaviorTracker.sendPost(context, new UserBehaviorEntity(
	                "manuf_drug", "Spec",
	                new String[]{"", "Brand",brandId, ""}));
			
			
			String product_id = url.split("/")[2];
			Map<String, String> map = new HashMap<String, String>();
			map.put("product_id", product_id);
			// This local brandId hides the field. It is looked up in manufucture_brand_info by the
			// clicked product_id and is the value passed on to the next screen.
			String brandId = dao1.selectData("manufucture_brand_info",new String[] { "brand_id" }, map);
			
			Intent in = new Intent(context, NewDrugReferenceActivity.class);
			in.putExtra("brandId", brandId);
			in.putExtra("pageName", pageName);
			// pageName is passed along with mode 2 when opening NewDrugReferenceActivity.
			in.putExtra("mode", 2);
			startActivity(in);
		}
	}
	
	
	@Override
	public void onReqResponse(Object obj, int methodId) {
		if (obj != null) {
			if (obj instanceof ContactManufacturePaser) {
				ContactManufacturePaser codePaser = (ContactManufacturePaser) obj;
				String rescode = codePaser.getRescode();
				if ("200".equals(rescode)) {
					// The list is kept only when rescode is "200". The analytics event below is
					// logged whatever the result code.
					contactManufactureEntityList = codePaser.getCoauthorList();
					String lastmodified ="jj";
						
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("lastmodified", lastmodified);
					
				}
				// 友盟统计事件
				MobclickAgent.onEvent(getApplicationContext(),
						"interaction_all_drug_translate");
			}
			if (obj instanceof ContactManufacturePaser) {
				ContactManufacturePaser codePaser = (ContactManufacturePaser) obj;
				String rescode = codePaser.getRescode();
				if ("200".equals(rescode)) {
					contactManufactureEntityList = codePaser.getCoauthorList();
					// This asks the loaded page to run its own show_list function once new data
					// has arrived.
					webView.loadUrl("javascript:show_list()");
				}
				// 友盟统计事件
				MobclickAgent.onEvent(getApplicationContext(),
						"interaction_all_drug_translate");
			}
		}
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// MobclickAgent.onResume and onPause are paired so that Umeng can time how long this
		// screen is visible.
		MobclickAgent.onResume(this);
	}

	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}

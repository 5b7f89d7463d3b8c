/*
 * Shows one calculator as a local HTML page in a WebView, with a bottom bar for feedback,
 * favoriting, instructions and sharing. onCreate sets up the WebView in inits and wires the bar in
 * intiNavigate. It then reads the calculator's name and id from the launching Intent and loads
 * that id's HTML file from the install data directory. While a link loads, the WebView is hidden
 * and a progress view is shown; once progress reaches 100, the page is revealed after one second.
 * Favorite state is a local row keyed by calculator name and current user name, and each toggle
 * also goes to UserFavorite and posts a behavior event carrying the id.
 */
package com.telrodor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.api.android.GBApp.R;
import com.telrodor.app.favorite.UserFavorite;
import com.telrodor.app.umengfb.UmengFB;
import com.telrodor.app.userbehavior.UserBehaviorEntity;
import com.telrodor.app.userbehavior.UserBehaviorTracker;
import com.telrodor.common.Constant;
import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.dbhelper.FavoritDataAdapter;
import com.telrodor.dbhelper.FavoriteDao;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 单个计算器Html展示页面
 */
public class TabCalcInfo_html extends BaseSearchActivity implements
		View.OnClickListener {

	private Button btn1, btn3, btn4;
	private ToggleButton btn2, btn3toggle;

	private LinearLayout btnLayout1, btnLayout2, btnToggleLayout3, btnLayout4;

	private String tabCalcName;

	private FavoritDataAdapter tabAdpt;

	private String dir = null;

	/** 收藏的计算器数据库操作工具 **/
	private FavoriteDao favoriteDao;

	private WebView mWebView = null;

	// 计算器ID
	private int formula_id;

	private View progressView = null;

	private UserFavorite userFavorite;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tab_calc_info_html);
		super.onCreate(savedInstanceState);
		TextView headerTitleTxt = (TextView) findViewById(R.id.txt_header_title); // title

		headerTitleTxt.setText(R.string.calculator);

		// inits must run before the loadUrl and favoriteDao calls below, because it creates
		// mWebView and favoriteDao; intiNavigate assigns btn2, which the favorite check uses.
		inits();

		intiNavigate();

		Intent intent = getIntent();
		tabCalcName = intent.getStringExtra("name");

		// A missing extra yields -1, so the path becomes "-1.html".
		formula_id = intent.getIntExtra("id", -1);
		// For id 12 this is DATA_PATH_MARKET_INSTALL + "/12.html", which is loaded as a file URL.
		dir = Constant.DATA_PATH_MARKET_INSTALL + File.separator + formula_id + ".html";

		if (!TextUtils.isEmpty(dir)) {
			mWebView.loadUrl("file:////" + dir);
		}

		// The button is switched to the selected icon only when a favorite row exists for this
		// name and user; otherwise the layout's default background stays.
		if (favoriteDao.selectDataExist(
				Constant.FAV_CALC,
				tabCalcName,
				SharedPreferencesMgr.getUserName()))
			btn2.setBackgroundResource(R.drawable.btn_favorite_select);
	}

	/**
	 * The lint checks are suppressed for the ZoomDensity setting and for enabling JavaScript.
	 */
	@SuppressLint({ "InlinedApi", "SetJavaScriptEnabled" })
	private void inits() {
		userFavorite = new UserFavorite(context);
		tabAdpt = new FavoritDataAdapter(this);

		favoriteDao = new FavoriteDao(context);

		progressView = findViewById(R.id.progress);

		mWebView = (WebView) findViewById(R.id.webview);

		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		mWebView.getSettings().setBuiltInZoomControls(true);
		// JavaScript is required so that onPageFinished can call the page's referenceController
		// function.
		mWebView.getSettings().setJavaScriptEnabled(true);

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				progressView.setVisibility(View.VISIBLE);
				mWebView.setVisibility(View.GONE);
				mWebView.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// After each page finishes loading, the page's referenceController is called with
				// false.
				mWebView.loadUrl(String.format("javascript:referenceController(false)"));
			}
		});

		mWebView.setWebChromeClient(new WebChromeClient() {

			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// The reveal waits 1000 ms after progress reaches 100; if 100 is reported again,
				// another reveal is posted, which just sets the same visibilities.
				if (newProgress == 100) {
					mWebView.postDelayed(new Runnable() {
						@Override
						public void run() {
							mWebView.setVisibility(View.VISIBLE);
							progressView.setVisibility(View.GONE);
						}
					}, 1000);

				}
			}
		});
	}

	/** 初始化菜单栏 */
	private void intiNavigate() {
		this.btnLayout1 = (LinearLayout) findViewById(R.id.menu_btn_layout1);
		this.btnLayout2 = (LinearLayout) findViewById(R.id.menu_btn_layout2);

		this.btnToggleLayout3 = (LinearLayout) findViewById(R.id.menu_tgbtn_layout3);
		this.btnLayout4 = (LinearLayout) findViewById(R.id.menu_btn_layout4);

		this.btn1 = (Button) findViewById(R.id.btn_1st);
		this.btn1.setOnClickListener(this);

		this.btn2 = (ToggleButton) findViewById(R.id.tgbtn_2nd);
		this.btn2.setOnClickListener(this);

		this.btn3 = (Button) findViewById(R.id.btn_3rd);
		this.btn3.setOnClickListener(this);

		this.btn3toggle = (ToggleButton) findViewById(R.id.tgbtn_3rd);
		this.btn3toggle.setOnClickListener(this);

		this.btn4 = (Button) findViewById(R.id.btn_share);
		this.btn4.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_1st:// feedback
			pressView(btnLayout1);
			MobclickAgent.onEvent(getApplicationContext(),
					"interaction_all_drug_feedback");
			UmengFB.popFeedBack(tabCalcName, "Calc", context);
			break;
		case R.id.tgbtn_2nd:// favorite
			// A select count above zero means the calculator is already a favorite, so this press
			// removes it; otherwise it adds it.
			pressView(btnLayout2);
			if (tabAdpt.selectTabCalc(tabCalcName,
					SharedPreferencesMgr.getUserName()) > 0) {
				// The toast and the normal icon appear only when the delete reports success, but
				// the UserFavorite removal and the Unfavorite event always run.
				if (tabAdpt.delTabCalc(tabCalcName,
						SharedPreferencesMgr.getUserName())) {
					Toast tst = Toast.makeText(this,
							getString(R.string.cancelFav), Toast.LENGTH_LONG);
					tst.setGravity(Gravity.TOP, 0, 220);
					tst.show();
					btn2.setBackgroundResource(R.drawable.btn_favorite_normal);
				}
				userFavorite.delAndUploadRecord(Constant.FAV_CALC, tabCalcName);

				// parameters
				UserBehaviorEntity entity = new UserBehaviorEntity("Calc",
						"calc_specialty_name", "Unfavorite", new String[] { "",
								"Calc", "" + formula_id });
				UserBehaviorTracker.sendPost(context, entity);
			} else {
				Toast tst = Toast.makeText(this, getString(R.string.favorite),
						Toast.LENGTH_LONG);
				tst.setGravity(Gravity.TOP, 0, 220);
				tst.show();
				// The selected icon, the UserFavorite upload and the Favorite event follow
				// regardless of the insert's result. The name is passed as both of the first two
				// arguments.
				tabAdpt.insertTabCalc(tabCalcName, tabCalcName,
						SharedPreferencesMgr.getUserName());
				btn2.setBackgroundResource(R.drawable.btn_favorite_select);
				userFavorite.saveAndUploadRecord(Constant.FAV_CALC, tabCalcName);

				// parameters
				UserBehaviorEntity entity = new UserBehaviorEntity("Calc",
						"calc_specialty_name", "Favorite", new String[] { "",
								"Calc", "" + formula_id });
				UserBehaviorTracker.sendPost(context, entity);
			}
			break;
		case R.id.tgbtn_3rd:// Instruction
			pressView(btnToggleLayout3);
			Intent intent3 = new Intent(TabCalcInfo_html.this,
					TabCalcInfo_html_instruction.class);
			intent3.putExtra("id", formula_id);
			startActivity(intent3);

			break;
		case R.id.btn_share:// share
			pressView(btnLayout4);
			MobclickAgent.onEvent(getApplicationContext(),
					"interaction_all_drug_share");
			// newSharing is inherited from the base activity.
			newSharing(R.array.items2, 0, "interaction_all_drug");
			break;
		// This branch toggles the same local row as tgbtn_2nd but leaves btn2's icon and
		// UserFavorite untouched. Its events add the name as a fourth element, or an empty string
		// when the name is null.
		case R.id.favoritBtn:
			if (tabAdpt.selectTabCalc(tabCalcName,
					SharedPreferencesMgr.getUserName()) > 0) {
				if (tabAdpt.delTabCalc(tabCalcName,
						SharedPreferencesMgr.getUserName())) {
					Toast tst = Toast.makeText(this,
							getString(R.string.cancelFav), Toast.LENGTH_LONG);
					tst.setGravity(Gravity.TOP, 0, 220);
					tst.show();

					UserBehaviorEntity entity = new UserBehaviorEntity(
							"Calc",
							"calc_specialty_name",
							"Unfavorite",
							new String[] {
									"",
									"Calc",
									"" + formula_id,
									tabCalcName != null ? tabCalcName : "" });
					UserBehaviorTracker.sendPost(context, entity);
				}
			} else {
				Toast tst = Toast.makeText(this, getString(R.string.favorite),
						Toast.LENGTH_LONG);
				tst.setGravity(Gravity.TOP, 0, 220);
				tst.show();
				tabAdpt.insertTabCalc(tabCalcName, tabCalcName,
						SharedPreferencesMgr.getUserName());

				UserBehaviorEntity entity = new UserBehaviorEntity(
						"Calc",
						"calc_specialty_name",
						"Favorite",
						new String[] { "", "Calc", "" + formula_id,
								tabCalcName != null ? tabCalcName : "" });
				UserBehaviorTracker.sendPost(context, entity);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Briefly highlights a bar item: bg_press is shown, and a Runnable posted on the view itself
	 * restores bg_normal 200 ms later on the UI thread.
	 */
	private void pressView(final ViewGroup viewGroup) {
		viewGroup.setBackgroundResource(R.drawable.bg_press);
		viewGroup.postDelayed(new Runnable() {
			@Override
			public void run() {
				viewGroup.setBackgroundResource(R.drawable.bg_normal);
			}
		}, 200);
	}
}

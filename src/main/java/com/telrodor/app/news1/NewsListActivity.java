/*
 * Shows news in three swipeable tabs (latest, specialty, industry), each a ListView page in a
 * ViewPager kept in step with a NavigateView tab bar. Each tab first fills from the local
 * NewsSQLAdapter database through NewsListTask, then refreshes from the SOAP service: 507 then 508
 * fetch regular and pinned news, 203 fetches category lists, and 511 pages older news on scroll.
 * The arrays lists, categoryNames, footerView, adapter and isNewest are all indexed by tab
 * position 0 to 2, while currentPageIndex and categoryName are shared state read by the task and
 * response handlers when they run. Tabs 1 and 2 switch between a category list and one category's
 * news.
 */
package com.telrodor.app.news1;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.telrodor.activity.BaseSearchActivity;
import com.telrodor.activity.HomePageActivity;
import com.telrodor.adapter.ViewPageAdapter;
import com.telrodor.adapter.ViewPageChangeListener;
import com.telrodor.adapter.ViewPageChangeListener.IPageChange;
import com.telrodor.app.userbehavior.UserBehaviorEntity;
import com.telrodor.app.userbehavior.UserBehaviorTracker;
import com.telrodor.base.syncImage.ImageLoader;
import com.telrodor.common.SoapRes;
import com.telrodor.data.NewsGetCategoriesByBigCategoryPaser;
import com.telrodor.data.entity.NewsCategoriesEntity;
import com.telrodor.dbhelper.HistoryAdapter;
import com.telrodor.net.AsyncSoapResponseHandler;
import com.telrodor.net.BaseResponseHandler;
import com.telrodor.ui.NavigateView;
import com.telrodor.ui.NavigateView.OnChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 最新资讯/行业动态列表
 */
public class NewsListActivity extends BaseSearchActivity implements IPageChange,
		OnItemClickListener, OnScrollListener {
	private ViewPager viewPager = null;
	/**
	 * One per tab, indexed like categoryNames and footerView; all are built in initPageView, so it
	 * must run before showListView, showCategoryListView or setCurrentPoint touch them.
	 */
	private ListView[] lists = null;
	private TextView[] categoryNames = null;
	private View[] footerView = null;
	/**
	 * Database key under which tab 0's news is saved and read, in place of a category name.
	 */
	public static final String LATEST_CATEGORY = "latest";
	private static final int TAB_COUNT = 3;
	private NewsListTask task = null;
	private NavigateView navigateView = null;
	
	/**
	 * Set just before a programmatic page change so setCurrentPoint skips exactly one reload.
	 */
	private boolean isFirstLoad = false;
	private TextView tvNewsTitle=null;
	private String[] sources = null;
	/**
	 * Category whose news tabs 1 and 2 show, and the key for saving and reading that news locally;
	 * the task and response handlers read it when they run, not when they start.
	 */
	private String categoryName = "";
	/**
	 * Per tab, true once non-empty data was shown there; setCurrentPoint loads a tab only while
	 * this is false, so swiping back to a loaded tab keeps its content.
	 */
	private boolean[] isNewest = new boolean[]{false,false,false};
	private BaseAdapter[] adapter = new BaseAdapter[TAB_COUNT];
	private int currentPageIndex = 0;
	/**
	 * Big-category name sent with method 203 for each tab; tab 0 has none because it never shows
	 * categories.
	 */
	private String[] currentCategory = null;
	private NewsSQLAdapter newsAdapter = null;
	/**
	 * True when no load-more request (511) is in flight; onReqResponse and the failure handler set
	 * it back.
	 */
	private boolean requestFlag = true;
	private HistoryAdapter historyAdapter = null;
	/**
	 * Ids of news already viewed, refreshed in onResume; ImgListAdapter greys titles found here.
	 * Starts empty.
	 */
	private ArrayList<String> historyIDList = null;
	/**
	 * From the news_is_push extra; when set, tab 0 loads from the database instead of the intent
	 * lists, and Back opens HomePageActivity.
	 */
	private boolean isPush = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.news);
		super.onCreate(savedInstanceState);
		setPopupWindowType(329);
		sources = new String[]{getString(R.string.the_latest),getString(R.string.specialty),
				getString(R.string.industry_info)};
		currentCategory = new String[]{"",getString(R.string.academic),getString(R.string.hangyedongtai)};
		newsAdapter = new NewsSQLAdapter(context);
		historyAdapter = new HistoryAdapter(context, 1, "mysqllite.db");
		historyIDList = new ArrayList<String>();
		isPush = getIntent().getBooleanExtra("news_is_push", false);
		ArrayList<NewsEntity> newsList = getIntent().getParcelableArrayListExtra("news_list");
		ArrayList<NewsEntity> topNewsList = getIntent().getParcelableArrayListExtra("news_top_list");
		// A non-empty news_category opens the specialty tab on that category's news; otherwise the
		// latest tab opens.
		String category = getIntent().getStringExtra("news_category");
		if(TextUtils.isEmpty(category)){
			currentPageIndex = 0;
		}else{
			currentPageIndex = 1;
			categoryName = category;
		}
		initPageView();
		// A push ignores the intent lists and lets setCurrentPoint(0) run the normal first load.
		// Otherwise the passed lists show at once and the remote call refreshes them, with its
		// dialog argument true when the intent supplied items.
		if(isPush){
			setCurrentPoint(0);
		}else{
			showListView(newsList,topNewsList,currentPageIndex);
			getRemoteNewsAndTopListData(categoryName,newsList.size()+topNewsList.size() > 0);
			if(currentPageIndex == 1){
				// Only this page change follows, so only it finds the flag set.
				this.isFirstLoad = true;
				viewPager.setCurrentItem(currentPageIndex);
			}
		}
	}
	
	@Override
	protected void onResume() {
		// Reloads visited ids on return from a detail screen so titles just read turn grey; only
		// an image list uses them.
		super.onResume();
		if(adapter[currentPageIndex]  instanceof ImgListAdapter){
			historyIDList = historyAdapter.getViewHistoryID(40);
			((ImgListAdapter)adapter[currentPageIndex]).notifyDataSetChanged();
		}
	}

	@SuppressWarnings("deprecation")
	private void initPageView(){
		tvNewsTitle = (TextView) findViewById(R.id.txt_header_title);
		tvNewsTitle.setText(getString(R.string.news));
		this.viewPager = (ViewPager)findViewById(R.id.vPager);
		this.navigateView = (NavigateView)findViewById(R.id.navigateView);
		// Tab bar taps move the pager; the pager's ViewPageChangeListener gets this activity as
		// its IPageChange.
		navigateView.setTabCount(TAB_COUNT,currentPageIndex);
		navigateView.setOnChangeListener(new OnChangeListener() {
			@Override
			public void onChange(int type) {
				viewPager.setCurrentItem(type);
			}
		});
		LayoutInflater inflater = LayoutInflater.from(this);
		List<View> pageListView = new ArrayList<View> ();
		lists = new ListView[TAB_COUNT];
		categoryNames = new TextView[TAB_COUNT];
		footerView = new View[TAB_COUNT];
		for(int i = 0;i < TAB_COUNT;i++){
			navigateView.setText(i, sources[i]);
			// Every page comes from the same layout; tapping its category header reloads the
			// current tab's category list from the database (mode 2), leaving the single-category
			// news view.
			View layout = inflater.inflate(R.layout.news_list,null);
			lists[i] = (ListView)layout.findViewById(R.id.lst_item);
			lists[i].setOnItemClickListener(this);
			lists[i].setOnScrollListener(this);
			categoryNames[i] = (TextView) layout.findViewById(R.id.category);
			categoryNames[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					task = new NewsListTask(currentPageIndex);
					task.execute(2);
				}
			});
			// Progress footer shown while older news loads; it is added and removed per list as
			// needed.
			footerView[i] = View.inflate(this, R.layout.dialogprogress,null);
			pageListView.add(layout);
		}
		viewPager.setAdapter(new ViewPageAdapter(pageListView));
		viewPager.setOnPageChangeListener(new ViewPageChangeListener(this));
	}
	
	/**
	 * Replaces the tab's adapter only when there is at least one item, so an empty result leaves
	 * the old content. The footer stays only with 20 or more items: 18 regular plus 2 pinned gives
	 * 20 and keeps it, 15 in all removes it. Tabs 1 and 2 also show categoryName in the header,
	 * where setCurrentPoint later reads it back.
	 */
	private void showListView(ArrayList<NewsEntity> newsList,ArrayList<NewsEntity> topNewslist,int source){
		int size = newsList.size() + topNewslist.size();
		if(size > 0){
			adapter[source] = new ImgListAdapter(context,newsList,topNewslist);
			if(size < 20){
				if(lists[source].getFooterViewsCount() > 0){
					lists[source].removeFooterView(footerView[source]);
				}
			}else {
				if(lists[source].getFooterViewsCount() == 0){
					lists[source].addFooterView(footerView[source]);
				}
			}
			if(source != 0){
				categoryNames[source].setVisibility(View.VISIBLE);
				categoryNames[source].setText(categoryName);
			}
			isNewest[source] = true;
			lists[source].setAdapter(adapter[source]); 
			adapter[source].notifyDataSetChanged();
		}
	}
	
	/**
	 * An empty list leaves the tab unchanged. Category lists never page, so the footer is removed
	 * and the header hidden.
	 */
	private void showCategoryListView(ArrayList<NewsCategoriesEntity> categoryList,int source){
		if(categoryList.size() != 0){
			adapter[source] = new CategoryListAdapter(context,categoryList);
			if(lists[source].getFooterViewsCount() > 0){
				lists[source].removeFooterView(footerView[source]);
			}
			isNewest[source] = true;
			categoryNames[source].setVisibility(View.GONE);
			lists[source].setAdapter(adapter[source]); 
			adapter[source].notifyDataSetChanged();
		}
	}

	@Override
	public void setCurrentPoint(int index) {
		navigateView.changeUI(index);
		currentPageIndex = index;
		// Clears the flag, skipping the load for the page change onCreate starts after showing
		// intent data.
		if(isFirstLoad){
			isFirstLoad = isFirstLoad ? false : true;
		}else{
			// Leaving a page drops running requests; on tabs 1 and 2 a news list's header text
			// becomes categoryName, so later saves and reads use that tab's category.
			cancelConnection();
			if(index != 0){
				if(adapter[index] instanceof ImgListAdapter){
					categoryName = categoryNames[index].getText().toString();
				}
			}
			// Unloaded tabs start from the database: tab 0 reads news (mode 1), tabs 1 and 2 read
			// category lists (mode 2). The tracker event is sent only on such a first load.
			if(!isNewest[index]){
				task = new NewsListTask(index);
				if(index == 0){
					task.execute(1);
				}else{
					task.execute(2);
				}
				switch (index) {
				case 0:
					UserBehaviorTracker.sendPost(context, new UserBehaviorEntity("News", "news_latest", "Click"));
					break;
				case 1:
					UserBehaviorTracker.sendPost(context, new UserBehaviorEntity("News", "news_specialty", "Click"));
					break;
				case 2:
					UserBehaviorTracker.sendPost(context, new UserBehaviorEntity("News", "news_general", "Click"));
					break;
				default:
					break;
				}
			}
		}
	}
	
	/**
	 * Handles NewsListResponseHandler replies; only 511, the load-more call, is acted on, and only
	 * when the reply is a NewsImgListPaser.
	 */
	private void onReqResponse(int methodId, Object response,int source,NewsEntity entity) {
		if (response == null) {
			return;
		}
		if (!(response instanceof NewsImgListPaser)) {
			return;
		}
		switch (methodId) {
		case 511:{
			// Re-enabled even for an empty page, so a later scroll to the end asks again.
			requestFlag = true;
			if(lists[source].getFooterViewsCount() > 0){
				lists[source].removeFooterView(footerView[source]);
			}
			ArrayList<NewsEntity> list = new ArrayList<NewsEntity>();
			list = ((NewsImgListPaser)response).getList();
			// Older news is appended after the regular items, so the next max_id comes from the
			// last of them; the page is saved under LATEST_CATEGORY on tab 0, else under
			// categoryName.
			if(list.size() != 0 && adapter[source] instanceof ImgListAdapter){
				((ImgListAdapter)adapter[source]).newsList.addAll(list);
				((ImgListAdapter)adapter[source]).notifyDataSetChanged();
				newsAdapter.insertNewsListAll(list, currentPageIndex == 0 ? LATEST_CATEGORY : categoryName);
			}
			break;
		}
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		BaseAdapter selected = adapter[currentPageIndex];
		// Skips a tap on the progress footer, whose position equals the adapter count.
		if(position < selected.getCount()){
			if(selected instanceof ImgListAdapter){
				// Built pinned first then regular, the order getView uses, so position picks the
				// tapped item; the detail screen gets the whole list and that position.
				ArrayList<NewsEntity> list = new ArrayList<NewsEntity>();
				list.addAll(((ImgListAdapter)selected).topNewsList);
				list.addAll(((ImgListAdapter)selected).newsList);
				switch (currentPageIndex) {
				case 0:
					UserBehaviorTracker.sendPost(this, new UserBehaviorEntity("news_latest","Click",new String[]{"","News",list.get(position).getId()}));
					break;
				case 1:
					UserBehaviorTracker.sendPost(this, new UserBehaviorEntity("news_specialty","Click",new String[]{"","News",list.get(position).getId()}));
					break;
				case 2:
					UserBehaviorTracker.sendPost(this, new UserBehaviorEntity("news_general","Click",new String[]{"","News",list.get(position).getId()}));
					break;
				default:
					break;
				}
				Intent intent = new Intent(this, NewsDetailActivity.class);
				intent.putExtra("news_position",position);
				intent.putParcelableArrayListExtra("news_list", list);
				startActivity(intent);
			}else if(selected instanceof CategoryListAdapter){
				// categoryName is set before the task starts because mode 3 reads it in the
				// background.
				NewsCategoriesEntity entity = ((CategoryListAdapter)selected).categoryList.get(position);
				categoryName = entity.getName();
				task = new NewsListTask(entity);
				task.execute(3);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads more only when scrolling stops or starts by touch with the last row visible, no
		// request pending, and the tab shows news with at least 20 regular items, the size of the
		// first page 507 requests.
		if((scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_TOUCH_SCROLL)
				&& (view.getLastVisiblePosition() == view.getCount() - 1) && requestFlag
				&& adapter[currentPageIndex] instanceof ImgListAdapter && 
				((ImgListAdapter)adapter[currentPageIndex]).getNewsCount() >= 20){
			// The footer is added if missing and the list scrolled to it, so the spinner shows
			// while the page loads.
			if(lists[currentPageIndex].getFooterViewsCount() <= 0){
				lists[currentPageIndex].addFooterView(footerView[currentPageIndex]);
				lists[currentPageIndex].setSelection(lists[currentPageIndex].getBottom());
			}
			// Asks for news older than the last regular item's id; tab 0 sends an empty category.
			getRemoteNewsListMoreData(currentPageIndex, ((ImgListAdapter)adapter[currentPageIndex]).getLastId(),
					currentPageIndex == 0 ? "" : categoryName);
			// Cleared until the 511 response or its failure arrives, so repeated scroll events
			// cannot send the same page twice.
			requestFlag = false;
		}
	}
	
	/**
	 * Method 511 with max_id requests 10 older items; the handler is bound to the tab index, so
	 * the reply updates the tab that asked even after a swipe.
	 */
	private void getRemoteNewsListMoreData(int currentSource,String id,String category) {
		Properties propertyInfo = new Properties();
		propertyInfo.put("since_id", "");
		propertyInfo.put("max_id", id);
		propertyInfo.put("count", "10");
		propertyInfo.put("category", category);
		propertyInfo.put("searchValue", "");
		sendRequest(SoapRes.URLNews,
				   511,propertyInfo,
				   new NewsListResponseHandler(this,currentSource));
	}
	
	/**
	 * Refreshes a news tab in two chained calls: 507 for 20 regular items, then, inside its
	 * success, 508 for the same category's pinned items. Both are saved before showListView shows
	 * the pair, so the list changes only after both succeed. The tab is captured as source at call
	 * time, while the save key reads categoryName when each reply arrives.
	 */
	private void getRemoteNewsAndTopListData(final String category,boolean isHideDialog){
		final int source = currentPageIndex;
		Properties propertyInfo = new Properties();
		propertyInfo.put("since_id", "");
		propertyInfo.put("max_id", "");
		propertyInfo.put("count", "20");
		propertyInfo.put("category", category);
		propertyInfo.put("searchValue", "");
		sendRequest(SoapRes.URLNews,
				507, propertyInfo,
				new BaseResponseHandler(this, isHideDialog,true) {
					@Override
					public void onSuccess(Object content, final int methodId) {
						NewsImgListPaser data = (NewsImgListPaser)content;
						final ArrayList<NewsEntity> list1 = data.getList();
						newsAdapter.insertNewsListAll(list1,
								source == 0 ? LATEST_CATEGORY : categoryName);
						Properties propertyInfo = new Properties();
						propertyInfo.put("category", category);
						NewsListActivity.this.sendRequest(SoapRes.URLNews,508, propertyInfo,
								new BaseResponseHandler(NewsListActivity.this, true,false) {
									@Override
									public void onSuccess(Object content, int methodId) {
										NewsTopImgListPaser data = (NewsTopImgListPaser)content;
										ArrayList<NewsEntity> list = data.getList();
										newsAdapter.insertTopNewsList(list,
												source == 0 ? LATEST_CATEGORY : categoryName);
										showListView(list1, list, source);
									}
				    		  });
					}
		});
	}
	
	/**
	 * Fetches the current tab's categories with method 203; the caller passes true only when the
	 * database had none. A non-empty result is shown and saved under the tab index.
	 */
	private void getRemoteCategoryListData(boolean isShowDialog) {
	    final int source = currentPageIndex;
	    String category = currentCategory[source];
	    Properties prop = new Properties();
	    prop.put("bigCategory",category);
	    sendRequest(SoapRes.URLNews,
	    		203, prop,
				new BaseResponseHandler(this, isShowDialog) {
					@Override
					public void onSuccess(Object content, int methodId) {
						ArrayList<NewsCategoriesEntity> list = new ArrayList<NewsCategoriesEntity>();
						list = ((NewsGetCategoriesByBigCategoryPaser) content).getList();
						if(list.size() != 0){
					    	showCategoryListView(list, source);
					    	newsAdapter.insertNewsCategories(list,source);
						}
					}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on tab 1 or 2 showing one category's news returns to the category list and consumes
		// the key; after a push, Back starts HomePageActivity and also consumes it; otherwise the
		// base class decides.
		boolean isBack = true;
		if(keyCode == KeyEvent.KEYCODE_BACK && currentPageIndex != 0 
				&& adapter[currentPageIndex] instanceof ImgListAdapter){
			task = new NewsListTask(currentPageIndex);
			task.execute(2);
		}else if(isPush && keyCode == KeyEvent.KEYCODE_BACK){
			startActivity(new Intent(context, HomePageActivity.class));
		}else{
			isBack = super.onKeyDown(keyCode, event);
		}
		return isBack;
	}

	/**
	 * Shows pinned items first, then regular ones: with 2 pinned and 20 regular there are 22 rows,
	 * and row 5 is newsList index 3. The lists are held, not copied, so onReqResponse appends to
	 * newsList directly.
	 */
	private class ImgListAdapter extends BaseAdapter {
		private ArrayList<NewsEntity> newsList = new ArrayList<NewsEntity>();
	    private ArrayList<NewsEntity> topNewsList = new ArrayList<NewsEntity>();
	    private LayoutInflater mInflater;
		private ImageLoader imageLoader = null;
		
		public ImgListAdapter(Context context,ArrayList<NewsEntity> newsList,ArrayList<NewsEntity> topNewsList) {
            this.newsList = newsList;
            this.topNewsList = topNewsList;
			mInflater = LayoutInflater.from(context);
			imageLoader = new ImageLoader(context);
		}

		@Override
		public int getCount() {
			return topNewsList.size() + newsList.size();
		}
		
		/**
		 * Counts only regular items, which the load-more rule in onScrollStateChanged checks.
		 */
		public int getNewsCount() {
			return newsList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Id of the last regular item, used as max_id for older news; "-1" when there are none.
		 */
		public String getLastId(){
			return newsList.size() > 0 ? newsList.get(newsList.size() - 1).getId() : "-1";
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			NewsEntity news = null;
			boolean isTop = false;
			if(topNewsList.size() > 0 && position < topNewsList.size()){
				news = topNewsList.get(position);
				isTop = true;
			}else{
				news = newsList.get(position - topNewsList.size());
				isTop = false;
			}
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.news_list_image_item,null);
				holder = new ViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.fileIcon);
				holder.title = (TextView) convertView.findViewById(R.id.name);
				holder.summary = (TextView) convertView.findViewById(R.id.summary);
				holder.special = (TextView)convertView.findViewById(R.id.special);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.title.setText(news.getTitle());
			holder.summary.setText(news.getNewSummary());        
			if(!TextUtils.isEmpty(news.getSpecial())){
				holder.special.setVisibility(View.VISIBLE);
				holder.special.setText(news.getSpecial());
			}else{
				holder.special.setVisibility(View.GONE);
			}
			imageLoader.DisplayImage(news.getImgUrl(),holder.icon);
			// Both branches set the background and title colour because rows are reused from other
			// positions.
			if(isTop){
				convertView.setBackgroundResource(R.drawable.news_top_item_selector);
			}else{
				convertView.setBackgroundResource(0);
			}
			// Titles of visited news turn gray, others dark green.
			if(historyIDList.contains(news.getId())){
				holder.title.setTextColor(getResources().getColor(R.color.gray));
			}else{
				holder.title.setTextColor(getResources().getColor(R.color.darkgreen));
			}
			return convertView;
		}

		class ViewHolder {
			ImageView icon;
			TextView title;
			TextView summary;
			TextView special;
		}
	}
	
	/**
	 * Handles 511 replies for one tab. onStart and onFinish keep the activity's count of running
	 * requests, curReqTimes, and the loading dialog goes only when it reaches 0. Success passes
	 * the reply and tab to onReqResponse; failure removes the footer, allows another load-more and
	 * reports the error.
	 */
	private class NewsListResponseHandler extends AsyncSoapResponseHandler {
		private boolean isShowDialog = true;
		private NewsEntity entity;
		private NewsListActivity act = null;
		private int source;
		
		public NewsListResponseHandler(NewsListActivity act,int source) {
			this.act = act;
			this.source = source;
		}
        
        @Override
		public void onStart() {
        	if(act != null){
				act.curReqTimes++;
        	}
		}

		@Override
		public void onFinish() {
			if(act != null){
			    act.curReqTimes--;
			    if ((act.curReqTimes == 0) && isShowDialog) {
				    act.removeDialog(DIALOG_LOADING);
			    }
			}
		}
		@Override
		public void onSuccess(Object content, final int methodId) {
			if (act != null){
				act.onReqResponse(methodId, content, source,entity);
			}
		}

		@Override
		public void onFailure(Throwable error, String content) {
			if(act != null){
			    act.lists[source].removeFooterView(act.footerView[source]);
			    act.requestFlag = true;
			    act.onErrResponse(error, content,false);
			}
		}

	};
	
	/**
	 * Reads cached data off the main thread, then shows it and starts the matching remote refresh.
	 * The execute argument picks the mode: 1 news for the current tab, 2 its category list, 3 news
	 * for the chosen category. doInBackground returns 2, 4 or 6 for these, or null for no or
	 * unknown mode, and onPostExecute branches on that code. The tab and categoryName are read
	 * when the task runs.
	 */
	private class NewsListTask extends AsyncTask<Integer, Integer, Long> {
		private ArrayList<NewsEntity> listTop = new ArrayList<NewsEntity>();
		private ArrayList<NewsEntity> listNews = new ArrayList<NewsEntity>();
		private ArrayList<NewsCategoriesEntity> listCategory = new ArrayList<NewsCategoriesEntity>();
		private NewsCategoriesEntity category;
		
		public NewsListTask(int source){
		}
		
		/**
		 * Mode 3 needs this constructor, since onPostExecute reads the category's name.
		 */
		public NewsListTask(NewsCategoriesEntity category){
			this.category = category;
		}

		@Override
		protected void onPreExecute() {
			// The dialog is shown only while the activity is not finishing.
			if ((NewsListActivity.this != null) && !isFinishing()){
				showDialog(DIALOG_LOADING);
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected Long doInBackground(Integer... params) {
			int length = params.length;
			if (length == 0){
				return null;
			}
			long flag = 0;
			switch (params[0]) {
			case 1:
				listNews = newsAdapter.getNewsByLocalDatabase(currentPageIndex == 0 ? LATEST_CATEGORY : categoryName);
				listTop = newsAdapter.getTopNewsByLocalDatabase(currentPageIndex == 0 ? LATEST_CATEGORY : categoryName);
				flag = 2;
				break;
			case 2:
				// On tab 0 neither branch runs and the category list stays empty.
				if(currentPageIndex == 1){
					listCategory = newsAdapter.getSpecialtyCategoriesList();	
				}else if(currentPageIndex == 2){
					listCategory = newsAdapter.getCategoriesListByBigCategory(getString(R.string.hangyedongtai));
				}
				flag = 4;
				break;
			case 3:
				listNews = newsAdapter.getNewsByLocalDatabase(currentPageIndex == 0 ? LATEST_CATEGORY : categoryName);
				listTop = newsAdapter.getTopNewsByLocalDatabase(currentPageIndex == 0 ? LATEST_CATEGORY : categoryName);
				flag = 6;
				break;
			default:
				return null;
			}
			return flag;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Long result) {
			if(result == null){
				removeDialog(DIALOG_LOADING);
			}else if(result == 2){
				removeDialog(DIALOG_LOADING);
				showListView(listNews,listTop,currentPageIndex);
				// Mode 1 refreshes with an empty category.
				getRemoteNewsAndTopListData("", listNews.size() + listTop.size() > 0);
			}else if(result == 4){
				removeDialog(DIALOG_LOADING);
				showCategoryListView(listCategory, currentPageIndex);
				// The service call shows its dialog only if nothing was cached.
				getRemoteCategoryListData(listCategory.size() > 0 ? false : true);
			}else if(result == 6){
				removeDialog(DIALOG_LOADING);
				showListView(listNews,listTop,currentPageIndex);
				getRemoteNewsAndTopListData(category.getName(), listNews.size() + listTop.size() > 0);
			}
		}

	};

	/**
	 * One row per category with its name and news count; onItemClick reads categoryList by the
	 * same position.
	 */
	private class CategoryListAdapter extends BaseAdapter {
		private ArrayList<NewsCategoriesEntity> categoryList = new ArrayList<NewsCategoriesEntity>();
	    private LayoutInflater mInflater;
	    private NewsCategoriesEntity category;
		
		public CategoryListAdapter(Context context,ArrayList<NewsCategoriesEntity> categoryList) {
            this.categoryList = categoryList;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return categoryList.size();
		}
		
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			category = categoryList.get(position);
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.news_list_category_item,null);
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.category_name);
				holder.count = (TextView) convertView.findViewById(R.id.category_count);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.name.setText(category.getName());
			holder.count.setText(category.getNewsCount());
			return convertView;
		}

		class ViewHolder {
			TextView name;
			TextView count;
		}
	}

}

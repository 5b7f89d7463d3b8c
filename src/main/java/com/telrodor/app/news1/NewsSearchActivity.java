/*
 * Shows news search results for the term passed in the launching intent as a paged list. On
 * creation an AsyncTask checks connectivity and, when connected, requests a first page of 20 items
 * (method 507) that becomes a fresh adapter. Scrolling to the last row requests 10 items before
 * the last shown id (method 511), and onReqResponse appends them to that same adapter. requestFlag
 * allows one page request at a time, and the progress footer is shown while a page loads and
 * removed on response or failure. Tapping a row opens NewsDetailActivity with a copy of the loaded
 * list and the tapped position.
 */
package com.telrodor.app.news1;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.telrodor.activity.BaseSearchActivity;
import com.telrodor.base.syncImage.ImageLoader;
import com.telrodor.common.SoapRes;
import com.telrodor.common.Util;
import com.telrodor.net.AsyncSoapResponseHandler;
import com.telrodor.net.BaseResponseHandler;

import java.util.ArrayList;
import java.util.Properties;

public class NewsSearchActivity extends BaseSearchActivity implements
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	private NewsListTask task;
	private ListView list;
	private View footerView;
	private TextView tvNewsTitle = null;
	private BaseAdapter adapter = null;
	private boolean requestFlag = true;
	private String searchValue = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.news_search_list);
		super.onCreate(savedInstanceState);
		super.setPopupWindowType(306);

		// The search term is sent as searchValue with every list request, first page and later
		// pages alike.
		searchValue = getIntent().getStringExtra("search_value");
		mSearchEdit.setText(searchValue);
		// Setting the text can open the autocomplete suggestion drop-down; posting the dismiss
		// runs it after the current message, so the prefilled term does not pop up suggestions.
		mSearchEdit.post(new Runnable(){
			public void run() {
				mSearchEdit.dismissDropDown();
			}
		});

		inits();
		// 执行初始化任务
		task = new NewsListTask(0);
		// Argument 1 selects the connectivity check branch in doInBackground.
		task.execute(1);
	}

	private void inits() {
		tvNewsTitle = (TextView) findViewById(R.id.txt_header_title);
		tvNewsTitle.setText(getString(R.string.news));
		footerView = new View(context);
		list = (ListView) findViewById(R.id.lst_item);
		list.setOnItemClickListener(this);
		list.setOnScrollListener(this);
		// The footer is the progress layout shown under the last row while another page loads.
		footerView = View.inflate(NewsSearchActivity.this, R.layout.dialogprogress,
				null);
	}

	/**
	 * Builds a new adapter over the given list, so earlier rows are replaced, not merged. A footer
	 * is attached only for a full page of at least 20 items. Because ListView wraps its adapter in
	 * a HeaderViewListAdapter only when a footer exists at setAdapter time, a first page of, say,
	 * 12 items leaves the adapter unwrapped, and onScrollStateChanged then never requests more.
	 */
	private void showListView(ArrayList<NewsEntity> newsList) {
		adapter = new ImgListAdapter(context, newsList);
		if (newsList.size() < 20) {
			if (list.getFooterViewsCount() > 0) {
				list.removeFooterView(footerView);
			}
		} else {
			if (list.getFooterViewsCount() == 0) {
				list.addFooterView(footerView);
			}
		}
		list.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Handles only paging results (method 511) parsed as NewsImgListPaser. The footer is removed
	 * whatever the result, but requestFlag is reset only when items arrived, so an empty page
	 * stops further paging.
	 */
	private void onReqResponse(int methodId, Object content, int source,
			NewsEntity entity) {
		if (content == null) {
			return;
		}
		if (content instanceof NewsImgListPaser) {
			switch (methodId) {
			// 新闻列表
			case 511:
				ArrayList<NewsEntity> newsList = new ArrayList<NewsEntity>();
				newsList = ((NewsImgListPaser) content).getList();
				list.removeFooterView(footerView);
				if (newsList.size() != 0) {
					((ImgListAdapter) adapter).newsList.addAll(newsList);
					((ImgListAdapter) adapter).notifyDataSetChanged();
					requestFlag = true;
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 新闻列表适配器内部类
	 * 
	 */
	private class ImgListAdapter extends BaseAdapter {

		/**
		 * The constructor stores the caller's list itself, not a copy, so items appended through
		 * this field also appear in the list passed in.
		 */
		private ArrayList<NewsEntity> newsList = new ArrayList<NewsEntity>();
		private LayoutInflater mInflater;
		private ImageLoader imageLoader = null;

		public ImgListAdapter(Context context, ArrayList<NewsEntity> newsList) {
			this.newsList = newsList;
			mInflater = LayoutInflater.from(context);
			imageLoader = new ImageLoader(context);
		}

		public int getCount() {
			return newsList.size();
		}

		public Object getItem(int position) {

			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Returns the id of the last loaded item, used as max_id for the next page, or "-1" when
		 * the list is empty.
		 */
		public String getLastId() {
			String lastId = "-1";
			try {
				if (newsList.size() > 0) {
					NewsEntity entity = newsList.get(newsList.size() - 1);
					lastId = entity.getId();
				}
			} catch (IndexOutOfBoundsException ioboe) {
			}
			return lastId;
		}

		/**
		 * Recycles row views through a ViewHolder kept in the view's tag, so each row's child
		 * views are looked up only once.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			NewsEntity news = newsList.get(position);
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.news_list_image_item,
						null);
				holder = new ViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.fileIcon);
				holder.title = (TextView) convertView.findViewById(R.id.name);
				holder.summary = (TextView) convertView.findViewById(R.id.summary);
				holder.special = (TextView) convertView.findViewById(R.id.special);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.title.setText(news.getTitle());
			holder.summary.setText(news.getNewSummary());
			// The special label is hidden when empty so a recycled row does not keep the label of
			// the item it showed before.
			if (!TextUtils.isEmpty(news.getSpecial())) {
				holder.special.setVisibility(View.VISIBLE);
				holder.special.setText(news.getSpecial());
			} else {
				holder.special.setVisibility(View.GONE);
			}
			imageLoader.DisplayImage(news.getImgUrl(), holder.icon);
			return convertView;
		}

		class ViewHolder {
			ImageView icon;
			TextView title;
			TextView summary;
			TextView special;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The footer row's position equals the item count, so this check keeps taps on the
		// progress footer from opening a detail page.
		if (position < adapter.getCount()) {
			if (adapter instanceof ImgListAdapter) {
				ArrayList<NewsEntity> list = new ArrayList<NewsEntity>();
				// The loaded items are copied into a new list before going into the intent as
				// parcelables.
				list.addAll(((ImgListAdapter) adapter).newsList);
				Intent intent = new Intent(NewsSearchActivity.this,
						NewsDetailActivity.class);
				intent.putExtra("news_position", position);
				intent.putParcelableArrayListExtra("news_list", list);
				startActivity(intent);
			}
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			// getCount includes the footer, so this fires when the footer or final row is visible
			// while idle or being dragged.
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				if (requestFlag
						&& list.getAdapter() instanceof HeaderViewListAdapter
						&& ((HeaderViewListAdapter) list.getAdapter())
								.getWrappedAdapter() instanceof ImgListAdapter) {
					if (list.getFooterViewsCount() <= 0) {
						list.addFooterView(footerView);
						list.setSelection(list.getBottom());
					}
					ImgListAdapter listadapter = (ImgListAdapter) ((HeaderViewListAdapter) list
							.getAdapter()).getWrappedAdapter();
					// 请求列表更多数据
					getRemoteNewsListMoreData(0,
							listadapter.getLastId(), "");
					// Stays false until the paging response adds items or the request fails, which
					// blocks duplicate requests on repeated scroll events.
					requestFlag = false;
				}
			}
			break;
		}
	}

	/**
	 * Asks for 10 items with max_id set to the last loaded id; method id 511 is the one
	 * onReqResponse appends for.
	 */
	private void getRemoteNewsListMoreData(int currentSource, String id,
			String category) {
		Properties propertyInfo = new Properties();
		propertyInfo.put("since_id", "");
		propertyInfo.put("max_id", id);
		propertyInfo.put("count", "10");
		propertyInfo.put("category", category);
		propertyInfo.put("searchValue", searchValue);
		sendRequest(SoapRes.URLNews, 511,
				propertyInfo, new NewsListResponseHandler(
						NewsSearchActivity.this, currentSource));
	}

	/**
	 * Loads the first page: no max_id, 20 items, the same count showListView compares against to
	 * decide on the footer.
	 */
	private void getRemoteNewsAndTopListData(String category) {
		Properties propertyInfo = new Properties();
		propertyInfo.put("since_id", "");
		propertyInfo.put("max_id", "");
		propertyInfo.put("count", "20");
		propertyInfo.put("category", category);
		propertyInfo.put("searchValue", searchValue);
		sendRequest(SoapRes.URLNews, 507,
				propertyInfo, new BaseResponseHandler(this, true) {

					@Override
					public void onSuccess(Object content, int methodId) {
						NewsImgListPaser data = (NewsImgListPaser) content;
						showListView(data.getList());
					}

				});
	}

	/**
	 * 获取list事件处理
	 */
	private class NewsListResponseHandler extends AsyncSoapResponseHandler {

		private boolean isShowDialog = true;
		private NewsSearchActivity act;
		private int source;
		private NewsEntity entity;

		public NewsListResponseHandler(NewsSearchActivity act, int source) {
			this.act = act;
			this.source = source;
		}

		public void onStart() {
			if (act != null) {
				// curReqTimes counts requests in flight across handlers; onFinish decrements it
				// and removes the loading dialog only when it returns to zero.
				act.curReqTimes++;
			}
		}

		public void onFinish() {
			if (act != null) {
				act.curReqTimes--;
				if (act.curReqTimes == 0 && isShowDialog) {
					act.removeDialog(DIALOG_LOADING);
				}
			}
		}

		public void onSuccess(Object content, int methodId) {
			if (act != null) {
				act.onReqResponse(methodId, content, source, entity);
			}
		}

		/**
		 * Removing the footer and restoring requestFlag lets the next scroll to the bottom retry
		 * the page.
		 */
		public void onFailure(Throwable error, String content) {
			if (act != null) {
				act.list.removeFooterView(act.footerView);
				act.requestFlag = true;
				act.onErrResponse(error, content, false);
			}
		}
	}

	/**
	 * 异步任务
	 * 
	 */
	private class NewsListTask extends AsyncTask<Integer, Integer, Long> {
		private ArrayList<NewsEntity> listNews = new ArrayList<NewsEntity>();

		public NewsListTask(int source) {
		}

		// 预先处理
		@Override
		protected void onPreExecute() {
			// Skips showing the dialog once the activity is finishing.
			if (NewsSearchActivity.this != null
					&& !NewsSearchActivity.this.isFinishing()) {
				NewsSearchActivity.this
						.showDialog(DIALOG_LOADING);
			}
		}

		// 后台处理
		@Override
		protected Long doInBackground(Integer... params) {
			// Returns 2 when the network is up, 1 when it is down but listNews holds items, and
			// null otherwise, including for any parameter other than 1.
			if (params.length != 0) {
				switch (params[0]) {
				case 1:
					// 判断网络是否可用
					if (!Util.isNetConnect(NewsSearchActivity.this)) {
						int size = listNews.size();
						if (size > 0) {
							return 1l;
						} else {
							break;
						}
					} else {
						// 根据网络状况 加载远程服务器上的首页数据
						return 2l;
					}
				}
			}
			return null;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		// 结果处理
		@Override
		protected void onPostExecute(Long result) {
			// Null and 1 dismiss the loading dialog here; 2 leaves it up and starts the first-page
			// request.
			if (result == null) {
				NewsSearchActivity.this.removeDialog(DIALOG_LOADING);
			} else if (result == 1) {
				NewsSearchActivity.this.removeDialog(DIALOG_LOADING);
				showListView(listNews);
			} else if (result == 2) {
				getRemoteNewsAndTopListData("");
			}

		}
	}

}

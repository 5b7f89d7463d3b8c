/*
 * Lists drug brands so the user can contact their manufacturers, first from local database records
 * and then from a server reply. loadList sends the request, turns the cached records into row maps
 * in the shared list, and binds an adapter whose rows carry call and email buttons. When
 * onReqResponse gets a ContactManufacturePaser with rescode 200 and a non-empty list, it rebuilds
 * the rows. It downloads a brand's zip package when no cached record has its MD5 or its file is
 * missing, then replaces all cached records and refreshes the list. Tapping a row opens
 * ContactManufactureDetail with a page name taken from the download URL.
 */
package com.telrodor.app.manufacturer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.telrodor.activity.BaseSearchActivity;
import com.telrodor.app.userbehavior.UserBehaviorEntity;
import com.telrodor.app.userbehavior.UserBehaviorTracker;
import com.telrodor.common.Constant;
import com.telrodor.common.DeviceInfo;
import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.common.SoapRes;
import com.telrodor.dao.DBFactory;
import com.telrodor.data.ContactManufacturePaser;
import com.telrodor.data.entity.ContactManufactureEntity;
import com.telrodor.dbhelper.ContactManufactureAdapter;
import com.telrodor.net.BaseResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * 联系药厂
 */

public class ContactManufactureActivity extends BaseSearchActivity {
	// 药品列表
	private ListView layoutList;
	// 标题
	private TextView layoutTitle;
	// 栏目数据数组
	private List<Map<String, String>> list = new ArrayList<Map<String, String>>();
	//判断是否为中文
	private boolean isZh;
	private BaseAdapter adapter;
	private ContactManufactureAdapter dao;
	private boolean isnetwork;
	/**
	 * Latest server list, walked twice in onReqResponse: once to build rows and check downloads,
	 * then to refill the database.
	 */
	private ArrayList<ContactManufactureEntity> contactManufactureEntityList;
	BaseResponseHandler baseHandler = new BaseResponseHandler(this, false);
	/**
	 * Loading indicator, hidden at start when offline and otherwise once a parsed reply is
	 * handled.
	 */
	private LinearLayout progressLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A no-title window must be requested before setContentView adds content, and init looks
		// up views, so the layout has to be set before init runs.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contact_manu);
		super.onCreate(savedInstanceState);
		init();

	}

	public void init() {
		// Sets the inherited context field that the dao, device checks, tracker calls and intents
		// below rely on.
		context = this;
		dao=new ContactManufactureAdapter(context, DBFactory.SDCard_SCHEMA_VERSION);
		DeviceInfo deviceInfo = new DeviceInfo(context);
    	isnetwork = deviceInfo.isNetWorkEnable();
		findViewById();
		// Must follow findViewById, because loadList binds its adapter to layoutList.
		loadList();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * findViewById
	 */
	private void findViewById() {
		
		layoutTitle = (TextView) findViewById(R.id.txt_header_title);
		layoutTitle.setText(R.string.contactMufacture);
		isZh =	Locale.getDefault().getLanguage().contains("zh");
		layoutList = (ListView) findViewById(R.id.list_item);
		layoutList.setOnItemClickListener(new ItemClickListener());
		progressLayout=(LinearLayout) findViewById(R.id.progress_layout);
		DeviceInfo deviceInfo = new DeviceInfo(context);
    	// Offline, the indicator is hidden at once; online, it stays until onReqResponse handles a
    	// parsed reply.
    	if(!deviceInfo.isNetWorkEnable())
    		progressLayout.setVisibility(LinearLayout.GONE);
	}
	

	/**
	 * loadList
	 */
	@SuppressWarnings("unchecked")
	private void loadList() {
		// Sent before the cached rows are read; onReqResponse handles the reply and refreshes the
		// adapter built below.
		sendRequest();
		// Cached records, which onReqResponse rewrites from each accepted reply, are shown first
		// as maps with the same keys the reply rows use.
		List<ContactManufactureEntity> list1= dao.selectData(null);
		if(!list1.isEmpty()){
			for(ContactManufactureEntity contactManufactureEntity:list1){
		    			Map<String, String> map = new HashMap<String, String>();
						map.put("brandName", contactManufactureEntity.getBrandName());
						map.put("brandId", contactManufactureEntity.getBrandId());
						map.put("phoneNum", contactManufactureEntity.getTelephone());
					
						map.put("email", contactManufactureEntity.getEmail());
						map.put("downloadUrl", contactManufactureEntity.getZipDownloadUrl());
						// DrugKey holds the product id, read back on a row tap for the analytics
						// event.
						map.put("DrugKey", contactManufactureEntity.getProductId());
						list.add(map);
		}
		}
		adapter = new BaseAdapter() {
			private TextView nameText;
			private ImageView callImg;
			private ImageView smsImg;

			@Override
			public View getView(final int position, View convertView,
					ViewGroup parent) {

				// Each call inflates a fresh row and ignores convertView, so the holder fields
				// above only ever point at the most recently built row.
				View layout = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.list_item_text_icon_icon, null);
				nameText = (TextView) layout.findViewById(R.id.listText);
				callImg = (ImageView) layout.findViewById(R.id.icon1);
				smsImg = (ImageView) layout.findViewById(R.id.icon2);
				String name=list.get(position).get("brandName");
				final String brandId=list.get(position).get("brandId");
				if (!TextUtils.isEmpty(name)) {
					nameText.setText(name);

					}
				final String phoneNum=list.get(position).get("phoneNum");
				// different drug have different phone numbers	
				if (!TextUtils.isEmpty(phoneNum)) {
					// Listeners are attached only for non-empty values, so a brand without a phone
					// number or email gets an icon that does nothing when tapped.
					callImg.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Constant.AD_IS_HIDE=true;
							// The tracker params are an empty entry, "Brand", the brand id and
							// another empty entry; the email button sends the same array under
							// "Msg".
							UserBehaviorTracker.sendPost(context,
									new UserBehaviorEntity("manuf_drug","Call",new String[] {"","Brand",brandId,""}));
							Intent call = new Intent();
							// ACTION_CALL places the call directly, unlike ACTION_DIAL, and needs
							// the CALL_PHONE permission.
							call.setAction(Intent.ACTION_CALL);
							call.setData(Uri.parse("tel:" + phoneNum));
							startActivity(call);
						}
					});
				}
				final String email=list.get(position).get("email");
				if (!TextUtils.isEmpty(email)) {
						smsImg.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Constant.AD_IS_HIDE=true;
								UserBehaviorTracker.sendPost(context,
										new UserBehaviorEntity("manuf_drug","Msg",new String[] {"","Brand",brandId,""}));
								String[] reciver = new String[] { email };
								String[] mySbuject = new String[] { "test" };
								String mybody = "测试Email Intent";
								// Opens a chooser of apps handling ACTION_SEND, with the brand's
								// email address as the only recipient.
								Intent myIntent = new Intent(Intent.ACTION_SEND);
								myIntent.setType("plain/text");
								myIntent.putExtra(android.content.Intent.EXTRA_EMAIL, reciver);
								myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mySbuject);
								myIntent.putExtra(android.content.Intent.EXTRA_TEXT, mybody);
								startActivity(Intent.createChooser(myIntent, "mail test"));
						}
					});
				}
				
				return layout;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public Object getItem(int position) {
				return list.get(position);
			}

			@Override
			public int getCount() {
				return list.size();
			}
		};
		layoutList.setAdapter(adapter);
	}
	
		private void sendRequest(){
            // Sends the stored user name as userId and the inherited localLanguage as cultureInfo.
            Properties propertyInfo = new Properties();            
			propertyInfo.put("userId", SharedPreferencesMgr.getUserName());
			propertyInfo.put("cultureInfo",localLanguage);	
    		sendRequest(SoapRes.URLCustomer, 705, propertyInfo,baseHandler);	   
	}

	
	
	/**
	 * item 点击事件监听器
	 * */
	private class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			String productId=list.get(position).get("DrugKey");
			final String brandName=list.get(position).get("brandName");
			final String brandId=list.get(position).get("brandId");
			// Reports the tapped product id to the analytics service before the behavior event and
			// navigation.
			MobclickAgent.onEvent(ContactManufactureActivity.this.context, "productId", productId);
			UserBehaviorTracker.sendPost(context,
					new UserBehaviorEntity("manuf_drug",new String[] {"","Brand",brandId,""}));
			Intent intent=new Intent(context, ContactManufactureDetail.class);
			String url=list.get(position).get("downloadUrl");
			// Takes the URL's last path segment up to its first dot: a URL ending in
			// /pkg/brand12.zip gives brand12.zip, then brand12; a name with no dot is kept whole.
			String pageName=url.substring(url.lastIndexOf("/")+1).split("\\.")[0];
			intent.putExtra("pageName",pageName);
			intent.putExtra("brandId",brandId);
			startActivity(intent);
		}
	}
	private void downloadZipFile(String zipUrl)
    {
    	 // Delegates to the inherited zip request; it is called once per brand that needs its
    	 // package.
    	 sendZipFileQuest (zipUrl); 
    }
	@Override
	public void onReqResponse(Object result,int method) {		
		// Anything else, null included, leaves the rows and the loading indicator unchanged.
		if(result != null && result instanceof ContactManufacturePaser){
			ContactManufacturePaser codePaser = (ContactManufacturePaser)result;
			String rescode = codePaser.getRescode();
			// A non-200 code, or a 200 with an empty list, keeps the cached rows and only hides
			// the indicator.
			if("200".equals(rescode))
			{
				ContactManufactureEntity contactManufactureEntity;
				contactManufactureEntityList = codePaser.getCoauthorList();
				if(!contactManufactureEntityList.isEmpty())
				{
					// The cached rows from loadList are dropped only here, once the reply holds at
					// least one entry.
					list.clear();
					for (Iterator iterator = contactManufactureEntityList.iterator(); iterator.hasNext();) 
					{
						contactManufactureEntity = (ContactManufactureEntity) iterator.next();
						String downloadUrl=contactManufactureEntity.getZipDownloadUrl();
						Map<String, String> map = new HashMap<String, String>();
						map.put("brandName", contactManufactureEntity.getBrandName());
						map.put("phoneNum", contactManufactureEntity.getTelephone());
						map.put("email", contactManufactureEntity.getEmail());
						map.put("downloadUrl", downloadUrl);
						map.put("brandId", contactManufactureEntity.getBrandId());
						map.put("DrugKey", contactManufactureEntity.getProductId());
						list.add(map);
						// 本地没有对应的记录或文件时下载药厂资料包
						if(!TextUtils.isEmpty(downloadUrl))
						{
							// This lookup must come before delData below, because it checks the
							// MD5 against the records saved from the previous reply.
							Map<String,String> where = new HashMap<String, String>();
							where.put("zipMd5", contactManufactureEntity.getZipMd5());
							String basePath=Constant.DATA_PATH_CONTACTMANUFACTURE;
							File dirFile = new File(basePath);
							if(!dirFile.exists())
								dirFile.mkdir();
							String filename=downloadUrl.substring(downloadUrl.lastIndexOf("/")+1);
							File file = new File(basePath+"/"+filename);
							// Downloads when either test fails: a cached record with a matching
							// MD5 still triggers a download if the file was deleted.
							if(dao.selectData(where).isEmpty() || !file.exists())
								downloadZipFile(downloadUrl);
						}
					}
					// Clears every cached record, then inserts the new ones; a failing insert is
					// logged and skipped, so the database can hold fewer records than the screen
					// shows.
					dao.delData(null);
					for(Iterator iterator = contactManufactureEntityList.iterator(); iterator.hasNext();)
					{
					    contactManufactureEntity = (ContactManufactureEntity) iterator.next();
					    try
					    {
					    	dao.insertData(contactManufactureEntity);
					    } 
					    catch (Exception e) 
					    {
					    	e.printStackTrace();
					    }	
					}
					// Rows were rebuilt in the shared list the adapter reads, so a data change
					// notice is enough to redraw.
					adapter.notifyDataSetChanged();
				}
			}	
			// Hidden after any parsed reply, whether or not its rows were used.
			progressLayout.setVisibility(LinearLayout.GONE);
		} 
	}
}

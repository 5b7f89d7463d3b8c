/*
 * Shows one research category, read from the intent extras, as a list that can be searched against
 * a local database. onCreate builds a static RequestController shared by every instance and a
 * FloorPack that uses it. The category picks the table: names starting with "zh" use wanfang,
 * others pubmed. Searches return a cursor of Abbr and _id aliased as name and journalId, which
 * close() releases. finish() resets the shared static state.
 */
package com.telrodor.app.research;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.telrodor.base.adapter.AdapterSrc;
import com.telrodor.base.adapter.MapAdapter;
import com.telrodor.base.search.SearchActivity;
import com.telrodor.base.src.FloorActivity;
import com.telrodor.base.src.FloorPack;
import com.telrodor.base.src.RequestController;
import com.telrodor.dbhelper.BaseJiboAdapter;
import com.telrodor.util.ActivityPool;

import java.util.HashMap;
import java.util.Map;

public class CategoryActivity extends FloorActivity{

	/**
	 * Static, so it outlives a single instance; it is created only while null and is reset to null
	 * in finish().
	 */
	public static RequestController srcRequests;
	public static String category;
	public static String title;
	private Cursor c = null;
	
	FloorPack floorPack;
	BaseJiboAdapter dbAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		CategoryActivity.category = getIntent().getStringExtra("category");
		CategoryActivity.title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.moduletitle)).setText(title);
		// With no category nothing can load, so the screen closes before any shared state is set
		// up.
		if(category == null) {
			finish();
			return;
		}
		
		if (srcRequests == null) {
			srcRequests = new RequestController(null, this);
			srcRequests.dynActivity = true;
		}
		
		ActivityPool.getInstance().activityMap.put(getClass(), this);
		
		this.floorPack = new FloorPack();
		this.floorPack.startup(this, category, srcRequests);
		
		if(category.toLowerCase().contains("journal"))
			initSearch();
		
		// Chinese categories are backed by the wanfang table, others by pubmed
		name  = category.toLowerCase().startsWith("zh") ? "wanfang":"pubmed";
	}
	
	public String name;
	
	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Object getSourceContacts(String s, SearchActivity adapter) {
		String orderby = "";
		// For wanfang the clause becomes "order by  pinyin asc,  c.Abbr asc", sorting by pinyin
		// first and by Abbr within ties.
		if (this.name.equals("wanfang"))
			orderby = " pinyin asc, ";
		// quotes are doubled so the keyword stays inside the LIKE literal
		String keyword = String.valueOf(s).replace("'", "''");
		// The adapter is kept in a field so close() can release the same database later.
		dbAdapter = new BaseJiboAdapter(getApplicationContext());
		try {
			c = dbAdapter.getCursor(
					" select Abbr name,_id journalId from " + name + " c  where Abbr not like '' and c.Abbr like '%" + keyword + "%' order by " + orderby + " c.Abbr asc", null);
		} catch (Exception e) {
			dbAdapter.closeCursorAndDB(c);
		}
		return c;
	}

	@Override
	public void close() {
		if (c != null)
			dbAdapter.closeCursorAndDB(c);
	}

	@Override
	public Map<String, Class> getTypeMap() {
		// Keys match the column aliases name and journalId in the query of getSourceContacts.
		Map<String, Class> typeMap = new HashMap<String, Class>();
		typeMap.put("journalId", String.class);
		typeMap.put("name", String.class);
		return typeMap;
	}

	public AdapterSrc src;
	@Override
	public void preSearch() {
		// The casts throw ClassCastException unless the list's adapter is a HeaderViewListAdapter
		// wrapping a MapAdapter.
		ListView v = (ListView) findViewById(R.id.lst_item);
		HeaderViewListAdapter adp = (HeaderViewListAdapter) v.getAdapter();
		src = ((MapAdapter) adp
				.getWrappedAdapter()).getItemDataSrc();
	}

	@Override
	public void emptySearch() {
		
	}
	
	@Override
	public void finish() {
		super.finish();
		// Clearing the controller and FloorPack.hasHead lets the next launch build a fresh
		// controller and header.
		if(this.srcRequests != null && this.srcRequests.atymap != null) 
			this.srcRequests.atymap.clear();
		this.srcRequests = null;
		FloorPack.hasHead = false;
	}

}

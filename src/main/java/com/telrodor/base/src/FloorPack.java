/*
 * Builds the list at startup and asks the RequestController to load the category, after which the
 * screen's cursor fills the adapter.
 */
package com.telrodor.base.src;

import android.widget.EditText;
import android.widget.ListView;

import com.api.android.GBApp.R;
import com.telrodor.base.adapter.AdapterSrc;
import com.telrodor.base.adapter.MapAdapter;

/** Fills a research screen's list: a search box at its head, then the rows of its category. */
public class FloorPack {
	/** Set once the screen's list has its search box at its head; the screen clears it on leaving. */
	public static boolean hasHead;

	public void startup(final FloorActivity act, String category, RequestController rc) {
		ListView list = (ListView) act.findViewById(R.id.lst_item);
		act.searchBox = new EditText(act);
		act.searchBox.setSingleLine();
		act.searchBox.setHint(R.string.search_hint);
		// The header goes in before setAdapter, as older Android releases require.
		list.addHeaderView(act.searchBox);
		hasHead = true;
		act.adapter = new MapAdapter(act, new AdapterSrc(), "name");
		list.setAdapter(act.adapter);
		rc.request(category, act, new Runnable() {
			@Override
			public void run() {
				// The first load passes an empty keyword and no SearchActivity, and calls neither
				// preSearch nor emptySearch.
				act.adapter.getItemDataSrc().load(act.getSourceContacts("", null), act.getTypeMap());
				act.close();
				act.adapter.notifyDataSetChanged();
			}
		});
	}
}

/*
 * Refills a screen's list adapter from the screen's cursor on each search.
 */
package com.telrodor.base.search;

import com.telrodor.base.adapter.MapAdapter;
import com.telrodor.base.src.FloorActivity;

/** Runs a screen's searches and shows their rows in the screen's list. */
public class SearchActivity {
	private final FloorActivity act;
	private final MapAdapter adapter;

	public SearchActivity(FloorActivity act, MapAdapter adapter) {
		this.act = act;
		this.adapter = adapter;
	}

	/** Shows the rows the screen gives for the keyword; an empty keyword is announced first. */
	public void search(String keyword) {
		// The order is fixed: preSearch, the optional emptySearch, load, close, then notify, so
		// close runs only after the cursor has been read.
		act.preSearch();
		if (keyword.length() == 0)
			act.emptySearch();
		adapter.getItemDataSrc().load(act.getSourceContacts(keyword, this), act.getTypeMap());
		act.close();
		adapter.notifyDataSetChanged();
	}
}

/*
 * Subclasses provide the data source and type map; FloorPack.startup sets searchBox and adapter,
 * after which initSearch makes each edit of the box rerun the search through SearchActivity.
 */
package com.telrodor.base.src;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.api.android.GBApp.R;
import com.telrodor.activity.BaseActivity;
import com.telrodor.base.adapter.MapAdapter;
import com.telrodor.base.search.SearchActivity;

import java.util.Map;

/**
 * A research screen: a title over a list that FloorPack fills from the screen's own source. The
 * source gives rows with the columns of getTypeMap; the list shows their "name".
 */
public abstract class FloorActivity extends BaseActivity {
	/**
	 * Package-private so FloorPack can set it; null until startup.
	 */
	EditText searchBox;
	MapAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain lst_item, which FloorPack.startup looks up, so startup can only
		// follow this call.
		setContentView(R.layout.category_main);
	}

	public abstract String getName();

	/** A Cursor over the rows matching the keyword, or null. */
	public abstract Object getSourceContacts(String keyword, SearchActivity search);

	/** Releases what getSourceContacts opened. */
	public abstract void close();

	public abstract Map<String, Class> getTypeMap();

	public abstract void preSearch();

	public abstract void emptySearch();

	/** Searches the source with the text of the search box each time it changes. */
	public void initSearch() {
		// Needs startup to have run first, or searchBox and adapter are still null.
		final SearchActivity search = new SearchActivity(this, adapter);
		searchBox.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit runs a full search, so typing three letters runs three.
				search.search(s.toString());
			}
		});
	}
}

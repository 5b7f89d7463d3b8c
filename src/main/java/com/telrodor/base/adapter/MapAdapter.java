/*
 * Adapts AdapterSrc rows to a ListView with the platform's one-line item layout, showing each
 * row's textKey value; callers refill src and then call notifyDataSetChanged.
 */
package com.telrodor.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Map;

/** Lists the rows of an AdapterSrc, one line each showing the value of one column. */
public class MapAdapter extends BaseAdapter {
	private final Context context;
	private final AdapterSrc src;
	private final String textKey;

	public MapAdapter(Context context, AdapterSrc src, String textKey) {
		this.context = context;
		this.src = src;
		this.textKey = textKey;
	}

	public AdapterSrc getItemDataSrc() {
		return src;
	}

	@Override
	public int getCount() {
		return src.rows.size();
	}

	@Override
	public Map<String, Object> getItem(int position) {
		return src.rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with a row across reloads.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its inflated layout and only gets new text; String.valueOf shows
		// "null" for a row lacking textKey.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(String.valueOf(getItem(position).get(textKey)));
		return convertView;
	}
}

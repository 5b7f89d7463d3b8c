/*
 * Shows the reference page for one formula. It reads formula_id from the launching intent and
 * loads that formula's title and remark rows from the calculation database. The remarks are joined
 * into one text block, and an empty-state label is shown when there are none.
 */
package com.telrodor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.telrodor.dao.DBFactory;
import com.telrodor.dbhelper.CalculateAdapter;

import java.util.List;
import java.util.Map;

public class TabCalcInfoActivity3 extends BaseSearchActivity{
	private CalculateAdapter dao;
	private int formula_id;
	public void onCreate(Bundle icicle) {
		// The no-title feature must be requested before setContentView adds content, or Android
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(R.layout.cal_reference);
        super.context = this;
        super.onCreate(icicle);
		init();		
	}
	
	private void init(){
		TextView headView = (TextView)this.findViewById(R.id.txt_header_title);
		TextView reference_titleView = (TextView)this.findViewById(R.id.reference_title);
		TextView emptyView = (TextView)this.findViewById(R.id.empty_text);
		TextView contentView = (TextView)this.findViewById(R.id.content);
		headView.setText(R.string.reference);
		dao = new CalculateAdapter(context, DBFactory.SDCard_SCHEMA_VERSION);
		//取参考文献页数据
		final Bundle bundle = this.getIntent().getExtras();
		String content= "";
		String remarkType = "";
		String remarkValue = "";
		String title = "";
		if(null != bundle){
			// Without extras, or without this key, formula_id stays 0 and both queries run with 0.
			formula_id = bundle.getInt("formula_id");		
		}
		//获取参考文献页标题
		title = dao.selectTitle(formula_id);
		//设置标题
		reference_titleView.setText(title);
		//获取参考文献页内容
		List<Map<String, String>>  list= dao.selectRemarks(formula_id);
		for(Map<String, String> map:list){
			remarkType = map.get("remarkType");
			// Stored text holds literal backslash-n and backslash-t pairs, turned here into real
			// line breaks and tabs. For example, a row ("Source", "A\\nB") becomes
			// "Source:\nA\nB\n\n".
			remarkValue = map.get("remarkValue").replace("\\n", "\n").replace("\\t", "\t");
			content = content+remarkType +":\n"+remarkValue+ "\n\n";
		}
		//设置文档内容
		contentView.setText(content);
		// An empty remark list leaves content as "", so the empty label is shown.
		if(null == content || content.trim().equals("")){
			emptyView.setVisibility(View.VISIBLE);
		}
		
	}
		


}

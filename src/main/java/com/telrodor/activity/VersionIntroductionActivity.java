/*
 * Shows the version introduction screen; its text line joins an invite string, chosen by the
 * Intent's "isPremium" flag, with a shared difference-version string.
 */
package com.telrodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.api.android.GBApp.R;

public class VersionIntroductionActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.version_intruduction);
		Intent iscome = getIntent();

		// A missing extra counts as false, which selects the normal invite text.
		boolean isPremium = iscome.getBooleanExtra("isPremium", false);
		
		if(isPremium){
			TextView headerTitleTxt = (TextView) findViewById(R.id.tv_text_limit);
			headerTitleTxt.setText(getString(R.string.professional_invite)
					+ getString(R.string.difference_version));
		}else{
			TextView headerTitleTxt = (TextView) findViewById(R.id.tv_text_limit);
			headerTitleTxt.setText(getString(R.string.normal_invite)
					+ getString(R.string.difference_version));
		}
	}
}

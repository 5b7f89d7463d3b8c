/*
 * Shows a swipeable intro of five asset images with a row of dot indicators and two buttons that
 * lead to registration or login. It skips straight to the home page when auto-login is on and a
 * user name is stored. Page swipes and dot taps both end in setCurDot, which keeps currentIndex
 * and the dots' enabled states in step and reports which intro page was reached. Dot taps first
 * move the pager through setCurView. Analytics sessions are paused and resumed with the activity,
 * and the back key quits the whole application.
 */
package com.telrodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.telrodor.GBApplication;
import com.telrodor.adapter.SplashPagerAdapter;
import com.telrodor.app.userbehavior.UserBehaviorEntity;
import com.telrodor.app.userbehavior.UserBehaviorTracker;
import com.telrodor.common.FileManager;
import com.telrodor.common.SharedPreferencesMgr;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SplashScreenChooseActivity extends BaseActivity implements View.OnClickListener , OnPageChangeListener{
	/**
	 * Image file names under the assets "images" folder. Their count also sets how many pager
	 * pages and dot views are used, so the dot layout must hold at least this many children.
	 */
	private static final String[] picsArray={"gg1.JPG","gg2.JPG","gg3.JPG","gg4.JPG","gg5.JPG"};
	private ViewPager viewPager;
	private TextView oldUser;
	private TextView newUser;
	private String path = "images";
	private ImageView[] dotsImageView;
	private List<View> views;
	private SplashPagerAdapter viewPagerAdapter;
	/**
	 * Index of the dot currently shown as selected; setCurDot reads it to re-enable the previous
	 * dot before moving the selection.
	 */
	private int currentIndex;

	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Any visit to this screen clears the first-launch flag.
        SharedPreferencesMgr.setFirstLaunch(false);
        boolean isLoginBack = getIntent().getBooleanExtra("loginBack", false);
        // Returning from login passes loginBack=true, which keeps the chooser on screen even with
        // auto-login set. An empty stored user name also keeps it.
        if(SharedPreferencesMgr.getIsAuto() && !isLoginBack) {
	        final String username = SharedPreferencesMgr.getUserName();
	        if(!"".equals(username)) {
	        	Intent in = new Intent(this, HomePageActivity.class);
	        	startActivity(in);
	        	finish();
	        }
        }
        setContentView(R.layout.splash_pager);
        views=new ArrayList<View>();
        for (int i = 0; i < picsArray.length; i++) 
        {
        	ImageView imageView = new ImageView(this);
			// Builds asset paths such as "images/gg1.JPG", one image view per file.
			imageView.setImageBitmap(FileManager.getImageFromAssetFile(this, path+"/"+picsArray[i]));
        	views.add(imageView);
		}
        
        //设置ViewPager控件的内容
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPagerAdapter = new SplashPagerAdapter(views,this);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOnPageChangeListener(this);
        //初始化底部小点
        initDots();
        
        //初始化注册按钮
        newUser = (TextView) findViewById(R.id.newUserTextView);
        newUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	//注册
            	Intent intent = new Intent(SplashScreenChooseActivity.this,Registration_accountActivity.class);
                MobclickAgent.onEvent(SplashScreenChooseActivity.this, "LRBtnClick", "RegisterBtn");
            	//需要获得本Activityd名称，供相应处理
            	intent.putExtra("fromActy", SplashScreenChooseActivity.this.getClass().getName());
            	startActivity(intent);
            	finish();
            }
        });
        
        //取得旧用户按钮
        oldUser = (TextView) findViewById(R.id.existUserTextView);   	
        oldUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	//登录
            	Intent intent = new Intent(SplashScreenChooseActivity.this,LoginActivity.class);
                MobclickAgent.onEvent(SplashScreenChooseActivity.this, "LRBtnClick", "LoginBtn");
            	//需要获得本Activityd名称，供相应处理
            	intent.putExtra("fromActy", SplashScreenChooseActivity.this.getClass().getName());
            	startActivity(intent);
            	finish();
            }
        });
    }
    
	private void initDots() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dotLinearLayout);
		
		dotsImageView = new ImageView[picsArray.length];
		
		//循环取得小点图片
		for (int i = 0; i < picsArray.length; i++) 
        {
			//得到一个LinearLayout下面的每一个子元素
			dotsImageView[i] = (ImageView) ((ViewGroup)linearLayout.getChildAt(0)).getChildAt(i);
						
			// An enabled dot is unselected and a disabled dot is the selected one. The tag stored
			// below is read back in onClick as the page index.
			dotsImageView[i].setEnabled(true);//都设为灰色
			dotsImageView[i].setOnClickListener(this);//设置监听，因为要点击底部小圆点，切换当前页面
			dotsImageView[i].setTag(i);//设置位置tag，方便取出与当前位置对应
        }
		//设置当前页面的位置,第一页
		currentIndex = 0;
		dotsImageView[currentIndex].setEnabled(false);//设置为白色，即选中状态
    }
	
	/**
	 * 设置当前的引导页
	 * @param position
	 */
	private void setCurView(int position)
	{
		if (position < 0 || position >= picsArray.length) 
		{
			return;
		}	
		viewPager.setCurrentItem(position);
	}
	
	/**
	 * 选中当前引导小点
	 * @param positon
	 */
	private void setCurDot(int positon)
	{
		// Out-of-range positions and the already-selected position are ignored, so a repeated call
		// for the same page does nothing.
		if (positon < 0 || positon > picsArray.length - 1 || currentIndex == positon) 
		{
			return;
		}		
		dotsImageView[positon].setEnabled(false);
		dotsImageView[currentIndex].setEnabled(true);
		
		currentIndex = positon;
		
		// Only pages 0 to 3 send a tracking event, each named page_N with N one higher than the
		// index. Page 4 has no case and sends nothing; for example, moving to index 2 posts
		// "page_3".
		switch (positon){
		case 0:{
			UserBehaviorTracker.sendPost(SplashScreenChooseActivity.this, new UserBehaviorEntity("reglogin_pre", "page_1"));
			break;			
		}
		case 1:{
			UserBehaviorTracker.sendPost(SplashScreenChooseActivity.this, new UserBehaviorEntity("reglogin_pre", "page_2"));
			break;
		}
		case 2:{
			UserBehaviorTracker.sendPost(SplashScreenChooseActivity.this, new UserBehaviorEntity("reglogin_pre", "page_3"));
			break;
		}
		case 3:{
			UserBehaviorTracker.sendPost(SplashScreenChooseActivity.this, new UserBehaviorEntity("reglogin_pre", "page_4"));
			break;
		}
			
		}
		
	}
    

	//滑动状态改变时调用
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	//页面滑动时调用
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	//当新页面被选中时调用
	@Override
	public void onPageSelected(int pos) {
		setCurDot(pos);
		
	}
	
    @Override    
	public void onPause() {    
	    super.onPause();    
	    // The analytics agent's onPause and onResume calls are paired with the activity's own so
	    // it can track sessions on this screen.
	    MobclickAgent.onPause(this);    
	}
	
	@Override    
	protected void onResume() {    
	    super.onResume();    
	    MobclickAgent.onResume(this);     
	}
	
	//实现OnClickListenr接口，当点击小点时触发
	@Override
	public void onClick(View arg0) {
		// The selected dot is disabled, so a click on it is logged and dropped.
		if (!arg0.isEnabled()) {
			Log.e("SplashScreenChoose", "on click error, button is disabled");
			return;
		}		
		int pos = (Integer) arg0.getTag();//取出tag中存储的位置
		//调用方法，跳转到指定页面
		setCurView(pos);
		setCurDot(pos);
	}
	
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {     
   
       // Only the first back-key event quits the app and is consumed; repeats from a held key go
       // to the default handling.
       if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))   
       {     
			GBApplication.getInstance().quit();
            return true;
       }  
       else  
            return super.onKeyDown(keyCode, event);  
  
   }
}

/*
 * Two lookup tables map fully qualified class names to short screen codes.
 * SessionInstance.getInstance reads loginRegistry for START and onstopRegistry for END, and uses
 * the code as the session's key. A class missing from the table it consults gets an empty code,
 * and its session is never uploaded. onstopRegistry also lists AdvertisingActivity as "SplashPage"
 * and InteractIndex as "Interaction", so those two screens can send End records but never Open
 * ones.
 */
package com.telrodor.app.userbehavior;

import com.telrodor.GBApplication;
import com.telrodor.activity.AcademicProfileActivity;
import com.telrodor.activity.AccountManagerActivity;
import com.telrodor.activity.AdvertisingActivity;
import com.telrodor.activity.DrugAlertsActivity;
import com.telrodor.activity.DrugReferenceListActivity1;
import com.telrodor.activity.FirstStartForChooseActivity;
import com.telrodor.activity.HistoryFavoriteActivity;
import com.telrodor.activity.HomePageActivity;
import com.telrodor.activity.LoginActivity;
import com.telrodor.activity.MarketActivity;
import com.telrodor.activity.NewSurveyActivity;
import com.telrodor.activity.TabCalcList_NewActivity;
import com.telrodor.activity.ToolsActivity;
import com.telrodor.app.interact.InteractIndex;
import com.telrodor.app.manufacturer.ContactManufactureActivity;
import com.telrodor.app.news1.NewsListActivity;
import com.telrodor.app.research.ResearchPageActivity;
import com.telrodor.util.ComparatorRepo;

import java.util.Map;
import java.util.TreeMap;

/**
 * Both tables are filled in the static initializer the first time the class is used, before any
 * lookup can run.
 */
public class BehaviorRegistry {

	/**
	 * Codes used for Open records. GBApplication maps to "App", the code SessionInstance.upload
	 * de-duplicates through IS_APP_OPEN.
	 */
	static public Map<String, String> loginRegistry = new TreeMap<String, String>(ComparatorRepo.stringKey);
	/**
	 * Codes used for End records. The table is assigned in the static block, so it is null only
	 * until that block has run.
	 */
	static public Map<String, String> onstopRegistry;

	static {
		
		// App名称
		loginRegistry.put(GBApplication.class.getName(), "App");
		// 2.登录界面
		loginRegistry.put(LoginActivity.class.getName(), "RegLogin");
		// 3.欢迎界面
		loginRegistry.put(FirstStartForChooseActivity.class.getName(), "WelcomePage");
		// 4.研究
		loginRegistry.put(ResearchPageActivity.class.getName(), "Research");
		// 5.资讯
		loginRegistry.put(NewsListActivity.class.getName(), "News");
		// 6.工作台
		loginRegistry.put(HomePageActivity.class.getName(), "Mainpage");
		// 7.药品
		loginRegistry.put(DrugReferenceListActivity1.class.getName(), "Drug");
		// 8.计算器
		loginRegistry.put(TabCalcList_NewActivity.class.getName(), "Calc");
		// 9.厂商
		loginRegistry.put(ContactManufactureActivity.class.getName(), "Manuf");
		// 10.快速调查
		loginRegistry.put(NewSurveyActivity.class.getName(), "Survey");
		// 11.学者档案
		loginRegistry.put(AcademicProfileActivity.class.getName(), "Profile");
		// 12.工具&招聘
		loginRegistry.put(ToolsActivity.class.getName(), "Tool");
		// 13.安全警示
		loginRegistry.put(DrugAlertsActivity.class.getName(), "SafetyAlert");
		// 14.收藏&搜索历史
		loginRegistry.put(HistoryFavoriteActivity.class.getName(), "HisFav");
		// 15.工具商店
		loginRegistry.put(MarketActivity.class.getName(), "ToolMarket");
		// 16.设置
		loginRegistry.put(AccountManagerActivity.class.getName(), "Setting");

		
		// Keys are ordered and compared by ComparatorRepo.stringKey, so insertion order here has
		// no effect. Two names that comparator treats as equal would share one entry.
		onstopRegistry = new TreeMap<String, String>(ComparatorRepo.stringKey);
		// App名称
		onstopRegistry.put(GBApplication.class.getName(), "App");
		// 3.欢迎界面
		onstopRegistry.put(FirstStartForChooseActivity.class.getName(), "WelcomePage");
		// 2.登录界面
		onstopRegistry.put(LoginActivity.class.getName(), "RegLogin");
		// 4.研究
		onstopRegistry.put(ResearchPageActivity.class.getName(), "Research");
		// 5.资讯
		onstopRegistry.put(NewsListActivity.class.getName(), "News");
		// 6.工作台
		onstopRegistry.put(HomePageActivity.class.getName(), "Mainpage");
		// 启动页界面
		onstopRegistry.put(AdvertisingActivity.class.getName(), "SplashPage");
		// 7.药品
		onstopRegistry.put(DrugReferenceListActivity1.class.getName(), "Drug");
		// 8.计算器
		onstopRegistry.put(TabCalcList_NewActivity.class.getName(), "Calc");
		// 药物相互作用
		onstopRegistry.put(InteractIndex.class.getName(), "Interaction");
		// 9.厂商
		onstopRegistry.put(ContactManufactureActivity.class.getName(), "Manuf");
		// 10.快速调查
		onstopRegistry.put(NewSurveyActivity.class.getName(), "Survey");
		// 11.学者档案
		onstopRegistry.put(AcademicProfileActivity.class.getName(), "Profile");
		// 12.工具&招聘
		onstopRegistry.put(ToolsActivity.class.getName(), "Tool");
		// 13.安全警示
		onstopRegistry.put(DrugAlertsActivity.class.getName(), "SafetyAlert");
		// 14.收藏&搜索历史
		onstopRegistry.put(HistoryFavoriteActivity.class.getName(), "HisFav");
		// 15.工具商店
		onstopRegistry.put(MarketActivity.class.getName(), "ToolMarket");
		// 16.设置
		onstopRegistry.put(AccountManagerActivity.class.getName(), "Setting");
	}
}

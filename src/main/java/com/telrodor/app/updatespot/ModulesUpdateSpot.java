/*
 * Works out which module indexes need an update marker by comparing current counts in the
 * inherited asycResult map with the last date and count saved in the GBApp preferences. News,
 * survey and drug alert are checked in that order with the same steps: a module is considered only
 * if a date was saved before and it is not today, and it is added only when its count has grown,
 * at which point the new date and count are saved.
 */
package com.telrodor.app.updatespot;

import com.telrodor.GBApplication;
import com.telrodor.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ModulesUpdateSpot extends UpdateSpot {
	/**
	 * A field that is never cleared, so indexes added by earlier calls on the same instance stay
	 * in later results.
	 */
	private ArrayList<Integer> modulesCount = new ArrayList<Integer>();
	
	public ModulesUpdateSpot(SoapOld soapInfo) {
		super(soapInfo);
	}
	
	public ModulesUpdateSpot() {
	}

	@Override
	public boolean isupdateSpot() {
		return true;
	}
	
	
	@Override
	public ArrayList<Integer> getModuleSpotsIndex() {
		// Null when there are no current counts; otherwise the list, which may be empty.
		if(asycResult != null && asycResult.size() != 0){
			//读取本地保存的更新时间
			Object previousNewsDate = SharedPreferenceUtil.getValue(GBApplication.getInstance(), "GBApp", "new_update_date", Long.class);
			Object previousSurveyDate = SharedPreferenceUtil.getValue(GBApplication.getInstance(), "GBApp", "survey_update_date", Long.class);
			Object previousDrugAlertDate = SharedPreferenceUtil.getValue(GBApplication.getInstance(), "GBApp", "drugalert_update_date", Long.class);
			
			if(previousNewsDate != null){
				Calendar previousDate = Calendar.getInstance();
				// The saved value is epoch milliseconds, read back through toString.
				Date date = new Date(Long.parseLong(previousNewsDate.toString()));
				previousDate.setTime(date);
				Calendar currentDate = Calendar.getInstance();
				//获取两时间在年内的天数
				int currentIndex = currentDate.get(Calendar.DAY_OF_YEAR);
				int previousIndex = previousDate.get(Calendar.DAY_OF_YEAR);
				// The day of year and the year are compared, so only a stored time of today counts
				// as today.
				if(currentIndex != previousIndex || currentDate.get(Calendar.YEAR) != previousDate.get(Calendar.YEAR)){//判断新闻天数是否不一致
					Object preNewsCount = SharedPreferenceUtil.getValue(GBApplication.getInstance(), "GBApp", "news_count", Long.class);
					Long currentNewsCount = Long.parseLong(asycResult.get("News").toString());
					// Example: saved count 5 and current 7 saves now and 7 and adds index 2; a
					// current 5 changes nothing, so the date stays old and the check repeats on
					// the next call.
					if(currentNewsCount>Long.parseLong(preNewsCount.toString())){//判断新闻更新数目
						// Saving the current time makes later calls on the same day skip news.
						SharedPreferenceUtil.putValue(GBApplication.getInstance(), "GBApp", "new_update_date", Long.valueOf(System.currentTimeMillis()));
						SharedPreferenceUtil.putValue(GBApplication.getInstance(), "GBApp", "news_count", currentNewsCount);
						if(currentNewsCount>0)
							modulesCount.add(2);
					}
				}
			}
			
			// Same steps as news with the survey keys; growth adds index 6.
			if(previousSurveyDate != null){
				Calendar previousDate = Calendar.getInstance();
				Date date = new Date(Long.parseLong(previousSurveyDate.toString()));
				previousDate.setTime(date);
				Calendar currentDate = Calendar.getInstance();
				
				int currentIndex = currentDate.get(Calendar.DAY_OF_YEAR);
				int previousIndex = previousDate.get(Calendar.DAY_OF_YEAR);
				if(currentIndex != previousIndex || currentDate.get(Calendar.YEAR) != previousDate.get(Calendar.YEAR)){//判断调研天数是否不一致
					Object preSurveyCount = SharedPreferenceUtil.getValue(GBApplication.getInstance(), "GBApp", "survey_count", Long.class);
					Long currentSurveyCount = Long.parseLong(asycResult.get("Survey").toString());
					if(currentSurveyCount>Long.parseLong(preSurveyCount.toString())){
						SharedPreferenceUtil.putValue(GBApplication.getInstance(), "GBApp", "survey_update_date", Long.valueOf(System.currentTimeMillis()));
						SharedPreferenceUtil.putValue(GBApplication.getInstance(), "GBApp", "survey_count", currentSurveyCount);
						if(currentSurveyCount>0)
							modulesCount.add(6);
					}
				}
			}
			
			// Same steps again with the drug alert keys; growth adds index 8.
			if(previousDrugAlertDate != null){
				Calendar previousDate = Calendar.getInstance();
				Date date = new Date(Long.parseLong(previousDrugAlertDate.toString()));
				previousDate.setTime(date);
				Calendar currentDate = Calendar.getInstance();
				
				int currentIndex = currentDate.get(Calendar.DAY_OF_YEAR);
				int previousIndex = previousDate.get(Calendar.DAY_OF_YEAR);
				if(currentIndex != previousIndex || currentDate.get(Calendar.YEAR) != previousDate.get(Calendar.YEAR)){//判断预警天数是否不一致
					Object preDrugAlertCount = SharedPreferenceUtil.getValue(GBApplication.getInstance(), "GBApp", "drugalert_count", Long.class);
					Long currentDrugAlertCount = Long.parseLong(asycResult.get("DrugAlert").toString());
					if(currentDrugAlertCount>Long.parseLong(preDrugAlertCount.toString())){
						SharedPreferenceUtil.putValue(GBApplication.getInstance(), "GBApp", "drugalert_update_date", Long.valueOf(System.currentTimeMillis()));
						SharedPreferenceUtil.putValue(GBApplication.getInstance(), "GBApp", "drugalert_count", currentDrugAlertCount);
						if(currentDrugAlertCount>0)
							modulesCount.add(8);
					}
				}
			}
			
			return modulesCount;
		}
		return null;
	}
	
}

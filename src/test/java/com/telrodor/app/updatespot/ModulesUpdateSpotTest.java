/*
 * Checks how ModulesUpdateSpot decides which modules get a spot. It compares each count in
 * asycResult with the count and date stored under "GBApp" in shared preferences, and store()
 * writes those values for each module. A spot needs a stored date from an earlier day and a count
 * that changed; the new counts are then written back. With no asycResult at all the result is
 * null.
 */
package com.telrodor.app.updatespot;

import static org.junit.Assert.assertEquals;

import com.telrodor.GBApplication;
import com.telrodor.util.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ModulesUpdateSpotTest {
	/**
	 * One day in milliseconds: 86,400,000.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	private void store(String dateKey, long date, String countKey, long count) {
		SharedPreferenceUtil.putValue(GBApplication.getInstance(), "GBApp", dateKey, date);
		SharedPreferenceUtil.putValue(GBApplication.getInstance(), "GBApp", countKey, count);
	}

	/**
	 * The counts are given as strings, the form the reply holds them in.
	 */
	private ModulesUpdateSpot spot(String news, String survey, String alert) {
		ModulesUpdateSpot spot = new ModulesUpdateSpot();
		spot.asycResult = new HashMap<String, Object>();
		spot.asycResult.put("News", news);
		spot.asycResult.put("Survey", survey);
		spot.asycResult.put("DrugAlert", alert);
		return spot;
	}

	@Test
	public void modulesWhoseCountGrewOnANewDayGetASpot() {
		long yesterday = System.currentTimeMillis() - DAY;
		store("new_update_date", yesterday, "news_count", 3);
		store("survey_update_date", yesterday, "survey_count", 1);
		store("drugalert_update_date", yesterday, "drugalert_count", 0);

		// All three dates are yesterday and every count grew (3 to 5, 1 to 2, 0 to 4), so three
		// indexes come back, and the new counts replace the stored ones.
		assertEquals(Arrays.asList(2, 6, 8), spot("5", "2", "4").getModuleSpotsIndex());
		assertEquals(5L, SharedPreferenceUtil.getValue(GBApplication.getInstance(), "GBApp", "news_count", Long.class));
		assertEquals(4L, SharedPreferenceUtil.getValue(GBApplication.getInstance(), "GBApp", "drugalert_count", Long.class));
	}

	@Test
	public void sameDayUnchangedCountOrNoStoredDateGiveNoSpot() {
		long yesterday = System.currentTimeMillis() - DAY;
		store("new_update_date", System.currentTimeMillis(), "news_count", 3);
		store("survey_update_date", yesterday, "survey_count", 2);

		// News grew from 3 to 9 but was stored today, survey is unchanged at 2, and drug alert has
		// no stored date, so no module gets a spot.
		assertEquals(Arrays.asList(), spot("9", "2", "7").getModuleSpotsIndex());
		assertEquals(null, new ModulesUpdateSpot().getModuleSpotsIndex());
	}
}

package com.telrodor.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.telrodor.activity.HomePageActivity;
import com.telrodor.dao.DBFactory;
import com.telrodor.dbhelper.HospitalDBAdapter;
import com.telrodor.util.Base64New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TesterTest {

	@Test
	public void testerUnpacksHospitalsAndPointsTheDbAtThem() throws Exception {
		HomePageActivity activity = Robolectric.setupActivity(HomePageActivity.class);
		String before = DBFactory.HOSPITAL_DB_NAME;
		String expected = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Jibo/hospital.db";
		try {
			new Tester().test(activity);
			for (int i = 0; i < 100 && !(expected.equals(DBFactory.HOSPITAL_DB_NAME)
					&& !shadowOf(Looper.getMainLooper()).isIdle()); i++) {
				Thread.sleep(50);
			}
			assertEquals(expected, DBFactory.HOSPITAL_DB_NAME);
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(new File(expected).length() > 0);
			assertEquals(3, new HospitalDBAdapter(activity).getProvince().size());
		} finally {
			DBFactory.HOSPITAL_DB_NAME = before;
		}
	}

	@Test
	public void compressRoundTripsText() throws Exception {
		String text = "{\"name\":\"阿司匹林\",\"dose\":\"100 mg\"}";
		String packed = TestComp3.compress(text);
		assertEquals(text.length(), Base64New.decode(packed)[0]);
		assertEquals(text, TestComp3.decompress(packed));
		assertEquals("", TestComp3.decompress("AAAA"));
	}
}

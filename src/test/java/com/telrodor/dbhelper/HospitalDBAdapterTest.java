/*
 * Checks the hospital lookup database under Robolectric. Each test begins with the database file
 * deleted, so constructing HospitalDBAdapter has to unpack it again from the packaged asset. The
 * first test queries provinces, cities, hospitals, locations, geo keys and third-party keys
 * against that unpacked data. The second feeds a fixed JSON reply through a SyncAgent for the
 * hospital repository, then opens a new adapter to check that rows with State 0 were added or
 * changed and a row with State 1 was removed.
 */
package com.telrodor.dbhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telrodor.dao.DBFactory;
import com.telrodor.entity.Hospital;
import com.telrodor.sync.SyncAgent;
import com.telrodor.sync.SyncConfig;
import com.telrodor.sync.registry.Repo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HospitalDBAdapterTest {
	private Application app;

	@Before
	public void freshCopy() {
		app = RuntimeEnvironment.getApplication();
		// Deleting the file makes the next HospitalDBAdapter copy the database afresh, so one
		// test's sync changes never reach the other; delete just returns false when there is no
		// file.
		new File(DBFactory.HOSPITAL_DB_NAME).delete();
	}

	@Test
	public void lookupAnswersFromTheUnpackedAsset() {
		HospitalDBAdapter db = new HospitalDBAdapter(app);
		assertTrue(new File(DBFactory.HOSPITAL_DB_NAME).exists());
		assertEquals(3, db.getProvince().size());
		assertEquals("深圳市", db.getCityByProvince("广东").get(1).getCityName());
		assertEquals(2, db.getHospital("广东", "广州", null).size());
		// The lowercase filter gzet still finds the row whose NamePY is GZETYY, narrowing the two
		// Guangzhou hospitals to one.
		List<Hospital> found = db.getHospital("广东", "广州", "gzet");
		assertEquals(1, found.size());
		assertEquals("广州儿童医院", found.get(0).getName());
		assertEquals("GZETYY", found.get(0).getNamePY());
		Map<String, String> location = db.getHospitalLocation("C4403");
		assertEquals("广东", location.get("ProvinceLevel"));
		assertEquals("深圳市", location.get("CityLevel"));
		assertEquals("C4403", db.getHospitalGeo("深圳人民医院", null, null));
		assertEquals("C3101", db.getHospitalGeo("", "上海", "上海"));
		assertEquals("TP002", db.getHospitalKey("北京中医医院"));
		// An unknown hospital name gives an empty string, not null.
		assertEquals("", db.getHospitalKey("无此医院"));
	}

	@Test
	public void syncInsertsUpdatesAndDeletes() throws Exception {
		new HospitalDBAdapter(app);
		SyncConfig config = SyncConfig.soapId_syncConfig.get(Repo.File_Hospital);
		assertTrue(config.location_DB.endsWith("/Jibo/hospital.db"));
		// Each Robolectric test has its own external storage folder; keep the one the db is in.
		config.location_DB = DBFactory.HOSPITAL_DB_NAME;
		String reply = "{\"list\":["
				+ "{\"HospitalKey\":\"H07\",\"HospitalName\":\"上海儿童医院\",\"PinYin\":null,\"GeoKey\":\"C3101\",\"ThirdpartId\":\"TP007\",\"State\":\"0\"},"
				+ "{\"HospitalKey\":\"H01\",\"HospitalName\":\"北京第一医院\",\"PinYin\":\"BJDYYY\",\"GeoKey\":\"C1101\",\"ThirdpartId\":\"TP001\",\"State\":\"0\"},"
				+ "{\"HospitalKey\":\"H02\",\"HospitalName\":\"北京中医医院\",\"PinYin\":\"BJZYYY\",\"GeoKey\":\"C1101\",\"ThirdpartId\":\"TP002\",\"State\":\"1\"}]}";
		// The anonymous subclass supplies extractList, which takes the rows from the reply's list
		// array; the assertions right after start() rely on the sync being finished when it
		// returns.
		new SyncAgent(Repo.File_Hospital, reply) {
			@Override
			protected JSONArray extractList(JSONObject overallResult) {
				return overallResult.optJSONArray("list");
			}
		}.start();

		HospitalDBAdapter db = new HospitalDBAdapter(app);
		assertEquals("TP007", db.getHospitalKey("上海儿童医院"));
		assertEquals("C3101", db.getHospitalGeo("上海儿童医院", null, null));
		// A null PinYin in the reply is stored so that getNamePY returns an empty string.
		assertEquals("", db.getHospital("上海", "上海", "上海儿童").get(0).getNamePY());
		assertEquals("TP001", db.getHospitalKey("北京第一医院"));
		assertEquals("", db.getHospitalKey("北京第一人民医院"));
		// Row H02 arrived with State 1, so its key no longer resolves and only one Beijing
		// hospital remains.
		assertEquals("", db.getHospitalKey("北京中医医院"));
		assertEquals(1, db.getHospital("北京", "北京", null).size());
	}
}

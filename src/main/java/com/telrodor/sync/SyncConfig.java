package com.telrodor.sync;

import android.os.Environment;

import com.telrodor.GBApplication;
import com.telrodor.sync.registry.Repo;
import com.telrodor.util.ComparatorRepo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class SyncConfig {
	public static final String location_config = Environment.getExternalStorageDirectory() + "/Jibo/config/sync/";
	/**
	 * Keyed by the asset file name listed in Repo.syncFiles, and filled once when the class loads.
	 */
	public static Map<String, SyncConfig> soapId_syncConfig = new TreeMap<String, SyncConfig>(ComparatorRepo.stringKey);
	static {
		for(String file : Repo.syncFiles) soapId_syncConfig.put(file, load_asset_config_sync(file));
	}
	
	public List<String> client_fields = new ArrayList<String>(); // client_selected
	public List<String> webservice_fields = new ArrayList<String>(); // webservice_selected
	/**
	 * The names in sync_identifier must be client column names, because ExistIdentifier and
	 * deleteWhere look them up in already mapped rows.
	 */
	public List<String> base_fields = new ArrayList<String>(); // peculiar distinguish string of a data, might be one column or more combined ids
	public HashMap<String, String> webservice_client_fields_map = new HashMap<String, String>();
	/**
	 * Empty until a SyncHelper opens the database and reads the table's CREATE statement.
	 */
	public Map<String, String> typeInLocal = new TreeMap<String, String>();
	
	public String table;
	
	public String location_DB;
	
	public static SyncConfig load_asset_config_sync(String location) {
		SyncConfig syncConfig = new SyncConfig();
		String[] wananGetFields = { "table", "webservice_selected", "client_selected", "sync_identifier", "location_DB" };
		
		Properties readed = readIStreamFromAsset(location);
		Map<String, String> name_configVal = loadContent(readed, wananGetFields);
		transferToFormatRequirements(syncConfig, name_configVal);
		return syncConfig;
	}
	
	/**
	 * On an IOException the Properties come back empty. Every key is then null, and the split
	 * calls that follow throw NullPointerException.
	 */
	public static Properties readIStreamFromAsset(String location) {
		Properties prop = new Properties();
		try {
			InputStream is = GBApplication.getInstance().getAssets().open(location);
			prop.load(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return prop;
	}
	
	/**
	 * Both field lists are positional: the i-th webservice_selected entry maps to the i-th
	 * client_selected entry, so their lengths must match. "[sdcard]" in location_DB becomes the
	 * external storage path.
	 */
	private static void transferToFormatRequirements(SyncConfig syncConfig, Map<String, String> name_configVal) {
		syncConfig.client_fields = Arrays.asList(name_configVal.get("client_selected").split(","));
		syncConfig.webservice_fields = Arrays.asList(name_configVal.get("webservice_selected").split(","));
		syncConfig.base_fields = Arrays.asList(name_configVal.get("sync_identifier").split(","));
		syncConfig.table = name_configVal.get("table");
		syncConfig.location_DB = name_configVal.get("location_DB").replaceAll("\\[sdcard\\]", Environment.getExternalStorageDirectory().getAbsolutePath());
		if (syncConfig.client_fields.size() != syncConfig.webservice_fields.size())
			throw new IllegalStateException("params from config file miss content");
		
		for(int i = 0; i < syncConfig.client_fields.size(); i++) syncConfig.webservice_client_fields_map.put(syncConfig.webservice_fields.get(i), syncConfig.client_fields.get(i));
	}

	/**
	 * @param fieldtoget<p>
	 * #fieldtoget here need to correspond with item in the sync config file, which are all variable names defined inside
	 */
	private static Map<String, String> loadContent(Properties prop, String[] fieldtoget) {
		// A key missing from the file is stored as null rather than skipped.
		Map<String, String> adopted = new HashMap<String, String>();
		for (String fd : fieldtoget) {
			String getted = prop.getProperty(fd);
			adopted.put(fd, getted);
		}
		return adopted;
	}

	/**
	 * Takes the text between the last "(" and the last ")" and splits it on commas. Each column
	 * must read "name TYPE" with no comma or parenthesis inside; white space around it is
	 * dropped. For example, "Address" TEXT gives Address -> TEXT, with quotes removed from the name.
	 */
	public void parseTypeInLocal(String val) {// val = result[0]:create table hospital("ZRRID" TEXT,"Address"
												// TEXT,"Area" TEXT,"City" TEXT,"HospitalName" TEXT,"HospitalID"
												// TEXT,"Image" TEXT,"Info" TEXT,"Phone" TEXT,"Post" TEXT,"Province"
												// TEXT)
		int left = val.lastIndexOf("(") + 1;
		int end = val.lastIndexOf(")");
		String info = val.substring(left, end);
		String[] fields = info.split(",");
		Map<String, String> map = new TreeMap<String, String>();
		for (String s : fields) {
			String w = s.trim();
			String[] item = w.split("\\s+");

			String str0 = item[0].replaceAll("\"", "");
			map.put(str0, item[1]);
		}
		typeInLocal = map;
	}
}

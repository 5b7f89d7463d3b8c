/*
 * Opens a greenDAO session on the helper's SQLite database and builds its single DAO from the
 * config the caller's map holds for that DAO class.
 */
package com.telrodor.dao;

import com.telrodor.entity.DptRelation;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/** A session on the helper's database; hands out the DptRelationDao when its class was registered. */
public class DaoSession extends AbstractDaoSession {
	private final DptRelationDao dptRelationDao;

	public DaoSession(DBHelper helper, IdentityScopeType type,
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(helper.getSQLiteDatabase());
		DaoConfig config = daoConfigMap.get(DptRelationDao.class);
		if (config == null) {
			dptRelationDao = null;
		} else {
			// A per-session copy, so the identity scope set next does not change the entry shared
			// through the map.
			config = config.clone();
			config.initIdentityScope(type);
			dptRelationDao = new DptRelationDao(config, this);
			registerDao(DptRelation.class, dptRelationDao);
		}
	}

	public DptRelationDao getDptRelationDao() {
		return dptRelationDao;
	}
}

/*
 * Reads and writes the offline news cache through MySqlLiteHelper. News rows go into NewsList,
 * tagged with a category and an isTop flag, and full articles go into NewsDetail. Both tables use
 * the eleven NewsEntity columns, filled by values and read back by query. Categories go into
 * NewsCategories under a source number. Every batch write runs in one transaction, and every
 * public method is synchronized on the adapter, so the lock covers one instance only.
 */
package com.telrodor.app.news1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.api.android.GBApp.R;
import com.telrodor.data.entity.NewsCategoriesEntity;
import com.telrodor.dbhelper.MySqlLiteHelper;

import java.util.ArrayList;

/**
 * The news kept for offline reading, in mysqllite.db: the lists and top lists of each category
 * (NewsListActivity.LATEST_CATEGORY for the latest tab), the categories of each big category
 * (source 1 specialty, 2 industry) and the full articles. Used from the UI thread and tasks.
 */
public class NewsSQLAdapter {
	/**
	 * Column order must match the array in values and the indexes read in query: FIELDS[6] is
	 * Content, which is read back by c.getString(6).
	 */
	private static final String[] FIELDS = { "Id", "Title", "Date", "Source", "Time", "TypeID", "Content", "ImgUrl",
			"NewSummary", "NewSource", "Special" };
	private final Context context;
	private final MySqlLiteHelper helper;

	public NewsSQLAdapter(Context context) {
		this.context = context;
		helper = new MySqlLiteHelper(context, MySqlLiteHelper.VERSION);
	}

	/** Adds the items to the category's list; an item already kept there is replaced. */
	public synchronized void insertNewsListAll(ArrayList<NewsEntity> list, String category) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			for (NewsEntity news : list) {
				// Deleting the same Id first makes the insert an upsert: caching item 42 twice
				// keeps one row, holding the newer fields. Top rows with that Id are left alone.
				db.delete("NewsList", "category = ? AND isTop = 0 AND Id = ?", new String[] { category, news.getId() });
				insert(db, news, category, 0);
			}
			// If any statement throws, this line is skipped and endTransaction rolls back the
			// whole batch; an empty list changes nothing.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/** Replaces the category's top list. */
	public synchronized void insertTopNewsList(ArrayList<NewsEntity> list, String category) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			// An empty list clears the category's top news.
			db.delete("NewsList", "category = ? AND isTop = 1", new String[] { category });
			for (NewsEntity news : list) {
				insert(db, news, category, 1);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/** Newest (highest id, the server's paging order) first. */
	public synchronized ArrayList<NewsEntity> getNewsByLocalDatabase(String category) {
		// Ids are stored as text; the cast makes 10 sort above 9, which text order would reverse.
		return query("NewsList", "category = ? AND isTop = 0", category, "CAST(Id AS INTEGER) DESC");
	}

	public synchronized ArrayList<NewsEntity> getTopNewsByLocalDatabase(String category) {
		// rowid follows insertion order, so the top list comes back in the order last given to
		// insertTopNewsList.
		return query("NewsList", "category = ? AND isTop = 1", category, "rowid");
	}

	/** Replaces the categories of the source (1 specialty, 2 industry). */
	public synchronized void insertNewsCategories(ArrayList<NewsCategoriesEntity> list, int source) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete("NewsCategories", "source = ?", new String[] { String.valueOf(source) });
			for (NewsCategoriesEntity category : list) {
				ContentValues values = new ContentValues();
				values.put("name", category.getName());
				values.put("newsCount", category.getNewsCount());
				values.put("source", source);
				db.insert("NewsCategories", null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public synchronized ArrayList<NewsCategoriesEntity> getSpecialtyCategoriesList() {
		return categories(1);
	}

	/** The categories of the big category named by R.string.academic (source 1) or hangyedongtai (2). */
	public synchronized ArrayList<NewsCategoriesEntity> getCategoriesListByBigCategory(String bigCategory) {
		// Compared with the localized strings, so bigCategory must be the same label the UI shows
		// and must not be null; any other label gives an empty list.
		if (bigCategory.equals(context.getString(R.string.hangyedongtai))) {
			return categories(2);
		}
		if (bigCategory.equals(context.getString(R.string.academic))) {
			return categories(1);
		}
		return new ArrayList<NewsCategoriesEntity>();
	}

	/** The full article, or null when it is not kept. */
	public synchronized NewsEntity getNewsDetail(String id) {
		ArrayList<NewsEntity> found = query("NewsDetail", "Id = ?", id, null);
		// Only the first row is used, since the Id alone selects the article.
		return found.isEmpty() ? null : found.get(0);
	}

	public synchronized void insertNewsDetail(NewsEntity news) {
		// An insert that conflicts with a unique constraint of NewsDetail replaces the old row
		// instead of failing.
		helper.getWritableDatabase().insertWithOnConflict("NewsDetail", null, values(news),
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	private static void insert(SQLiteDatabase db, NewsEntity news, String category, int isTop) {
		ContentValues values = values(news);
		// Adds the list-only columns to the NewsEntity fields: category, and isTop (0 for the
		// list, 1 for top news).
		values.put("category", category);
		values.put("isTop", isTop);
		db.insert("NewsList", null, values);
	}

	private static ContentValues values(NewsEntity n) {
		String[] v = { n.getId(), n.getTitle(), n.getDate(), n.getSource(), n.getTime(), n.getTypeID(),
				n.getContent(), n.getImgUrl(), n.getNewSummary(), n.getNewSource(), n.getSpecial() };
		ContentValues values = new ContentValues();
		for (int i = 0; i < FIELDS.length; i++) {
			values.put(FIELDS[i], v[i]);
		}
		return values;
	}

	private ArrayList<NewsEntity> query(String table, String where, String arg, String order) {
		ArrayList<NewsEntity> list = new ArrayList<NewsEntity>();
		// Each row is read with the FIELDS columns in FIELDS order. A null order leaves the row
		// order to SQLite, which only getNewsDetail relies on.
		Cursor c = helper.getReadableDatabase().query(table, FIELDS, where, new String[] { arg }, null, null, order);
		try {
			while (c.moveToNext()) {
				NewsEntity n = new NewsEntity();
				n.setId(c.getString(0));
				n.setTitle(c.getString(1));
				n.setDate(c.getString(2));
				n.setSource(c.getString(3));
				n.setTime(c.getString(4));
				n.setTypeID(c.getString(5));
				n.setContent(c.getString(6));
				n.setImgUrl(c.getString(7));
				n.setNewSummary(c.getString(8));
				n.setNewSource(c.getString(9));
				n.setSpecial(c.getString(10));
				list.add(n);
			}
		} finally {
			// Closed in finally, so an exception while reading does not leak the cursor.
			c.close();
		}
		return list;
	}

	private ArrayList<NewsCategoriesEntity> categories(int source) {
		ArrayList<NewsCategoriesEntity> list = new ArrayList<NewsCategoriesEntity>();
		// rowid order returns the categories as insertNewsCategories stored them.
		Cursor c = helper.getReadableDatabase().rawQuery(
				"SELECT name, newsCount FROM NewsCategories WHERE source = ? ORDER BY rowid",
				new String[] { String.valueOf(source) });
		try {
			while (c.moveToNext()) {
				NewsCategoriesEntity category = new NewsCategoriesEntity();
				category.setName(c.getString(0));
				// newsCount is read back as a string, whatever type it was stored with.
				category.setNewsCount(c.getString(1));
				list.add(category);
			}
		} finally {
			c.close();
		}
		return list;
	}
}

/*
 * Maps rows of the dpt_replation table, keyed by the department string, to and from DptRelation
 * objects for greenDAO. bindValues writes an entity's fields into a statement, and the readEntity
 * and readKey methods turn cursor columns back into objects. getFormulaCategory loads the row for
 * the department saved in shared preferences and builds the formula category linked to it.
 */
package com.telrodor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.entity.DptRelation;
import com.telrodor.entity.FormulaCategory;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "dpt_replation".
*/
public class DptRelationDao extends AbstractDao<DptRelation, String> {

    public static final String TABLENAME = "dpt_replation";

    /**
     * Properties of entity DptRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 has the primary-key flag set to true, so department is the table's key, which
         * is why readKey, getKey and updateKeyAfterInsert all use it.
         */
        public final static Property Department = new Property(0, String.class, "department", true, "department");
        public final static Property CalculatorId = new Property(1, Integer.class, "calculatorId", false, "calculator_id");
        public final static Property CalculatorCategory = new Property(2, String.class, "calculatorCategory", false, "calculator_category");
        public final static Property DrugCategory = new Property(3, String.class, "drugCategory", false, "drug_id");
        public final static Property DrugCategoryId = new Property(4, String.class, "drugCategoryId", false, "drug_category");
        public final static Property ArticleCategory = new Property(5, String.class, "articleCategory", false, "article_id");
        public final static Property ArticleCategoryId = new Property(6, String.class, "articleCategoryId", false, "article_category");
    };


    public DptRelationDao(DaoConfig config) {
        super(config);
    }
    
    public DptRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DptRelation entity) {
        // The statement is reused between entities, so bindings are cleared first; any field
        // skipped below because it is null then binds as SQL NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        String department = entity.getDepartment();
        if (department != null) {
            // Bind indexes are 1-based, so property ordinal n binds at n+1; department, at ordinal
            // 0, goes to index 1.
            stmt.bindString(1, department);
        }
 
        Integer calculatorId = entity.getCalculatorId();
        if (calculatorId != null) {
            stmt.bindLong(2, calculatorId);
        }
 
        String calculatorCategory = entity.getCalculatorCategory();
        if (calculatorCategory != null) {
            stmt.bindString(3, calculatorCategory);
        }
 
        String drugCategory = entity.getDrugCategory();
        if (drugCategory != null) {
            stmt.bindString(4, drugCategory);
        }
 
        String drugCategoryId = entity.getDrugCategoryId();
        if (drugCategoryId != null) {
            stmt.bindString(5, drugCategoryId);
        }
 
        String articleCategory = entity.getArticleCategory();
        if (articleCategory != null) {
            stmt.bindString(6, articleCategory);
        }
 
        String articleCategoryId = entity.getArticleCategoryId();
        if (articleCategoryId != null) {
            stmt.bindString(7, articleCategoryId);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so offset + 0 is department; a
        // NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DptRelation readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, so a NULL column becomes a null
        // field rather than a default value such as 0.
        DptRelation entity = new DptRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // department
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // calculatorId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calculatorCategory
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // drugCategory
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // drugCategoryId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // articleCategory
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // articleCategoryId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DptRelation entity, int offset) {
        // Fills an existing instance in place, using the same column order as the constructor path
        // above.
        entity.setDepartment(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCalculatorId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCalculatorCategory(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDrugCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDrugCategoryId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArticleCategory(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArticleCategoryId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DptRelation entity, long rowId) {
        // The key is the department string carried by the entity, not SQLite's rowid, so rowId is
        // ignored and the existing key is returned.
        return entity.getDepartment();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DptRelation entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getDepartment();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }


    /**
     * Returns null unless a department is saved and its row has a non-empty calculator category.
     * For example, a saved department whose row has calculatorId 5 and calculatorCategory
     * "Cardiology" gives a category with id 5 and that name.
     */
    public FormulaCategory getFormulaCategory(){
        FormulaCategory category = null;
        String  dept = SharedPreferencesMgr.getDept();
        // An empty or missing saved department skips the query entirely.
        if(!TextUtils.isEmpty(dept)){
            // load looks up by primary key, so this returns null when no row has this department.
            DptRelation dpt = this.load(dept);
            if(dpt !=null && !TextUtils.isEmpty(dpt.getCalculatorCategory())){
                category = new FormulaCategory();
                category.setId(dpt.getCalculatorId());
                category.setName(dpt.getCalculatorCategory());
            }
        }

        return  category;
    }

}

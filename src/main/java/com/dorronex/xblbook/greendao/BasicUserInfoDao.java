/*
 * Maps BasicUserInfo objects to rows of the BASIC_USER_INFO SQLite table for greenDAO. Each
 * Properties ordinal fixes a field's column position. createTable, both bindValues overloads and
 * both readEntity overloads list the fourteen columns in that same order, so a bind index is the
 * ordinal plus one and a cursor index is the offset plus the ordinal. uid is the key: getKey and
 * readKey return it, and after an insert with no uid, updateKeyAfterInsert writes the
 * database-assigned row id into the entity. Adding or reordering a column means editing every one
 * of these lists together.
 */
package com.dorronex.xblbook.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorronex.xblbook.user.BasicUserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BASIC_USER_INFO".
*/
public class BasicUserInfoDao extends AbstractDao<BasicUserInfo, Long> {

    /**
     * Table name that greenDAO looks up; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "BASIC_USER_INFO";

    /**
     * Properties of entity BasicUserInfo.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name; the ordinal is the column's position in every statement and cursor read
         * below.
         */
        public final static Property loginStatus = new Property(0, int.class, "loginStatus", false, "LOGIN_STATUS");
        public final static Property loginType = new Property(1, int.class, "loginType", false, "LOGIN_TYPE");
        public final static Property isVip = new Property(2, int.class, "isVip", false, "IS_VIP");
        public final static Property vipTime = new Property(3, long.class, "vipTime", false, "VIP_TIME");
        /**
         * The only key property; its column _id is declared INTEGER PRIMARY KEY, so SQLite treats
         * it as the row id.
         */
        public final static Property uid = new Property(4, Long.class, "uid", true, "_id");
        public final static Property auth = new Property(5, String.class, "auth", false, "AUTH");
        public final static Property phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property openId = new Property(7, String.class, "openId", false, "OPEN_ID");
        public final static Property gender = new Property(8, int.class, "gender", false, "GENDER");
        public final static Property name = new Property(9, String.class, "name", false, "NAME");
        public final static Property wNickName = new Property(10, String.class, "wNickName", false, "W_NICK_NAME");
        public final static Property birthday = new Property(11, long.class, "birthday", false, "BIRTHDAY");
        public final static Property headImg = new Property(12, String.class, "headImg", false, "HEAD_IMG");
        public final static Property registerTime = new Property(13, long.class, "registerTime", false, "REGISTER_TIME");
    }


    public BasicUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeat call
        // on an existing table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to NOT NULL INTEGER columns because they can never be null; String
        // fields map to nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"BASIC_USER_INFO\" (" +
                "\"LOGIN_STATUS\" INTEGER NOT NULL ," + // 0: loginStatus
                "\"LOGIN_TYPE\" INTEGER NOT NULL ," + // 1: loginType
                "\"IS_VIP\" INTEGER NOT NULL ," + // 2: isVip
                "\"VIP_TIME\" INTEGER NOT NULL ," + // 3: vipTime
                "\"_id\" INTEGER PRIMARY KEY ," + // 4: uid
                "\"AUTH\" TEXT," + // 5: auth
                "\"PHONE\" TEXT," + // 6: phone
                "\"OPEN_ID\" TEXT," + // 7: openId
                "\"GENDER\" INTEGER NOT NULL ," + // 8: gender
                "\"NAME\" TEXT," + // 9: name
                "\"W_NICK_NAME\" TEXT," + // 10: wNickName
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 11: birthday
                "\"HEAD_IMG\" TEXT," + // 12: headImg
                "\"REGISTER_TIME\" INTEGER NOT NULL );"); // 13: registerTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this becomes DROP TABLE IF EXISTS, so dropping a missing table does
        // not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASIC_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BasicUserInfo entity) {
        // Bindings are cleared first because the compiled statement is reused across entities; a
        // null field is then skipped, and its parameter stays NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
        // Bind indexes are 1-based, one more than the ordinal: loginStatus is ordinal 0 and index
        // 1, and uid is ordinal 4 and index 5.
        stmt.bindLong(1, entity.getLoginStatus());
        stmt.bindLong(2, entity.getLoginType());
        stmt.bindLong(3, entity.getIsVip());
        stmt.bindLong(4, entity.getVipTime());
 
        Long uid = entity.getUid();
        // When uid is null, _id is left NULL, and because it is INTEGER PRIMARY KEY, SQLite picks
        // a new row id on insert.
        if (uid != null) {
            stmt.bindLong(5, uid);
        }
 
        String auth = entity.getAuth();
        if (auth != null) {
            stmt.bindString(6, auth);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(8, openId);
        }
        stmt.bindLong(9, entity.getGender());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String wNickName = entity.getWNickName();
        if (wNickName != null) {
            stmt.bindString(11, wNickName);
        }
        stmt.bindLong(12, entity.getBirthday());
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(13, headImg);
        }
        stmt.bindLong(14, entity.getRegisterTime());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement type; the two
     * overloads must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BasicUserInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLoginStatus());
        stmt.bindLong(2, entity.getLoginType());
        stmt.bindLong(3, entity.getIsVip());
        stmt.bindLong(4, entity.getVipTime());
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(5, uid);
        }
 
        String auth = entity.getAuth();
        if (auth != null) {
            stmt.bindString(6, auth);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(8, openId);
        }
        stmt.bindLong(9, entity.getGender());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String wNickName = entity.getWNickName();
        if (wNickName != null) {
            stmt.bindString(11, wNickName);
        }
        stmt.bindLong(12, entity.getBirthday());
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(13, headImg);
        }
        stmt.bindLong(14, entity.getRegisterTime());
    }

    @Override
    public Long getKey(BasicUserInfo entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BasicUserInfo entity) {
        // True once uid is set, either by the caller or by updateKeyAfterInsert.
        return entity.getUid() != null;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // uid is the fifth column of this entity's block, so offset 0 reads column 4 and offset 14
        // reads column 18; a NULL there gives a null key.
        return cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4);
    }

    @Override
    public BasicUserInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches the ordinal order; NOT NULL
        // columns are read directly, while nullable ones are checked with isNull first so that SQL
        // NULL arrives as null.
        BasicUserInfo entity = new BasicUserInfo(
            cursor.getInt(offset + 0), // loginStatus
            cursor.getInt(offset + 1), // loginType
            cursor.getInt(offset + 2), // isVip
            cursor.getLong(offset + 3), // vipTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // uid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // auth
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // openId
            cursor.getInt(offset + 8), // gender
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // wNickName
            cursor.getLong(offset + 11), // birthday
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // headImg
            cursor.getLong(offset + 13) // registerTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BasicUserInfo entity, int offset) {
        // Refills an existing entity in place from the same column layout, overwriting every field
        // including uid.
        entity.setLoginStatus(cursor.getInt(offset + 0));
        entity.setLoginType(cursor.getInt(offset + 1));
        entity.setIsVip(cursor.getInt(offset + 2));
        entity.setVipTime(cursor.getLong(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setAuth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOpenId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGender(cursor.getInt(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWNickName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBirthday(cursor.getLong(offset + 11));
        entity.setHeadImg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRegisterTime(cursor.getLong(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BasicUserInfo entity, long rowId) {
        // Stores the row id that SQLite returned, so an entity inserted without a uid comes back
        // with one; for example, an insert that gets row id 7 sets uid to 7.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO run update statements for this entity, which locate the row through the
        // uid key.
        return true;
    }
    
}

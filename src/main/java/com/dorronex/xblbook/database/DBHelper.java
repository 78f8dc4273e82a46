/*
 * Opens the greenDAO database xblbook.db through a double-checked singleton and keeps one
 * DaoMaster and a current DaoSession on it. getInstance builds the helper with the application
 * context. The constructor opens the writable database at once, so greenDAO's create or upgrade
 * callbacks run during that first call. Callers take DAOs from getSession, or call getNewSession
 * when the stored session should be replaced.
 */
package com.dorronex.xblbook.database;

import android.content.Context;

import com.dorronex.xblbook.XBLApplication;
import com.dorronex.xblbook.greendao.BasicUserInfoDao;
import com.dorronex.xblbook.greendao.DaoMaster;
import com.dorronex.xblbook.greendao.DaoSession;
import com.dorronex.xblbook.utils.LogUtils;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class DBHelper extends DaoMaster.DatabaseOpenHelper {

    private static final String TAG = "DBHelper";
    /**
     * volatile, so the double-checked read in getInstance never sees a half-built helper.
     */
    private static volatile DBHelper mInstance;
    private static final String DB_NAME = "xblbook.db";
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    public DBHelper(Context context, String name) {
        super(context, name);

        try {
            // The master and session are built only while no singleton is set, so a helper
            // constructed after that keeps both null. An open failure is logged and also leaves
            // them null.
            if (mInstance == null){
                // getWritableDatabase runs onCreate or onUpgrade first when needed, so an
                // exception rethrown by onUpgrade is caught here.
                mDaoMaster = new DaoMaster(getWritableDatabase());
                mDaoSession = mDaoMaster.newSession();
            }
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }
    }

    public static DBHelper getInstance() {
        if (mInstance == null){
            synchronized (DBHelper.class){
                if (mInstance == null){
                    mInstance = new DBHelper(XBLApplication.getContext(), DB_NAME);
                }
            }
        }
        return mInstance;
    }

    public DaoMaster getMaster(){
        return mDaoMaster;
    }

    public DaoSession getNewSession(){
        // Replaces the stored session, so later getSession calls return this new one.
        mDaoSession = mDaoMaster.newSession();
        return mDaoSession;
    }

    public DaoSession getSession(){
        return mDaoSession;
    }

    /**
     * 数据库升级时迁移 BasicUserInfoDao 对应的表
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The callbacks hand DaoMaster's create-all and drop-all to MigrationHelper.
        // BasicUserInfoDao is the only DAO class passed. Errors are logged and thrown again, so the
        // upgrade is rolled back and the database keeps its old version and rows.
        try {
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onCreateAllTables(Database database, boolean ifNotExists) {
                    DaoMaster.createAllTables(database, ifNotExists);
                }

                @Override
                public void onDropAllTables(Database database, boolean ifExists) {
                    DaoMaster.dropAllTables(database, ifExists);
                }
            }, BasicUserInfoDao.class );
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
            throw e;
        }
    }
}

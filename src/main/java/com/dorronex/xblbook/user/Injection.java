/*
 * Returns the shared user data source; each call builds new AppExecutors, but getInstance keeps
 * only the first call's arguments.
 */
package com.dorronex.xblbook.user;

import com.dorronex.xblbook.executor.AppExecutors;
import com.dorronex.xblbook.database.DBHelper;
import com.dorronex.xblbook.greendao.DaoSession;

public class Injection {


    public static UserDataBaseSource get(){
        DaoSession session = DBHelper.getInstance().getSession();
        return UserDataBaseSource.getInstance(new AppExecutors(), session);
    }

}

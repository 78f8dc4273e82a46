/*
 * Process-wide holder of the current account: one BasicUserInfo is kept in memory and mirrored
 * into the greenDAO database. addUserAccount and updateData change both copies, setBasicUserInfo
 * changes only memory, and getUserAccount refills memory from the database asynchronously. Callers
 * reach it through Injection.get().
 */
package com.dorronex.xblbook.user;

import android.support.annotation.NonNull;

import com.dorronex.xblbook.executor.AppExecutors;
import com.dorronex.xblbook.greendao.DaoSession;
import com.dorronex.xblbook.utils.LogUtils;

import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;

public class UserDataBaseSource {

    private static final String TAG="UserDataBaseSource";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile UserDataBaseSource INSTANCE=null;

    private AppExecutors mAppExecutors;

    private DaoSession mDaoSession;

    private BasicUserInfo mBasicUserInfo ;

    // Prevent direct instantiation.
    private UserDataBaseSource(@NonNull AppExecutors appExecutors, @NonNull DaoSession session) {
        mAppExecutors = appExecutors;
        mDaoSession = session;

    }

    /**
     * Arguments matter only on the first call; later calls return the existing instance and ignore
     * them.
     */
    public static UserDataBaseSource getInstance(@NonNull AppExecutors appExecutors, @NonNull DaoSession session) {
        if (INSTANCE == null) {
            synchronized (UserDataBaseSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserDataBaseSource(appExecutors, session);
                }
            }
        }
        return INSTANCE;
    }

    public void addUserAccount(@NonNull final BasicUserInfo basicUserInfo) {
        mBasicUserInfo=basicUserInfo;
        mDaoSession.insertOrReplace(basicUserInfo);

    }

    public BasicUserInfo getBasicUserInfo() {
        return mBasicUserInfo;
    }

    public void setBasicUserInfo(BasicUserInfo basicUserInfo) {
        this.mBasicUserInfo = basicUserInfo;
    }

    public boolean isLogin(){
        if (mBasicUserInfo==null){
            return false;
        }
      return mBasicUserInfo.getLoginStatus()==AccountUtil.STATUS_LOGIN;
    }

    /**
     * Clears the cached account even when the deleted one is a different account.
     */
    public void deleteAccountData(@NonNull BasicUserInfo basicUserInfo) {
        mBasicUserInfo=null;
        mDaoSession.delete(basicUserInfo);
    }

    /**
     * Only stored rows go; the cached account stays in memory.
     */
    public void deleteAllData() {
        mDaoSession.deleteAll(BasicUserInfo.class);
    }


    public void updateData(@NonNull BasicUserInfo basicUserInfo) {
        mBasicUserInfo=basicUserInfo;
        mDaoSession.insertOrReplace(basicUserInfo);
    }

    public void getUserAccount(final UserDataCallback callback) {
        // The listener is set before the query starts, and runs on the main thread once the query
        // finishes.
        AsyncSession asyncSession = mDaoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation asyncOperation) {
                try {
                    if (asyncOperation.isCompletedSucessfully() && asyncOperation.getResult() != null) {
                        List<BasicUserInfo> basicUserInfoList = (List<BasicUserInfo>) asyncOperation.getResult();
                        if (basicUserInfoList != null && basicUserInfoList.size() > 0) {
                            // Only the first row is used if several are stored. It is marked
                            // STATUS_NOT_LOGIN in memory only, so isLogin stays false until a
                            // later update.
                            mBasicUserInfo = basicUserInfoList.get(0);
                            mBasicUserInfo.setLoginStatus(AccountUtil.STATUS_NOT_LOGIN);
                            callback.getData(mBasicUserInfo);
                        } else {
                            callback.onDataNotAvailable();
                        }
                    } else {
                        callback.onDataNotAvailable();
                    }
                } catch (Exception e) {
                    // Any exception, such as a failed cast of the result, ends as
                    // onDataNotAvailable before logging.
                    callback.onDataNotAvailable();
                    LogUtils.logError(TAG,e.getMessage());
                }
            }
        });
        asyncSession.queryList(mDaoSession.queryBuilder(BasicUserInfo.class).build());
    }



    public String getAuth(){
       if (mBasicUserInfo==null){
           return "";
       }
       // Gives "" when nothing is cached, but passes a null auth through.
       return mBasicUserInfo.getAuth();
    }

    public long getUid(){
        // -1 stands for no cached account or no uid.
        if (mBasicUserInfo==null||mBasicUserInfo.getUid()==null){
          return -1;
        }
        return mBasicUserInfo.getUid();
    }

}

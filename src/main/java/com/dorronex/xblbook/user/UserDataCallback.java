/*
 * Outcome of getUserAccount: the loaded account, or notice that none is stored.
 */
package com.dorronex.xblbook.user;

public interface UserDataCallback {
    void getData(BasicUserInfo basicUserInfo);

    void onDataNotAvailable();
}

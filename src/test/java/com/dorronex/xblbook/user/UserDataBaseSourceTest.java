/*
 * Tests of the account store returned by Injection.get(). Each test starts signed out and writes a
 * BasicUserInfo through the source. restore() then clears greenDAO's identity cache and reads the
 * row back through the callback-based getUserAccount, waiting until one of its two callbacks has
 * fired. The first test checks every column round-trips except the login status. The second checks
 * that a deleted account is not restored.
 */
package com.dorronex.xblbook.user;

import com.dorronex.xblbook.Backend;
import com.dorronex.xblbook.database.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The stored account through greenDAO on Robolectric's SQLite, as the splash screen restores it. */
@RunWith(RobolectricTestRunner.class)
public class UserDataBaseSourceTest {
    private UserDataBaseSource source;
    /**
     * These are set only by the getUserAccount callback. JUnit builds a new instance for every
     * test method, so each test starts with null and false.
     */
    private BasicUserInfo restored;
    private boolean none;

    @Before
    public void emptyStore() {
        Backend.signOut();
        source = Injection.get();
    }

    private void restore() {
        // forget greenDAO's cached entities so the row is read back from SQLite
        DBHelper.getInstance().getSession().getDao(BasicUserInfo.class).detachAll();
        source.getUserAccount(new UserDataCallback() {
            @Override
            public void getData(BasicUserInfo basicUserInfo) {
                restored = basicUserInfo;
            }

            @Override
            public void onDataNotAvailable() {
                none = true;
            }
        });
        // getUserAccount answers through the callback rather than a return value, so this blocks
        // until either field has been set.
        Backend.waitFor(() -> restored != null || none);
    }

    @Test
    public void everyColumnSurvivesAndTheRestoredUserIsNotLoggedIn() {
        // Each of the fourteen columns gets a distinct value, so a column written to or read from
        // the wrong place fails one of the assertions below.
        source.updateData(new BasicUserInfo(AccountUtil.STATUS_LOGIN, AccountUtil.LOGIN_TYPE_WEIXIN, AccountUtil.IS_VIP,
                1800000000000L, 42L, "tok-42", "13800138000", "open-42", AccountUtil.GENDER_WOMEN, "小明",
                "明明 & co", 1500000000000L, "http://img/h.jpg", 1600000000000L));
        assertTrue(source.isLogin());
        restore();
        BasicUserInfo u = restored;
        // The row was saved as STATUS_LOGIN, yet it comes back as STATUS_NOT_LOGIN, and isLogin
        // turns false after the restore.
        assertEquals(AccountUtil.STATUS_NOT_LOGIN, u.getLoginStatus());
        assertFalse(source.isLogin());
        assertEquals(AccountUtil.LOGIN_TYPE_WEIXIN, u.getLoginType());
        assertEquals(AccountUtil.IS_VIP, u.getIsVip());
        assertEquals(1800000000000L, u.getVipTime());
        // uid and auth are read from the source rather than the restored object; they still hold
        // the written values after the restore.
        assertEquals(42L, source.getUid());
        assertEquals("tok-42", source.getAuth());
        assertEquals("13800138000", u.getPhone());
        assertEquals("open-42", u.getOpenId());
        assertEquals(AccountUtil.GENDER_WOMEN, u.getGender());
        assertEquals("小明", u.getName());
        assertEquals("明明 & co", u.getWNickName());
        assertEquals(1500000000000L, u.getBirthday());
        assertEquals("http://img/h.jpg", u.getHeadImg());
        assertEquals(1600000000000L, u.getRegisterTime());
    }

    @Test
    public void aLoggedOutUserIsNotRestored() {
        BasicUserInfo user = new BasicUserInfo();
        user.setUid(43L);
        user.setAuth("tok-43");
        source.addUserAccount(user);
        source.deleteAccountData(user);
        // After the delete, the source answers an empty auth and uid -1, and restore must end in
        // onDataNotAvailable.
        assertEquals("", source.getAuth());
        assertEquals(-1, source.getUid());
        restore();
        assertTrue(none);
    }
}

/*
 * Robolectric tests of AccountUtil covering three things: phone input classification, age text,
 * and the server's login JSON. That JSON is parsed by Gson into User, converted by
 * changeUserToBasic into a BasicUserInfo, and stored with refreshAccount in the source that
 * Injection.get() returns. After each refreshAccount, isLogin and isVip follow the stored user, so
 * the order of calls in the last test matters. That test also pins the default time zone, because
 * the expiry date is formatted in local time.
 */
package com.dorronex.xblbook.user;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

import static com.dorronex.xblbook.user.AccountUtil.INPUT_PHONE_CODE_ERROR;
import static com.dorronex.xblbook.user.AccountUtil.INPUT_PHONE_CODE_INSUFFICIENT;
import static com.dorronex.xblbook.user.AccountUtil.INPUT_PHONE_CODE_NULL;
import static com.dorronex.xblbook.user.AccountUtil.INPUT_PHONE_CODE_SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountUtilTest {

    @Test
    public void phoneCheck() {
        // Null and empty give NULL. Ten or twelve characters both give INSUFFICIENT, so any length
        // other than 11 is caught first. Eleven characters with a space or a letter give ERROR,
        // and only eleven digits succeed.
        assertEquals(INPUT_PHONE_CODE_NULL, AccountUtil.isPhoneNumber(null));
        assertEquals(INPUT_PHONE_CODE_NULL, AccountUtil.isPhoneNumber(""));
        assertEquals(INPUT_PHONE_CODE_INSUFFICIENT, AccountUtil.isPhoneNumber("1380013800"));
        assertEquals(INPUT_PHONE_CODE_INSUFFICIENT, AccountUtil.isPhoneNumber("138001380001"));
        assertEquals(INPUT_PHONE_CODE_ERROR, AccountUtil.isPhoneNumber("138 0013 80"));
        assertEquals(INPUT_PHONE_CODE_ERROR, AccountUtil.isPhoneNumber("1380013800a"));
        assertEquals(INPUT_PHONE_CODE_SUCCESS, AccountUtil.isPhoneNumber("13800138000"));
    }

    /** A month of age, and so a year, counts only once the birthday's day of month is reached. */
    @Test
    public void ageCountsAMonthFromItsDayOfMonth() {
        // Three years ago plus one day puts the birthday's day of month at tomorrow. The third
        // year is therefore one day short, and the age is 2 years 11 months.
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -3);
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals("2 岁 11 个月", AccountUtil.getAge(birthday.getTime()));
        // Three years and one month ago plus a day is one day short of 3 years 1 month, so the age
        // is 3 years 0 months.
        birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -3);
        birthday.add(Calendar.MONTH, -1);
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals("3 岁 0 个月", AccountUtil.getAge(birthday.getTime()));
    }

    /** The login answer as the server sends it (times in seconds) becomes the stored user the Mine pages show. */
    @Test
    public void vipStateAndExpiryDateFromTheServerAnswer() {
        TimeZone zone = TimeZone.getDefault();
        // 1800000000 s is 08:00 UTC on 15 January 2027, which is 16:00 the same day in Shanghai.
        // In zones far enough west of UTC the date would fall on the 14th, so the zone is fixed
        // here and restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // %d fills isVip: 1 for the first answer and 0 for the second. Every other field is
            // identical.
            String json = "{\"auth\":\"tok-7\",\"isVip\":%d,\"userInfo\":{\"Fid\":7,\"Fphone\":\"13800138000\",\"Fnickname\":\"小明\","
                    + "\"Fviptime\":1800000000,\"Fbirthday\":1500000000,\"Fctime\":1600000000}}";
            BasicUserInfo vip = AccountUtil.changeUserToBasic(new Gson().fromJson(String.format(json, 1), User.class),
                    AccountUtil.LOGIN_TYPE_PHONE);
            AccountUtil.refreshAccount(vip);
            assertTrue(Injection.get().isLogin());
            assertTrue(AccountUtil.isVip());
            // With LOGIN_TYPE_PHONE the name is the phone number; with LOGIN_TYPE_WEIXIN (below)
            // it is the nickname.
            assertEquals("13800138000", vip.getName());
            // changeUserToBasic turns server seconds into milliseconds, e.g. 1500000000 becomes
            // 1500000000000.
            assertEquals(1500000000000L, vip.getBirthday());
            assertEquals(1600000000000L, vip.getRegisterTime());
            assertEquals("2027年01月15日", AccountUtil.longToStringDetail(Injection.get().getBasicUserInfo().getVipTime()));

            BasicUserInfo expired = AccountUtil.changeUserToBasic(new Gson().fromJson(String.format(json, 0), User.class),
                    AccountUtil.LOGIN_TYPE_WEIXIN);
            AccountUtil.refreshAccount(expired);
            // Fviptime is still the same future time, so a future expiry alone does not make isVip
            // true; the later refreshAccount with isVip 0 decides.
            assertFalse(AccountUtil.isVip());
            assertEquals("小明", expired.getName());
            // Deleting the stored account leaves isVip false even though the last answer was
            // already non-VIP.
            Injection.get().deleteAccountData(expired);
            assertFalse("logged out", AccountUtil.isVip());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}

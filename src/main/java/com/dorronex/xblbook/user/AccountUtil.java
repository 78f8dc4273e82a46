/*
 * Helpers around the signed-in account: they read and write the cached account through
 * Injection.get(), turn a server User into the locally stored BasicUserInfo, refresh it from the
 * server, check and mask phone numbers, and format dates and ages. updateAccountByAuth ties these
 * together: on success it runs changeUserToBasic and then updateData, and it reports every outcome
 * as an EventMsg on the default EventBus. The int constants include the codes stored in
 * BasicUserInfo and those returned by isPhoneNumber.
 */
package com.dorronex.xblbook.user;

import com.dorronex.xblbook.XBLApplication;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.network.RetrofitClient;
import com.dorronex.xblbook.network.UserService;
import com.dorronex.xblbook.network.RetryFunction;
import com.dorronex.xblbook.network.RxUtils;
import com.dorronex.xblbook.network.ResultSubscriber;
import com.dorronex.xblbook.event.EventMsg;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class AccountUtil {

    /*IS VIP*/
    public static final int IS_VIP = 1;
    public static final int NOT_VIP = 0;

    /*USER GENDER*/
    public static final int GENDER_WOMEN = 2;
    public static final int GENDER_MAN = 1;
    public static final int GENDER_UNKNOWN = 0;

    /*LOGIN STATUS*/
    public static final int STATUS_NOT_LOGIN = 0;
    public static final int STATUS_LOGIN = 1;

    /*LOGIN TYPE*/
    public static final int LOGIN_TYPE_PHONE = 0;
    public static final int LOGIN_TYPE_WEIXIN = 1;

    /*PHONE INPUT LEGITIMACY */
    public static final int INPUT_PHONE_CODE_SUCCESS = 0;
    public static final int INPUT_PHONE_CODE_NULL = 1;
    public static final int INPUT_PHONE_CODE_INSUFFICIENT = 2;
    public static final int INPUT_PHONE_CODE_ERROR = 3;

    /*AUTH ERROR CODE */
    public static final int ERROR_DATA_NULL = 40003;
    public static final int ERROR_AREADY_BIND = 40007;
    public static final int ERROR_AUTH = 40005;
    public static final int ERROR_CODE = 40012;
    public static final int ERROR_SEND_CODE = 40010;



    /**
     * Reads only the in-memory account, so it gives false until an account is loaded or set, even
     * if one is stored in the database.
     */
    public static boolean isVip() {
        BasicUserInfo basicUserInfo = Injection.get().getBasicUserInfo();
        if (basicUserInfo == null) {
            return false;
        } else {
            return basicUserInfo.getIsVip() == IS_VIP;
        }
    }


    /**
     * Returns null when user or its info is null, and always sets STATUS_LOGIN. The display name
     * is the nickname for LOGIN_TYPE_WEIXIN and the phone otherwise. Second-based times become
     * milliseconds on long values: a vipTime of 86,400 becomes 86,400,000.
     */
    public static BasicUserInfo changeUserToBasic(User user, int loginType) {
        if (user != null && user.getUserInfo() != null) {
            BasicUserInfo basicUserInfo = new BasicUserInfo();
            basicUserInfo.setLoginStatus(STATUS_LOGIN);
            basicUserInfo.setIsVip(user.getIsVip());
            basicUserInfo.setLoginType(loginType);
            //秒转毫秒
            basicUserInfo.setVipTime(user.getUserInfo().getVipTime() * 1000);
            // Widened to the Long that keys the database row.
            basicUserInfo.setUid((long) user.getUserInfo().getUid());
            basicUserInfo.setAuth(user.getAuth());
            basicUserInfo.setPhone(user.getUserInfo().getPhone());
            basicUserInfo.setOpenId(user.getUserInfo().getOpenId());
            basicUserInfo.setGender(user.getUserInfo().getGender());
            basicUserInfo.setName(loginType == LOGIN_TYPE_WEIXIN ? user.getUserInfo().getNickName() : user.getUserInfo().getPhone());
            //秒转毫秒
            basicUserInfo.setBirthday(user.getUserInfo().getBirthday() * 1000);
            basicUserInfo.setHeadImg(user.getUserInfo().getHeadImgUrl());
            //秒转毫秒
            basicUserInfo.setRegisterTime(user.getUserInfo().getCTime() * 1000);
            return basicUserInfo;
        }
        return null;
    }

    /**
     * Keeps the first three and last four characters of an 11-character string: "12345678901"
     * becomes "123****8901". Null and other lengths come back unchanged.
     */
    public static String getEncryptionPhone(String phone) {
        if (phone != null && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd, with a new SimpleDateFormat per call since that
     * class is not thread-safe; null if formatting throws.
     */
    public static String longToString(long longTime) {
        String dateString = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", new Locale("zh"));
            Date date = new Date(longTime);
            dateString = format.format(date);
        } catch (Exception e) {
        }
        return dateString;
    }

    /**
     * Like longToString, but with Chinese year, month and day characters.
     */
    public static String longToStringDetail(long longTime) {
        String dateString = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", new Locale("zh"));
            Date date = new Date(longTime);
            dateString = format.format(date);
        } catch (Exception e) {
        }
        return dateString;
    }

    /**
     * Uses the default locale; null input, unparsable text or any other exception gives null.
     */
    public static Date parse(String strDate) {
        try {
            SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
            return dft.parse(strDate);
        } catch (Exception ex) {
            return null;
        }
    }

    public static void updateAccountByAuth(String auth, final int loginType) {
        if (auth != null && !"".equals(auth)) {
            RetrofitClient.getRetrofit().create(UserService.class)
                    .getUserInfo(auth)
                    .compose(RxUtils.applySchedulers(XBLApplication.getInstance()))
                    .retryWhen(new RetryFunction(3, 3000))
                    .subscribe(new ResultSubscriber() {
                        @Override
                        public void handlerSuccess(SpecialResult result) {
                            // An rc of 0 counts as success and the result is cast to User. The
                            // cache and stored row are replaced before the success event, so
                            // listeners read the new data.
                            if (result != null && result.getRc() == 0) {
                                BasicUserInfo basicUserInfo = AccountUtil.changeUserToBasic((User) result, loginType);
                                Injection.get().updateData(basicUserInfo);
                                EventBus.getDefault().post(new EventMsg("update_user_success"));
                            } else {
                                // Only the in-memory account is cleared; the database row stays
                                // and getUserAccount can load it again.
                                Injection.get().setBasicUserInfo(null);
                                EventBus.getDefault().post(new EventMsg("update_user_fail"));
                            }
                        }

                        @Override
                        public void handlerError(Throwable throwable) {
                            // A request error is handled the same as a non-zero result code.
                            Injection.get().setBasicUserInfo(null);
                            EventBus.getDefault().post(new EventMsg("update_user_fail"));
                        }
                    });
        }
    }

    /**
     * Checks run in order: null or empty gives INPUT_PHONE_CODE_NULL, any length but 11 gives
     * INPUT_PHONE_CODE_INSUFFICIENT, then the digit test; "1234567890a" passes the length check
     * but returns INPUT_PHONE_CODE_ERROR.
     */
    public static int isPhoneNumber(String phone) {
        if (phone == null || "".equals(phone)) {
            return INPUT_PHONE_CODE_NULL;
        } else if (phone.length() != 11) {
            return INPUT_PHONE_CODE_INSUFFICIENT;
        }
        Pattern pattern = Pattern.compile("^[0-9]{11}$");
        Matcher matcher = pattern.matcher(phone);
        if (matcher.matches()) {
            return INPUT_PHONE_CODE_SUCCESS;
        } else {
            return INPUT_PHONE_CODE_ERROR;
        }
    }

    /**
     * Null is ignored; otherwise the account is cached and written with insertOrReplace.
     */
    public static void refreshAccount(BasicUserInfo basicUserInfo) {
        if (basicUserInfo != null) {
            Injection.get().updateData(basicUserInfo);
        }
    }

    /**
     * Returns "" for null. Calendar months are zero-based but only differences are used. Example:
     * the year difference is 3, the birth month index is 5 and the current index is 3. Age drops
     * to 2 and month becomes 12 + (3 - 5) = 10, giving "2 岁 10 个月". A month counts only once its
     * day of month is reached. Under one year, only months are printed.
     */
    public static String getAge(Date birthday) {
        if (birthday == null) {
            return "";
        }
        // Today's fields must be read before setTime reuses this Calendar for the birthday;
        // otherwise the birthday would be compared with itself.
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthday);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        int month = 0;
        // Example: birth month index 3 on day 20, today index 7 on day 10 gives 7 - 3 - 1 = 3
        // months.
        int dayShort = dayOfMonthNow < dayOfMonthBirth ? 1 : 0;
        if (monthNow > monthBirth) {
            month = monthNow - monthBirth - dayShort;
        } else if (monthNow == monthBirth) {
            // Same month with the day not yet reached leaves age - 1 years and 11 months; once the
            // day is reached, month stays 0.
            if (dayOfMonthNow < dayOfMonthBirth) {
                age -= 1;
                month = 11;
            }
        } else {
            age -= 1;
            month = 12 + (monthNow - monthBirth) - dayShort;
        }
        return age <= 0 ? month + " 个月" : age + " 岁 " + month + " 个月";
    }



}

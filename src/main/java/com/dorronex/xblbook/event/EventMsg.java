/*
 * Pairs an event name, normally one of the constants below, with an optional payload of any type.
 * The name is fixed at construction because it has no setter, while the payload can be replaced
 * later.
 */
package com.dorronex.xblbook.event;

public class EventMsg {
    // 以下是常量，事件名称, 不要每次都使用字符串，容易打错，不好维护
    public static final String EVENT_BACK_FROM_WEBVIEW ="back_from_webview";
    public static final String EVENT_PAY_SUCCESS ="pay_success";
    public static final String EVENT_LOGIN_SUCCESS ="login_success";
    public static final String EVENT_UPDATE_USER_FAIL ="update_user_fail";
    public static final String EVENT_REFRESH_PICTURE_BOOK_STATUS ="refresh_picture_book_status";
    public static final String EVENT_GET_RECORD_BY_TIME_SUCCESS ="get_record_by_time_success";
    public static final String EVENT_LOGIN_FAIL ="login_fail";
    public static final String EVENT_LOGIN_SUCCESS_TO_PAY ="login_success_to_pay";
    public static final String EVENT_PAY_ERROR ="pay_error";
    public static final String EVENT_PAY_CANCEL ="pay_cancel";
    public static final String EVENT_RESTART_WEBVIEW ="restart_webview";
    public static final String EVENT_UPDATE_USER_SUCCESS ="update_user_success";
    public static final String EVENT_GET_WE_CHAT_CODE_SUCCESS_TO_LOGIN ="get_we_chat_code_success_to_login";
    public static final String EVENT_EXIT_ACCOUNT ="exit_account";
    public static final String EVENT_THE_RESULT_OF_CODE ="the_result_of_code";

    // 事件名称
    private String eventName;
    // 事件数据，如果不需要，可以传null
    private Object eventMessage;

    /**
     * Leaves both fields null, and the name cannot be set afterwards.
     */
    public EventMsg() {
    }

    public Object getEventMessage() {
        return eventMessage;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * Replaces the payload in place, so every holder of this object sees the new value.
     */
    public void setEventMessage(Object eventMessage) {
        this.eventMessage = eventMessage;
    }

    // 第一个参数是事件名称，第二个参数是事件数据
    public EventMsg(String eventName, Object eventMessage) {
        // The payload is stored as given, and null is allowed.
        this.eventName = eventName;
        this.eventMessage = eventMessage;
    }

    // 有些事件是不需要数据的，也就是事件数据为null
    public EventMsg(String eventName) {
        // The payload stays null.
        this.eventName = eventName;
    }


}

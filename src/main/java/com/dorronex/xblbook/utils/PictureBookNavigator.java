/*
 * Opens the picture book screens and fetches reading records. The open methods pack their
 * arguments into a bundle and start either the detail activity, keyed by "bookId" and optionally
 * "location", or the browser activity, keyed by "url", with "type" fixed at 0 and, for a book,
 * "mode". fetchRecordByTime requests the completed-book list and hands the response to
 * RecordListCallback, which posts it on the event bus. mapStatus turns a server upload status into
 * the client's recommendation status.
 */
package com.dorronex.xblbook.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorronex.xblbook.XBLApplication;
import com.dorronex.xblbook.activity.BrowserActivity;
import com.dorronex.xblbook.activity.PictureBookDetailActivity;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.network.HomeService;
import com.dorronex.xblbook.network.RetrofitClient;
import com.dorronex.xblbook.network.RetryFunction;
import com.dorronex.xblbook.network.RxUtils;

public class PictureBookNavigator {

    public static void openPictureBookDetail(Context context, PictureBook book) {
        // book must not be null; both entry points then build the same intent.
        openPictureBookDetailById(context, book.getBookId());
    }

    public static void openPictureBookDetailById(Context context, String bookId) {
        Intent intent = new Intent(context, PictureBookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookId);
        intent.putExtras(bundle);
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity; starting from
        // another kind of context can throw.
        context.startActivity(intent);
    }

    public static void openPictureBookDetailWithLocation(Context context, String bookId, String location) {
        Intent intent = new Intent(context, PictureBookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookId);
        bundle.putString("location", location);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openBookBrowser(Context context, PictureBook book) {
        Intent intent = new Intent(context, BrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", book.getHref());
        bundle.putInt("type", 0);
        // openBrowserUrl builds the same intent but leaves "mode" out of the bundle.
        bundle.putInt("mode", book.getMode());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openBrowserUrl(Context context, String url){
        Intent intent = new Intent(context, BrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("type", 0);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * recordTime is in milliseconds and is sent in whole seconds, e.g. 90500 becomes 90; the
     * result arrives asynchronously through RecordListCallback, with RetryFunction given 3 and
     * 3000.
     */
    public static void fetchRecordByTime(String auth, long recordTime){
        RetrofitClient.getRetrofit().create(HomeService.class)
                .getCompletedList(auth, recordTime/1000)
                .compose(RxUtils.applySchedulers(XBLApplication.getContext()))
                .retryWhen(new RetryFunction(3,3000))
                .subscribe(new RecordListCallback());
    }

    public static int mapStatus(int uploadStatus) {
        // 映射成客户端的状态
        int recommendStatus;
        // Only -1, 3, 4 and 5 have cases: 3 and 5 map to 1, 4 maps to 6, and -1, like any unlisted
        // value such as 2, maps to 0.
        switch (uploadStatus) {
            case -1:
                recommendStatus = 0;
                break;
            case 3:
                recommendStatus = 1;
                break;
            case 4:
                recommendStatus = 6;
                break;
            case 5:
                recommendStatus = 1;
                break;
            default:
                // 其他
                recommendStatus = 0;
                break;
        }
        return recommendStatus;
    }
}

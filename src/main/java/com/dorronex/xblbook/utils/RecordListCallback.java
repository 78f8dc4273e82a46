/*
 * Handles the completed-book list response: when rc is 0 it posts the list on the default EventBus
 * as "get_record_by_time_success"; other codes and errors go unreported.
 */
package com.dorronex.xblbook.utils;

import com.dorronex.xblbook.bean.CompletedListBean;
import com.dorronex.xblbook.bean.SpecialResult;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.model.PictureBook;
import com.dorronex.xblbook.network.ResultSubscriber;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

final
class RecordListCallback extends ResultSubscriber {

    @Override
    public void handlerSuccess(SpecialResult result) {
        if(result!=null && result.getRc()==0){
            // The result must be a CompletedListBean; any other SpecialResult type throws
            // ClassCastException here.
            List<PictureBook> record = ((CompletedListBean)result).getCompleteList();
            EventBus.getDefault().post(new EventMsg("get_record_by_time_success", record));
        }
    }

    @Override
    public void handlerError(Throwable error) {

    }
}

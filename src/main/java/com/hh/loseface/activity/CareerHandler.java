/*
 * Fills two linked industry lists from server replies. While isCareerType is set, a reply fills
 * the top-level type list and at once requests the sub-list for the first type; the next reply
 * fills careerList. A null or empty reply changes nothing, so the previous rows stay shown.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import app.net.callback.ServerApi;
import app.model.IndustryInfo;
import app.net.callback.HandlerCodes;

class CareerHandler extends Handler {
    final CareerActivity activity;

    CareerHandler(CareerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_CAREERLIST_SUCCESS: //请求行业列表成功
                List<IndustryInfo> industryList = (List<IndustryInfo>) msg.obj;
                if (industryList != null && industryList.size() > 0) {

                    // isCareerType is cleared before the follow-up request so that request's reply
                    // takes the else branch: types [A, B] load, A.id is requested, and the answer
                    // fills careerList.
                    if (activity.isCareerType) {
                        activity.careerTypeList.clear();
                        activity.careerTypeList.addAll(industryList);
                        activity.careerTypeAdapter.notifyDataSetChanged();
                        activity.isCareerType = false;
                        ServerApi.requestSysIndustryInfo(activity.handler, activity.careerTypeList.get(0).id);
                        // Marks the first type selected to match the sub-list just requested.
                        activity.careerTypeAdapter.setSelect(0);
                    } else {
                        activity.careerList.clear();
                        activity.careerList.addAll(industryList);
                        activity.careerAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }

    }
}

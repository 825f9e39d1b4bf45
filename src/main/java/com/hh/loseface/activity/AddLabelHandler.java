/*
 * Receives server results for the label-adding screen and rewrites the activity's hotLabels list,
 * which hotAdapter shows. A hot-label list result replaces hotLabels and also copies the same list
 * into tempLabels. A search result rebuilds hotLabels with the typed searchLabel first, then sets
 * isNewLabel by whether the server returned that exact name.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.NamedItem;
import app.net.callback.HandlerCodes;

import java.util.List;

class AddLabelHandler extends Handler {

    final AddLabelActivity activity;

    AddLabelHandler(
            AddLabelActivity addLabelActivity) {
        this.activity = addLabelActivity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

        case HandlerCodes.HANDLER_LABERLIST_SUCCESS:
            activity.hotLabels.clear();
            List<String> hotList = (List<String>) msg.obj;
            if (hotList.size() > 0) {
                activity.hotLabels.addAll(hotList);
            }
            activity.hotAdapter.notifyDataSetChanged();

            // tempLabels gets its own copy of the hot list, so it still holds that list after a
            // later search result overwrites hotLabels.
            activity.tempLabels.clear();
            activity.tempLabels.addAll(hotList);
            break;
        case HandlerCodes.HANDLER_SEARCHLABER_SUCCESS:
            List<NamedItem> matchList = (List<NamedItem>) msg.obj;
            activity.hotLabels.clear();
            // The typed label always heads the list, even when the search returns nothing.
            activity.hotLabels.add(activity.searchLabel);
            if (matchList != null && matchList.size() > 0) {
                // With a null or empty result isNewLabel keeps its previous value. Otherwise it
                // starts true and turns false if any match equals the typed text exactly, and that
                // match is skipped so the typed label is not listed twice. E.g. typed "cat" with
                // matches [cat, catfish] gives hotLabels [cat, catfish] and isNewLabel false.
                activity.isNewLabel = true;
                int hotLabelCount = matchList.size();

                for (int j = 0; j < hotLabelCount; j++) {

                    if (!matchList.get(j).name
                            .equals(activity.searchLabel)) {
                        activity.hotLabels
                                .add(matchList.get(j).name);
                    } else {
                        activity.isNewLabel = false;
                    }
                }

            }
            activity.hotAdapter.notifyDataSetChanged();
            break;
        }
    }
}

/*
 * A bottom-anchored, full-width share sheet that hosts a ShareUrlView. The constructor sizes that
 * view, applies the window animation style and shows the dialog at once, so init is called
 * afterwards to hand the image URL to the view.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

public class ShareUrlDialog extends BaseDialog {
    private ShareUrlView shareContentView;

    public ShareUrlDialog(Context context) {
        super(context, R.style.CenterDialog_transparency);
        View view = mLayoutInflater.inflate(R.layout.dialog_share_url, null);

        shareContentView = (ShareUrlView) view.findViewById(R.id.shareContentView);

        shareContentView.setHeight();

        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(AppConstants.mScreenWidth, LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.dialog_Animation);
        show();
    }

    /**
     * Only forwards the URL; shareContentView is always assigned by the constructor, so this can
     * be called right after construction.
     */
    public void init(String imageUrl) {
        shareContentView.init(imageUrl);
    }
}

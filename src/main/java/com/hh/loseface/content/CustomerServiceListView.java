/*
 * Inflates the customer service layout into this view. Both constructors do only that, so
 * everything shown comes from the layout resource.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.util.AttributeSet;

import com.hh.loseface.base.BaseView;
import com.rongc.dmx.R;

public class CustomerServiceListView extends BaseView {
    
    public CustomerServiceListView(Context context) {
        super(context);
        mLayoutInflater.inflate(R.layout.view_customer_service, this, true);
    }
    
    public CustomerServiceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater.inflate(R.layout.view_customer_service, this, true);
    }
    
}

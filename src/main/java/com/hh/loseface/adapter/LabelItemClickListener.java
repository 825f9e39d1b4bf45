/*
 * Forwards a click on a label view to the adapter's itemSelectedListener, passing the text tag
 * that EmojiLabelAdapter set on that view; when no listener is set, nothing happens.
 */
package com.hh.loseface.adapter;

import android.view.View;

class LabelItemClickListener implements View.OnClickListener {

    final  EmojiLabelAdapter adapter;
    
    LabelItemClickListener(EmojiLabelAdapter adapter){
	this.adapter = adapter;
    }
    
    
    @Override
    public void onClick(View v) {
        String name = (String) v.getTag();
 	if (adapter.itemSelectedListener != null) {
    	    adapter.itemSelectedListener.onselected(name);
    	}
    }

}

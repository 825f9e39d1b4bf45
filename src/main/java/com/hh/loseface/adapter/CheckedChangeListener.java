/*
 * Records a row's checkbox state in the adapter's position-keyed map, then posts the new count of
 * checked rows.
 */
package com.hh.loseface.adapter;

import android.widget.CompoundButton;

import event.EventPoster;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final PsXplayAdapter adapter;
    private final int position;

    CheckedChangeListener(PsXplayAdapter adapter, int position) {
		this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
    	  if (isChecked) {  
    		  adapter.mCheckedState.put(position, true);  
          } else {  
        	  adapter.mCheckedState.put(position, false);  
          }
		// getCheckResult rescans every position, so the posted count covers all rows, not only
		// this change.
		EventPoster.postCheckBoxChoose(adapter.getCheckResult().size());
    }  
}

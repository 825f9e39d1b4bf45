/*
 * Passes reply events from each row's discussion list on to the listener the adapter's owner
 * registered through setOnDiscussListener.
 */
package com.hh.loseface.adapter;

import listener.DiscussListener;

class DiscussReplyForwarder implements DiscussListener {
	
	final PsProductAdapter adapter;
	
	DiscussReplyForwarder(PsProductAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void reply(boolean isP, String pId, String replyId, String replyName) {
		// The field is read at call time, not copied, so a listener set after rows were bound is
		// still used.
		adapter.discussListener.reply(isP, pId, replyId, replyName);
	}
}

/*
 * Callback asking to start a new comment or a reply to one.
 */
package listener;

/**
 * Asks to write a comment (isReply false) or to answer the comment discussId of receiveUserId.
 */
public interface DiscussListener {

	void reply(boolean isReply, String discussId, String receiveUserId, String nickName);
}

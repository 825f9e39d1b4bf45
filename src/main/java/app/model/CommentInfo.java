/*
 * Serializable comment record pairing the discussing and receiving users, each by nickname and id,
 * with content and creation time.
 */
package app.model;

import java.io.Serializable;

public class CommentInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String discussNickName;
    public String discussUserId;

    public String receiveNickName;
    public String receiveUserId;

    public String content;
    public String createdWhen;
}

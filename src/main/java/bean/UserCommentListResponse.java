package bean;

/**
 * The user's comment list as UserCommentListCallback hands it to a ResponseListener of MyDiscussResponse.
 */
public class UserCommentListResponse extends app.response.MyDiscussResponse {
}

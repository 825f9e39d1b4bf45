package bean;

/**
 * The user's comment list as ParsedListenerCallback hands it to a ResponseListener of MyDiscussResponse.
 */
public class BeResponse extends app.response.MyDiscussResponse {
}

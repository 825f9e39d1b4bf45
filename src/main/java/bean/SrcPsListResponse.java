package bean;

/**
 * The source list reply, the same JSON as MyPsListResponse.
 */
public class SrcPsListResponse extends model.MyPsListResponse {
}

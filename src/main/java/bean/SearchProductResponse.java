package bean;

/**
 * The work list reply, the same JSON as TitleListResponse.
 */
public class SearchProductResponse extends response.TitleListResponse {
}

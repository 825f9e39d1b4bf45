package bean;

/**
 * The banner index reply as saved for the splash screen: the same JSON as TypedListResponse.
 */
public class BannerData extends app.response.TypedListResponse {
}

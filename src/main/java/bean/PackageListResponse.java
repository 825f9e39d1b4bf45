package bean;

/**
 * The package list reply, the same JSON as DiscussEmojiPackagesResponse.
 */
public class PackageListResponse extends app.model.DiscussEmojiPackagesResponse {
}

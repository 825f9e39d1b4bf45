package model;

/**
 * The user list reply, the same JSON as TagListResponse.
 */
public class CircleUsersResponse extends response.TagListResponse {
}

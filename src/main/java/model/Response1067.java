package model;

/**
 * The user list reply, the same JSON as TagListResponse.
 */
public class Response1067 extends response.TagListResponse {
}

package bean;

/**
 * The personal page reply, the same JSON as PersonalCenterResponse.
 */
public class BdResponse extends response.PersonalCenterResponse {
}

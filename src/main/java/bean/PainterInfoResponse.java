package bean;

/**
 * The personal page reply, the same JSON as PersonalCenterResponse.
 */
public class PainterInfoResponse extends response.PersonalCenterResponse {
}

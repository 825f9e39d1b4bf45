package bean;

/**
 * The source list reply, the same JSON as Response1115.
 */
public class ApResponse extends model.Response1115 {
}

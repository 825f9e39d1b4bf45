package bean;

/**
 * The package list reply, the same JSON as ApiResponse1009.
 */
public class AiResponse extends app.model.ApiResponse1009 {
}

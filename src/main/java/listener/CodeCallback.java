/*
 * Callback that receives a verification code taken from an SMS.
 */
package listener;

/**
 * The verification code read out of an incoming SMS.
 */
public interface CodeCallback {

	void receive(String code);
}

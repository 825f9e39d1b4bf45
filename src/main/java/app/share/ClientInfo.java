/*
 * Holds one process-wide ClientID string, which stays null until other code assigns it.
 */
package app.share;

public class ClientInfo {
    public static String ClientID;
}

/*
 * Carries a single purchase account id as text, with no behavior.
 */
package app.model;

public class BuyAccount {

    public String accountBuyId;

}

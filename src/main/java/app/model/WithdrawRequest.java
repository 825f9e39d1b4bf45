/*
 * Withdrawal input: an int payType code, price as text, mobile, message code and aliAccount.
 */
package app.model;

import java.io.Serializable;

public class WithdrawRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public int payType;

    public String price;

    public String mobile;

    public String msgCode;

    public String aliAccount;
}

/*
 * Pairs a user's red packet value, kept as a string, with sign-in info, through plain getters and
 * setters.
 */
package app.model;

/**
 * 用户账户实体类
 */
public class UserAccount {

        private String redpacket;

    private SignInInfo cmUserSign;

    public void setRedpacket(String redpacket) {
        this.redpacket = redpacket;
    }

    public String getRedpacket() {
        return redpacket;
    }

    public void setCmUserSign(SignInInfo cmUserSign) {
        this.cmUserSign = cmUserSign;
    }

    public SignInInfo getCmUserSign() {
        return cmUserSign;
    }
}

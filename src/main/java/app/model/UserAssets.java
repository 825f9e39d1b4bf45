/*
 * User asset figures: wallet and red packet amounts as floats, score as a string, and two monthly
 * ints. Each private field has one plain getter and setter. Floats hold approximate decimals, so a
 * stored 0.1f is not exactly one tenth.
 */
package app.model;

/**
 * 用户资产信息类
 */
public class UserAssets {

    private float walletPrice;
    private float redPrice;
    private String score;
    private int monthNum;
    private int monthIntegral;

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
    }

    public int getMonthNum() {
        return monthNum;
    }

    public void setWalletPrice(float walletPrice) {
        this.walletPrice = walletPrice;
    }

    public float getWalletPrice() {
        return walletPrice;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    public void setMonthIntegral(int monthIntegral) {
        this.monthIntegral = monthIntegral;
    }

    public int getMonthIntegral() {
        return monthIntegral;
    }

    public void setRedPrice(float redPrice) {
        this.redPrice = redPrice;
    }

    public float getRedPrice() {
        return redPrice;
    }
}

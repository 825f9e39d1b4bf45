/*
 * Holds wallet log entries and the wallet total as a string. UserAssets keeps walletPrice as a
 * float, so moving the value between them needs converting.
 */
package app.model;

import java.util.List;

/**
 * 我的钱包信息类
 */
public class WalletInfo {
    private List<WalletLogEntity> walletLogList;
    private String walletPrice;

    public void setWalletPrice(String walletPrice) {
        this.walletPrice = walletPrice;
    }

    public String getWalletPrice() {
        return walletPrice;
    }

    public void setWalletLogList(List<WalletLogEntity> walletLogList) {
        this.walletLogList = walletLogList;
    }

    public List<WalletLogEntity> getWalletLogList() {
        return walletLogList;
    }
}

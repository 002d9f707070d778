package com.telmeno.core.support.functions.coin.bean;

/** The server's answer to a coin operation, parsed by fastjson, with the coin that was actually credited. */
public class OperateCoinInfo {
    private double actualCoin;

    public double getActualCoin() {
        return actualCoin;
    }

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}

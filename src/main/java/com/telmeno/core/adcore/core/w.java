package com.telmeno.core.adcore.core;

/**
 * The SDK's params (issue 6 owns them): here only the members that the utilities call.
 */
public class w {
    private String productId;

    public String getProductId() {
        return productId;
    }
}

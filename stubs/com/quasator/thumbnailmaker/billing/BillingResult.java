package com.quasator.thumbnailmaker.billing;

/**
 * A stand-in for the result code of a Google Play billing call (a host): success or not.
 */
public class BillingResult {
    private final boolean success;

    public BillingResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

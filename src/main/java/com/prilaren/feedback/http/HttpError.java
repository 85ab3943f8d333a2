package com.prilaren.feedback.http;

/**
 * Why a request failed: no reply at all, or a reply other than 2xx.
 */
public enum HttpError {
    NETWORK,
    RESPONSE
}

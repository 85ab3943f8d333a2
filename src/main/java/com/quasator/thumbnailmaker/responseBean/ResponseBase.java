/*
 * Fixed ResponseBean values pairing result codes with messages: 100 means success, and the error
 * codes are negative, from -101 to -107 and -201.
 */
package com.quasator.thumbnailmaker.responseBean;

public final class ResponseBase {

    /**
     * These instances are shared and ResponseBean has setters, so changing one through
     * setResultCode or setData alters it for every user of the constant.
     */
    public static final ResponseBean SUCCESS = new ResponseBean(100, "SUCCESS");
    public static final ResponseBean SERVER_ERROR = new ResponseBean(-101, "SERVER_ERROR");
    public static final ResponseBean INVALID_INPUT = new ResponseBean(-102, "INVALID_INPUT");
    public static final ResponseBean FILE_EMPTY = new ResponseBean(-103, "FILE_EMPTY");

    public static final ResponseBean NO_AUTH = new ResponseBean(-104, "NO_AUTH");
    public static final ResponseBean REQUEST_DATA_ERROR = new ResponseBean(-105, "REQUEST_DATA_ERROR");

    //用户密码错误
    public static final ResponseBean PASSWORD_ERROR = new ResponseBean(-106, "PASSWORD_ERROR");
    //重复邮箱
    public static final ResponseBean DUPLICATE_EMAIL = new ResponseBean(-107, "DUPLICATE_EMAIL");

    public static final ResponseBean REPETITION_NAME = new ResponseBean(-201, "Repetition of names");

}

/*
 * Generic response holding an integer result code and a string payload; it is the type of
 * DoCountRequestTask's callback and of every ResponseBase constant.
 */
package com.quasator.thumbnailmaker.responseBean;

public class ResponseBean {

    private int resultCode;
    private String data;

    public ResponseBean() {

    }

    public ResponseBean(int resultCode, String data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Wraps data in single quotes, so a null payload prints as 'null'.
     */
    @Override
    public String toString() {
        return "ResponseBean{" +
                "resultCode=" + resultCode +
                ", data='" + data + '\'' +
                '}';
    }
}

/*
 * Response to an image upload: a result code plus a nested data object whose fileUrl holds the
 * uploaded file's address; data is null until setData is called.
 */
package com.quasator.thumbnailmaker.responseBean;

public class UploadImageResponse {

    private int resultCode;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public static class DataBean {

        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}

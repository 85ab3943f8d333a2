package com.prilaren.feedback.message;

/**
 * One chat message, sent to and read from the feedback service as JSON. Sender 1 is support;
 * extend holds an attachment as a JSON array ["image", path, path, width / height].
 */
public class Message {
    private String userId;
    private long senderId;
    private long sendTime;
    private String msgContent;
    private String extend;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public boolean fromMe() {
        return senderId != 1L;
    }
}

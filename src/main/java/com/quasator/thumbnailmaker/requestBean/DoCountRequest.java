/*
 * Request body for counting an action on a resource; sendEvent builds one, serializes it with
 * fastjson and submits the JSON to the shared executor as a DoCountRequestTask.
 */
package com.quasator.thumbnailmaker.requestBean;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.util.ExecutorHolder;

public class DoCountRequest {

    public long resourceId;

    public int optType;
    public static final int OPEN = 1;
    public static final int LIKE = 2;
    public static final int CANCEL_LIKE = 3;
    /**
     * 抠图结束次数记录
     */
    public static final int CUTOUT_FINISH = 5;

    /**
     * The JSON is built on the calling thread, so the task carries a fixed string and the request
     * object never reaches the executor thread.
     */
    public static void sendEvent(long resourceId, int optType) {
        DoCountRequest requestBean = new DoCountRequest(resourceId, optType);
        String jsonStr = JSON.toJSONString(requestBean);
        ExecutorHolder.getInstance().getExecutor().submit(new DoCountRequestTask(jsonStr));
    }

    public DoCountRequest(long resourceId, int optType) {
        this.resourceId = resourceId;
        this.optType = optType;
    }

    public int getOptType() {
        return optType;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }
}

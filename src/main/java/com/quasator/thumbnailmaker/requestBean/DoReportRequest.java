/*
 * Request body for reporting a resource, pairing its id with a report value string; the empty
 * constructor leaves the id at 0 and the value null until setters fill them.
 */
package com.quasator.thumbnailmaker.requestBean;

public class DoReportRequest {

    public long resourceId;
    public String reportValue;

    public DoReportRequest() {
    }

    public DoReportRequest(long resourceId, String reportValue) {
        this.resourceId = resourceId;
        this.reportValue = reportValue;
    }

    public String getReportValue() {
        return reportValue;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setReportValue(String reportValue) {
        this.reportValue = reportValue;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }
}

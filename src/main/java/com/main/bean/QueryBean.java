/*
 * Holds the four fields of one charging-list query and the address it is posted to;
 * DBHandler.getChongdianList reads all five through the getters to build its request, so every one
 * must be set before that call.
 */
package com.main.bean;

/**
 * The fields of one charging-list query and the url it goes to.
 */
public class QueryBean {

    private String busCode;
    /**
     * Sent as the "queryDate" parameter exactly as stored; nothing here checks its format or that
     * it comes before endDate.
     */
    private String queryDate;
    private String carNo;
    private String endDate;
    /**
     * Full address the query is posted to; DBHandler adds no base or path to it.
     */
    private String url;

    public String getBusCode() {
        return busCode;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

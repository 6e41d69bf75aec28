/*
 * Carries a reply made of a success flag, a message and a List of ListBean rows. Each row holds
 * six String values with plain getters and setters and no logic.
 */
package com.main.bean;

import java.io.Serializable;
import java.util.List;

public class MenuBean implements Serializable {

    /**
     * Boolean wrapper with three states: true, false, and null until set. The test if
     * (bean.getSuccess()) unboxes the value and throws NullPointerException when it is null,
     * whereas Boolean.TRUE.equals(bean.getSuccess()) treats null as false.
     */
    private Boolean success;
    private String msg;
    /**
     * Returned and stored by reference, with null kept distinct from an empty list.
     */
    private List<ListBean> list;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be created without a MenuBean. Each value is text, returned
     * exactly as it was set.
     */
    public static class ListBean implements Serializable {

        private String fcxx;
        private String qwd;
        private String bj;
        private String lc;
        private String clcds;
        private String sjdk;

        public String getFcxx() {
            return fcxx;
        }

        public void setFcxx(String fcxx) {
            this.fcxx = fcxx;
        }

        public String getQwd() {
            return qwd;
        }

        public void setQwd(String qwd) {
            this.qwd = qwd;
        }

        public String getBj() {
            return bj;
        }

        public void setBj(String bj) {
            this.bj = bj;
        }

        public String getLc() {
            return lc;
        }

        public void setLc(String lc) {
            this.lc = lc;
        }

        public String getClcds() {
            return clcds;
        }

        public void setClcds(String clcds) {
            this.clcds = clcds;
        }

        public String getSjdk() {
            return sjdk;
        }

        public void setSjdk(String sjdk) {
            this.sjdk = sjdk;
        }
    }
}

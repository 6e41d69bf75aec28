/*
 * Holds a list of line records as plain serializable data. BusLineBean wraps one List of
 * LineListBean, and each LineListBean carries String properties, each with one getter and one
 * setter. Nothing is computed, validated or converted: every value starts as null, a setter stores
 * exactly the reference it is given, and the matching getter hands that same reference back.
 * Numbers, dates and ports are all kept as text, so callers must parse them. Serializing a
 * BusLineBean writes the list together with its elements.
 */
package com.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object writes lineList and each element in it. The elements already implement
 * Serializable, so this succeeds only if the List implementation the caller supplied is itself
 * Serializable, as ArrayList is. No serialVersionUID is declared, so Java computes one from the
 * class shape. Adding, removing or retyping a field changes that id, and data serialized before
 * the change no longer reads back.
 */
public class BusLineBean implements Serializable {

/**
 * Null until setLineList is called. A null list and an empty list are different states, so code
 * that loops over getLineList() has to test for null first.
 */
private List<LineListBean> lineList;

/**
 * Returns the stored list itself, not a copy. For example, after setLineList with two items and
 * one add through this getter, a later getLineList().size() returns 3.
 */
public List<LineListBean> getLineList() {
    return lineList;
}

/**
 * Keeps the caller's reference, so later edits the caller makes to that list show up here as well.
 * Passing null drops the list.
 */
public void setLineList(List<LineListBean> lineList) {
    this.lineList = lineList;
}

/**
 * Static nested, so new BusLineBean.LineListBean() works without any outer instance. Code that
 * builds or deserializes objects reflectively can therefore create rows on their own.
 */
public static class LineListBean implements Serializable {

    /**
     * Every field is a String that stays null until its setter runs. Mileage-like values such as
     * bancheMile, kongshiMile and zhuanxianMile are text. Adding "12.5" and "3" therefore means
     * calling Double.parseDouble on each, giving 15.5, and that parse throws for null or "".
     */
    private String bancheMile;
    private String baocheMile;
    private String bcsr;
    /**
     * beginDate and endDate, like runDate and queryDate below, have no enforced format. Comparing
     * two of them as Strings gives the true order only if both use the same zero-padded layout: as
     * text, "9" sorts after "10".
     */
    private String beginDate;
    private String beginStation;
    private String busCode;
    private String busVin;
    private String cmdType;
    private String cmdTypeName;
    private String departCode;
    private String departName;
    /**
     * driverCode and driverName are separate fields; setting one never fills or checks the other.
     */
    private String driverCode;
    private String driverName;
    private String endDate;
    private String endStation;
    private String jy;
    private String kaishiRQ;
    private String kaishiSJ;
    private String kongshiMile;
    private String lineCode;
    private String lsconfKey;
    private String lszdjzrq;
    private String lszdqsrq;
    private String lszdsjjg;
    private String lszdsxx;
    private String lszdxh;
    private String lszdzpmc;
    /**
     * Kept as text, so a value such as "007" keeps its leading zeros, which converting to an int
     * would drop.
     */
    private String number;
    private String operator;
    private String planBegin;
    private String planEnd;
    /**
     * planMile, planTrip, realMile and realTrip are independent Strings. A planned-versus-actual
     * difference such as "30" minus "28" = 2 has to be parsed and computed by the caller, because
     * this class holds no such logic.
     */
    private String planMile;
    private String planTable;
    private String planTrip;
    private String ppsr;
    private String pubMc;
    private String qbsr;
    private String queryDate;
    private String realEnd;
    private String realMile;
    private String realTable;
    private String realTrip;
    private String rq;
    private String runDate;
    private String runState;
    /**
     * sql and whereStr are stored and returned unchanged; this class neither builds nor inspects
     * them.
     */
    private String sql;
    private String sumType;
    private String total;
    private String totalys;
    private String totalz;
    private String version;
    private String versionNumber;
    private String warnInfo;
    private String whereStr;
    private String carNo;
    /**
     * videoPort is text. Integer.parseInt turns "8080" into 8080 but throws NumberFormatException
     * for null, "" or " 8080" with a space.
     */
    private String videoIP;
    private String videoPort;
    private String zhuanxianMile;
    private String dbFlag;

    /**
     * totalsj joins total, totalys and totalz as text values. Summing them requires parsing each
     * one, and any null among them makes the parse throw.
     */
    private String totalsj;
    private String cmdTypes;
    private String qwd;
    private String gpsMile;
    // 结束日期
    private String jieshuRQ;
    //结束时间
    private String jieshuSJ;
    private String realBegin;
    private String ry;

    /**
     * The accessors below do not follow field order. Each one reads or writes only the field of
     * the same name, with no effect on any other field, so setters may be called in any order.
     */
    public String getDbFlag() {
        return dbFlag;
    }

    public void setDbFlag(String dbFlag) {
        this.dbFlag = dbFlag;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getZhuanxianMile() {
        return zhuanxianMile;
    }

    public void setZhuanxianMile(String zhuanxianMile) {
        this.zhuanxianMile = zhuanxianMile;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public String getRy() {
        return ry;
    }

    public void setRy(String ry) {
        this.ry = ry;
    }

    /**
     * Under JavaBeans naming, a tool that reads properties from getters and setters sees this pair
     * as "jieshuRQ". Only the first letter after get or set is lowered, and only when the second
     * letter is lowercase. The same rule maps getVideoIP to "videoIP", while a name like getURL
     * would stay "URL".
     */
    public String getJieshuRQ() {
        return jieshuRQ;
    }

    public void setJieshuRQ(String jieshuRQ) {
        this.jieshuRQ = jieshuRQ;
    }

    public String getJieshuSJ() {
        return jieshuSJ;
    }

    public void setJieshuSJ(String jieshuSJ) {
        this.jieshuSJ = jieshuSJ;
    }

    public String getGpsMile() {
        return gpsMile;
    }

    public void setGpsMile(String gpsMile) {
        this.gpsMile = gpsMile;
    }

    public String getQwd() {
        return qwd;
    }

    public void setQwd(String qwd) {
        this.qwd = qwd;
    }

    /**
     * cmdTypes is a field apart from cmdType; writing either one leaves the other as it was.
     */
    public String getCmdTypes() {
        return cmdTypes;
    }

    public void setCmdTypes(String cmdTypes) {
        this.cmdTypes = cmdTypes;
    }

    public String getBancheMile() {
        return bancheMile;
    }

    public void setBancheMile(String bancheMile) {
        this.bancheMile = bancheMile;
    }

    public String getBaocheMile() {
        return baocheMile;
    }

    public void setBaocheMile(String baocheMile) {
        this.baocheMile = baocheMile;
    }

    public String getBcsr() {
        return bcsr;
    }

    public void setBcsr(String bcsr) {
        this.bcsr = bcsr;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginStation() {
        return beginStation;
    }

    public void setBeginStation(String beginStation) {
        this.beginStation = beginStation;
    }

    public String getBusCode() {
        return busCode;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public String getBusVin() {
        return busVin;
    }

    public void setBusVin(String busVin) {
        this.busVin = busVin;
    }

    public String getCmdType() {
        return cmdType;
    }

    public void setCmdType(String cmdType) {
        this.cmdType = cmdType;
    }

    public String getCmdTypeName() {
        return cmdTypeName;
    }

    public void setCmdTypeName(String cmdTypeName) {
        this.cmdTypeName = cmdTypeName;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public String getJy() {
        return jy;
    }

    public void setJy(String jy) {
        this.jy = jy;
    }

    /**
     * kaishiRQ and kaishiSJ are stored separately, as are jieshuRQ and jieshuSJ. Joining a date
     * with its time into one value is left to the caller.
     */
    public String getKaishiRQ() {
        return kaishiRQ;
    }

    public void setKaishiRQ(String kaishiRQ) {
        this.kaishiRQ = kaishiRQ;
    }

    public String getKaishiSJ() {
        return kaishiSJ;
    }

    public void setKaishiSJ(String kaishiSJ) {
        this.kaishiSJ = kaishiSJ;
    }

    public String getKongshiMile() {
        return kongshiMile;
    }

    public void setKongshiMile(String kongshiMile) {
        this.kongshiMile = kongshiMile;
    }

    public String getLineCode() {
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public String getLsconfKey() {
        return lsconfKey;
    }

    public void setLsconfKey(String lsconfKey) {
        this.lsconfKey = lsconfKey;
    }

    public String getLszdjzrq() {
        return lszdjzrq;
    }

    public void setLszdjzrq(String lszdjzrq) {
        this.lszdjzrq = lszdjzrq;
    }

    public String getLszdqsrq() {
        return lszdqsrq;
    }

    public void setLszdqsrq(String lszdqsrq) {
        this.lszdqsrq = lszdqsrq;
    }

    public String getLszdsjjg() {
        return lszdsjjg;
    }

    public void setLszdsjjg(String lszdsjjg) {
        this.lszdsjjg = lszdsjjg;
    }

    public String getLszdsxx() {
        return lszdsxx;
    }

    public void setLszdsxx(String lszdsxx) {
        this.lszdsxx = lszdsxx;
    }

    public String getLszdxh() {
        return lszdxh;
    }

    public void setLszdxh(String lszdxh) {
        this.lszdxh = lszdxh;
    }

    public String getLszdzpmc() {
        return lszdzpmc;
    }

    public void setLszdzpmc(String lszdzpmc) {
        this.lszdzpmc = lszdzpmc;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getPlanBegin() {
        return planBegin;
    }

    public void setPlanBegin(String planBegin) {
        this.planBegin = planBegin;
    }

    public String getPlanEnd() {
        return planEnd;
    }

    public void setPlanEnd(String planEnd) {
        this.planEnd = planEnd;
    }

    public String getPlanMile() {
        return planMile;
    }

    public void setPlanMile(String planMile) {
        this.planMile = planMile;
    }

    public String getPlanTable() {
        return planTable;
    }

    public void setPlanTable(String planTable) {
        this.planTable = planTable;
    }

    public String getPlanTrip() {
        return planTrip;
    }

    public void setPlanTrip(String planTrip) {
        this.planTrip = planTrip;
    }

    public String getPpsr() {
        return ppsr;
    }

    public void setPpsr(String ppsr) {
        this.ppsr = ppsr;
    }

    public String getPubMc() {
        return pubMc;
    }

    public void setPubMc(String pubMc) {
        this.pubMc = pubMc;
    }

    public String getQbsr() {
        return qbsr;
    }

    public void setQbsr(String qbsr) {
        this.qbsr = qbsr;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public String getRealEnd() {
        return realEnd;
    }

    public void setRealEnd(String realEnd) {
        this.realEnd = realEnd;
    }

    public String getRealMile() {
        return realMile;
    }

    public void setRealMile(String realMile) {
        this.realMile = realMile;
    }

    public String getRealTable() {
        return realTable;
    }

    public void setRealTable(String realTable) {
        this.realTable = realTable;
    }

    public String getRealTrip() {
        return realTrip;
    }

    public void setRealTrip(String realTrip) {
        this.realTrip = realTrip;
    }

    public String getRunDate() {
        return runDate;
    }

    public void setRunDate(String runDate) {
        this.runDate = runDate;
    }

    public String getRunState() {
        return runState;
    }

    public void setRunState(String runState) {
        this.runState = runState;
    }

    /**
     * Returns whatever text was last set, or null if never set.
     */
    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public String getSumType() {
        return sumType;
    }

    public void setSumType(String sumType) {
        this.sumType = sumType;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalys() {
        return totalys;
    }

    public void setTotalys(String totalys) {
        this.totalys = totalys;
    }

    public String getTotalz() {
        return totalz;
    }

    public void setTotalz(String totalz) {
        this.totalz = totalz;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getWarnInfo() {
        return warnInfo;
    }

    public void setWarnInfo(String warnInfo) {
        this.warnInfo = warnInfo;
    }

    public String getWhereStr() {
        return whereStr;
    }

    public void setWhereStr(String whereStr) {
        this.whereStr = whereStr;
    }

    public String getRealBegin() {
        return realBegin;
    }

    public void setRealBegin(String realBegin) {
        this.realBegin = realBegin;
    }

    /**
     * No check is made that this holds a valid address, so an empty or null value reaches callers
     * as it is.
     */
    public String getVideoIP() {
        return videoIP;
    }

    public void setVideoIP(String videoIP) {
        this.videoIP = videoIP;
    }

    public String getVideoPort() {
        return videoPort;
    }

    public void setVideoPort(String videoPort) {
        this.videoPort = videoPort;
    }

    /**
     * Final accessor pair. A field added to this class is visible to property-based tools only
     * once it gets its own getter and setter like these.
     */
    public String getTotalsj() {
        return totalsj;
    }

    public void setTotalsj(String totalsj) {
        this.totalsj = totalsj;
    }


}
}

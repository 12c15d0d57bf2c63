/*
 * Describes one purchasable item as plain text fields: its id, display name, price, a code for
 * each carrier and four spare codes. EvmeNexPay builds one bean per pay element of pgconfig.xml
 * with the ten-argument constructor and looks beans up by payID. Equality and hashing use only
 * payID, so beans with the same id but different prices count as equal in sets and maps.
 */
package com.EvmeNex.Pay;

/**
 * 支付bean
 */
public class PayBean {

    /**
     * 花费点的值
     */
    String payPrice;

    /**
     * 商品名字
     */
    String payName;

    /**
     * 支付点的id
     */
    String payID;

    /**
     * 移动支付代码
     */
    String payIDForYD;

    /**
     * 联通支付代码
     */
    String payIDForLT;

    /**
     * 电信支付代码
     */
    String payIDForDX;

    /**
     * 保留支付代码1
     */
    String payIDForReserved1;

    /**
     * 保留支付代码2
     */
    String payIDForReserved2;

    /**
     * 保留支付代码3
     */
    String payIDForReserved3;

    /**
     * 保留支付代码4
     */
    String payIDForReserved4;

    /**
     * Leaves the four reserved codes null.
     */
    public PayBean(String payID, String payName, String payPrice,
                   String payIDForYD, String payIDForLT, String payIDForDX) {
        this.payID = payID;
        this.payName = payName;
        this.payPrice = payPrice;
        this.payIDForYD = payIDForYD;
        this.payIDForLT = payIDForLT;
        this.payIDForDX = payIDForDX;


    }

    public PayBean(String payID, String payName, String payPrice,
                   String payIDForYD, String payIDForLT, String payIDForDX,
                   String payIDForReserved1, String payIDForReserved2,
                   String payIDForReserved3, String payIDForReserved4) {
        this.payID = payID;
        this.payName = payName;
        this.payPrice = payPrice;
        this.payIDForYD = payIDForYD;
        this.payIDForLT = payIDForLT;
        this.payIDForDX = payIDForDX;

        this.payIDForReserved1 = payIDForReserved1;
        this.payIDForReserved2 = payIDForReserved2;
        this.payIDForReserved3 = payIDForReserved3;
        this.payIDForReserved4 = payIDForReserved4;
    }

    public String getPayID() {
        return payID;
    }

    public void setPayID(String payID) {
        this.payID = payID;
    }

    public String getPayName() {

        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayIDForYD() {
        return payIDForYD;
    }

    public void setPayIDForYD(String payIDForYD) {
        this.payIDForYD = payIDForYD;
    }

    public String getPayIDForLT() {
        return payIDForLT;
    }

    public void setPayIDForLT(String payIDForLT) {
        this.payIDForLT = payIDForLT;
    }

    public String getPayIDForDX() {
        return payIDForDX;
    }

    public void setPayIDForDX(String payIDForDX) {
        this.payIDForDX = payIDForDX;
    }

    public String getPayIDForReserved1() {
        return payIDForReserved1;
    }

    public void setPayIDForReserved1(String payIDForReserved1) {
        this.payIDForReserved1 = payIDForReserved1;
    }

    public String getPayIDForReserved2() {
        return payIDForReserved2;
    }

    public void setPayIDForReserved2(String payIDForReserved2) {
        this.payIDForReserved2 = payIDForReserved2;
    }

    public String getPayIDForReserved3() {
        return payIDForReserved3;
    }

    public void setPayIDForReserved3(String payIDForReserved3) {
        this.payIDForReserved3 = payIDForReserved3;
    }

    public String getPayIDForReserved4() {
        return payIDForReserved4;
    }

    public void setPayIDForReserved4(String payIDForReserved4) {
        this.payIDForReserved4 = payIDForReserved4;
    }

    @Override
    public boolean equals(Object o) {
        // Null is never equal, so it is rejected before the cast.
        if (o == null) {
            return false;
        }

        // Casts without a type check, so comparing with a non-PayBean throws ClassCastException,
        // and a null payID on either side can throw NullPointerException.
        return ((PayBean) o).getPayID().equals(this.getPayID());
    }

    /** Follows equals: beans with the same payID share a hash. */
    @Override
    public int hashCode() {
        // Hashes payID as a String, e.g. "1001"; a null payID throws NullPointerException.
        return payID.hashCode();
    }

    @Override
    public String toString() {
        // The four reserved codes are left out of this text.
        return "payID=" + payID + ", payName=" + payName + ", payPrice=" + payPrice
                + ", payIDForYD=" + payIDForYD + ", payIDForLT=" + payIDForLT
                + ", payIDForDX=" + payIDForDX;
    }

}

/*
 * Write-only marriage form with region parts and receipt contact, filled by setters and read back
 * only through serialization or reflection.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** Form info of the marriage application. */
public class BussinessMarriageReq implements Serializable {

    /**
     * province, city and area are separate strings; nothing here checks that they form one valid
     * path.
     */
    private String province;
    private String city;
    private String area;
    private String receiptAddress;
    private String receiptName;
    private String receiptPhone;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }
}

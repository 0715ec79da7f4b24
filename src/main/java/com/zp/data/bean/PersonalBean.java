/*
 * Holds basic personal data read through getters. sex and sexStr are kept as separate fields, as
 * are nation and nationString, and nothing here derives one from the other.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class PersonalBean implements Serializable {
    private String name;
    private String sex;
    private String sexStr;
    /**
     * age is a primitive int and reads as 0 when absent.
     */
    private int age;
    private String birthday;
    private String nation;
    private String nationString;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getSexStr() {
        return sexStr;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNation() {
        return nation;
    }

    public String getNationString() {
        return nationString;
    }
}

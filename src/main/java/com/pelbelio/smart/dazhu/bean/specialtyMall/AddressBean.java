/*
 * Holds one delivery address as six text fields; only getters exist, so the fields are set only by
 * reflection or by code inside this class.
 */
package com.pelbelio.smart.dazhu.bean.specialtyMall;

/**
 * 收货地址
 */
public class AddressBean {
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String address;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }
}

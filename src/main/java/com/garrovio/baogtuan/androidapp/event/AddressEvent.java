/*
 * Event carrying the four parts of an address, exactly as given to the constructor.
 */
package com.garrovio.baogtuan.androidapp.event;

/**
 * 收货地址已添加
 */
public class AddressEvent {

    public String consignee;
    public String phone;
    public String area;
    public String address;

    /**
     * No checks are made, so any of the four fields can be null.
     */
    public AddressEvent(String consignee, String phone, String area, String address) {
        this.consignee = consignee;
        this.phone = phone;
        this.area = area;
        this.address = address;
    }
}

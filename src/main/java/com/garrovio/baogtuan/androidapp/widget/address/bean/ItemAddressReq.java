/*
 * Flat, mutable area record, filled through setters and handed to the pickers through
 * CityInterface. It holds no children, so each level is supplied to the pickers as its own list.
 */
package com.garrovio.baogtuan.androidapp.widget.address.bean;

import com.garrovio.baogtuan.androidapp.widget.address.addressselector.CityInterface;

/**
 * One area of any level, as shown in the address pickers.
 */
public class ItemAddressReq implements CityInterface {

    private String areaAbbName;
    private String areaCode;
    private String areaEnName;
    private String areaType;
    private String areaZip;
    private String areaName;
    private String id;
    private String parentId;

    public void setAreaAbbName(String areaAbbName) {
        this.areaAbbName = areaAbbName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaEnName(String areaEnName) {
        this.areaEnName = areaEnName;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public void setAreaZip(String areaZip) {
        this.areaZip = areaZip;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * The area name is what the pickers show.
     */
    @Override
    public String getCityName() {
        // Returns null until setAreaName is called; a TextView given null shows empty text.
        return areaName;
    }
}

/*
 * Single accessor the AddressSelector uses to label both its tabs and its list rows.
 */
package com.garrovio.baogtuan.androidapp.widget.address.addressselector;

/**
 * An entry the AddressSelector can list.
 */
public interface CityInterface {
    String getCityName();
}

/*
 * Callback the AddressSelector calls after a list tap, once its tabs and selection state have
 * already been updated.
 */
package com.garrovio.baogtuan.androidapp.widget.address.addressselector;

/**
 * Told when an entry of the AddressSelector list is tapped; tabPosition is the level (0 province,
 * 1 city, 2 district) and position the index in the list last given to setCities.
 */
public interface OnItemClickListener {
    void itemClick(AddressSelector addressSelector, CityInterface city, int tabPosition, int position);
}

/*
 * Two int constants that tag list items as big or small sort entries.
 */
package com.garrovio.baogtuan.androidapp.model.inteface;

public @interface ItemType {
    int BIG_SORT = 0;
    int SMALL_SORT = 1;
}

/*
 * Callback that hands back a login result tag as a string.
 */
package com.garrovio.baogtuan.androidapp.model.listener;

public interface LoginTagListener {
    void getTag(String resultTag);
}

// Stand-in for Umeng share (com.umeng.socialize): no registry here serves it. A share service is not
// rebuilt: this plain stand-in lets the app's code run and sends nothing.
package com.umeng.socialize.bean;

/**
 * Share targets.
 */
public enum SHARE_MEDIA {
    /**
     * Umeng defines many more targets.
     */
    QQ,
    WEIXIN
}

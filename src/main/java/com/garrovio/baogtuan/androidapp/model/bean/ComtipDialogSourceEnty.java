/*
 * Plain holder describing one view of a tip dialog: a view id, optional text, a background value
 * and whether a click should be registered. Four constructors fill a growing prefix of these
 * fields; fields a constructor does not take are left at -1, null text or false.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

public class ComtipDialogSourceEnty {
    /**
     * -1 stands for no id, but every constructor overwrites it.
     */
    public int mViewId = -1;
    public CharSequence mViewTextContent;
    public int mSourceEntyViewBg = -1;
    public boolean mNeedRegisterClick = false;

    public ComtipDialogSourceEnty(int mViewId) {
        this.mViewId = mViewId;
        this.mSourceEntyViewBg = -1;
        this.mNeedRegisterClick = false;
    }

    public ComtipDialogSourceEnty(int mViewId, CharSequence text) {
        this.mViewId = mViewId;
        this.mViewTextContent = text;
        this.mSourceEntyViewBg = -1;
        this.mNeedRegisterClick = false;
    }

    public ComtipDialogSourceEnty(int mViewId, CharSequence text, int mSourceEntyViewBg) {
        this.mViewId = mViewId;
        this.mViewTextContent = text;
        this.mSourceEntyViewBg = mSourceEntyViewBg;
        this.mNeedRegisterClick = false;
    }

    public ComtipDialogSourceEnty(int mViewId, CharSequence text, int mSourceEntyViewBg,
            boolean needRegisterClick) {
        this.mViewId = mViewId;
        this.mViewTextContent = text;
        this.mSourceEntyViewBg = mSourceEntyViewBg;
        this.mNeedRegisterClick = needRegisterClick;
    }
}

/*
 * View callbacks for password recovery: an error message, a code sent, a check passed.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

public interface IForgotPassView {
    public void error(String msg);

    public void sendCodeSuccess();

    public void checkSuccess();
}

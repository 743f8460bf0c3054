/*
 * View callbacks that signal a created feedback entry and request completion.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

public interface IFeedbackView {
    void createSuccess();

    void complete();
}

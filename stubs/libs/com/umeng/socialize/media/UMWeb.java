// Stand-in for Umeng share (com.umeng.socialize): no registry here serves it. A share service is not
// rebuilt: this plain stand-in lets the app's code run and sends nothing.
package com.umeng.socialize.media;

/**
 * A web page to share: its link, title and description.
 */
public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * No image is sent anywhere here, so the thumbnail is not kept.
     */
    public void setThumb(UMImage thumb) {
    }

    @Override
    public String toString() {
        return title + " / " + description + " / " + url;
    }
}

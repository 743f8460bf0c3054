/*
 * Update-check response whose data holds the version string, release text, download url and must,
 * an int that reads 0 when absent.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 版本更新 返回实体层
 */
public class AppUpdateRsp extends BaseModel<AppUpdateRsp.AppVersionInfo> {

    public static class AppVersionInfo {

        private String version;
        private String content;
        private String url;
        private int must;

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public int getMust() {
            return must;
        }
    }
}

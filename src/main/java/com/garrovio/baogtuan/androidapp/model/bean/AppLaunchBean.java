/*
 * Response type parameterized by itself. The outer object carries code and errorMsg, and getData
 * returns an inner AppLaunchBean that holds the splash fields. KeyListBean groups configuration
 * lists under upper-case keys. Each entry pairs a key with a url, an image or a value. All nested
 * fields have no initializers, so a missing part of the response leaves them null or 0.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

import java.util.List;

/**
 * 开屏页数据 返回实体层 (也以 JSON 缓存在 SP "start_page_info")
 */
public class AppLaunchBean extends BaseModel<AppLaunchBean> {

    private int type;
    private String img;
    private String link;
    private int sec;
    private int infoReward;
    /**
     * Null when the response has no keyList, so callers check it before reading any list.
     */
    private KeyListBean keyList;

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public int getSec() {
        return sec;
    }

    public int getInfoReward() {
        return infoReward;
    }

    public KeyListBean getKeyList() {
        return keyList;
    }

    public static class KeyListBean {

        /**
         * These names break Java naming because they match the JSON keys exactly. Renaming one
         * would stop it being filled unless a name mapping is added.
         */
        private List<PROTOCOLURLBean> PROTOCOL_URL;
        private List<BANNERBean> BANNER_IMAGE;
        private List<COINRELATIONTYPEBean> COIN_RELATION_TYPE;

        public List<PROTOCOLURLBean> getPROTOCOL_URL() {
            return PROTOCOL_URL;
        }

        public List<BANNERBean> getBANNER_IMAGE() {
            return BANNER_IMAGE;
        }

        public List<COINRELATIONTYPEBean> getCOIN_RELATION_TYPE() {
            return COIN_RELATION_TYPE;
        }

        /**
         * Each list entry is a plain key plus one payload string; the classes differ only in the
         * name of that second field.
         */
        public static class PROTOCOLURLBean {

            private String key;
            private String url;

            public String getKey() {
                return key;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class BANNERBean {

            private String key;
            private String img;

            public String getKey() {
                return key;
            }

            public String getImg() {
                return img;
            }
        }

        public static class COINRELATIONTYPEBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}

/*
 * Login and user-profile response whose data is a UserInfo. UserInfo holds identity strings,
 * profile text, counters, int flags and an optional JumpToBean. Only isCertification and
 * isTradePassword have setters. Those two can be updated in place after a status change, while
 * everything else changes only by reading a new response.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 验证码登录/用户信息 返回实体层 (UserInfo 也以 JSON 缓存在 SP "user_info")
 */
public class AuthCodeLoginRsp extends BaseModel<AuthCodeLoginRsp.UserInfo> {

    public static class UserInfo {

        private String userId;
        /**
         * Held as a plain string, with no format checks here.
         */
        private String token;
        private String nickname;
        private String avatarUrl;
        private String signature;
        private String qq;
        private String bgtCode;
        private String birthday;
        private String hometown;
        private String school;
        private String area;
        /**
         * Its getter is spelled getbCoin, with a lower-case b; search for that name when changing
         * this field.
         */
        private int bCoin;
        private int integral;
        private int degree;
        private int sex;
        private int orderNum;
        private int matchNum;
        /**
         * These flag-like ints read 0 when the response omits them; no other value is interpreted
         * in this class.
         */
        private int isAgent;
        private int isFirstCharge;
        private int pushFlag;
        private int isCertification;
        private int isTradePassword;
        private JumpToBean jumpTo;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getSignature() {
            return signature;
        }

        public String getQq() {
            return qq;
        }

        public String getBgtCode() {
            return bgtCode;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getHometown() {
            return hometown;
        }

        public String getSchool() {
            return school;
        }

        public String getArea() {
            return area;
        }

        public int getbCoin() {
            return bCoin;
        }

        public int getIntegral() {
            return integral;
        }

        public int getDegree() {
            return degree;
        }

        public int getSex() {
            return sex;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public int getMatchNum() {
            return matchNum;
        }

        public int getIsAgent() {
            return isAgent;
        }

        public int getIsFirstCharge() {
            return isFirstCharge;
        }

        public int getPushFlag() {
            return pushFlag;
        }

        public int getIsCertification() {
            return isCertification;
        }

        /**
         * Lets a stored UserInfo reflect a new certification status without a new request.
         */
        public void setIsCertification(int isCertification) {
            this.isCertification = isCertification;
        }

        public int getIsTradePassword() {
            return isTradePassword;
        }

        /**
         * Lets a stored UserInfo reflect a newly set trade password without a new request.
         */
        public void setIsTradePassword(int isTradePassword) {
            this.isTradePassword = isTradePassword;
        }

        /**
         * Null when the response has no jumpTo object.
         */
        public JumpToBean getJumpTo() {
            return jumpTo;
        }
    }

    /**
     * 跳转信息: content 为按钮文字, jumpTo 为 StartPageDataUtil.jumpToPage 的页面编号
     */
    public static class JumpToBean {

        private String content;
        /**
         * Kept as a String even though it names a page number, so callers convert it before
         * comparing.
         */
        private String jumpTo;

        public String getContent() {
            return content;
        }

        public String getJumpTo() {
            return jumpTo;
        }
    }
}

/*
 * Holds an AuthCodeLoginRsp.JumpToBean two levels deep: the outer model keeps a PushBodyModel in
 * info, and that keeps the bean in body.
 */
package com.garrovio.baogtuan.androidapp.model.bean;

public class PushInfoModel {

    private PushBodyModel info;

    public PushBodyModel getInfo() {
        return info;
    }

    public void setInfo(PushBodyModel info) {
        this.info = info;
    }

    public static class PushBodyModel {

        private AuthCodeLoginRsp.JumpToBean body;

        public AuthCodeLoginRsp.JumpToBean getBody() {
            return body;
        }

        public void setBody(AuthCodeLoginRsp.JumpToBean body) {
            this.body = body;
        }
    }
}

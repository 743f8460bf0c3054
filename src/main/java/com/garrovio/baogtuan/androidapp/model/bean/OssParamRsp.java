package com.garrovio.baogtuan.androidapp.model.bean;

/**
 * 阿里云 OSS 使用的 返回参数
 *  files/oss/source 返回 OssParamRsp 和 OssParam
 */
public class OssParamRsp extends BaseModel<OssParamRsp.OssParam> {
    /**
     * Static nested class, so OssParam can be built without an OssParamRsp.
     */
    public static class OssParam {
        public long expiration;
        public String securityToken;
        public String accessKeySecret;
        public String accessKeyId;
        public String bucketName;
        public String uploadPath;
    }
}

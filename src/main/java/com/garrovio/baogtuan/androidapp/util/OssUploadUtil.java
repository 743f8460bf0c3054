/*
 * Uploads a local image to an OSS bucket and reports the URL built for it through UploadCallback.
 * A single shared instance keeps the OSS client and the STS parameters between calls. uploadFile
 * fetches parameters through OssParamsPresenter when either is missing, builds the client in
 * initOss, then hands off to uploadExecute. uploadExecute compresses the image, names it by
 * timestamp and starts an asynchronous put.
 */
package com.garrovio.baogtuan.androidapp.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garrovio.baogtuan.androidapp.model.bean.OssParamRsp;
import com.garrovio.baogtuan.androidapp.presenter.OssParamsPresenter;

/**
 * 阿里云oss上传工具类
 */

public class OssUploadUtil {

    /**
     * Shared instance built lazily by getInstance under a class lock.
     */
    private static OssUploadUtil ossUtil;

    private OssUploadUtil() {
    }

    public static OssUploadUtil getInstance() {
        if (ossUtil == null) {
            synchronized (OssUploadUtil.class) {
                if (ossUtil == null) {
                    ossUtil = new OssUploadUtil();
                }
            }
        }
        return ossUtil;
    }

    /**
     * Endpoint for the client and prefix of every returned URL. It is read from a system property
     * when the instance is created, and its default ends in a slash that separates host from key.
     */
    private String ossHost = System.getProperty("baogtuan.oss.url", "https://oss.upload-host.example/");

    /**
     * Client and parameters are set together after a successful fetch and cleared together on
     * failure; either one being null forces a new fetch.
     */
    private OSS oss;
    private OssParamRsp.OssParam ossParam;

    private OssParamsPresenter ossParamsPresenter;

    /**
     * 上传接口
     *
     * @param filePath 图片的文件路径
     */
    public void uploadFile(String filePath, UploadCallback callback) {
        // Created on the first upload and reused by every later one.
        if (ossParamsPresenter == null) {
            ossParamsPresenter = new OssParamsPresenter();
        }
        // The first upload fetches STS params. If the fetch hands back null, nothing is uploaded
        // and showError is called.
        if (oss == null || ossParam == null) {
            ossParamsPresenter.getOssParams(new OssParamsPresenter.OssCallback() {
                @Override
                public void getOssParam(OssParamRsp.OssParam ossParamRsp) {
                    if (ossParamRsp != null) {
                        ossParam = ossParamRsp;
                        initOss();
                        // The callback captures filePath and callback, so the upload that
                        // triggered the fetch continues once the parameters arrive.
                        uploadExecute(filePath, callback);
                    } else {
                        callback.showError("");
                    }
                }
            });
        } else {
            // Later uploads reuse the client and params from the last successful fetch. A failed
            // upload clears them so the next upload fetches fresh params.
            uploadExecute(filePath, callback);
        }
    }

    private void initOss() {
        // Credentials come straight from the fetched STS fields, so this must run only after
        // ossParam is set.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossParam.accessKeyId, ossParam.accessKeySecret, ossParam.securityToken);
        oss = new OSSClient(Utils.getContext(), ossHost, credentialProvider);
    }

    private void uploadExecute(String filePath, UploadCallback callback) {
        // The path of the compressed copy, not the original file, is what gets uploaded.
        String compressImagePath = BitmapUtil.compressImage(filePath);

        // Object key is uploadPath plus current milliseconds plus ".jpeg", e.g. uploadPath "img/"
        // at 123 ms gives "img/123.jpeg".
        String uploadFileUrl = ossParam.uploadPath + System.currentTimeMillis() + ".jpeg";

        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(ossParam.bucketName, uploadFileUrl, compressImagePath);

        // 异步上传时可以设置进度回调。
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged and never reaches the caller.
                L.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                L.d("PutObject", "UploadSuccess");
                L.e(ossHost + uploadFileUrl);
                // The URL is plain concatenation, e.g. the default host followed by
                // "img/123.jpeg".
                callback.getUploadUrl(ossHost + uploadFileUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    L.e("ErrorCode", serviceException.getErrorCode());
                    L.e("RequestId", serviceException.getRequestId());
                    L.e("HostId", serviceException.getHostId());
                    L.e("RawMessage", serviceException.getRawMessage());
                }
                oss = null;
                ossParam = null;
                callback.showError("");
            }
        });
    }

    /**
     * Success delivers the full URL to getUploadUrl; a failed fetch or a failed put calls
     * showError, always with an empty message.
     */
    public interface UploadCallback {

        void getUploadUrl(String url);

        void showError(String message);
    }
}

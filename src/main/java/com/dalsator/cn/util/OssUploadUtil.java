/*
 * Uploads a local image file to an OSS bucket and returns the stored object key. uploadImage
 * builds a put request with a time-based name, gets a new client from getOss using STS credentials
 * read from SPUtils, then blocks until the async put completes. The completion callback writes the
 * static key, which uploadImage then returns and getKey exposes afterwards: the object key on
 * success, an empty string on failure.
 */
package com.dalsator.cn.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dalsator.baseutils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OssUploadUtil {
    /**
     * Result of the last upload. The callback in uploadImage writes it and uploadImage reads it
     * after waitUntilFinished; it starts as an empty string.
     */
    private static String key = "";

    public static String getKey() {
        return key;
    }

    /**
     * 初始化一个OSS客户端用来上传
     */
    private static OSS getOss(Context context) {
        //使用本地保存的STS凭证进行认证
        OSSCredentialProvider credetialProvider = new OSSStsTokenCredentialProvider(SPUtils.getString("accessKeyId", ""), SPUtils.getString("accessKeySecret", ""), SPUtils.getString("securityToken", "")) {
            // The override only delegates to the superclass, so the token keeps the three SPUtils
            // values read when getOss ran. Because each upload builds a new client, credentials
            // saved later are used by the next upload.
            @Override
            public OSSFederationToken getFederationToken() {
                return super.getFederationToken();
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        return new OSSClient(context, Constants.OSS_ENPOINT, credetialProvider, conf);
    }

    /**
     * 图片上传（阻塞等待上传结束）
     *
     * @param filePath
     */
    public static String uploadImage(Context context, String filePath) {
        // The object name is "android/image/" plus getObjectKey(), so an upload at 14:05:09.123
        // local time is stored as "android/image/14-05-09-123.jpg".
        PutObjectRequest put = new PutObjectRequest(Constants.OSS_BUCKNAME, "android/" + "image" + "/" + getObjectKey(), filePath);

        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("image/jpg");

        put.setMetadata(metadata);

        OSSAsyncTask ossAsyncTask = getOss(context).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("wuw", "aliyun1 " + key);
                // On success the key becomes the request's object key, which is the same string
                // built above.
                key = request.getObjectKey();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                key = "";
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });
        // Blocks the calling thread until the put finishes and its callback has run, so the
        // returned key reflects this upload.
        ossAsyncTask.waitUntilFinished();
        Log.e("wuw", "aliyun2 " + key);
        return key;
    }

    /**
     * 获取文件名
     * objectKey = 02-12-40-648.jpg
     */
    private static String getObjectKey() {
        StringBuilder objectKey = new StringBuilder();

        objectKey.append(getCurrentTime());
        objectKey.append(".jpg");

        return objectKey.toString();
    }

    /**
     * Formats the current time as HH-mm-ss-SSS in the default time zone, with hours 00–23 and
     * milliseconds padded to three digits.
     */
    private static String getCurrentTime() {
        final String pattern = "HH-mm-ss-SSS";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        return sdf.format(new Date(System.currentTimeMillis()));
    }
}

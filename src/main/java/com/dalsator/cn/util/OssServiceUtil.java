package com.dalsator.cn.util;

/**
 * 阿里云 OSS 上传, 与 OssUploadUtil 相同(UploadIdActivity 只声明了这个类型的字段)
 */
public class OssServiceUtil extends OssUploadUtil {
}

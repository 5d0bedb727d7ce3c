package com.dalsator.cn.util;

public class Constants {

    /** Bugly 的 App ID: 真实的 ID 不在本仓库中, 这里是占位 */
    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";

    /** 阿里云 OSS 的 bucket 和 endpoint, 由服务器下发(MainFragment 收到 OssCofigBean 后写入) */
    public static String OSS_BUCKNAME = "";
    public static String OSS_ENPOINT = "";

    /** 页面回到前台时所连接的 WiFi 名, NetworkChangeReceiver 用它判断网络是否切换 */
    public static String current_wifi = "";
}

// Stand-in for Weex's InitConfig (not served here): the http and image adapters the app gives the engine.
package com.taobao.weex;

import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;

public class InitConfig {
    private IWXHttpAdapter httpAdapter;
    private IWXImgLoaderAdapter imgAdapter;

    public static class Builder {
        private final InitConfig config = new InitConfig();

        public Builder setHttpAdapter(IWXHttpAdapter httpAdapter) {
            config.httpAdapter = httpAdapter;
            return this;
        }

        public Builder setImgAdapter(IWXImgLoaderAdapter imgAdapter) {
            config.imgAdapter = imgAdapter;
            return this;
        }

        public InitConfig build() {
            return config;
        }
    }
}

// Stand-in for Weex's WXSDKEngine (Alibaba Weex, not served here; Weex is a JS renderer): keeps the init config and
// the modules and components the app registers, so that a WXSDKInstance can hand a page's module calls to them.
package com.taobao.weex;

import android.app.Application;
import android.text.TextUtils;

import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> MODULES = new HashMap<>();
    private static final Map<String, Class<? extends WXComponent>> COMPONENTS = new HashMap<>();
    private static InitConfig sConfig;

    public static void initialize(Application application, InitConfig config) {
        sConfig = config;
    }

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (TextUtils.isEmpty(moduleName) || moduleClass == null) {
            throw new WXException("Invalid module: " + moduleName);
        }
        MODULES.put(moduleName, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> clazz, boolean appendTree) throws WXException {
        if (TextUtils.isEmpty(type) || clazz == null) {
            throw new WXException("Invalid component: " + type);
        }
        COMPONENTS.put(type, clazz);
        return true;
    }

    static Class<? extends WXModule> getModuleClass(String moduleName) {
        return MODULES.get(moduleName);
    }

    public static Class<? extends WXComponent> getComponentClass(String type) {
        return COMPONENTS.get(type);
    }
}

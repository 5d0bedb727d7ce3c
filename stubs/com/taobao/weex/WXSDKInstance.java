// Stand-in for Weex's WXSDKInstance (not served here). Weex runs a page's JS bundle; no JS runs here, so "rendering"
// keeps the page's url and options, gives the listener an empty root view and reports success. A page's module calls
// are handed to the registered modules by callModuleMethod (one module object per page, as in Weex).
package com.taobao.weex;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class WXSDKInstance {
    private Context mContext;
    private IWXRenderListener mRenderListener;
    private String mBundleUrl;
    private Map<String, Object> mOptions;
    private final Map<String, WXModule> mModules = new HashMap<>();

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        mBundleUrl = url;
        mOptions = options;
        if (mRenderListener == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            mRenderListener.onException(this, "wx_render_error", "bundle url is empty");
            return;
        }
        mRenderListener.onViewCreated(this, new FrameLayout(mContext));
        mRenderListener.onRenderSuccess(this, 0, 0);
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }

    public Map<String, Object> getOptions() {
        return mOptions;
    }

    /** A page's call of module.method(args): runs the @JSMethod of that name on the page's module object. */
    public Object callModuleMethod(String moduleName, String methodName, Object... args) {
        Class<? extends WXModule> moduleClass = WXSDKEngine.getModuleClass(moduleName);
        if (moduleClass == null) {
            throw new IllegalArgumentException("module not registered: " + moduleName);
        }
        try {
            WXModule module = mModules.get(moduleName);
            if (module == null) {
                module = moduleClass.newInstance();
                module.mWXSDKInstance = this;
                mModules.put(moduleName, module);
            }
            for (Method method : moduleClass.getMethods()) {
                if (method.getName().equals(methodName) && method.isAnnotationPresent(JSMethod.class)) {
                    return method.invoke(module, args);
                }
            }
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalArgumentException("no @JSMethod " + methodName + " in " + moduleName);
    }

    public void onActivityDestroy() {
        mModules.clear();
        mRenderListener = null;
        mContext = null;
    }
}

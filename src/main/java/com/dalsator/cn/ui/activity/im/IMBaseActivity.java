/*
 * Abstract base for IM screens that fixes the startup order: window setup, the subclass layout,
 * initLayout, ButterKnife binding, then initView and initData. As an HttpCallback it holds weak
 * references to in-flight OkHttp calls and to runnables posted to the main-thread handler. Every
 * change to those lists is queued through ThreadPoolManager.executeSingle rather than done inline,
 * and onDestroy cancels the calls and removes the runnables the same way. Network results are
 * routed to overridable hooks. A lazily built ViewState handles loading, empty and error views,
 * and a connectivity receiver is active only between onResume and onPause.
 */
package com.dalsator.cn.ui.activity.im;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsator.baseutils.ApplicationUtils;
import com.dalsator.baseutils.MyActivityLifecycleCallbacks;
import com.dalsator.baseutils.MyLogger;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.StatusBarUtils;
import com.dalsator.baseutils.ThreadPoolManager;
import com.dalsator.baseutils.UIUtils;
import com.dalsator.cn.base.widget.EmptyErrorView;
import com.dalsator.cn.base.widget.LoadIngView;
import com.dalsator.cn.base.widget.ViewState;
import com.dalsator.cn.bean.NetworkChangeEvent;
import com.dalsator.cn.bean.RefreshMainAndMallEvent;
import com.dalsator.cn.util.Constants;
import com.dalsator.cn.util.NetworkChangeReceiver;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.widget.NetWorkChangeDialog;
import com.dalsator.cn.widget.RegistedDialog2;
import com.dalsator.myokhttp.PublicBean;
import com.dalsator.myokhttp.inter.HttpCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class IMBaseActivity extends AppCompatActivity implements HttpCallback {
    /**
     * Weak references, so a finished call is not kept alive by this list; removeItem also prunes
     * entries whose referent was collected.
     */
    public ArrayList<WeakReference<Call>> mCalls = new ArrayList<>();
    /**
     * Runnables registered through addRunnable; onDestroy removes them from the main-thread
     * handler so they cannot fire after the screen is gone.
     */
    public ArrayList<WeakReference<Runnable>> mRunnable = new ArrayList<>();
    private ViewState mViewState;
    /**
     * Reset to empty in onDestroy.
     */
    public String mRequestType = "";
    Unbinder unbinder;
    /**
     * A new instance is created on every onResume and unregistered in onPause.
     */
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Created on the first changed-network event and reused afterwards.
     */
    private NetWorkChangeDialog netWorkChangeDialog;

    public IMBaseActivity() {
    }

    @Override
    public void addCall(final Call call) {
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                mCalls.add(new WeakReference<>(call));
            }
        });
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // When isFastDoubleClick reports true the launch is dropped silently, so a second tap in
        // quick succession does not open the screen twice.
        if (MyActivityLifecycleCallbacks.isFastDoubleClick()) {
            return;
        }
        super.startActivityForResult(intent,requestCode);
    }

    @Override
    public void addRunnable(final Runnable runnable) {
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                mRunnable.add(new WeakReference<>(runnable));
            }
        });
    }

    @Override
    public void removeCall(final Call call) {
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                // Besides the given call, this also drops any references that have already been
                // cleared.
                removeItem(mCalls, call);
            }
        });
    }

    /**
     * 移除指定对象以及已被回收的引用
     */
    public static void removeItem(List<? extends WeakReference> list, Object obj) {
        // Removal goes through the iterator so the list can shrink during the walk, and matching
        // is by identity. Every entry pointing at obj is removed, including duplicates. Example:
        // [A, cleared, B] with obj B becomes [A]; with obj null, only cleared entries go.
        Iterator<? extends WeakReference> iterator = list.iterator();
        while (iterator.hasNext()) {
            WeakReference reference = iterator.next();
            Object ref = reference.get();
            if (ref == null || ref == obj) {
                iterator.remove();
            }
        }
    }


    /**
     * 解决字体大小变化的bug：为系统状态下的fontSize == 1.0
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (null != res) {
            // Runs on every resources lookup, forcing the scale back to 1 so text ignores the
            // system font setting. Example: a user scale of 1.3 is rewritten to 1 before the
            // resources are returned.
            if (res.getConfiguration().fontScale != 1) {
                Configuration config = res.getConfiguration();
                config.fontScale = 1;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Needs both the subclass opt-in and API 21 or later, because setStatusBarColor only
        // exists from Lollipop.
        if (getTransparentState() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置透明状态栏
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // Lets the content extend under the status bar while keeping a stable layout when
            // system bars change.
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        StatusBarUtils.setColor(this, Color.parseColor("#ffffff"));
        // Order matters: views must be inflated before ButterKnife binds them, and initView runs
        // after binding so the bound fields are usable.
        setContentView(getLayoutId());
        initLayout();
        unbinder = ButterKnife.bind(this);
        if (ApplicationUtils.isDebug()) {
            MyLogger.e("---", getClass().getSimpleName());
        }
        initView();
        initData();
    }

    /**
     * Subclasses return true to get the transparent status bar in onCreate.
     */
    protected boolean getTransparentState() {
        return false;
    }

    /**
     * Runs after setContentView and before binding, the point where views can be swapped, for
     * example with replaceSelfWithView.
     */
    protected void initLayout() {
    }

    protected abstract void initView();

    /**
     * Puts parent at son's index inside son's current ViewGroup and removes son; son is not added
     * into parent. Example: son at index 2 leaves parent at index 2. It throws if son has no
     * parent, or if parent is already attached elsewhere.
     */
    public void replaceSelfWithView(View parent, View son) {
        ViewGroup viewGroup = (ViewGroup) son.getParent();
        int listIndex = viewGroup.indexOfChild(son);
        viewGroup.removeViewInLayout(son);
        viewGroup.addView(parent, listIndex);
    }

    public void initData() {
    }

    public abstract int getLayoutId();

    /**
     * Finishes the activity whichever view was passed.
     */
    public void back(View view) {
        finish();
    }


    @Override
    public void netSuccess(int requestCode, PublicBean bean) {
        // Returns early for a finishing activity, so the hooks never touch a closing UI; the
        // runnable pruning below is skipped too.
        if (isFinishing())
            return;
        try {
            // onNetOk runs first on both the success and error paths, before the request-specific
            // hook.
            onNetOk(requestCode);
            onRequestDataSuccess(requestCode, bean);
            if (!bean.code.equals("200")) {
                TextUtils.isEmpty(bean.message);
            }
        } catch (Exception e) {
            // Exceptions from subclass hooks are reported rather than rethrown, so the pruning
            // below still runs.
            UIUtils.catchCrash(e);
        }
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                // Drops the runnable carried by this response, plus any cleared references.
                removeItem(mRunnable, bean.mRunnable);
            }
        });
    }

    @Override
    public void netError(int requestCode, Throwable e) {
        if (isFinishing())
            return;
        // The toast appears for every failed request before the subclass hooks run.
        MyToast.show("网络错误，请稍后重试");
        UIUtils.catchCrash(e);
        try {
            onNetOk(requestCode);
            onRequestDataFaild(requestCode, e);
        } catch (Exception e2) {
            UIUtils.catchCrash(e2);
        }
    }

    public void onNetOk(int requestCode) {
    }

    /**
     * Empty default; subclasses override it and branch on requestCode.
     */
    public void onRequestDataSuccess(int requestCode, PublicBean bean) throws Exception {
        switch (requestCode) {
        }
    }

    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
        switch (requestCode) {
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each ACTION_DOWN sets the click-intercept flag before normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            MyActivityLifecycleCallbacks.setClickIntercept(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity only receives touches no view consumed. With a focused view, the keyboard
        // is hidden and the hide result is returned as handled, so super is not called.
        if (this.getCurrentFocus() != null) {
            /**点击空白位置 隐藏软键盘*/
            InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏软键盘
     */
    public void closeInputMethod() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // The cleanup is queued, so super.onDestroy and unbind run without waiting for it. Calls
        // already cancelled are skipped, and both lists are cleared afterwards.
        mRequestType = "";
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                if (mCalls != null) {
                    for (WeakReference<Call> call : mCalls) {
                        Call c = call.get();
                        if (c != null && !c.isCanceled()) {
                            c.cancel();
                        }
                    }
                    mCalls.clear();
                }
                if (mRunnable != null) {
                    for (WeakReference<Runnable> runnable : mRunnable) {
                        Runnable c = runnable.get();
                        if (c != null) {
                            ApplicationUtils.getMainThreadHandler().removeCallbacks(c);
                        }
                    }
                    mRunnable.clear();
                }
            }
        });
        super.onDestroy();
        // Clears the ButterKnife-bound view fields.
        unbinder.unbind();
    }


    public ViewState getViewState() {
        // Built lazily in the success state on first access.
        if (mViewState == null) {
            addViewState(ViewState.VIEWSTATE_SUCCESS);
        }
        return mViewState;
    }

    public void setViewState(ViewState viewState) {
        mViewState = viewState;
    }

    public void resetData() {
    }

    /**
     * Replaces any existing ViewState with a new one that has the error/empty and loading views
     * and starts in the given state.
     */
    public ViewState addViewState(int state) {
        mViewState = new ViewState(this)
                .addItemView(new EmptyErrorView())//添加错误视图
                .addLoadingItemView(new LoadIngView())
                .setOnStateChangeListener(new ViewState.OnStateChangeListener() {
                    @Override
                    public void onReload(View rootView) {
                        // Reload shows the loading view first and then calls resetData, which
                        // subclasses override to refetch.
                        mViewState.showLoading();
                        resetData();
                    }
                })
                .commit(state);
        return mViewState;
    }

    public void showSuccessful() {
        if (mViewState != null) {
            mViewState.showSuccessful();
        } else {
            // With no ViewState yet, one is created already in the success state.
            addViewState(ViewState.VIEWSTATE_SUCCESS);
        }
    }

    public void showLoading() {
        if (mViewState != null) {
            mViewState.showLoading();
        } else {
            // With no ViewState yet, one is created with VIEWSTATE_SUCCESS_LOAD instead of calling
            // showLoading.
            addViewState(ViewState.VIEWSTATE_SUCCESS_LOAD);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            // Works on the activity passed in. HIDE_NOT_ALWAYS leaves a keyboard that was shown
            // forcibly on screen, whereas closeInputMethod passes 0.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * @param maxAlbumSize 最大图片选择数
     */
    public void openAlbum(List<LocalMedia> list, int maxAlbumSize, int requestCode) {
        // Images only, with the count capped at maxAlbumSize; the selection comes back in
        // onActivityResult under requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())       //图片
                .isCamera(false)
                .maxSelectNum(maxAlbumSize)             //最多选几张
                .isCamera(true)							        //是否显示拍照按钮
                .forResult(requestCode);                           //结果回调onActivityResult code

    }

    @Override
    protected void onResume() {
        // Refreshes the recorded Wi-Fi name on every resume, before the receiver is registered.
        Constants.current_wifi = UserManager.getWifiName(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetworkChangeReceiver();
        // Paired with onPause, so connectivity broadcasts are only received while this screen is
        // resumed.
        registerReceiver(networkChangeReceiver, filter);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Unregisters the instance created by the most recent onResume.
        unregisterReceiver(networkChangeReceiver);
        super.onPause();
    }

    /**
     * Delivered on the main thread, but only while this instance is registered with EventBus's
     * default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        changeNetWork(event);
    }

    protected void changeNetWork(NetworkChangeEvent event) {
        // Acts only when the event reports a changed network. The title, touch behaviour and
        // listener are set again on each such event.
        if (event.isNetChanged()) {
            if (netWorkChangeDialog == null) {
                netWorkChangeDialog = new NetWorkChangeDialog(this);
            }
            netWorkChangeDialog.setTitle("当前网络已切换，请重新登录APP");
            netWorkChangeDialog.setCanceledOnTouchOut(false);
            netWorkChangeDialog.setOnClickItemListener(new RegistedDialog2.ClickItemListener() {
                @Override
                public void clickLeft() {
                    // The left button opens the app's main-activity route through ARouter, then
                    // posts a RefreshMainAndMallEvent with true.
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                    EventBus.getDefault().post(new RefreshMainAndMallEvent(true));
                }

                @Override
                public void clickRight() {

                }
            });

        }
    }
}

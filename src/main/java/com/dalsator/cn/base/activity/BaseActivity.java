/*
 * Base Android screen that sets up the window, inflates and binds the layout, then runs the
 * subclass's initView and initData hooks in that order. It acts as the HttpCallback for network
 * requests: it keeps weak references to in-flight calls and queued runnables, and on destroy it
 * cancels or unschedules whatever is still reachable. Replies pass through the finishing check
 * before reaching the subclass hooks onNetOk and onRequestDataSuccess or onRequestDataFaild. It
 * also lazily builds a ViewState for loading and error views, registers a connectivity receiver
 * only while resumed, and reacts to NetworkChangeEvent with a re-login dialog.
 */
package com.dalsator.cn.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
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

public abstract class BaseActivity extends AppCompatActivity implements HttpCallback {
    /**
     * Weak references keep the list from holding finished calls alive; cleared entries are pruned
     * by removeItem. Every add, remove and clear of this list and mRunnable in this class happens
     * inside a task handed to ThreadPoolManager.executeSingle, not on the caller's thread.
     */
    public ArrayList<WeakReference<Call>> mCalls = new ArrayList<>();
    /**
     * 所有post请求收作为一个任务队列放到线程池,当此activity销毁时,也需要加入到线程池
     */
    public ArrayList<WeakReference<Runnable>> mRunnable = new ArrayList<>();
    /**
     * Reset to an empty string in onDestroy.
     */
    public String mRequestType = "";
    private ViewState mViewState;
    Unbinder unbinder;
    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    public void addCall(Call call) {
        // The add is queued rather than done inline, like every other change to mCalls.
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {

            @Override
            public void run() {
                mCalls.add(new WeakReference<>(call));
            }
        });
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Returns without launching when isFastDoubleClick reports true, so a rapid second tap
        // cannot open the target twice.
        if (MyActivityLifecycleCallbacks.isFastDoubleClick()) {
            return;
        }
        super.startActivityForResult(intent, requestCode);
    }


    @Override
    public void addRunnable(Runnable runnable) {
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {

            @Override
            public void run() {
                mRunnable.add(new WeakReference<>(runnable));
            }
        });
    }

    @Override
    public void removeCall(Call call) {
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {

            @Override
            public void run() {
                removeItem(mCalls, call);
            }
        });
    }

    /**
     * Drops, in one pass, every entry whose referent is obj (compared by identity) or has already
     * been collected. For example, entries [A, cleared, B] with obj B leave only [A]; the
     * iterator's remove is used so the list can be changed during the loop.
     */
    public static void removeItem(List<? extends WeakReference> list, Object obj) {

        for (Iterator<? extends WeakReference> iterator = list.iterator(); iterator.hasNext(); ) {
            WeakReference next = iterator.next();
            Object obj2 = next.get();
            if (obj2 == null || obj2 == obj) {

                iterator.remove();
            }
        }

    }

    /**
     * 使app的字体大小不随系统中设置的字体大小发生改变
     *
     * @return
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Forces fontScale back to 1.0 whenever the system value differs, e.g. a user setting of
        // 1.3 becomes 1.0, so sp-sized text stays at its designed size.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Transparent status bar handling applies only when a subclass opts in through
        // getTransparentState and the device runs Lollipop or later.
        if (getTransparentState() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = this.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            Window window = this.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        StatusBarUtils.setColor(this, Color.parseColor("#ffffff"));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // inflated content; initLayout runs between the two.
        setContentView(getLayoutId());
        initLayout();
        unbinder = ButterKnife.bind(this);

        if (ApplicationUtils.isDebug()) {
            MyLogger.e("---",getClass().getSimpleName());
        }
        // initView runs before initData, so data loading can rely on views being ready.
        initView();
        initData();
    }

    /**
     * Puts changeView at the exact child index viewNew held in its parent. viewNew must already be
     * attached to a ViewGroup, otherwise the cast or indexOfChild fails.
     */
    public void replaceSelfWithView(View changeView, View viewNew) {

        ViewParent parent = viewNew.getParent();

        ViewGroup viewGroup = (ViewGroup) parent;
        int index = viewGroup.indexOfChild(viewNew);

        viewGroup.removeViewInLayout(viewNew);

        viewGroup.addView(changeView, index);



    }

    protected void initLayout() {
    }

    /**
     * view初始化
     */
    protected abstract void initView();

    /**
     * 数据初始化
     */
    public void initData() {
    }

    /**
     * 重新加载数据
     * 如果有子类想在点击事件中重新加载数据.必须重写此方法
     */
    public void resetData() {
    }

    /**
     * 是否透明标题栏
     *
     * @return
     */
    protected boolean getTransparentState() {
        return false;
    }

    public abstract int getLayoutId();
    public void back(View view) {
        finish();
    }
    @Override
    public void netSuccess(int requestCode, PublicBean publicBean) {
        // Replies that arrive after finish() are ignored, which also skips the runnable cleanup
        // below; onDestroy clears the whole list anyway.
        if (isFinishing()) {
            return;
        }
        try {
            // onNetOk always runs first, so subclasses can stop progress UI before handling the
            // data.
            onNetOk(requestCode);
            onRequestDataSuccess(requestCode, publicBean);
            if (!publicBean.code.equals("200")) {
                if (!TextUtils.isEmpty(publicBean.message)) {
                }

            }
        } catch (Exception e) {
            // Exceptions thrown by subclass hooks are reported here instead of crashing the
            // callback thread.
            UIUtils.catchCrash(e);
        }
        //代表此次请求任务执行完毕/加入线程池
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {

            @Override
            public void run() {
                // Removes the runnable that carried this request, plus any entries already
                // collected.
                removeItem(mRunnable, publicBean.mRunnable);
            }
        });
    }

    /**
     * 网络请求结束
     *
     * @param requestCode
     */
    public void onNetOk(int requestCode) {

    }

    @Override
    public void netError(int requestCode, Throwable throwable) {
        // Same finishing check as netSuccess; otherwise a toast is shown and the throwable is
        // reported before the subclass hooks run.
        if (isFinishing()) {
            return;
        }
        MyToast.show("网络错误，请稍后重试");
        UIUtils.catchCrash(throwable);
        try {
            onNetOk(requestCode);
            onRequestDataFaild(requestCode, throwable);
        } catch (Exception e) {
            UIUtils.catchCrash(e);
        }

    }

    /**
     * 联网请求失败后一些数据回调
     *
     * @param requestCode
     * @param throwable
     */
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        // Default no-op; subclasses override and may throw, since netError catches any exception
        // from this call.
        switch (requestCode) {
            default:
                break;
        }
    }

    /**
     * 联网请求成功后一些数据回调
     *
     * @param requestCode
     * @param publicBean
     */
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        // Default no-op; subclasses branch on requestCode here, and netSuccess catches any
        // exception they throw.
        switch (requestCode) {
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each press sets the shared click intercept flag before child views receive the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) { //按下的事件
            MyActivityLifecycleCallbacks.setClickIntercept(true);
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches no view consumed end up here; when something holds focus the keyboard is hidden
        // and that call's result is returned, so super.onTouchEvent is skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }


    /**
     * 关闭输入法
     */
    public void closeInputMethod() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {

        mRequestType = "";

        // Cleanup is queued on the pool, so super.onDestroy and unbind below run without waiting
        // for it.
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {

            @Override
            public void run() {
                if (mCalls != null) {
                    for (WeakReference<Call> weakReference : mCalls) {
                        Call call = weakReference.get();
                        // Only calls still reachable and not already cancelled are cancelled;
                        // collected references are skipped.
                        if (call != null && !call.isCanceled()) {
                            call.cancel();
                        }
                    }
                    mCalls.clear();
                }


                if (mRunnable != null) {

                    for (WeakReference<Runnable> weakReference : mRunnable) {
                        Runnable runnable = weakReference.get();

                        if (runnable != null) {
                            // Queued runnables are assumed to be posted on the main thread
                            // handler; removing them prevents a pending request from starting
                            // after destruction.
                            Handler mainThreadHandler = ApplicationUtils.getMainThreadHandler();
                            mainThreadHandler.removeCallbacks(runnable);
                        }
                    }
                    mRunnable.clear();


                }

            }
        });

        super.onDestroy();
        // unbinder is assigned in onCreate, so this relies on onCreate having reached
        // ButterKnife.bind.
        unbinder.unbind();
    }

    /**
     * 获取状态
     *
     * @return
     */
    public ViewState getViewState() {
        // The ViewState is created lazily in the success state on first access.
        if (mViewState == null) {
            addViewState(ViewState.VIEWSTATE_SUCCESS);
        }
        return mViewState;
    }

    public void setViewState(ViewState state) {
        mViewState = state;
    }

    public ViewState addViewState(int state) {
        // Each call builds a new ViewState and replaces the previous one, with EmptyErrorView for
        // errors and LoadIngView while loading.
        mViewState = new ViewState(this)
                //设置错误时显示的View
                .addItemView(new EmptyErrorView())
                //设置加载时显示的View
                .addLoadingItemView(new LoadIngView())
                .setOnStateChangeListener(new ViewState.OnStateChangeListener() {
                    @Override
                    public void onReload(View view) {
                        // Reload first switches to loading, then calls resetData, which subclasses
                        // must override to fetch again.
                        mViewState.showLoading();
                        resetData();
                    }
                }).commit(state);
        return mViewState;
    }

    public void showSuccessful() {
        if (mViewState != null) {
            mViewState.showSuccessful();
        } else {
            // With no ViewState yet, one is built already in the success state.
            addViewState(ViewState.VIEWSTATE_SUCCESS);
        }

    }

    public void showLoading() {
        if (mViewState != null) {
            mViewState.showLoading();
        } else {
            // Lazily built ViewStates start in VIEWSTATE_SUCCESS_LOAD here instead of plain
            // success.
            addViewState(ViewState.VIEWSTATE_SUCCESS_LOAD);
        }

    }


    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard(Activity activity) {
        // Uses the focus of the passed activity, not necessarily this one, and does nothing when
        // no view has focus.
        View v = activity.getCurrentFocus();
        if (v != null && v instanceof View) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }






    /**
     * 打开相册
     */
    public void openAlbum(List<LocalMedia> images, int maxSelectNum, int requestCode) {
        // Opens the PictureSelector gallery filtered to images, capped at maxSelectNum; the
        // selection comes back to onActivityResult under requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .maxSelectNum(maxSelectNum)
                .isCamera(true)
                .forResult(requestCode);
    }

    @Override
    protected void onResume() {
        // Caches the current Wi-Fi name in a shared constant on every resume.
        Constants.current_wifi = UserManager.getWifiName(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetworkChangeReceiver();
        // A new receiver is registered on each resume and unregistered in onPause, so the pair
        // must stay balanced across both callbacks.
        registerReceiver(networkChangeReceiver, intentFilter);
        super.onResume();
    }

    @Override
    protected void onPause() {
        unregisterReceiver(networkChangeReceiver);
        super.onPause();
    }



    /**
     * EventBus delivers this on the main thread, so dialog work in changeNetWork can touch the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent networkChangeEvent) {
        changeNetWork(networkChangeEvent);
    }

    /**
     * 当网络发生改变时 提示重新登录, 点击后回到主页
     * @param networkChangeEvent
     */
    protected void changeNetWork(NetworkChangeEvent networkChangeEvent) {
        if (networkChangeEvent.isNetChanged()) {
            // The dialog is created once and reused; later events only reconfigure it.
            if(netWorkChangeDialog == null)
                netWorkChangeDialog = new NetWorkChangeDialog(this);
            netWorkChangeDialog.setTitle("当前网络已切换，请重新登录APP");
            netWorkChangeDialog.setCanceledOnTouchOut(false);
            netWorkChangeDialog.setOnClickItemListener(new RegistedDialog2.ClickItemListener() {
                @Override
                public void clickLeft() {
                    // The left button routes to the main screen and broadcasts
                    // RefreshMainAndMallEvent(true); the right button does nothing.
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                    EventBus.getDefault().post(new RefreshMainAndMallEvent(true));
                }

                @Override
                public void clickRight() {

                }
            });

        }
    }
    /**
     * Lazily created in changeNetWork and kept for the life of the activity.
     */
    private NetWorkChangeDialog netWorkChangeDialog;





}

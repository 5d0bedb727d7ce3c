/*
 * Base activity for screens that receive network results through HttpCallback. onCreate runs a
 * fixed order: window and status bar setup, setContentView with getLayoutId, initLayout,
 * ButterKnife binding, initView, then initData. In-flight OkHttp calls and posted runnables are
 * tracked by weak reference in two lists whose changes are submitted through
 * ThreadPoolManager.executeSingle; onDestroy cancels the calls and removes the runnables from the
 * main-thread handler. netSuccess and netError screen out finishing activities and forward to
 * overridable hooks, catching their exceptions. A lazily built ViewState provides the loading,
 * empty and error displays, and helpers hide the soft keyboard and open the image picker.
 */
package com.dalsator.cn.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public abstract class BaseLoginActivity extends AppCompatActivity implements HttpCallback {

    /**
     * Weak references keep this list from holding calls alive; cleared entries are pruned whenever
     * removeItem runs.
     */
    public ArrayList<WeakReference<Call>> mCalls = new ArrayList<>();
    public ArrayList<WeakReference<Runnable>> mRunnable = new ArrayList<>();
    public String mRequestType = "";
    private ViewState mViewState;
    Unbinder unbinder;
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
        // A second launch inside the fast-double-click window is dropped with no result and no
        // error.
        if (MyActivityLifecycleCallbacks.isFastDoubleClick()) return;
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void addRunnable(final Runnable run) {
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                mRunnable.add(new WeakReference<>(run));
            }
        });
    }

    @Override
    public void removeCall(final Call call) {
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                removeItem(mCalls, call);
            }
        });
    }

    /**
     * Matches by identity, not equals, and also removes any cleared reference. Example: [ref(a),
     * cleared, ref(b)] with o = a leaves [ref(b)].
     */
    public static void removeItem(List<? extends WeakReference> list, final Object o){
        Iterator<? extends WeakReference> iterator = list.iterator();
        while (iterator.hasNext()){
            WeakReference next = iterator.next();
            Object object = next.get();
            if ((object == null) || (object == o)){
                iterator.remove();
            }
        }
    }

    /**
     * 无论系统字体大小如何，字体大小都是原来的，这样不会对app页面重新渲染
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Forces fontScale back to 1 whenever it differs, so text sizes ignore the system font
        // setting; the configuration is changed in place on the returned Resources.
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration config = res.getConfiguration();
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    //设置透明状态栏
    protected boolean getTransparentState(){
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        //android版本大于等于21时设置透明状态栏
        if (getTransparentState() && Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            // Lets content lay out behind the status bar; together with the transparent color this
            // gives an edge-to-edge status area.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Runs for every subclass, whether or not getTransparentState returned true.
        StatusBarUtils.setColor(this, Color.parseColor("#ffffff"));
        setContentView(getLayoutId());

        // Runs after setContentView so findViewById works, and before binding, so views added here
        // can be bound.
        initLayout();

        unbinder = ButterKnife.bind(this);

        if (ApplicationUtils.isDebug()) MyLogger.e("---",getClass().getSimpleName());

        // initView runs after binding, so bound fields are ready; initData comes last.
        initView();
        initData();
    }

    protected void initLayout(){

    }

    /**
     * Puts childView at the exact index view had in its parent; view must already have a ViewGroup
     * parent or the cast and indexOfChild fail.
     */
    public void replaceSelfWithView(View childView, View view){
        ViewGroup group = (ViewGroup) view.getParent();
        int index = group.indexOfChild(view);
        group.removeViewInLayout(view);
        group.addView(childView,index);
    }

    protected abstract void initView();
    public void initData(){

    }


    /**
     * 返回上级页面
     * @param view
     */
    public void back(View view) {
        finish();
    }


    @Override
    public void netSuccess(int requestType,final PublicBean bean) {
        // Results that arrive after finish() are ignored, and their runnable is not removed from
        // mRunnable.
        if (isFinishing()) return;
        try {
            // The end-of-request hook fires before the success hook; exceptions from either,
            // including a null bean.code, are reported through catchCrash rather than thrown.
            onNetOk(requestType);
            onRequestDataSuccess(requestType, bean);
            if (!bean.code.equals("200")) {//业务逻辑上失败
                if (TextUtils.isEmpty(bean.message)) {
                }
            }

        } catch (Exception e) {
            UIUtils.catchCrash(e);
        }


        // The handled response's runnable is removed from tracking even when a hook threw.
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                removeItem(mRunnable, bean.mRunnable);
            }
        });
    }

    @Override
    public void netError(int requestType, Throwable error) {
        if (isFinishing()) return;
        // Every network failure shows this toast and reports the error before the subclass hooks
        // run.
        MyToast.show("网络错误，请稍后重试");
        UIUtils.catchCrash(error);
        try {
            onNetOk(requestType);
            onRequestDataFaild(requestType, error);

        } catch (Exception e) {
            UIUtils.catchCrash(e);
        }
    }

    /***
     * 网络请求结束的时候调用(无论成功失败)
     */
    public void onNetOk(int requestType){

    }

    /***
     * 网络请求成功时回调(业务逻辑错误时也算成功)
     */
    public void onRequestDataSuccess(int requestType, PublicBean bean) throws Exception{
        switch (requestType) {

        }
    }

    /***
     * 网络请求失败时回调
     */
    public void onRequestDataFaild(int requestType, Throwable error) throws Exception{
        switch (requestType) {

        }
    }


    public abstract int getLayoutId();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new touch sequence sets the shared click-intercept flag before the event reaches
        // any view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) MyActivityLifecycleCallbacks.setClickIntercept(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that no view consumed hides the keyboard when something has focus and returns
        // the hide result, so super.onTouchEvent is skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
        }
        return super.onTouchEvent(event);
    }

    public void closeInputMethod() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//得到InputMethodManager的实例
            imm.hideSoftInputFromWindow(view.getWindowToken(),0); //隐藏键盘
        }
    }


    @Override
    protected void onDestroy() {
        mRequestType = "";
        // Cancelling and unregistering are submitted as one task; calls already cancelled are
        // skipped, and both lists are emptied afterwards.
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                if (mCalls != null) {
                    for (WeakReference<Call> callWeakReference:mCalls) {
                        Call call = callWeakReference.get();
                        if (call != null && !call.isCanceled()) call.cancel();
                    }
                    mCalls.clear();
                }

                if (mRunnable != null) {
                    for (WeakReference<Runnable> runnableWeakReference:mRunnable) {
                        Runnable runnable = runnableWeakReference.get();
                        if (runnable != null) ApplicationUtils.getMainThreadHandler().removeCallbacks(runnable);
                    }
                    mRunnable.clear();
                }
            }
        });
        super.onDestroy();
        // Unbinding comes after super.onDestroy.
        unbinder.unbind();
    }

    /***
     * 获取当前对象viewState，如果null就创建一个
     */
    public ViewState getViewState() {
        // Created on first access in the success state, so callers never get null.
        if (mViewState == null) addViewState(ViewState.VIEWSTATE_SUCCESS);
        return mViewState;
    }

    public void setViewState(ViewState viewState) {
        mViewState = viewState;
    }

    /***
     * 添加视图状态控件
     */
    public ViewState addViewState(int state) {
        // Wraps this activity with empty/error and loading item views; tapping reload switches to
        // loading, then calls resetData for the subclass to refetch.
        mViewState = new ViewState(this)
                .addItemView(new EmptyErrorView())
                .addLoadingItemView(new LoadIngView())
                .setOnStateChangeListener(new ViewState.OnStateChangeListener() {
                    @Override
                    public void onReload(View view) {//用户点击重新加载后刷新页面
                        mViewState.showLoading();
                        resetData();
                    }
                })
                .commit(state);
        return mViewState;
    }

    public void resetData() {

    }


    public void showSuccessful() {
        // With no ViewState yet, one is created directly in the success state.
        if (mViewState != null)
            mViewState.showSuccessful();
        else
            addViewState(ViewState.VIEWSTATE_SUCCESS);
    }


    public void showLoading() {
        // With no ViewState yet, one is created in VIEWSTATE_SUCCESS_LOAD rather than by calling
        // showLoading.
        if (mViewState != null){
            mViewState.showLoading();
        }else
            addViewState(ViewState.VIEWSTATE_SUCCESS_LOAD);
    }

    //隐藏键盘
    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null)
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * @param pictureList      未使用
     * @param maxSelectNum     最大选择图片数 并非最终选择的图片数量
     * @param requestMultCode  请求码
     */
    public void openAlbum(List<LocalMedia> pictureList,int maxSelectNum,int requestMultCode) {
        // Opens the gallery limited to images; the picked media comes back to the activity's
        // result handling under requestMultCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .maxSelectNum(maxSelectNum)
                .isCamera(true)
                .forResult(requestMultCode);
    }
}

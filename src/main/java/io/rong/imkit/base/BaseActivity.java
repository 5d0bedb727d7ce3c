/*
 * Base class for the module's screens. onCreate sets up the window and status bar, inflates
 * getLayoutId(), then calls initLayout, initView and initData in that order, so subclasses can
 * find their views in initView. It implements HttpCallback and keeps weak references to in-flight
 * OkHttp calls and posted runnables, so onDestroy can cancel the calls and remove the runnables
 * from the main-thread handler. Network results arrive in netSuccess or netError, which call
 * onNetOk and then the subclass hooks. A lazily built ViewState switches between content, loading
 * and empty/error views, and its reload action calls resetData.
 */
package io.rong.imkit.base;

import android.app.Activity;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsator.baseutils.ApplicationUtils;
import com.dalsator.baseutils.MyActivityLifecycleCallbacks;
import com.dalsator.baseutils.MyLogger;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.StatusBarUtils;
import com.dalsator.baseutils.ThreadPoolManager;
import com.dalsator.baseutils.UIUtils;
import com.dalsator.myokhttp.PublicBean;
import com.dalsator.myokhttp.inter.HttpCallback;

import io.rong.imkit.widget.EmptyErrorView;
import io.rong.imkit.widget.LoadIngView;
import io.rong.imkit.widget.ViewState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public abstract class BaseActivity extends AppCompatActivity implements HttpCallback {

    /**
     * Weak references keep tracking from holding a call alive, and removeItem prunes entries whose
     * referent has been collected. In this class, every add, remove and clear on this list and on
     * mRunnable is handed to ThreadPoolManager.executeSingle instead of running on the calling
     * thread.
     */
    public ArrayList<WeakReference<Call>> mCalls = new ArrayList<>();
    public ArrayList<WeakReference<Runnable>> mRunnable = new ArrayList<>();

    /**
     * 添加任务到任务列表
     *
     * @param call 请求任务
     */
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
        // When MyActivityLifecycleCallbacks.isFastDoubleClick() returns true, the launch is
        // dropped without any result or callback.
        if (!MyActivityLifecycleCallbacks.isFastDoubleClick()) {
            super.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 添加任务到任务列表
     *
     * @param runnable 请求任务
     */
    @Override
    public void addRunnable(final Runnable runnable) {
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                mRunnable.add(new WeakReference<>(runnable));
            }
        });
    }

    /**
     * 移除任务
     *
     * @param call 请求任务
     */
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
     * 从队列中移除已被回收或与当前任务相同的引用
     *
     * @param calls 任务队列
     * @param call  当前任务
     */
    public static void removeItem(List<? extends WeakReference> calls, Object call) {
        // Matches by identity (==), not equals, and also drops references whose object has been
        // collected. For example, [ref(A), cleared ref, ref(B)] with call A leaves [ref(B)].
        for (Iterator<? extends WeakReference> it = calls.iterator(); it.hasNext(); ) {
            Object obj = it.next().get();
            if (obj == null || obj == call)
                it.remove();
        }
    }

    private ViewState mViewState;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Forces a font scale of 1.0 so the system font-size setting does not enlarge sp text. For
        // example, a device scale of 1.3 is set to 1.0 on the Configuration and pushed back with
        // updateConfiguration. When the scale is already 1.0, nothing is changed.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
            return resources;
    }


    /**
     * 判断是否需要透明状态栏，重写该值为true可透明状态栏
     *
     * @return true透明；false不透明
     */
    protected boolean getTransparentState() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // A subclass that returns true from getTransparentState gets its layout drawn behind a
        // transparent status bar, but only on API 21 and above.
        if (getTransparentState()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // This is called after the transparency block for every subclass, whatever
        // getTransparentState returns.
        StatusBarUtils.setColor(this, Color.parseColor("#ffffff"));
        // Pan mode keeps the window size fixed and shifts the content so the focused field stays
        // visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //获取当前布局的id
        setContentView(getLayoutId());
        /*初始化布局数据*/
        initLayout();
        // Debug builds log the concrete subclass name of each screen that is created.
        if (ApplicationUtils.isDebug()) {
            MyLogger.e("---", getClass().getSimpleName());
        }
        // initView runs after setContentView so findViewById resolves. initData runs after it so
        // the views exist when loading starts.
        initView();
        initData();
    }

    /**
     * 初始化布局
     */
    protected void initLayout() {

    }

    public void replaceSelfWithView(View v, View selfView) {
        // selfView must be attached to a ViewGroup, and the replacement takes the same child
        // index; a view at index 2 is swapped in place at 2. removeViewInLayout skips the layout
        // request, and addView then triggers one.
        ViewGroup parent = (ViewGroup) selfView.getParent();
        final int index = parent.indexOfChild(selfView);
        parent.removeViewInLayout(selfView);
        parent.addView(v, index);
    }

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 加载数据
     */
    public void initData() {

    }

    /**
     * 切换布局后重新加载数据
     */
    public void resetData() {

    }


    /**
     * 返回上级
     *
     * @param view 控件
     */
    public void back(View view) {
        finish();
    }


    @Override
    public void netSuccess(int requestType, final PublicBean publicBean) {
        // Results that arrive while the activity is finishing are ignored completely, including
        // the runnable cleanup below.
        if (isFinishing()) {
            return;
        }
        // onNetOk runs before onRequestDataSuccess. Any exception from either goes to
        // UIUtils.catchCrash, so the cleanup below still runs.
        try {
            onNetOk(requestType);
            onRequestDataSuccess(requestType, publicBean);
            if (!publicBean.code.equals("200")) {
                TextUtils.isEmpty(publicBean.message);
            }
        } catch (Exception e) {
            UIUtils.catchCrash(e);
        }
        // Removes the runnable carried by the response from mRunnable, together with any cleared
        // references, so onDestroy no longer handles it.
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                removeItem(mRunnable, publicBean.mRunnable);
            }
        });
    }


    /**
     * Does nothing by default; subclasses override it and switch on their own request types.
     */
    public void onRequestDataSuccess(int requestType, PublicBean publicBean) throws Exception {
        switch (requestType) {
            default:
                break;
        }
    }


    /**
     * 在请求网络失败后回调
     * 建议使用showSuccessful()隐藏数据加载布局
     *
     * @param requestType 请求类型
     * @param e           异常
     */
    @Override
    public void netError(int requestType, Throwable e) {
        // A finishing activity gets no toast and no hooks. Otherwise a generic network-error toast
        // is shown and the throwable is reported before onNetOk and onRequestDataFaild run, and
        // exceptions from those hooks are reported too.
        if (isFinishing()) {
            return;
        }
        MyToast.show("网络错误，请稍后重试");
        UIUtils.catchCrash(e);
        try {
            onNetOk(requestType);
            onRequestDataFaild(requestType, e);
        } catch (Exception ee) {
            UIUtils.catchCrash(ee);
        }

    }

    /**
     * 在请求网络失败后回调
     * 建议使用showSuccessful()隐藏数据加载布局
     *
     * @param requestType 请求类型
     * @param e           异常
     */
    public void onRequestDataFaild(int requestType, Throwable e) throws Exception {
        switch (requestType) {
            default:
                break;
        }
    }

    /**
     * 请求网络结束回调（成功与失败都会调用）
     * 建议使用showSuccessful()隐藏数据加载布局
     *
     * @param requestType 请求类型
     */
    public void onNetOk(int requestType) {

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN sets the click-intercept flag, and the event is always passed on to
        // super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            MyActivityLifecycleCallbacks.setClickIntercept(true);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches that no child view consumed. With a focused view, it hides the
        // keyboard and returns the result of hideSoftInputFromWindow instead of calling super.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }


    /**
     * 关闭输入法界面输入
     */
    public void closeInputMethod() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public String mRequestType = "";

    @Override
    protected void onDestroy() {
        // The queued task cancels each live call that is not yet canceled, removes each live
        // runnable from the main-thread handler, and then clears both lists. super.onDestroy runs
        // right away without waiting for that task.
        mRequestType = "";
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                if (mCalls != null) {
                    for (WeakReference<Call> call : mCalls) {
                        Call task = call.get();
                        if (task != null) {
                            if (!task.isCanceled()) {
                                task.cancel();
                            }
                        }
                    }
                    mCalls.clear();
                }
                if (mRunnable != null) {
                    for (WeakReference<Runnable> call : mRunnable) {
                        Runnable task = call.get();
                        if (task != null) {
                            ApplicationUtils.getMainThreadHandler().removeCallbacks(task);
                        }
                    }
                    mRunnable.clear();
                }
            }
        });
        super.onDestroy();
    }

    public ViewState getViewState() {
        // Creates a ViewState in the success state on first access, so callers never get null.
        if (mViewState == null) {
            addViewState(ViewState.VIEWSTATE_SUCCESS);
        }
        return mViewState;
    }

    public void setViewState(ViewState viewState) {
        mViewState = viewState;
    }

    /**
     * 初始化数据加载界面
     * 需先调用该方法初始化一个ViewState
     *
     * @param state 初始状态，0 加载成功，1 加载中
     */
    public ViewState addViewState(int state) {
        // Replaces any existing ViewState. Its reload action shows the loading view and calls
        // resetData, which is empty by default, so reload fetches nothing unless a subclass
        // overrides resetData.
        mViewState = new ViewState(this)
                .addItemView(new EmptyErrorView())
                .addLoadingItemView(new LoadIngView())
                .setOnStateChangeListener(new ViewState.OnStateChangeListener() {
                    @Override
                    public void onReload(View view) {
                        mViewState.showLoading();
                        //重新加载数据

                        resetData();
                    }
                })
                .commit(state);
        return mViewState;
    }

    /**
     * 显示获取数据成功界面
     */
    public void showSuccessful() {
        // Without a ViewState, this creates one in VIEWSTATE_SUCCESS instead of calling
        // showSuccessful on an existing one.
        if (mViewState != null) {
            mViewState.showSuccessful();
        } else {
            addViewState(ViewState.VIEWSTATE_SUCCESS);
        }
    }

    /**
     * 显示正在加载数据界面
     */
    public void showLoading() {
        // Follows the same lazy path as showSuccessful, but a newly created ViewState starts in
        // VIEWSTATE_SUCCESS_LOAD.
        if (mViewState != null) {
            mViewState.showLoading();
        } else {
            addViewState(ViewState.VIEWSTATE_SUCCESS_LOAD);
        }
    }


    /**
     * 关闭虚拟键盘
     *
     * @param activity activity
     */
    public void hideSoftKeyboard(Activity activity) {
        // Uses the focus of the passed activity, not this one, and passes HIDE_NOT_ALWAYS, whereas
        // closeInputMethod passes 0.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager)
                    activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

/*
 * A base fragment that inflates a subclass layout, binds it with ButterKnife, runs initView then
 * initData, and hides the soft keyboard when a press reaches the root view. Network results come
 * in through HttpCallback. They are dropped once the view is gone; otherwise they go to
 * overridable hooks, and any exceptions are sent to UIUtils.catchCrash. Calls and posted runnables
 * are held as weak references, and changes to those lists are handed to
 * ThreadPoolManager.executeSingle, so that onDestroyView can cancel calls and unpost runnables. A
 * lazily built ViewState overlay switches between loading, empty/error and content, and its reload
 * click runs resetData.
 */
package com.dalsator.cn.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsator.baseutils.ApplicationUtils;
import com.dalsator.baseutils.MyActivityLifecycleCallbacks;
import com.dalsator.baseutils.ThreadPoolManager;
import com.dalsator.baseutils.UIUtils;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.base.widget.EmptyErrorView;
import com.dalsator.cn.base.widget.LoadIngView;
import com.dalsator.cn.base.widget.ViewState;
import com.dalsator.myokhttp.PublicBean;
import com.dalsator.myokhttp.inter.HttpCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Call;

public abstract class BaseFragment extends Fragment implements HttpCallback {


    /**
     * The overlay controller; it stays null until addViewState runs, which getViewState,
     * showSuccessful and showLoading each trigger on first use.
     */
    private ViewState mViewState;

    /**
     * Weak references keep this list from holding finished calls alive; entries whose call was
     * collected are skipped at teardown.
     */
    public ArrayList<WeakReference<Call>> mCalls = new ArrayList<>();
    /**
     * Runnables posted to the main-thread handler; onDestroyView unposts each one still referenced
     * so none runs after the view is gone.
     */
    public ArrayList<WeakReference<Runnable>> mRunnable = new ArrayList<>();
    public String mRequestType = "";

    public Object getObject() {
        return mObject;
    }
    public void setObject(Object mObject) {
        this.mObject = mObject;
    }
    /**
     * Payload reached only through getObject and setObject; nothing else in the fragment reads it.
     */
    private Object mObject;

    /**
     * The add runs as a task on ThreadPoolManager rather than inline, so the call may not be in
     * mCalls yet when this returns.
     */
    public void addCall(Call call){
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                mCalls.add(new WeakReference<>(call));
            }
        });
    }

    public void addRunnable(Runnable runnable){
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                mRunnable.add(new WeakReference<>(runnable));
            }
        });
    }

    /**
     * Matching and removal are delegated to BaseActivity.removeItem and, as in addCall, run on
     * ThreadPoolManager instead of the calling thread.
     */
    public void removeCall(Call runnable){
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                BaseActivity.removeItem(mCalls,runnable);
            }
        });
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The launch is silently skipped when isFastDoubleClick returns true, so a repeated tap
        // does not start the same screen twice.
        if(MyActivityLifecycleCallbacks.isFastDoubleClick()){
            return;
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        // Same double-click guard as startActivityForResult, applied to launches that carry
        // options.
        if(MyActivityLifecycleCallbacks.isFastDoubleClick()){
            return;
        }
        super.startActivity(intent, options);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View inflate = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initView so subclasses see the injected fields; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        initView(inflate);
        initData();
        // On ACTION_DOWN that reaches the root, hides the keyboard of whichever view holds focus;
        // returning false leaves the event to any other handler.
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager im = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getActivity().getCurrentFocus() != null
                            && getActivity().getCurrentFocus().getWindowToken() != null) {
                        im.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });
        return inflate;
    }

    /**
     * Layout resource inflated as the fragment's root view.
     */
    protected abstract int getLayoutId();

    protected abstract void initView(View inflate);

    public void initData() {
    }


    /**
     * Results that arrive after the view is destroyed (getView null) are ignored. onNetOk runs
     * first, then onRequestDataSuccess, and anything either throws, or reading bean.code throws,
     * goes to UIUtils.catchCrash instead of reaching the HTTP layer.
     */
    @Override
    public void netSuccess(int requestCode, PublicBean bean) {
        if (getView() == null) {
            return;
        }
        try {
            onNetOk(requestCode);
            onRequestDataSuccess(requestCode, bean);
            if (!bean.code.equals("200")){
                if (!TextUtils.isEmpty(bean.message)){

                }else {

                }
            }
        } catch (Exception e) {
            UIUtils.catchCrash(e);
        }


    }

    /**
     * Uses the same view check as netSuccess. The network error itself is reported to catchCrash
     * before the hooks run, and onNetOk is called here too, so it marks the end of a request
     * rather than its success.
     */
    @Override
    public void netError(int requestCode, Throwable e) {
        if (getView() == null) {
            return;
        }
        UIUtils.catchCrash(e);
        try {
            onNetOk(requestCode);
            onRequestDataFaild(requestCode, e);
        } catch (Exception ey) {
            UIUtils.catchCrash(ey);
        }
    }

    /**
     * Runs for both outcomes, before the outcome-specific hook.
     */
    public void onNetOk(int requestCode) {
    }

    public void onRequestDataSuccess(int requestCode, PublicBean bean) throws Exception {
    }

    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
    }

    /**
     * mRequestType is reset immediately, while cancelling calls and unposting runnables is queued
     * on ThreadPoolManager and may finish after super.onDestroyView and the unbind.
     */
    @Override
    public void onDestroyView() {
        mRequestType = "";
        ThreadPoolManager.getInstance().executeSingle(new Runnable() {
            @Override
            public void run() {
                if (mCalls != null) {
                    for (WeakReference<Call> httpCall : mCalls) {
                        Call call = httpCall.get();
                        if (call != null) {
                            if (!call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    }
                    // Clearing also drops cancelled and collected entries, so the lists start
                    // empty for the next view.
                    mCalls.clear();

                }
                if(mRunnable != null){
                    for (WeakReference<Runnable> httpCall : mRunnable) {
                        Runnable call = httpCall.get();
                        if (call != null) {
                            // Removes only pending posts of this exact Runnable; one that has
                            // already run is unaffected.
                            ApplicationUtils.getMainThreadHandler().removeCallbacks(call);
                        }
                    }
                    mRunnable.clear();
                }
            }
        });

        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * @return 获得状态
     */
    public ViewState getViewState() {
        // Builds the default overlay in content state on first access.
        if (mViewState == null) {
            addViewState(ViewState.VIEWSTATE_SUCCESS);
        }
        return mViewState;
    }

    /**
     * 注册
     *
     * @param viewState
     */
    public void setViewState(ViewState viewState) {
        this.mViewState = viewState;
    }


    /**
     * 设置 加载状态,只加载默认错误状态
     *
     * @param type 状态类型
     */

    public ViewState addViewState(int type) {
        // Hosts the overlay on the activity's content frame with the empty/error item and the
        // loading item, and commit applies the starting type. Each call replaces mViewState; the
        // reload listener reads mViewState at click time, so it shows loading on the latest
        // overlay and then calls resetData.
        mViewState = new ViewState(getActivity()).addItemView(new EmptyErrorView())
                .addLoadingItemView(new LoadIngView())
                .setOnStateChangeListener(new ViewState.OnStateChangeListener() {
                    @Override
                    public void onReload(View v) {
                        mViewState.showLoading();
                        resetData();
                    }
                })
                .commit(type);
        return mViewState;
    }


    /**
     * Same wiring on a ViewState the caller built, for an overlay hosted on some other layout.
     */
    public ViewState addViewState(ViewState viewState, int type) {
        mViewState = viewState.addItemView(new EmptyErrorView())
                .addLoadingItemView(new LoadIngView())
                .setOnStateChangeListener(view -> {
                    mViewState.showLoading();
                    resetData();
                })
                .commit(type);
        return mViewState;
    }

    /**
     * Hook run after a reload click has already switched the overlay to loading.
     */
    public void resetData() {
    }

    /**
     * Set in onCreateView, released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * 显示 成功状态
     */
    public void showSuccessful() {
        if (mViewState != null) {
            mViewState.showSuccessful();
        } else {
            // With no overlay yet, one is created directly in content state.
            addViewState(ViewState.VIEWSTATE_SUCCESS);
        }
    }

    public void showLoading() {
        if (mViewState != null) {
            mViewState.showLoading();
        } else {
            // With no overlay yet, one is created with VIEWSTATE_SUCCESS_LOAD, which shows loading
            // with touches blocked.
            addViewState(ViewState.VIEWSTATE_SUCCESS_LOAD);
        }
    }

}

/*
 * Keeps a full-size FrameLayout overlay as the top child of a host layout and shows one state in
 * it: content (overlay gone), loading, or another registered item such as empty/error. Items are
 * inflated into the overlay and indexed in viewMap by simple class name, and mLoad names the one
 * registered as loading. Callers add items, set the listener, then call commit, which wires touch
 * and click handling and picks the first state; clicks on non-loading items call onReload. A
 * hierarchy listener moves the overlay back to the top whenever the host gains another child.
 */
package com.dalsator.cn.base.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * view状态
 */

public class ViewState {
    /**
     * 成功状态
     */
    public static final String SUCCESS = "SUCCESS";
    /**
     * 内容状态-加载状态
     */
    public static final int VIEWSTATE_SUCCESS = 0;
    /**
     * commit types: 1 shows loading and blocks touches. 2, or any value not listed, shows loading
     * but lets touches through. -1 shows the loading item on a white backdrop, and shows content
     * instead when no loading item is registered.
     */
    public static final int VIEWSTATE_SUCCESS_LOAD = 1;
    public static final int VIEWSTATE_SUCCESS_LOAD_NOINTERCEPT = 2;
    public static final int VIEWSTATE_ONEY_LOAD = -1;
    private FrameLayout mFrameLayout;
    /**
     * Simple class name of the loading item; an empty value means none, and showLoading then shows
     * content.
     */
    private String mLoad = "";
    /**
     * Keyed by simple class name, so two items of the same class replace each other here.
     */
    private Map<String, View> viewMap = new HashMap<String, View>();
    private List<BaseItemView> mBaseItemViewList = new ArrayList<BaseItemView>();
    private OnStateChangeListener mOnStateChangeListener;
    /**
     * Returned by the loading item's touch listener; true makes the loading view consume touches.
     */
    private boolean mIntercept = true;
    private Context mContext;


    public ViewState(FrameLayout activityRoot) {
        mContext = activityRoot.getContext();
        mFrameLayout = new FrameLayout(mContext);
        // Params of the host's own type are needed for the host to size the overlay to match it.
        mFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(activityRoot);
    }

    public ViewState(RelativeLayout activityRoot) {
        mContext = activityRoot.getContext();
        mFrameLayout = new FrameLayout(mContext);
        mFrameLayout.setLayoutParams(new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(activityRoot);
    }

    public ViewState(ConstraintLayout activityRoot) {
        mContext = activityRoot.getContext();
        mFrameLayout = new FrameLayout(mContext);
        mFrameLayout.setLayoutParams(new ConstraintLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(activityRoot);
    }

    public ViewState(Activity activity) {
        // Hosts on the activity's content frame, so the overlay covers the whole content area.
        this((FrameLayout) activity.findViewById(android.R.id.content));
    }

    /**
     * 绑定
     *
     * @param evaluatedView
     */
    private void addView(final ViewGroup evaluatedView) {
        // An overlay from an earlier ViewState on this host is recognised by its tag pointing at
        // the host and removed, but only if it is the last child; an empty host yields null here.
        View view = evaluatedView.getChildAt(evaluatedView.getChildCount() - 1);
        if (view != null && view.getTag() == evaluatedView) {//移除已经存在的
            evaluatedView.removeView(view);
        }
        // The tag lets checkParent re-attach the overlay to the same host later.
        mFrameLayout.setTag(evaluatedView);
        // This replaces any hierarchy listener already set on the host.
        evaluatedView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Skipping the overlay's own add stops changeViewIndex from triggering itself in a
                // remove/re-add loop.
                if (child == mFrameLayout) {
                    return;
                }
                changeViewIndex((ViewGroup) parent);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
        evaluatedView.addView(mFrameLayout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Maximum elevation keeps the overlay drawn above siblings that have their own
            // elevation, not only above those added earlier.
            mFrameLayout.setElevation(Float.MAX_VALUE);
        }
    }

    /**
     * changeViewIndex
     */
    private void changeViewIndex(ViewGroup group) {
        // E.g. children [content, overlay] gain a dialog, giving [content, overlay, dialog]; the
        // overlay is removed and re-added, giving [content, dialog, overlay].
        View view = group.getChildAt(group.getChildCount() - 1);
        if (view != mFrameLayout) {
            group.removeView(mFrameLayout);
            group.addView(mFrameLayout);
        }
    }


    public FrameLayout getContentView() {
        return mFrameLayout;
    }

    public ViewState addLoadingItemView(BaseItemView baseItemView) {
        // Only the class name is recorded; the loading item is otherwise added like any other.
        mLoad = baseItemView.getClass().getSimpleName();
        return addItemView(baseItemView);
    }

    public ViewState addItemView(BaseItemView baseItemView) {
        mBaseItemViewList.add(baseItemView);
        // Inflated with the overlay as parent for layout params but not attached; initView runs
        // before attaching and can use only mRootView.
        baseItemView.mRootView = LayoutInflater.from(mContext).inflate(baseItemView.getLayout(), mFrameLayout, false);
        baseItemView.initView();
        mFrameLayout.addView(baseItemView.mRootView);
        // A second item of the same class replaces the first one's view in the map and the
        // overlay, but both objects stay in mBaseItemViewList and commit wires both.
        View oldValue = viewMap.put(baseItemView.getClass().getSimpleName(), baseItemView.mRootView);
        if (oldValue != null) mFrameLayout.removeView(oldValue);
        return this;
    }

    /**
     * 提交效果请在设置
     *
     * @param type 1加载ing  ...
     * @return
     */
    public ViewState commit(final int type) {
        // Listeners are set here, so items added after commit get none until commit runs again.
        for (final BaseItemView baseItemView : mBaseItemViewList) {
            if (baseItemView.getClass().getSimpleName().equals(mLoad)) {
                baseItemView.mRootView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return mIntercept;
                    }
                });
            } else {
                int[] clickViewId = baseItemView.getClickViewId();
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnStateChangeListener != null) {
                            mOnStateChangeListener.onReload(v);
                        }
                    }
                };
                // A null id array makes the whole item root the reload target; otherwise each id
                // must exist in the item layout, since findViewById's result is used directly.
                if (clickViewId == null) {
                    baseItemView.mRootView.setOnClickListener(onClickListener);
                } else {
                    for (int id : clickViewId) {
                        baseItemView.mRootView.findViewById(id).setOnClickListener(onClickListener);
                    }
                }
            }

        }
        switch (type) {
            case VIEWSTATE_SUCCESS://显示成功
                setView(SUCCESS);
                break;
            case VIEWSTATE_SUCCESS_LOAD://显示加载
                showLoading();
                break;
            case VIEWSTATE_ONEY_LOAD://只显示加载
                setView(TextUtils.isEmpty(mLoad) ? SUCCESS : mLoad);
                break;
            default://显示加载
                showLoading(false);
                break;
        }
        return this;
    }



    /**
     * 只加载布局
     */
    public void showLoading() {
        showLoading(true);
    }
    /**
     * Shows loading over the content on a transparent, non-clickable backdrop, unlike setView's
     * white one; intercept decides whether the loading view consumes touches.
     */
    public void showLoading(boolean intercept) {
        if (TextUtils.isEmpty(mLoad)) {
            setView(SUCCESS);
            return;
        }
        checkParent();
        mIsSuccessful = false;

        mIntercept = intercept;
        showItem(false);
        for (String key : viewMap.keySet()) {
            View view = viewMap.get(key);
            if (key.equals(mLoad)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Relies on the tag set in addView to put the overlay back on its host after something has
     * detached it.
     */
    private void checkParent() {
        if (mFrameLayout.getParent() == null) {
            addView((ViewGroup) mFrameLayout.getTag());
        }
    }

    /**
     * 只显示
     */
    public void showSuccessful() {
        setView(SUCCESS);
    }

    /**
     * @return 是否是成功状态
     */
    private boolean mIsSuccessful;

    /**
     * True after a SUCCESS key in setView; showLoading and any other key set it false.
     */
    public boolean isSuccessful() {
        return mIsSuccessful;
    }

    /**
     * Unlike showLoading, this goes through setView, so the backdrop is white and clickable and
     * mIntercept is left unchanged.
     */
    public void showOnlyLoading() {
        setView(mLoad);
    }

    /**
     * Returns the root of the shown item, or null if that class was never added.
     */
    public View showItemView(Class<? extends BaseItemView> baseItemView) {
        return setView(baseItemView.getSimpleName());
    }

    /**
     * For SUCCESS the overlay is hidden and the host is returned; for any other key the matching
     * item is shown on a white, clickable backdrop, all other items are hidden, and the match is
     * returned.
     */
    private View setView(String key) {
        checkParent();
        mIsSuccessful = SUCCESS.equals(key);
        if (mIsSuccessful) {
            mFrameLayout.setVisibility(View.GONE);
            return (View) mFrameLayout.getParent();
        }
        View selectView = null;
        // If no key matches, every item is hidden but the overlay's visibility and background stay
        // as they were.
        for (String s : viewMap.keySet()) {
            View view = viewMap.get(s);
            if (s.equals(key)) {
                showItem(true);
                view.setVisibility(View.VISIBLE);
                selectView = view;
            } else {
                view.setVisibility(View.GONE);
            }
        }
        return selectView;
    }

    /**
     * @param b 显示背景
     */
    private void showItem(boolean b) {
        // The overlay is made visible either way; true gives an opaque white backdrop that hides
        // the content, false a transparent one.
        if (b) {
            mFrameLayout.setVisibility(View.VISIBLE);
            mFrameLayout.setBackgroundColor(0xffffffff);
        } else {
            mFrameLayout.setVisibility(View.VISIBLE);
            mFrameLayout.setBackgroundColor(0x00000000);
        }
        // A clickable overlay consumes taps that miss its item views, so they do not reach the
        // content behind it.
        mFrameLayout.setClickable(b);
    }

    public ViewState setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.mOnStateChangeListener = onStateChangeListener;
        return this;
    }

    /**
     * Lookup by simple class name; returns null for unknown keys and for SUCCESS.
     */
    public View getView(String key) {
        return viewMap.get(key);
    }

    /**
     * Called by clicks on the targets of non-loading items.
     */
    public interface OnStateChangeListener {
        void onReload(View v);
    }

}

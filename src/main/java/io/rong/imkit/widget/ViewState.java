/*
 * Overlays state views on a host layout by adding a full-size FrameLayout as the host's last child
 * and keeping it last. Items are inflated into that overlay and keyed by their class's simple
 * name. commit wires touch interception and reload clicks, then picks a first state. Later calls
 * switch states by toggling visibilities, and the SUCCESS key hides the whole overlay. A detached
 * overlay is re-added from its tagged host on the next state change.
 */
package io.rong.imkit.widget;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 类功能描述：在页面最顶层切换显示加载、异常等状态界面
 */
public class ViewState {
    /**
     * 栈顶最大显示UI
     */
    private FrameLayout mFrameLayout;
    private Context mContext;

    /**
     * 加载执行效果
     */
    private boolean mIsSuccessful;
    /**
     * Simple class name of the loading item; empty means none was added, and showLoading then
     * falls back to SUCCESS.
     */
    private String mLoad = "";

    /**
     * Two item classes that share a simple name replace each other here.
     */
    private Map<String, View> viewMap = new HashMap<>();
    /**
     * Keeps every item passed to addItemView, including ones later replaced in viewMap; commit
     * iterates it.
     */
    private List<BaseItemView> mBaseItemViewList = new ArrayList<>();
    /**
     * Returned by the loading view's touch listener: true consumes touches so the content under
     * the overlay receives none.
     */
    private boolean mIntercept = true;

    public static final String SUCCESS = "SUCCESS";

    public static final int VIEWSTATE_ONEY_LOAD = -1;
    public static final int VIEWSTATE_SUCCESS = 0;
    public static final int VIEWSTATE_SUCCESS_LOAD = 1;
    public static final int VIEWSTATE_SUCCESS_LOAD_NOINTERCEPT = 2;


    public ViewState(FrameLayout frameLayout) {
        mContext = frameLayout.getContext();
        mFrameLayout = new FrameLayout(mContext);
        mFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        //加载第一层FrameLayout到View
        addView(frameLayout);
    }

    public ViewState(RelativeLayout relativeLayout) {
        mContext = relativeLayout.getContext();
        mFrameLayout = new FrameLayout(mContext);
        mFrameLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(relativeLayout);
    }

    /**
     * 实现加载已存在的UI，避免页面加载顺序影响结果
     *
     * @param constraintLayout 设置需要加载ui界面
     */
    public ViewState(ConstraintLayout constraintLayout) {
        mContext = constraintLayout.getContext();
        mFrameLayout = new FrameLayout(mContext);
        mFrameLayout.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT));
        addView(constraintLayout);
    }

    /**
     * 实现在activity适合各种界面，但是每次返回界面要重新添加
     *
     * @param activity 可以传activity 当然也可以传show或其他的弹出框，但是FrameLayout在关闭的时候已经remove了，所以下
     *                 次在show要重新new ViewState(...)
     */
    public ViewState(Activity activity) {
        this((FrameLayout) activity.findViewById(android.R.id.content));
    }

    private void addView(ViewGroup viewGroup) {
        // An overlay left here by an earlier ViewState is tagged with this host and sits last, so
        // it is removed before adding this one.
        View view = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
        if (view != null && view.getTag() == viewGroup) {//已加入FrameLayout
            viewGroup.removeView(view);
        }
        // The tag records the host so checkParent can re-attach the overlay after it is removed.
        mFrameLayout.setTag(viewGroup);

        // Replaces any hierarchy listener the host had; each later child addition pushes the
        // overlay back to the top.
        viewGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child == mFrameLayout) {
                    return;
                }
                changeViewIndex((ViewGroup) parent);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
        viewGroup.addView(mFrameLayout);
        //提高FrameLayout的高度，保证显示在栈顶
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFrameLayout.setElevation(Float.MAX_VALUE);
        }
    }

    /**
     * 添加新View后保障异常视图，在最顶层
     */
    private void changeViewIndex(ViewGroup viewGroup) {

        View view = viewGroup.getChildAt(viewGroup.getChildCount() - 1);

        // Re-adding fires onChildViewAdded with the overlay itself, which the listener ignores, so
        // this does not recurse.
        if (view != mFrameLayout) {
            viewGroup.removeView(mFrameLayout);
            viewGroup.addView(mFrameLayout);
        }
    }

    public FrameLayout getContentView() {
        return mFrameLayout;
    }

    //添加名为load的加载界面
    public ViewState addLoadingItemView(BaseItemView itemView) {
        mLoad = itemView.getClass().getSimpleName();
        return addItemView(itemView);
    }

    //添加普通的操作界面
    public ViewState addItemView(BaseItemView itemView) {
        mBaseItemViewList.add(itemView);
        // The overlay as parent with attachToRoot false gives the root FrameLayout params;
        // initView runs before the root is attached.
        itemView.mRootView = LayoutInflater.from(mContext).inflate(itemView.getLayout(), mFrameLayout, false);
        itemView.initView();
        mFrameLayout.addView(itemView.mRootView);
        // If an item with the same simple name existed, its old root is detached so only the
        // newest stays in the overlay.
        View put = viewMap.put(itemView.getClass().getSimpleName(), itemView.mRootView);
        if (put != null) mFrameLayout.removeView(put);
        return this;
    }

    /**
     * 只有先添加界面再进行加载界面的设置
     *
     * @param key 初始显示状态
     */
    public ViewState commit(int key) {
        // Run after all items are added; items added later get no listeners.
        for (final BaseItemView baseItemView : mBaseItemViewList) {
            if (baseItemView.getClass().getSimpleName().equals(mLoad)) {
                // The loading view gets no reload click; mIntercept is read at touch time, so
                // later showLoading calls change interception.
                baseItemView.mRootView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return mIntercept;

                    }
                });
                continue;
            }


            int[] clickViewId = baseItemView.getClickViewId();
            // The listener is looked up on each click, so it may be set after commit; with none
            // set, clicks do nothing.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnStateChangeListener != null) {
                        mOnStateChangeListener.onReload(v);
                    }
                }
            };
            // Null ids make the whole root the reload target; listed ids must exist in the layout,
            // since findViewById's result is used directly.
            if (clickViewId == null) {
                baseItemView.mRootView.setOnClickListener(listener);
                continue;
            }
            for (int i : clickViewId) {
                baseItemView.mRootView.findViewById(i).setOnClickListener(listener);
            }

        }
        switch (key) {
            case VIEWSTATE_ONEY_LOAD://指定显示UI或者默认显示第一个
                // This path goes through setView, so loading appears on an opaque, clickable white
                // overlay rather than showLoading's transparent one.
                setView(!TextUtils.isEmpty(mLoad) ? mLoad : SUCCESS);
                break;
            case VIEWSTATE_SUCCESS://这里是成功UI
                setView(SUCCESS);
                break;
            case VIEWSTATE_SUCCESS_LOAD://开始加载
                showLoading();
                break;

            case VIEWSTATE_SUCCESS_LOAD_NOINTERCEPT://开始加载
            default:
                showLoading(false);
                break;
        }
        return this;
    }

    //显示Loading界面
    public void showLoading() {
        showLoading(true);

    }

    //显示Loading界面
    public void showLoading(boolean intercept) {
        // With no loading item there is nothing to show, so the overlay is hidden as if loaded.
        if (TextUtils.isEmpty(mLoad)) {
            setView(SUCCESS);
            return;
        }

        checkParent();
        mIsSuccessful = false;
        mIntercept = intercept;
        // Transparent, non-clickable overlay: the host content stays visible behind the loading
        // view.
        showItem(false);
        Set<String> strings = viewMap.keySet();
        for (String str : strings) {
            View view = viewMap.get(str);
            if (str.equals(mLoad)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    private void checkParent() {
        if (mFrameLayout.getParent() == null) {//已移除
            addView((ViewGroup) mFrameLayout.getTag());
        }
    }

    //显示操作界面到屏幕
    public void showSuccessful() {
        setView(SUCCESS);
    }

    //是否正在显示操作界面
    public boolean isSuccessful() {
        return mIsSuccessful;
    }

    //只显示Loading界面
    public void showOnlyLoading() {
        // With no loading item the empty key matches nothing, so every item is hidden.
        setView(mLoad);
    }

    //显示其他界面到屏幕
    public View showItemView(Class<? extends BaseItemView> clazz) {
        return setView(clazz.getSimpleName());
    }


    private View setView(String clazzName) {
        checkParent();
        // Only the SUCCESS key counts as success; any other key, even one never added, clears
        // mIsSuccessful.
        mIsSuccessful = SUCCESS.equals(clazzName);

        if (mIsSuccessful) {
            mFrameLayout.setVisibility(View.GONE);
            return ((View) mFrameLayout.getParent());
        }
        View temp = null;
        Set<String> strings = viewMap.keySet();
        for (String str : strings) {
            View view = viewMap.get(str);
            if (str.equals(clazzName)) {
                showItem(true);
                temp = view;
                temp.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        // Null when no item matches; every item is then hidden and the overlay keeps its previous
        // visibility.
        return temp;
    }

    /**
     * show true gives a white, clickable overlay that blocks the host; false gives a transparent,
     * non-clickable one.
     */
    private void showItem(boolean show) {
        if (show) {
            mFrameLayout.setVisibility(View.VISIBLE);
            mFrameLayout.setBackgroundColor(0xffffffff);
        } else {
            mFrameLayout.setVisibility(View.VISIBLE);
            mFrameLayout.setBackgroundColor(0x00000000);

        }
        mFrameLayout.setClickable(show);
    }

    public interface OnStateChangeListener {
        //点击加载
        void onReload(View v);
    }

    private OnStateChangeListener mOnStateChangeListener;

    public ViewState setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.mOnStateChangeListener = onStateChangeListener;
        return this;
    }

    /**
     * 按界面类名获取已添加的View
     */
    public View getView(String key) {
        // Returns null if no item with this simple class name was added.
        return viewMap.get(key);
    }
}

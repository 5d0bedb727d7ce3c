/*
 * Builds a screen from an optional title view, a fragment container and an optional bottom view,
 * all held in one LinearLayout, and switches the fragment shown in that container. initLayout
 * inflates the layouts returned by the two layout hooks and places the title before and the bottom
 * view after the existing children. initView then passes those views to the init hooks and shows
 * the fragment class from getFragmentClass through resetFragment, so initLayout must run first.
 * currentFragment is shared by addFragment and resetFragment: addFragment keeps fragments alive by
 * tag and hides or shows them, while resetFragment replaces the container's contents.
 */
package com.dalsator.cn.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalsator.baseutils.UIUtils;
import com.dalsator.cn.R;

/***
 * activity基类。负责fragment的管理
 */

public abstract class BaseFragmentActivity extends BaseActivity {

    /**
     * Sentinel layout id for "no view": the default hooks return it, and the add methods then
     * return null, so the init hooks receive null.
     */
    protected static final int NO_VIEW = -1;

    FrameLayout mFlContainer;
    private LinearLayout mLlSuper;

    private View titltView;
    private View bottomView;

    private FragmentManager fm;

    /**
     * Last fragment made visible; addFragment uses it to decide what to hide and to detect a
     * repeated selection.
     */
    private Fragment currentFragment;

    //子类回调
    protected abstract Class<? extends Fragment> getFragmentClass();

    //获取fragment
    public Fragment getCurrentFragment(){
        return currentFragment;
    }

    //回调标题和底部控件的页面布局id
    protected int getTitleViewResLayout(){
        return NO_VIEW;
    }
    protected int getBottomViewResLayout(){
        return NO_VIEW;
    }

    //回调标题和底部控件的初始化
    protected void initTitleView(View view){}
    protected void initBottomView(View view){}

    //再次添加当前正在显示的fragment时回调
    protected void reselected(Fragment fragment){

    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_base_fragment_activity;
    }

    @Override
    protected void initLayout(){
        fm = getSupportFragmentManager();

        mFlContainer =  findViewById(R.id.fl_container);
        mLlSuper =  findViewById(R.id.ll_super);
        titltView = addTitleView(getTitleViewResLayout());
        bottomView = addBottomView(getBottomViewResLayout());
    }

    protected void setFitsSystemWindows(boolean fitsSystemWindows){
        mLlSuper.setFitsSystemWindows(fitsSystemWindows);
    }

    @Override
    protected void initView() {
        initTitleView(titltView);
        initBottomView(bottomView);
        resetFragment(getFragmentClass());
    }

    //初始化标题控件
    private View addTitleView(int res){
        if (res == NO_VIEW)return null;
        View view = LayoutInflater.from(this).inflate(res, mLlSuper,false);
        // Index 0 puts the title bar ahead of every child already in mLlSuper; the bottom view
        // below is appended at the end instead.
        mLlSuper.addView(view, 0);
        return view;
    }

    //初始化底部空间
    private View addBottomView(int res){
        if (res == NO_VIEW)return null;
        View view = LayoutInflater.from(this).inflate(res, mLlSuper,false);
        mLlSuper.addView(view);
        return view;
    }

    /***
     * 添加fragment
     */
    public void addFragment(Class<? extends Fragment> fragment){

        // A null class hides the whole container rather than leaving it empty.
        if ((fragment == null)){
            mFlContainer.setVisibility(View.GONE);
            return;
        }

        FragmentTransaction beginTransaction = fm.beginTransaction();
        // Fragments are found by their class's simple name, the same tag used when adding, so
        // classes sharing a simple name share one tag.
        Fragment hideFragment = fm.findFragmentByTag(fragment.getSimpleName());

        //如果当前显示的fragment不存在，则不隐藏，存在则隐藏
        if (currentFragment != null) {
            // Asking again for the visible fragment only calls reselected; the transaction is
            // dropped without a commit.
            if (hideFragment == currentFragment) {
                reselected(hideFragment);
                return;
            }
            beginTransaction.hide(currentFragment);
        }
        if (hideFragment != null) {
            beginTransaction.show(hideFragment);
        } else {
            // newInstance needs an accessible no-argument constructor; if it throws, the crash is
            // reported, the commit still hides the old fragment, and currentFragment becomes null.
            try {
                Fragment newInstance = fragment.newInstance();
                hideFragment = newInstance;
                beginTransaction.add(R.id.fl_container, newInstance, fragment.getSimpleName());
            } catch (Exception e) {
                UIUtils.catchCrash(e);
            }
        }
        beginTransaction.commit();
        currentFragment = hideFragment;
    }

    /***
     * 重置fragment
     */
    public void resetFragment(Class<? extends Fragment> fragment){

        if ((fragment == null)){
            mFlContainer.setVisibility(View.GONE);
            return;
        }

        // replace removes every fragment in the container, including ones kept hidden by
        // addFragment, and always creates a fresh instance; currentFragment changes only if
        // nothing threw.
        try {
            FragmentTransaction beginTransaction = fm.beginTransaction();
            Fragment instantiate = fragment.newInstance();
            beginTransaction.replace(R.id.fl_container,instantiate,fragment.getSimpleName());
            beginTransaction.commit();
            currentFragment = instantiate;
        } catch (Exception e) {
            UIUtils.catchCrash(e);
        }
    }
}

/*
 * Title-bar base activity built on the fragment base: it supplies no fragment, so the fragment
 * container is hidden, uses a fixed title bar layout, and places the subclass's body layout in the
 * bottom-view slot. Title setup reads views from the bar, sets the title text from getTitleName,
 * hides the divider unless getLineVisibility returns true, makes back call finish by default, and
 * passes the right-side image and text views to hooks.
 */
package com.dalsator.cn.base.activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalsator.cn.R;

/***
 * 通用标题activity基类
 */

public abstract class BaseTitleActivity extends BaseFragmentActivity {

    protected View vBack;
    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        // Returning null makes resetFragment hide the fragment container, so the title bar and
        // body fill the screen.
        return null;
    }

    @Override
    protected int getTitleViewResLayout(){

        //低于安卓6.0 不设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置白底黑字
            View decor = getWindow().getDecorView();
            // Requesting the title layout also switches to dark status bar icons on API 23 and
            // above; OR keeps the flags already set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.view_base_title_bar;
    }

    @Override
    protected void initTitleView(View view) {
        vBack = view.findViewById(R.id.v_back);
        TextView title_name = view.findViewById(R.id.tv_title);
        ImageView img_right = view.findViewById(R.id.img_right);
        TextView tv_right = view.findViewById(R.id.tv_right);
        View viewById = view.findViewById(R.id.v_line);
        viewById.setVisibility(getLineVisibility()?View.VISIBLE:View.GONE);
        title_name.setText(getTitleName());

        // The hooks run after the title text is set, so initTitleName can replace it.
        initBack(vBack);
        initTitleName(title_name);
        initTitleRight(img_right);
        initTitleRight(tv_right);
    }

    protected abstract String getTitleName();
    protected boolean getLineVisibility(){
        return false;
    }
    protected void initBack(View v_back){
        v_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack(v);
            }
        });
    }

    protected void clickBack(View v){
        finish();
    }
    protected void initTitleName(TextView titleName){

    }
    protected void initTitleRight(ImageView titleRight){

    }
    protected void initTitleRight(TextView titleRight){

    }



    @Override
    protected int getBottomViewResLayout() {
        // The body goes into the bottom slot, appended after the hidden container; if
        // getBodyViewResLayout returns NO_VIEW, initBodyView receives null.
        return getBodyViewResLayout();
    }

    protected abstract int getBodyViewResLayout();

    @Override
    protected void initBottomView(View view) {
        initBodyView(view);
    }

    protected abstract void initBodyView(View view);
}

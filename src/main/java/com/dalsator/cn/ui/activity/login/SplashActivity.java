/*
 * Runs the launch gate: on first use (stored flag "first_usr" still false) it builds an
 * InfoCollectionDialog whose left button exits the process, whose link opens the privacy policy
 * page, and whose right button saves the flag and moves on to the permission request. Later
 * launches go straight to the permission request. Once phone-state and both location permissions
 * are all granted, the Wi-Fi name is stored and, after one second, the app routes to a route
 * detail screen or MainActivity and finishes. Independently, the request with code 87001 sent in
 * initView stores a dictionary value under "ZLYL" when it succeeds.
 */
package com.dalsator.cn.ui.activity.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.SearchDistBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.WebViewActivity;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.util.WeexRouterUtil;
import com.dalsator.cn.widget.InfoCollectionDialog;
import com.dalsator.myokhttp.PublicBean;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class SplashActivity extends BaseActivity {
    private MyPresenter presenter;
    private InfoCollectionDialog dialog;
    private String wifiName;
    private String crsVoyageId;

    /**
     * Loaded from "first_usr"; false means the consent dialog has not yet been accepted.
     */
    private boolean first = false;

    @Override
    protected void initView() {
        first = SPUtils.getBoolean("first_usr", false);
        presenter = new MyPresenter(this);
        // Sent on every launch, before and regardless of the consent branch; its answer arrives in
        // onRequestDataSuccess under code 87001.
        presenter.getWifiName(SearchDistBean.class, 87001);
        if (!first){
            dialog = new InfoCollectionDialog(this);
            dialog.screen("hah");
            dialog.setOnClickItemListener(new InfoCollectionDialog.ClickItemListener() {
                @Override
                public void clickLeft() {
                    dialog.dismiss();
                    // Ends the whole process, not just this activity, so no permission request or
                    // routing follows.
                    System.exit(0);
                }

                @Override
                public void clickLink() {
                    WebViewActivity.open(SplashActivity.this, LocalUrlUtils.getLocalWeexUrl() + "/h5/privacyPolicy.html", "隐私政策");
                }

                @Override
                public void clickRight() {
                    // Saved before permissions are asked, so a later launch skips the dialog even
                    // if permissions were then denied.
                    SPUtils.saveBoolean("first_usr", true);
                    dialog.dismiss();
                    requestPermission();
                }
            });
        }else {
            requestPermission();
        }

    }

    private void requestPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // Routing happens only when every listed permission is granted; any denial
                        // just shows a toast and leaves the splash open with no retry.
                        if (allGranted){
                            wifiName = UserManager.getWifiName(SplashActivity.this);
                            SPUtils.saveString("WIFI_NAME",wifiName);
                            toMainActivity();
                        }else {
                            MyToast.show("请打开相应权限！");
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    private void toMainActivity() {
        // The routing body runs 1000 ms after the grant.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent2 = getIntent();
                // Only VIEW intents carrying a data URI are inspected. For example, a URI with
                // query crsVoyageId=123 opens route detail for "123"; a missing or empty parameter
                // leaves crsVoyageId null, so MainActivity opens.
                if (intent2 != null && Intent.ACTION_VIEW.equals(intent2.getAction()) && intent2.getData() != null) {
                    Uri data = intent2.getData();
                    if (!TextUtils.isEmpty(data.getQueryParameter("crsVoyageId"))){
                        crsVoyageId = data.getQueryParameter("crsVoyageId");
                    }
                    Log.e("aaa", "intentAction1:" + data.getQueryParameter("crsVoyageId"));
                }
                if (!TextUtils.isEmpty(crsVoyageId)){
                    WeexRouterUtil.toRouteDetail(SplashActivity.this, crsVoyageId);
                }else {
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                }
                // Finishing removes the splash from the back stack after either destination
                // starts.
                finish();
            }
        }, 1000);
    }

    // Only the back key is consumed; every other key is reported as unhandled.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean bean) throws Exception {
        super.onRequestDataSuccess(requestCode, bean);
        // Matches the request code passed to getWifiName in initView.
        if (requestCode == 87001) {
            if (bean.success) {
                SearchDistBean searchDistBean = (SearchDistBean) bean.bean;
                String dictValue = searchDistBean.getData().getList().get(0).getDictValue();
                SPUtils.saveString("ZLYL",dictValue);
            }
        }
    }

}

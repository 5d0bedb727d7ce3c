/*
 * Shows the details of one wifi item whose JSON arrives in the "wifidata" extra. It parses that
 * JSON with Gson, fills in the price and name, lists the item's pictures in a vertical
 * RecyclerView and loads its main picture with Glide. The reserve button checks the name of the
 * current wifi network. If it matches a fixed name, a browser page opens through ACTION_VIEW;
 * otherwise a RegistedDialog3 is prepared whose right button opens the system wifi settings. Views
 * are bound with ButterKnife in both onCreate and initView.
 */
package com.dalsator.cn.ui.activity.commodity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.adapter.WifiImgAdapter;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.WifiListBean;
import com.dalsator.cn.widget.RegistedDialog3;
import com.dalsator.cn.widget.SpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

/**
 * wifi详情
 */
public class WifiActivity extends BaseActivity {

    @BindView(R.id.iv_imgs)
    ImageView ivImgs;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hk)
    TextView tvHk;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_design)
    TextView tvDesign;
    @BindView(R.id.tv_reserve)
    TextView tvReserve;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.pic_detail)
    ImageView pic_detail;


    /**
     * Created lazily by showDialog and kept for reuse across reserve clicks.
     */
    private RegistedDialog3 registedDialog2;

    /**
     * Parsed once in initView and read for price, name, picture list and main picture URL.
     */
    private WifiListBean.DataBean dataBean;
    private WifiImgAdapter wifiImgAdapter;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Gson gson = new Gson();
        // The extra is required: with no string, fromJson yields null and the getPrice call on the
        // next line throws.
        dataBean = gson.fromJson(getIntent().getStringExtra("wifidata"), WifiListBean.DataBean.class);
        tvMoney.setText(dataBean.getPrice());
        tvDesign.setText(dataBean.getName());
        wifiImgAdapter = new WifiImgAdapter();
        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recyclerview.setLayoutManager(layoutManager);
        wifiImgAdapter = new WifiImgAdapter();
        recyclerview.setAdapter(wifiImgAdapter);
        // setNewData replaces the adapter's rows with this item's picture list.
        wifiImgAdapter.setNewData(dataBean.getPicsList());
        recyclerview.addItemDecoration(new SpacesItemDecoration(20));
        // Glide loads the picture asynchronously and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(dataBean.getPicUrl()).into(pic_detail);
    }

    @OnClick({R.id.iv_imgs, R.id.tv_reserve})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_imgs:
                finish();
                break;
            case R.id.tv_reserve:
                // Calling equals on the literal keeps this false rather than throwing when
                // getWifiName returns null, so that case also goes to the dialog branch.
                if ("Piano Land".equals(LocalUrlUtils.getWifiName(this))) {
                    Toast.makeText(WifiActivity.this, "已连接wifi", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("http://172.28.1.9/h5/");
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    showDialog();
                }
                break;
        }
    }


    private void showDialog() {
        // The dialog is built once; every call re-applies the title, button text, content and
        // listener to the same instance.
        if (registedDialog2 == null) {
            registedDialog2 = new RegistedDialog3(this);
        }
        registedDialog2.setTitle("您还未连接WIFI");
        registedDialog2.setRightText("去设置");
        registedDialog2.setContent("请连接：Piano Land");
        registedDialog2.setOnClickItemListener(new RegistedDialog3.ClickItemListener() {
            @Override
            public void clickLeft() {
                registedDialog2.dismiss();
            }

            @Override
            public void clickRight() {
                // Opens the system wifi settings screen; this button does not dismiss the dialog,
                // while the left one does.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi;
    }
}

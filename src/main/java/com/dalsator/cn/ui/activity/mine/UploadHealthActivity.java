/*
 * Collects a passenger's health documents for a ticket request and then submits the ticket. The
 * launcher packs the request, config, board-ticket data and source tag into the intent; initView
 * reads them back, requests upload credentials and shows only the sections the ticket config
 * lists. Each upload button records which slot it fills in uploadType and opens a photo dialog.
 * The picker result flows through onActivityResult to an HTTP upload whose returned key is written
 * into the request bean. The confirm button checks the required keys, then routes to the minor
 * flow or creates or updates the ticket; a success event finishes the screen.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.PermissionRequestUtils;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.BoardSuccessEvent;
import com.dalsator.cn.bean.BoradTicketResponseBean;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.bean.ImageBean;
import com.dalsator.cn.bean.OssCofigBean;
import com.dalsator.cn.bean.TicketConfigBean;
import com.dalsator.cn.bean.TicketListBean;
import com.dalsator.cn.bean.TicketRequestBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.util.GlideEngine;
import com.dalsator.cn.util.GlideRoundTransform;
import com.dalsator.cn.util.OssUploadUtil;
import com.dalsator.cn.widget.AddPhotoDialog;
import com.dalsator.myokhttp.PublicBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.Permission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen state lives in fields shared by the listeners and callbacks below; the view fields carry
 * ButterKnife bindings to ids in the layout that getLayoutId returns.
 */
public class UploadHealthActivity extends BaseActivity {

    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.ll_yes)
    LinearLayout llYes;
    @BindView(R.id.iv_hs)
    ImageView ivHs;
    @BindView(R.id.iv_hs_upload)
    ImageView ivHsUpload;
    @BindView(R.id.iv_health)
    ImageView ivHealth;
    @BindView(R.id.iv_health_upload)
    ImageView ivHealthUpload;
    @BindView(R.id.ll_risk)
    LinearLayout llRisk;
    @BindView(R.id.ll_nuclease)
    LinearLayout llNuclease;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Shared request state: the upload callbacks and the risk toggles write into it, and the
     * confirm button reads every field from it to build the ticket call.
     */
    private TicketRequestBean requestBean;
    private MyPresenter presenter;
    private TicketConfigBean ticketConfigBean;
    private BoradTicketResponseBean.DataBean boradTicketResponseBean;
    private TicketListBean.DataBean.ListBean listBean;
    /**
     * Source tag from the launcher; only the exact value "create" makes confirm add a new ticket,
     * and any other value, null included, updates the existing one.
     */
    private String from;
    /**
     * Which slot the next upload fills: 0 is the nucleic acid report previewed in ivHs, 1 is the
     * health code previewed in ivHealth. It is set on the button tap and read only when the upload
     * returns, so the slot used is the one of the last tapped button.
     */
    private int uploadType;
    private OssCofigBean ossCofigBean;
    private ExecutorService mThreadPool;
    /**
     * Config keys present for this ticket, filled in initView; the confirm button checks
     * membership to decide which uploads are required. A key repeated in the config is added
     * twice, which the contains checks do not mind.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Starts this screen with all ticket state in the intent. The extra names must match the ones
     * initView reads back, since the beans are retrieved by those same keys with
     * getSerializableExtra.
     */
    public static void open(Activity activity, final String from, TicketRequestBean requestBean,
                            TicketConfigBean ticketConfigBean, BoradTicketResponseBean.DataBean boradTicketResponseBean, TicketListBean.DataBean.ListBean listBean) {
        Intent intent = new Intent(activity, UploadHealthActivity.class);
        intent.putExtra("requestBean", requestBean);
        intent.putExtra("ticketConfigBean", ticketConfigBean);
        intent.putExtra("boradTicketResponseBean", boradTicketResponseBean);
        intent.putExtra("listBean", listBean);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_health;
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        // Registered here and unregistered in onDestroy so onBoardSuccessEvent can close this
        // screen while it is alive.
        EventBus.getDefault().register(this);
        // The yes option starts selected, matching the highRisk value of 1 set below when the risk
        // section is shown.
        ivYes.setBackgroundResource(R.mipmap.icon_circle_selected);
        mThreadPool = Executors.newCachedThreadPool();
        requestBean = (TicketRequestBean) getIntent().getSerializableExtra("requestBean");
        ticketConfigBean = (TicketConfigBean) getIntent().getSerializableExtra("ticketConfigBean");
        boradTicketResponseBean = (BoradTicketResponseBean.DataBean) getIntent().getSerializableExtra("boradTicketResponseBean");
        listBean = (TicketListBean.DataBean.ListBean) getIntent().getSerializableExtra("listBean");
        from = getIntent().getStringExtra("from");
        setListener();
        // Asks for the upload credentials; the 87002 tag routes the reply to its branch in
        // onRequestDataSuccess.
        presenter.getSts(OssCofigBean.class, 87002);
        // With no config, none of the optional sections become visible and list stays empty, so
        // confirm then requires no uploads.
        if (ticketConfigBean != null) {  // 判断需不需要
            for (TicketConfigBean.DataBean dataBean : ticketConfigBean.getData()) {
                // Each recognised key adds itself to list and reveals its section; keys not named
                // here are skipped.
                if (TextUtils.equals(dataBean.getParamKey(), "nucleic_acid_test_report")) {
                    list.add("nucleic_acid_test_report");
                    llNuclease.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(dataBean.getParamKey(), "health_code_icon")) {
                    list.add("health_code_icon");
                    llCode.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(dataBean.getParamKey(), "high_risk")) {
                    list.add("high_risk");
                    llRisk.setVisibility(View.VISIBLE);
                    // A shown risk section defaults to 1, the same answer the yes option displays
                    // as selected.
                    requestBean.setHighRisk(1);
                }
            }
        }
    }

    private void setListener() {
        tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each required document must already have a stored key; the first missing one
                // shows a toast and stops, so with both missing only the report message appears.
                if (list.contains("nucleic_acid_test_report")) {
                    if (TextUtils.isEmpty(requestBean.getNucleicAcidTestReport())) {
                        MyToast.show("请上传核算检测报告");
                        return;
                    }
                }
                if (list.contains("health_code_icon")) {
                    if (TextUtils.isEmpty(requestBean.getHealthCodeIcon())) {
                        MyToast.show("请上传健康码");
                        return;
                    }
                }
                // Minors go to NonageActivity with the same state, without listBean, and that
                // screen continues the flow; adults submit from here.
                if (!requestBean.isAdult()) {
                    NonageActivity.open(UploadHealthActivity.this, from, requestBean, ticketConfigBean, boradTicketResponseBean);
                } else {
                    // Both calls send every request field plus the voyage id and end date from the
                    // board-ticket data; the update call also sends the ticket id. Both use tag
                    // 87001, so success in either case opens the same result screen.
                    if ("create".equals(from)) {
                        presenter.ticketAdd(boradTicketResponseBean.getCrsPassengerId(),requestBean.getChineseFirstName(), requestBean.getChineseLastName(),
                                requestBean.getEnglishFirstName(), requestBean.getEnglishLastName(), requestBean.getMobile(),
                                requestBean.getNationality(), requestBean.getIdCardNo(), requestBean.getIdCardIssue(), requestBean.getIdCardPeriod(),
                                requestBean.getGender(), requestBean.getBirthday(), requestBean.getPassportNo(), requestBean.getPassportIssue(),
                                requestBean.getPassportPeriod(), requestBean.getPassportIssuePlace(), requestBean.getEmergencyContact(),
                                requestBean.getEmergencyMobile(), requestBean.getEmergencyEmail(),
                                requestBean.getIdCardPhotoFront(), requestBean.getIdCardPhotoBack(), requestBean.getPassportPhoto(),
                                requestBean.getNucleicAcidTestReport(), requestBean.getHealthCodeIcon(), requestBean.getHighRisk(),
                                requestBean.getGuardianAccompany(), requestBean.getGuardianAuthorization(), requestBean.getOrderSerialNumber(),
                                requestBean.getEmail(), requestBean.getHongKongMacauPhoto(), requestBean.getTaiwanPhoto(), requestBean.getTaiwanEntryPermit(),
                                requestBean.getSelf(), requestBean.getVoyageStartDate(), requestBean.getHongKongNo(), requestBean.getHongKongIssue(),
                                requestBean.getHongKongPeriod(), requestBean.getTaiwanNo(), requestBean.getTaiwanIssue(), requestBean.getTaiwanPeriod(),
                                requestBean.getTaiwanMacauPhoto(), requestBean.getBirthPhoto(), requestBean.getIdCardRegister(),
                                boradTicketResponseBean.getCrsVoyageId(), boradTicketResponseBean.getVoyageEndDate(), CommonBean.class, 87001);
                    } else {
                        presenter.ticketUpdate(boradTicketResponseBean.getTicketId(), boradTicketResponseBean.getCrsPassengerId(), requestBean.getChineseFirstName(), requestBean.getChineseLastName(),
                                requestBean.getEnglishFirstName(), requestBean.getEnglishLastName(), requestBean.getMobile(),
                                requestBean.getNationality(), requestBean.getIdCardNo(), requestBean.getIdCardIssue(), requestBean.getIdCardPeriod(),
                                requestBean.getGender(), requestBean.getBirthday(), requestBean.getPassportNo(), requestBean.getPassportIssue(),
                                requestBean.getPassportPeriod(), requestBean.getPassportIssuePlace(), requestBean.getEmergencyContact(),
                                requestBean.getEmergencyMobile(), requestBean.getEmergencyEmail(),
                                requestBean.getIdCardPhotoFront(), requestBean.getIdCardPhotoBack(), requestBean.getPassportPhoto(),
                                requestBean.getNucleicAcidTestReport(), requestBean.getHealthCodeIcon(), requestBean.getHighRisk(),
                                requestBean.getGuardianAccompany(), requestBean.getGuardianAuthorization(), requestBean.getOrderSerialNumber(),
                                requestBean.getEmail(), requestBean.getHongKongMacauPhoto(), requestBean.getTaiwanPhoto(), requestBean.getTaiwanEntryPermit(),
                                requestBean.getSelf(), requestBean.getVoyageStartDate(), requestBean.getHongKongNo(), requestBean.getHongKongIssue(),
                                requestBean.getHongKongPeriod(), requestBean.getTaiwanNo(), requestBean.getTaiwanIssue(), requestBean.getTaiwanPeriod(),
                                requestBean.getTaiwanMacauPhoto(), requestBean.getBirthPhoto(), requestBean.getIdCardRegister(),
                                boradTicketResponseBean.getCrsVoyageId(), boradTicketResponseBean.getVoyageEndDate(), CommonBean.class, 87001);
                    }
                }
            }
        });
        ivHealthUpload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Set before the dialog opens, because the upload reply reads it to pick the field
                // and the preview.
                uploadType = 1;
                uploadPic();
            }
        });
        ivHsUpload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                uploadType = 0;
                uploadPic();
            }
        });
        llNo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The two options are exclusive: each click writes highRisk and swaps the icons
                // and the two text colours so only the chosen option looks selected.
                requestBean.setHighRisk(0);
                ivNo.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivYes.setBackgroundResource(R.mipmap.icon_circle_unselect);
                tvNo.setTextColor(Color.parseColor("#1A2D58"));
                tvYes.setTextColor(Color.parseColor("#B8C0CC"));
            }
        });
        llYes.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                requestBean.setHighRisk(1);
                ivYes.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivNo.setBackgroundResource(R.mipmap.icon_circle_unselect);
                tvYes.setTextColor(Color.parseColor("#1A2D58"));
                tvNo.setTextColor(Color.parseColor("#B8C0CC"));
            }
        });
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    /**
     * Offers camera or gallery; each path first requests the storage permission group and shows a
     * toast if it is refused. Camera results come back with request code 909 and gallery results
     * with 188, and onActivityResult treats both alike.
     */
    private void uploadPic() {
        AddPhotoDialog dialog = new AddPhotoDialog(this);
        dialog.setOnClickItemListener(new AddPhotoDialog.ClickItemListener() {
            @Override
            public void clickCamera() {
                // 相机
                PermissionRequestUtils.requestPermission(UploadHealthActivity.this, new PermissionRequestUtils.PermissionCallback() {
                    @Override
                    public void onSuccessful() {
                        PictureSelector.create(UploadHealthActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(909);
                    }

                    @Override
                    public void onFailure() {
                        MyToast.show("获取相机权限失败");
                    }
                }, Permission.Group.STORAGE);
            }

            @Override
            public void clickPhoto() {
                // 相册
                PermissionRequestUtils.requestPermission(UploadHealthActivity.this, new PermissionRequestUtils.PermissionCallback() {
                    @Override
                    public void onSuccessful() {
                        PictureSelectionModel model = PictureSelector.create(UploadHealthActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCamera(false);// 是否显示拍照按钮
                        // Limits the gallery to a single image; the upload reads only the first
                        // entry anyway.
                        selectImg(model, 1);
                    }

                    @Override
                    public void onFailure() {
                        MyToast.show("获取相册权限失败");
                    }
                }, Permission.Group.STORAGE);
            }
        });

    }

    /**
     * Applies the shared picker settings to the given model and launches it for request code 188.
     * minSelectNum of 1 means a confirmed selection always holds at least one item.
     */
    private void selectImg(PictureSelectionModel model, int maxSelectNum) {
        model.maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 多选 or 单选
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)// 裁剪比列
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .minimumCompressSize(100)// 小于多大不压缩
                .rotateEnabled(false)
                .forResult(188);//结果回调
    }


    /**
     * Turns the picker result intent into media items and hands them to the HTTP upload.
     */
    private void showUploadPics(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        upLoadImage(selectList);
    }

    // 通过 OSS 上传
    private void upLoadOss(List<LocalMedia> selectList) {
        // Uploads through OssUploadUtil and stores its return value directly in the slot chosen by
        // uploadType, then previews the local file. The preview and showSuccessful go through
        // runOnUiThread so this can run off the main thread.
        String path;
        // API levels above 28, Android 10 and later, read the copy path the picker produced for
        // scoped storage; older levels use the plain path.
        if (Build.VERSION.SDK_INT > 28) {
            path = selectList.get(0).getAndroidQToPath();
        } else {
            path = selectList.get(0).getPath();
        }
        switch (uploadType) {
            case 0:
                // The preview shows the local file path, not a remote URL, since no URL is
                // returned on this path.
                requestBean.setNucleicAcidTestReport(OssUploadUtil.uploadImage(this, path));
                String img_b = path;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(UploadHealthActivity.this)
                                .load(img_b)
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(UploadHealthActivity.this, 8))
                                        .placeholder(R.mipmap.icon_cube_default))
                                .into(ivHs);
                        Log.e("aaa", "img_b:" + img_b);
                        showSuccessful();
                    }
                });
                break;
            case 1:
                requestBean.setHealthCodeIcon(OssUploadUtil.uploadImage(this, path));
                String img_c = path;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(UploadHealthActivity.this)
                                .load(img_c)
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(UploadHealthActivity.this, 8))
                                        .placeholder(R.mipmap.icon_cube_default))
                                .into(ivHealth);
                        showSuccessful();
                    }
                });
                break;
        }
    }

    /**
     * Applies a successful server upload: the returned key goes into the request bean for
     * submission and the returned URL is loaded into the matching preview with rounded corners. An
     * uploadType other than 0 or 1 changes nothing.
     */
    private void imageCallback(ImageBean.DataBean data) {
        switch (uploadType) {
            case 0:
                requestBean.setNucleicAcidTestReport(data.getKey());
                Glide.with(this)
                        .load(data.getUrl())
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 8))
                                .placeholder(R.mipmap.icon_cube_default))
                        .into(ivHs);
                break;
            case 1:
                requestBean.setHealthCodeIcon(data.getKey());
                Glide.with(this)
                        .load(data.getUrl())
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 8))
                                .placeholder(R.mipmap.icon_cube_default))
                        .into(ivHealth);
                break;
        }
    }

    /**
     * Sends the first picked image to the server upload endpoint and passes the parsed reply to
     * imageCallback; every outcome ends the loading state started in onActivityResult.
     */
    private void upLoadImage(List<LocalMedia> selectList) {
        String path;
        if (Build.VERSION.SDK_INT > 28) {
            path = selectList.get(0).getAndroidQToPath();
        } else {
            path = selectList.get(0).getPath();
        }
        // Posts the file as the multipart part "file", named by the current time in milliseconds,
        // to the upload path under the configured base URL.
        OkHttpUtils.post()
                .addFile("file", System.currentTimeMillis() + "", new File(path))
                .url(LocalUrlUtils.getLocalUrl() + "/app/common/upload")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks call showSuccessful first, pairing with the showLoading
                        // call made when the picker returned.
                        showSuccessful();
                        MyToast.show("图片上传失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showSuccessful();
                        // A null parse or a missing data object counts as failure and only shows a
                        // toast; otherwise the data goes to imageCallback.
                        ImageBean data = new Gson().fromJson(response, ImageBean.class);
                        if (data == null || data.getData() == null) {
                            MyToast.show("图片上传失败！");
                            return;
                        }
                        imageCallback(data.getData());
                    }
                });
    }

    /**
     * Dispatches presenter replies by the tag each request passed; the superclass handles the
     * reply first. Replies without success are ignored in both branches.
     */
    @Override
    public void onRequestDataSuccess(int type, PublicBean result) throws Exception {
        super.onRequestDataSuccess(type, result);
        switch (type) {
            case 87002:
                if (result.success) {
                    ossCofigBean = (OssCofigBean) result.bean;
                    // Stores the three returned credential fields under fixed preference keys.
                    SPUtils.saveString("accessKeyId", ossCofigBean.getData().getAccessKeyId());
                    SPUtils.saveString("accessKeySecret", ossCofigBean.getData().getAccessKeySecret());
                    SPUtils.saveString("securityToken", ossCofigBean.getData().getSecurityToken());
                }
                break;
            case 87001: // 船票新建/修改
                if (result.success) {
                    // The result screen opens here; this screen itself closes only when a
                    // BoardSuccessEvent arrives.
                    BoardSuccessActivity.open(UploadHealthActivity.this);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus keeps no reference to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers do nothing; any OK result shows the loading state before the request
        // code is checked.
        if (resultCode == Activity.RESULT_OK) {
            showLoading();
            switch (requestCode) {
                // Camera (909) and gallery (188) results share one path into the upload.
                case 188:
                case 909:
                    //回调成功
                    showUploadPics(data);
                    break;
            }
        }
    }

    /**
     * Delivered through the registration made in initView; finishing here removes this screen once
     * the ticket flow reports success.
     */
    @Subscribe
    public void onBoardSuccessEvent(BoardSuccessEvent event) {
        finish();
    }
}

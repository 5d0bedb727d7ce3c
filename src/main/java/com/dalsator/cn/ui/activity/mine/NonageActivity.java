/*
 * Lets the user say whether a minor travels with a guardian. When there is no guardian, the user
 * must upload a guardian authorization image and a birth certificate image before the passenger's
 * ticket data is submitted. open() passes in the ticket request, config and voyage data as
 * serializable extras, initView reads them back, and setListener wires every control. An upload
 * button sets uploadType and opens a picker, onActivityResult passes the chosen image to
 * upLoadImage, and imageCallback stores the returned key in requestBean. Submitting calls
 * presenter.ticketAdd or ticketUpdate with request type 87001, and a BoardSuccessEvent on the
 * EventBus closes the screen.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.PermissionRequestUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.BoardSuccessEvent;
import com.dalsator.cn.bean.BoradTicketResponseBean;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.bean.ImageBean;
import com.dalsator.cn.bean.TicketConfigBean;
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
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NonageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.ll_yes)
    LinearLayout llYes;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.iv_auth_upload)
    ImageView ivAuthUpload;
    @BindView(R.id.iv_birth)
    ImageView ivBirth;
    @BindView(R.id.iv_birth_upload)
    ImageView ivBirthUpload;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_yong)
    LinearLayout llYong;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    private MyPresenter presenter;
    /**
     * Passenger data being edited; the guardian choice and the uploaded image keys are written
     * into it, and the submit click sends its fields as they stand.
     */
    private TicketRequestBean requestBean;
    private TicketConfigBean ticketConfigBean;
    /**
     * Supplies the passenger id, voyage id and voyage end date for both submit calls, plus the
     * ticket id when updating.
     */
    private BoradTicketResponseBean.DataBean boradTicketResponseBean;
    /**
     * Item type given by the caller; only the exact string "create" selects ticketAdd, and any
     * other value, null included, selects ticketUpdate.
     */
    private String from;
    //无监护人陪同
    private boolean noGuardian = false;
    private ExecutorService mThreadPool;
    //上传类型
    //0：授权书   1：出生证明
    private int uploadType;

    /**
     * Static entry point that packs the three beans as serializable extras and stores itemType
     * under the key "from"; initView reads back exactly these keys, so both sides must change
     * together.
     */
    public static void open(Activity from, String itemType, TicketRequestBean requestBean,
                            TicketConfigBean ticketConfigBean, BoradTicketResponseBean.DataBean boradTicketResponseBean) {
        Intent intent = new Intent(from, NonageActivity.class);
        intent.putExtra("requestBean", requestBean);
        intent.putExtra("ticketConfigBean", ticketConfigBean);
        intent.putExtra("boradTicketResponseBean", boradTicketResponseBean);
        intent.putExtra("from", itemType);
        from.startActivity(intent);
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        // Each getSerializableExtra returns null when the extra is absent, and the click handlers
        // call methods on requestBean and boradTicketResponseBean directly, so open() is the
        // expected way to start this screen.
        requestBean = (TicketRequestBean) getIntent().getSerializableExtra("requestBean");
        ticketConfigBean = (TicketConfigBean) getIntent().getSerializableExtra("ticketConfigBean");
        boradTicketResponseBean = (BoradTicketResponseBean.DataBean) getIntent().getSerializableExtra("boradTicketResponseBean");
        from = getIntent().getStringExtra("from");
        // Highlights the "with guardian" option at start so the visuals agree with noGuardian
        // being false.
        ivYes.setBackgroundResource(R.mipmap.icon_circle_selected);
        mThreadPool = Executors.newCachedThreadPool();
        // Registered here and unregistered in onDestroy; the pair lets onBoardSuccessEvent close
        // the screen while the activity is alive, and stops the bus from holding it afterwards.
        EventBus.getDefault().register(this);
        setListener();
    }

    private void setListener() {
        // Applies the starting visibility before any click; since noGuardian starts false, the tip
        // and both upload sections begin hidden.
        viewControl(noGuardian);
        //订票
        tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //判断未成年人监护状态
                if (noGuardian) {
                    // The two images are required only when there is no guardian, and the checks
                    // run in order, so with neither uploaded only the authorization toast shows
                    // and nothing is sent.
                    if (TextUtils.isEmpty(requestBean.getGuardianAuthorization())) {
                        MyToast.show("请上传未成年人授权书");
                        return;
                    }
                    if (TextUtils.isEmpty(requestBean.getBirthPhoto())) {
                        MyToast.show("请上传出生证明");
                        return;
                    }
                }
                // Both branches pass the same requestBean fields, except that ticketUpdate also
                // takes the existing ticket id first; 87001 tags the request so
                // onRequestDataSuccess can recognise its reply.
                if ("create".equals(from)) {
                    //新增乘客
                    presenter.ticketAdd(boradTicketResponseBean.getCrsPassengerId(), requestBean.getChineseFirstName(),
                            requestBean.getChineseLastName(), requestBean.getEnglishFirstName(),
                            requestBean.getEnglishLastName(), requestBean.getMobile(), requestBean.getNationality(),
                            requestBean.getIdCardNo(), requestBean.getIdCardIssue(), requestBean.getIdCardPeriod(),
                            requestBean.getGender(), requestBean.getBirthday(), requestBean.getPassportNo(),
                            requestBean.getPassportIssue(), requestBean.getPassportPeriod(), requestBean.getPassportIssuePlace(),
                            requestBean.getEmergencyContact(), requestBean.getEmergencyMobile(), requestBean.getEmergencyEmail(),
                            requestBean.getIdCardPhotoFront(), requestBean.getIdCardPhotoBack(),
                            requestBean.getPassportPhoto(), requestBean.getNucleicAcidTestReport(), requestBean.getHealthCodeIcon(),
                            requestBean.getHighRisk(), requestBean.getGuardianAccompany(), requestBean.getGuardianAuthorization(),
                            requestBean.getOrderSerialNumber(), requestBean.getEmail(), requestBean.getHongKongMacauPhoto(),
                            requestBean.getTaiwanPhoto(), requestBean.getTaiwanEntryPermit(), requestBean.getSelf(),
                            requestBean.getVoyageStartDate(), requestBean.getHongKongNo(), requestBean.getHongKongIssue(),
                            requestBean.getHongKongPeriod(), requestBean.getTaiwanNo(), requestBean.getTaiwanIssue(),
                            requestBean.getTaiwanPeriod(), requestBean.getTaiwanMacauPhoto(), requestBean.getBirthPhoto(),
                            requestBean.getIdCardRegister(), boradTicketResponseBean.getCrsVoyageId(), boradTicketResponseBean.getVoyageEndDate(),
                            CommonBean.class, 87001);
                } else {
                    //修改已有票务信息
                    presenter.ticketUpdate(boradTicketResponseBean.getTicketId(), boradTicketResponseBean.getCrsPassengerId(),
                            requestBean.getChineseFirstName(),
                            requestBean.getChineseLastName(), requestBean.getEnglishFirstName(),
                            requestBean.getEnglishLastName(), requestBean.getMobile(), requestBean.getNationality(),
                            requestBean.getIdCardNo(), requestBean.getIdCardIssue(), requestBean.getIdCardPeriod(),
                            requestBean.getGender(), requestBean.getBirthday(), requestBean.getPassportNo(),
                            requestBean.getPassportIssue(), requestBean.getPassportPeriod(), requestBean.getPassportIssuePlace(),
                            requestBean.getEmergencyContact(), requestBean.getEmergencyMobile(), requestBean.getEmergencyEmail(),
                            requestBean.getIdCardPhotoFront(), requestBean.getIdCardPhotoBack(),
                            requestBean.getPassportPhoto(), requestBean.getNucleicAcidTestReport(), requestBean.getHealthCodeIcon(),
                            requestBean.getHighRisk(), requestBean.getGuardianAccompany(), requestBean.getGuardianAuthorization(),
                            requestBean.getOrderSerialNumber(), requestBean.getEmail(), requestBean.getHongKongMacauPhoto(),
                            requestBean.getTaiwanPhoto(), requestBean.getTaiwanEntryPermit(), requestBean.getSelf(),
                            requestBean.getVoyageStartDate(), requestBean.getHongKongNo(), requestBean.getHongKongIssue(),
                            requestBean.getHongKongPeriod(), requestBean.getTaiwanNo(), requestBean.getTaiwanIssue(),
                            requestBean.getTaiwanPeriod(), requestBean.getTaiwanMacauPhoto(), requestBean.getBirthPhoto(),
                            requestBean.getIdCardRegister(), boradTicketResponseBean.getCrsVoyageId(), boradTicketResponseBean.getVoyageEndDate(),
                            CommonBean.class, 87001);
                }

            }
        });
        //上传授权书
        ivAuthUpload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // uploadType must be set before the picker opens, because imageCallback reads it
                // after the upload finishes to choose which field and preview get the image.
                uploadType = 0;
                uploadPic();
            }
        });
        //上传出生证明
        ivBirthUpload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Value 1 sends the result to requestBean's birth photo and to ivBirth.
                uploadType = 1;
                uploadPic();
            }
        });
        llNo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Choosing "no guardian" sets guardianAccompany to 0 and shows the upload
                // sections; keys uploaded earlier stay in requestBean.
                noGuardian = true;
                requestBean.setGuardianAccompany(0);
                ivNo.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivYes.setBackgroundResource(R.mipmap.icon_circle_unselect);
                tvNo.setTextColor(Color.parseColor("#1A2D58"));
                tvYes.setTextColor(Color.parseColor("#B8C0CC"));
                viewControl(noGuardian);
            }
        });
        llYes.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Choosing "with guardian" sets guardianAccompany to 1 and hides the sections; the
                // submit check then skips the image rule, but any keys uploaded earlier are still
                // sent.
                noGuardian = false;
                requestBean.setGuardianAccompany(1);
                ivYes.setBackgroundResource(R.mipmap.icon_circle_selected);
                ivNo.setBackgroundResource(R.mipmap.icon_circle_unselect);
                tvYes.setTextColor(Color.parseColor("#1A2D58"));
                tvNo.setTextColor(Color.parseColor("#B8C0CC"));
                viewControl(noGuardian);
            }
        });
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void viewControl(boolean noGuardian) {
        // The three sections switch together: all VISIBLE when true, all GONE otherwise, so hidden
        // sections take no layout space.
        if (noGuardian) {
            llTip.setVisibility(View.VISIBLE);
            llYong.setVisibility(View.VISIBLE);
            llBirth.setVisibility(View.VISIBLE);
        } else {
            llTip.setVisibility(View.GONE);
            llYong.setVisibility(View.GONE);
            llBirth.setVisibility(View.GONE);
        }
    }

    /**
     * Each dialog choice first requests permissions and opens a picker only on success: the camera
     * uses request code 909 directly, and the gallery uses 188 through selectImg. onActivityResult
     * handles both codes the same way.
     */
    private void uploadPic() {
        AddPhotoDialog dialog = new AddPhotoDialog(this);
        dialog.setOnClickItemListener(new AddPhotoDialog.ClickItemListener() {
            @Override
            public void clickCamera() {
                PermissionRequestUtils.requestPermission(NonageActivity.this
                        , new PermissionRequestUtils.PermissionCallback() {
                            @Override
                            public void onSuccessful() {
                                // Camera capture returns its image straight through forResult(909)
                                // and does not use selectImg's options.
                                PictureSelector.create(NonageActivity.this)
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
                PermissionRequestUtils.requestPermission(NonageActivity.this
                        , new PermissionRequestUtils.PermissionCallback() {
                            @Override
                            public void onSuccessful() {
                                // Turns off the camera tile inside the gallery so this path only
                                // picks stored images.
                                PictureSelectionModel selectionModel = PictureSelector.create(NonageActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isCamera(false);
                                selectImg(selectionModel, 1);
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
     * Sets both the maximum and minimum selection to 1, so the result list read later holds
     * exactly one item at index 0; the other options only affect the picker's display, cropping
     * and compression.
     */
    private void selectImg(PictureSelectionModel selectionModel, int gallerySelectType) {
        //单选
        selectionModel.maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 多选 or 单选
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .synOrAsy(true) //同步true或异步false 压缩
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(188);
    }

    private void showUploadPics(Intent data) {
        // The result intent carries the picked media list, which goes straight to upLoadImage;
        // only its first entry is ever read.
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        upLoadImage(list);
    }

    /**
     * Alternative upload path that stores the value returned by OssUploadUtil.uploadImage in
     * requestBean and previews the local file; the Glide load and showSuccessful are posted
     * through runOnUiThread so they touch views on the main thread.
     */
    private void upLoadOss(List<LocalMedia> list) {
        String file = "";
        // Above API 28 the path comes from getAndroidQToPath, otherwise from getPath; for example,
        // API 29 takes the first branch.
        if (Build.VERSION.SDK_INT > 28) {
            file = list.get(0).getAndroidQToPath();
        } else {
            file = list.get(0).getPath();
        }
        switch (uploadType) {
            case 0:
                //授权书
                requestBean.setGuardianAuthorization(OssUploadUtil.uploadImage(this, file));
                // Copied into a local that is never reassigned so the anonymous Runnable can
                // capture it.
                String finalImageUrl = file;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(NonageActivity.this)
                                .load(finalImageUrl)
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(NonageActivity.this, 8))
                                        .placeholder(R.mipmap.icon_cube_default))
                                .into(ivAuth);
                        showSuccessful();
                    }
                });
                break;
            case 1:
                //出生证明
                requestBean.setBirthPhoto(OssUploadUtil.uploadImage(this, file));
                String finalImageUrl1 = file;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(NonageActivity.this)
                                .load(finalImageUrl1)
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(NonageActivity.this, 8))
                                        .placeholder(R.mipmap.icon_cube_default))
                                .into(ivBirth);
                        showSuccessful();
                    }
                });
                break;
        }

    }

    /**
     * Stores the server's key, not the URL, in requestBean because the submit call sends the key;
     * the preview loads from the returned URL. A uploadType other than 0 or 1 changes nothing.
     */
    private void imageCallback(ImageBean.DataBean data) {
        switch (uploadType) {
            case 0:
                //授权书
                requestBean.setGuardianAuthorization(data.getKey());
                Glide.with(this)
                        .load(data.getUrl())
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 8))
                                .placeholder(R.mipmap.icon_cube_default))
                        .into(ivAuth);
                break;
            case 1:
                //出生证明
                requestBean.setBirthPhoto(data.getKey());
                Glide.with(this)
                        .load(data.getUrl())
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this, 8))
                                .placeholder(R.mipmap.icon_cube_default))
                        .into(ivBirth);
                break;

        }
    }

    /**
     * 上传集合中的第一张图片
     */
    private void upLoadImage(List<LocalMedia> list) {
        // Uses the same API-level path choice as upLoadOss; list must hold at least one item,
        // which the picker limits guarantee for the gallery.
        String path = "";
        if (Build.VERSION.SDK_INT > 28) {
            path = list.get(0).getAndroidQToPath();
        } else {
            path = list.get(0).getPath();
        }
        // Posts the image as the multipart field "file", named with the current time in
        // milliseconds as a decimal string, to /app/common/upload under the base URL from
        // LocalUrlUtils.
        OkHttpUtils
                .post()
                .addFile("file", System.currentTimeMillis() + "", new File(path))
                .url(LocalUrlUtils.getLocalUrl() + "/app/common/upload")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // showSuccessful runs on both outcomes and pairs with the showLoading call in
                // onActivityResult.
                showSuccessful();
                MyToast.show("图片上传失败！");
            }

            @Override
            public void onResponse(String response, int id) {
                showSuccessful();
                // Gson returns null for an empty body, so that case and a reply without data both
                // fall into the failure toast.
                ImageBean imageBean = new Gson().fromJson(response, ImageBean.class);
                if (imageBean == null || imageBean.getData() == null) {
                    MyToast.show("图片上传失败！");
                    return;
                }
                ImageBean.DataBean data = imageBean.getData();
                // Hands the key and URL to imageCallback, which routes them by the uploadType set
                // when the upload button was pressed.
                imageCallback(data);
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestType, PublicBean bean) throws Exception {
        super.onRequestDataSuccess(requestType, bean);
        // Only request type 87001 is handled here, and only a reply with success true moves on;
        // other outcomes do nothing beyond the super call.
        switch (requestType) {
            case 87001:
                if (bean.success) {
                    // The screen does not finish here; it closes when a BoardSuccessEvent arrives.
                    BoardSuccessActivity.open(NonageActivity.this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker skips both the loading indicator and the upload.
        if (resultCode == RESULT_OK) {
            showLoading();
            switch (requestCode) {
                // Code 188 (gallery) falls through to 909 (camera), so both share one upload path.
                case 188:
                    //从相册
                case 909:
                    //拍照
                    showUploadPics(data);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onBoardSuccessEvent(BoardSuccessEvent event) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nonage;
    }
}

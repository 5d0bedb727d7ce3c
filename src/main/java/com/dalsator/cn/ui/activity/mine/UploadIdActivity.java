/*
 * Collects identity-document photos for a ticket passenger, then sends the passenger on to a
 * health step or a minor step, or submits the record. initView unpacks the beans passed through
 * open, turns the ticket configuration into a list of required document keys, shows the matching
 * upload rows and requests STS credentials. Each upload icon records its slot in uploadType and
 * opens a camera or gallery picker. onActivityResult posts the chosen file to the common upload
 * endpoint, and imageCallback writes the returned key into requestBean. The confirm button checks
 * the required photos, then opens the next screen or calls presenter.ticketAdd or ticketUpdate,
 * whose reply arrives in onRequestDataSuccess.
 */
package com.dalsator.cn.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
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
import com.dalsator.cn.util.OssServiceUtil;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen backed by activity_upload_id. It keeps one mutable TicketRequestBean: the upload
 * callbacks fill it, and the confirm button either forwards it or submits its fields.
 */
public class UploadIdActivity extends BaseActivity {

    /**
     * ButterKnife bindings. Each *Upload icon starts a pick whose preview lands in the ImageView
     * bound just above it. setView and initView toggle the ll* rows.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_passport)
    ImageView ivPassport;
    @BindView(R.id.iv_passport_upload)
    ImageView ivPassportUpload;
    @BindView(R.id.iv_id_face)
    ImageView ivIdFace;
    @BindView(R.id.iv_id_face_upload)
    ImageView ivIdFaceUpload;
    @BindView(R.id.iv_id_back)
    ImageView ivIdBack;
    @BindView(R.id.iv_id_back_upload)
    ImageView ivIdBackUpload;
    @BindView(R.id.ll_hk)
    LinearLayout llHk;
    @BindView(R.id.iv_hk)
    ImageView ivHk;
    @BindView(R.id.iv_hk_upload)
    ImageView ivHkUpload;
    @BindView(R.id.ll_taiwan)
    LinearLayout llTaiwan;
    @BindView(R.id.iv_taiwan)
    ImageView ivTaiwan;
    @BindView(R.id.iv_taiwan_upload)
    ImageView ivTaiwanUpload;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_id)
    LinearLayout llId;


    /**
     * Requests made through the presenter are matched in onRequestDataSuccess by their last
     * argument, 87001 or 87002.
     */
    private MyPresenter presenter;
    /**
     * Filled only by a successful 87001 reply.
     */
    private OssCofigBean ossCofigBean;
    private OssServiceUtil ossUtil;
    //线程池
    private ExecutorService mThreadPool;
    /**
     * Passenger form carried in from the previous screen. The photo fields hold upload keys set by
     * imageCallback, and the confirm button reads them.
     */
    private TicketRequestBean requestBean;
    private TicketConfigBean ticketConfigBean;
    /**
     * Supplies the passenger and voyage ids to ticketAdd, and also the ticket id to ticketUpdate.
     */
    private BoradTicketResponseBean.DataBean boradTicketResponseBean;
    //create：从创建入口进来的
    private String from;
    /**
     * Set in setView by checkAdult from birthDay. It stays false if the birthday cannot be parsed.
     */
    private boolean isAdult;

    /**
     * Non-empty paramKey values from ticketConfigBean, kept in order. setView and the confirm
     * button test it for keys such as hong_kong_macau and taiwan_macau.
     */
    private List<String> list = new ArrayList<>();
    private String birthDay;
    /**
     * Existing ticket entry; it may be null. When present, its stored photo URLs prefill the
     * previews.
     */
    private TicketListBean.DataBean.ListBean listBean;

    /**
     * Packs the four beans and the from tag as extras under the names that initView reads back.
     * The beans go through getSerializableExtra, so they must be Serializable.
     */
    public static void open(Activity context, String from, TicketRequestBean requestBean, TicketConfigBean ticketConfigBean, BoradTicketResponseBean.DataBean boradTicketResponseBean, TicketListBean.DataBean.ListBean listBean) {
        Intent intent = new Intent(context, UploadIdActivity.class);
        intent.putExtra("requestBean", requestBean);
        intent.putExtra("ticketConfigBean", ticketConfigBean);
        intent.putExtra("boradTicketResponseBean", boradTicketResponseBean);
        intent.putExtra("from", from);
        intent.putExtra("listBean", listBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_id;
    }

    @Override
    protected void initView() {
        // Everything below depends on the extras, so it has to run after the activity is started
        // through open.
        presenter = new MyPresenter(this);
        mThreadPool = Executors.newCachedThreadPool();
        requestBean = (TicketRequestBean) getIntent().getSerializableExtra("requestBean");
        ticketConfigBean = (TicketConfigBean) getIntent().getSerializableExtra("ticketConfigBean");
        boradTicketResponseBean = (BoradTicketResponseBean.DataBean) getIntent().getSerializableExtra("boradTicketResponseBean");
        listBean = (TicketListBean.DataBean.ListBean) getIntent().getSerializableExtra("listBean");
        from = getIntent().getStringExtra("from");

        //配置数据处理
        for (TicketConfigBean.DataBean bean : ticketConfigBean.getData()) {
            if (!TextUtils.isEmpty(bean.getParamKey())) {
                list.add(bean.getParamKey());
            }
        }
        birthDay = requestBean.getBirthday();

        // setView reads list and birthDay, so both must be filled first.
        setView();

        // Registered so that a BoardSuccessEvent closes this screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setListener();

        // Asks for STS credentials. The reply is handled under 87001 in onRequestDataSuccess.
        presenter.getSts(OssCofigBean.class, 87001);
        //过滤非中国身份证
        if (ticketConfigBean != null) {
            if (TextUtils.equals("CN", requestBean.getNationality())) {
                llId.setVisibility(View.VISIBLE);
            } else {
                llId.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置显示内容
     */
    private void setView() {
        //港澳通行证
        if (list.contains("hong_kong_macau")) {
            // The Hong Kong/Macau preview loads only when the existing entry has a non-null URL
            // for it.
            llHk.setVisibility(View.VISIBLE);
            if (listBean != null && listBean.getHongKongMacauPhotoUrl() != null) {
                Glide.with(this).load(listBean.getHongKongMacauPhotoUrl()).into(ivHk);
            }
        }
        //台湾通行证
        if (list.contains("taiwan_macau")) {
            // The Taiwan preview loads whenever an existing entry is present, whatever its URL.
            llTaiwan.setVisibility(View.VISIBLE);
            if (listBean != null) {
                Glide.with(this).load(listBean.getTaiwanMacauPhotoUrl()).into(ivTaiwan);
            }
        }
        //有身份证号时显示身份证
        if (!TextUtils.isEmpty(requestBean.getIdCardNo())) {
            // The ID row is shown for any non-empty ID number. The saved front and back photos
            // load only when the existing entry also carries an ID number.
            llId.setVisibility(View.VISIBLE);
            if (listBean != null && listBean.getIdCardNo() != null) {
                Glide.with(this).load(listBean.getIdCardPhotoFrontUrl()).into(ivIdFace);
                Glide.with(this).load(listBean.getIdCardPhotoBackUrl()).into(ivIdBack);
            }
        }

        // birthDay is expected as yyyy-MM-dd. On a parse failure the exception is printed, and
        // both isAdult and the bean's adult flag keep their prior values.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            isAdult = checkAdult(sdf.parse(birthDay));
            requestBean.setAdult(isAdult);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (list.contains("nucleic_acid_test_report")) {

        }
        if (list.contains("health_code_icon")) {

        }
        if (list.contains("high_risk")) {

        }
    }

    private void setListener() {
        //护照上传
        ivPassportUpload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                uploadType = 0;
                uploadPic();
            }
        });
        //身份证正面上传
        ivIdFaceUpload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                uploadType = 1;
                uploadPic();
            }
        });
        //身份证反面上传
        ivIdBackUpload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                uploadType = 2;
                uploadPic();
            }
        });
        //港澳上传
        ivHkUpload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                uploadType = 3;
                uploadPic();
            }
        });
        //台湾上传
        ivTaiwanUpload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                uploadType = 4;
                uploadPic();
            }
        });

        //确定
        tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in a fixed order and stop at the first missing photo with a toast:
                // passport first, then both ID sides for CN nationality, then the Hong Kong/Macau
                // and Taiwan passes when list requires them.
                if (ticketConfigBean != null) {
                    //护照
                    if (TextUtils.isEmpty(requestBean.getPassportPhoto())) {
                        MyToast.show("请上传护照图片");
                        return;
                    }
                    //中国
                    if (TextUtils.equals("CN", requestBean.getNationality())) {
                        if (TextUtils.isEmpty(requestBean.getIdCardPhotoFront())) {
                            MyToast.show("请上传身份证正面照片");
                            return;
                        }
                        if (TextUtils.isEmpty(requestBean.getIdCardPhotoBack())) {
                            MyToast.show("请上传身份证反面照片");
                            return;
                        }
                    }
                    //港澳通行证
                    if (list.contains("hong_kong_macau")) {
                        if (TextUtils.isEmpty(requestBean.getHongKongMacauPhoto())) {
                            MyToast.show("请上传港澳通行证照片");
                            return;
                        }
                    }
                    //台湾通行证
                    if (list.contains("taiwan_macau")) {
                        if (TextUtils.isEmpty(requestBean.getTaiwanMacauPhoto())) {
                            MyToast.show("请上传台湾通行证照片");
                            return;
                        }
                    }
                    //防疫健康码
                    if (list.contains("nucleic_acid_test_report") || list.contains("health_code_icon") || list.contains("high_risk")) {
                        // Any of the three health keys sends the form on to UploadHealthActivity
                        // instead of submitting it here.
                        UploadHealthActivity.open(UploadIdActivity.this, from, requestBean, ticketConfigBean, boradTicketResponseBean, listBean);
                    } else {
                        // A passenger who is under 18 by checkAdult is sent to NonageActivity
                        // without submitting.
                        if (!isAdult && !list.contains("nucleic_acid_test_report")) {
                            //18岁以下跳过
                            NonageActivity.open(UploadIdActivity.this, from, requestBean, ticketConfigBean, boradTicketResponseBean);
                        } else {
                            //计算已经过了多少年
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date date = format.parse(requestBean.getBirthday());
                                long diff = System.currentTimeMillis() - date.getTime();
                                // Divides the elapsed milliseconds by a fixed 365-day year of
                                // 31,536,000,000 ms and truncates. For example, an elapsed span of
                                // 17.9 such years gives 17, which also routes to NonageActivity.
                                long year = diff / (1000L * 60 * 60 * 24 * 365);
                                if (year < 18) {
                                    //18岁以下跳过
                                    NonageActivity.open(UploadIdActivity.this, from, requestBean, ticketConfigBean, boradTicketResponseBean);
                                } else {
                                    // Paired with the showSuccessful call in the 87002 branch of
                                    // onRequestDataSuccess.
                                    showLoading();
                                    //创建
                                    if ("create".equals(from)) {
                                        //先进行卡片添加
                                        presenter.ticketAdd(boradTicketResponseBean.getCrsPassengerId(), requestBean.getChineseFirstName(), requestBean.getChineseLastName(), requestBean.getEnglishFirstName(), requestBean.getEnglishLastName(), requestBean.getMobile(),
                                                requestBean.getNationality(), requestBean.getIdCardNo(), requestBean.getIdCardIssue(),
                                                requestBean.getIdCardPeriod(),
                                                requestBean.getGender(), requestBean.getBirthday(), requestBean.getPassportNo(),
                                                requestBean.getPassportIssue(), requestBean.getPassportPeriod(),
                                                requestBean.getPassportIssuePlace(),
                                                requestBean.getEmergencyContact(), requestBean.getEmergencyMobile(),requestBean.getEmergencyEmail(),
                                                requestBean.getIdCardPhotoFront(),
                                                requestBean.getIdCardPhotoBack(), requestBean.getPassportPhoto(),
                                                requestBean.getNucleicAcidTestReport(), requestBean.getHealthCodeIcon(),
                                                requestBean.getHighRisk(),
                                                requestBean.getGuardianAccompany(), requestBean.getGuardianAuthorization(),
                                                requestBean.getOrderSerialNumber(),requestBean.getEmail(),
                                                requestBean.getHongKongMacauPhoto(), requestBean.getTaiwanPhoto(),requestBean.getTaiwanEntryPermit(),requestBean.getSelf(),requestBean.getVoyageStartDate(),
                                                requestBean.getHongKongNo(),requestBean.getHongKongIssue(),requestBean.getHongKongPeriod(),requestBean.getTaiwanNo(),requestBean.getTaiwanIssue(),requestBean.getTaiwanPeriod(),requestBean.getTaiwanMacauPhoto(),requestBean.getBirthPhoto(),requestBean.getIdCardRegister(),
                                                boradTicketResponseBean.getCrsVoyageId(),boradTicketResponseBean.getVoyageEndDate(), CommonBean.class, 87002);
                                    } else {
                                        //修改
                                        presenter.ticketUpdate(boradTicketResponseBean.getTicketId(), boradTicketResponseBean.getCrsPassengerId(), requestBean.getChineseFirstName(), requestBean.getChineseLastName(), requestBean.getEnglishFirstName(), requestBean.getEnglishLastName(), requestBean.getMobile(),
                                                requestBean.getNationality(), requestBean.getIdCardNo(), requestBean.getIdCardIssue(),
                                                requestBean.getIdCardPeriod(),
                                                requestBean.getGender(), requestBean.getBirthday(), requestBean.getPassportNo(),
                                                requestBean.getPassportIssue(), requestBean.getPassportPeriod(),
                                                requestBean.getPassportIssuePlace(),
                                                requestBean.getEmergencyContact(), requestBean.getEmergencyMobile(),requestBean.getEmergencyEmail(),
                                                requestBean.getIdCardPhotoFront(),
                                                requestBean.getIdCardPhotoBack(), requestBean.getPassportPhoto(),
                                                requestBean.getNucleicAcidTestReport(), requestBean.getHealthCodeIcon(),
                                                requestBean.getHighRisk(),
                                                requestBean.getGuardianAccompany(), requestBean.getGuardianAuthorization(),
                                                requestBean.getOrderSerialNumber(),requestBean.getEmail(),
                                                requestBean.getHongKongMacauPhoto(), requestBean.getTaiwanPhoto(),requestBean.getTaiwanEntryPermit(),requestBean.getSelf(),requestBean.getVoyageStartDate(),
                                                requestBean.getHongKongNo(),requestBean.getHongKongIssue(),requestBean.getHongKongPeriod(),requestBean.getTaiwanNo(),requestBean.getTaiwanIssue(),requestBean.getTaiwanPeriod(),requestBean.getTaiwanMacauPhoto(),requestBean.getBirthPhoto(),requestBean.getIdCardRegister(),
                                                boradTicketResponseBean.getCrsVoyageId(),boradTicketResponseBean.getVoyageEndDate(), CommonBean.class, 87002);
                                    }
                                }
                            } catch (ParseException e) {
                                // An unparsable birthday ends the tap here. No loading is shown,
                                // since showLoading comes later.
                                e.printStackTrace();
                            }
                        }
                    }
                }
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
     * Slot of the last tapped upload icon, 0 to 4. imageCallback reads it when the upload reply
     * arrives.
     */
    private int uploadType;

    private void uploadPic() {
        // The camera path launches with request code 909, and the gallery path goes through
        // selectImg with 188; onActivityResult accepts both. Both paths request the storage
        // permission group, and a denial only shows a toast.
        AddPhotoDialog dialog = new AddPhotoDialog(this);
        dialog.setOnClickItemListener(new AddPhotoDialog.ClickItemListener() {
            @Override
            public void clickCamera() {
                PermissionRequestUtils.requestPermission(UploadIdActivity.this, new PermissionRequestUtils.PermissionCallback() {
                            @Override
                            public void onSuccessful() {
                                PictureSelector.create(UploadIdActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .forResult(909);
                            }

                            @Override
                            public void onFailure() {
                                MyToast.show("获取相机权限失败");
                            }
                        }
                        , Permission.Group.STORAGE);
            }

            @Override
            public void clickPhoto() {
                PermissionRequestUtils.requestPermission(UploadIdActivity.this, new PermissionRequestUtils.PermissionCallback() {
                            @Override
                            public void onSuccessful() {
                                PictureSelectionModel selectionModel = PictureSelector.create(UploadIdActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isCamera(false);
                                selectImg(selectionModel, 1);
                            }

                            @Override
                            public void onFailure() {
                                MyToast.show("获取相册权限失败");
                            }
                        }
                        , Permission.Group.STORAGE);
            }
        });
    }

    /**
     * 图片选择
     */
    private void selectImg(PictureSelectionModel selectionModel, int selectType) {
        // Limits the gallery to exactly one still image with GIFs off. It launches with request
        // code 188, which onActivityResult matches.
        selectionModel.maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .isZoomAnim(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .forResult(188);
    }


    private void showUploadPics(Intent data) {
        // Passes the picker's result list straight to upLoadImage.
        upLoadImage(PictureSelector.obtainMultipleResult(data));
    }

    /**
     * Stores the result of OssUploadUtil.uploadImage in the bean field for the current slot. It
     * then previews the local file on the UI thread.
     */
    private void upLoadOss(List<LocalMedia> list) {

        String localPath = null;
        // API level 29 and up reads getAndroidQToPath; older levels read getPath.
        if (Build.VERSION.SDK_INT > 28) {
            localPath = list.get(0).getAndroidQToPath();
        } else {
            localPath = list.get(0).getPath();
        }

        switch (uploadType) {
            case 0:
                //护照
                requestBean.setPassportPhoto(OssUploadUtil.uploadImage(this, localPath));
                String finalImageUrl = localPath;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(UploadIdActivity.this).load(finalImageUrl).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(UploadIdActivity.this, 8)).placeholder(R.mipmap.icon_cube_default)).into(ivPassport);
                        showSuccessful();
                    }
                });
                break;
            case 1:
                //正面
                requestBean.setIdCardPhotoFront(OssUploadUtil.uploadImage(this, localPath));
                String finalImageUrl1 = localPath;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(UploadIdActivity.this).load(finalImageUrl1).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(UploadIdActivity.this, 8)).placeholder(R.mipmap.icon_cube_default)).into(ivIdFace);
                        showSuccessful();
                    }
                });
                break;
            case 2:
                //反面
                requestBean.setIdCardPhotoBack(OssUploadUtil.uploadImage(this, localPath));
                String finalImageUrl2 = localPath;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(UploadIdActivity.this).load(finalImageUrl2).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(UploadIdActivity.this, 8)).placeholder(R.mipmap.icon_cube_default)).into(ivIdBack);
                        showSuccessful();
                    }
                });
                break;
            case 3:
                //港澳
                requestBean.setHongKongMacauPhoto(OssUploadUtil.uploadImage(this, localPath));
                String finalImageUrl3 = localPath;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(UploadIdActivity.this).load(finalImageUrl3).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(UploadIdActivity.this, 8)).placeholder(R.mipmap.icon_cube_default)).into(ivHk);
                        showSuccessful();
                    }
                });
                break;
            case 4:
                //台湾
                requestBean.setTaiwanMacauPhoto(OssUploadUtil.uploadImage(this, localPath));
                String finalImageUrl4 = localPath;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(UploadIdActivity.this).load(finalImageUrl4).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(UploadIdActivity.this, 8)).placeholder(R.mipmap.icon_cube_default)).into(ivTaiwan);
                        showSuccessful();
                    }
                });
                break;
        }
    }

    /**
     * Uses only the first entry of the list; the pickers limit selection to one item.
     */
    private void upLoadImage(List<LocalMedia> list) {
        String localPath = null;
        if (Build.VERSION.SDK_INT > 28) {
            localPath = list.get(0).getAndroidQToPath();
        } else {
            localPath = list.get(0).getPath();
        }

        // Sends a single multipart part whose file name is the current time in milliseconds,
        // posted to /app/common/upload under the local base URL.
        OkHttpUtils.post().addFile("file", System.currentTimeMillis() + "", new File(localPath))
                .url(LocalUrlUtils.getLocalUrl() + "/app/common/upload")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // showSuccessful runs on both outcomes, pairing with the showLoading called in
                // onActivityResult.
                showSuccessful();
                MyToast.show("图片上传失败！");
            }

            @Override
            public void onResponse(String response, int id) {
                showSuccessful();
                Gson gson = new Gson();
                // A body that parses to null, or that has no data object, counts as a failure.
                // Only a present data object reaches imageCallback.
                ImageBean imageBean = gson.fromJson(response, ImageBean.class);
                ImageBean.DataBean dataBean = imageBean == null ? null : imageBean.getData();
                if (dataBean == null) {
                    MyToast.show("图片上传失败！");
                    return;
                }
                imageCallback(dataBean);
            }
        });
    }

    /**
     * Stores the server key, not the URL, in the bean field that the confirm checks read for the
     * current slot. It previews the returned URL with corners rounded at radius 8. A slot outside
     * 0 to 4 changes nothing.
     */
    private void imageCallback(ImageBean.DataBean dataBean) {
        switch (uploadType) {
            case 0:
                //护照
                requestBean.setPassportPhoto(dataBean.getKey());
                Glide.with(UploadIdActivity.this).load(dataBean.getUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(UploadIdActivity.this, 8)).placeholder(R.mipmap.icon_cube_default)).into(ivPassport);
                break;
            case 1:
                //正面
                requestBean.setIdCardPhotoFront(dataBean.getKey());
                Glide.with(UploadIdActivity.this).load(dataBean.getUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(UploadIdActivity.this, 8)).placeholder(R.mipmap.icon_cube_default)).into(ivIdFace);
                break;
            case 2:
                //反面
                requestBean.setIdCardPhotoBack(dataBean.getKey());
                Glide.with(UploadIdActivity.this).load(dataBean.getUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(UploadIdActivity.this, 8)).placeholder(R.mipmap.icon_cube_default)).into(ivIdBack);
                break;
            case 3:
                //港澳
                requestBean.setHongKongMacauPhoto(dataBean.getKey());
                Glide.with(UploadIdActivity.this).load(dataBean.getUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(UploadIdActivity.this, 8)).placeholder(R.mipmap.icon_cube_default)).into(ivHk);
                break;
            case 4:
                //台湾
                requestBean.setTaiwanMacauPhoto(dataBean.getKey());
                Glide.with(UploadIdActivity.this).load(dataBean.getUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(UploadIdActivity.this, 8)).placeholder(R.mipmap.icon_cube_default)).into(ivTaiwan);
                break;
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        switch (requestCode) {
            //申请sts
            case 87001:
                // Saves the three credential fields under fixed SPUtils keys. A failed reply
                // leaves ossCofigBean and the stored values untouched.
                if (publicBean.success) {
                    ossCofigBean = (OssCofigBean) publicBean.bean;
                    SPUtils.saveString("accessKeyId", ossCofigBean.getData().getAccessKeyId());
                    SPUtils.saveString("accessKeySecret", ossCofigBean.getData().getAccessKeySecret());
                    SPUtils.saveString("securityToken", ossCofigBean.getData().getSecurityToken());
                }
                break;
            //添加用票实名信息
            case 87002:
                // Called before the success test, so it pairs with the confirm button's
                // showLoading whether or not the submission succeeded.
                showSuccessful();
                if (publicBean.success) {
                    // This screen stays open until a BoardSuccessEvent arrives.
                    BoardSuccessActivity.open(UploadIdActivity.this);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled picks do nothing. showLoading runs for any OK
        // result, but only codes 188 and 909 go on to the upload.
        if (resultCode == -1) {
            showLoading();
            if (requestCode == 188 || requestCode == 909) {
                showUploadPics(data);
            }
        }
    }

    @Subscribe
    public void onBoardSuccessEvent(BoardSuccessEvent event) {
        finish();
    }

    //计算用户年龄
    public boolean checkAdult(Date idcardDate) {
        //现在的日期
        Calendar currentDate = Calendar.getInstance();
        //身份证日期
        Calendar idCardCalendar = Calendar.getInstance();
        // Compares calendar fields in order: year, then month, then day of month. true means the
        // 18th birthday is today or already past.
        idCardCalendar.setTime(idcardDate);
        //计算年
        Integer yearsOld = currentDate.get(Calendar.YEAR) - idCardCalendar.get(Calendar.YEAR);
        // The year difference alone decides unless it is exactly 18. For example, a birth year 19
        // years back returns true even if the birthday is still to come this year.
        if (yearsOld > 18) {
            //大于18岁
            return true;
        } else if (yearsOld < 18) {
            //小于18岁
            return false;
        } else {
            //等于18岁  再=> 月
            Integer monthOld = currentDate.get(Calendar.MONTH) - idCardCalendar.get(Calendar.MONTH);
            // Both months come from Calendar.MONTH, so their zero-based offset cancels in the
            // difference.
            if (monthOld > 0) {
                //大于18岁
                return true;
            } else if (monthOld < 0) {
                //小于18岁
                return false;
            } else {
                //等于18岁   再=》天
                Integer dayOld = currentDate.get(Calendar.DAY_OF_MONTH) - idCardCalendar.get(Calendar.DAY_OF_MONTH);
                // Example: born 18 years ago in the current month on a day of month one greater
                // than today's. That gives a year difference of 18, a month difference of 0 and a
                // day difference of -1, so the result is false. Born on today's day of month, the
                // result is true.
                if (dayOld >= 0) {
                    //等于或大于18岁
                    return true;
                } else {
                    //小于18岁
                    return false;
                }
            }
        }

    }
}

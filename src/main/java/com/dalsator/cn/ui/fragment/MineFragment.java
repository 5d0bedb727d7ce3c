/*
 * Shows the user's profile tab: name, avatar, unread-message icon, installed version and an update
 * label, plus entry rows that check login before opening other screens. Network calls go through
 * MyPresenter with an integer tag, and each reply comes back to onRequestDataSuccess, which
 * switches on that tag to update the views. onResume drives the refresh cycle and skips the
 * profile fetch while the static infoReady flag is set. EventBus events reset or refetch the
 * profile. An avatar change runs picker, activity result, multipart upload, then a presenter call
 * whose reply redraws the avatar.
 */
package com.dalsator.cn.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.PermissionRequestUtils;
import com.dalsator.baseutils.SPUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.fragment.BaseFragment;
import com.dalsator.cn.bean.AppVersionBean;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.bean.ImageBean;
import com.dalsator.cn.bean.MessageCountBean;
import com.dalsator.cn.bean.ModifyUserInfoEvent;
import com.dalsator.cn.bean.OssCofigBean;
import com.dalsator.cn.bean.RefreshHeadEvent;
import com.dalsator.cn.bean.UserInfoBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.info.StationLetterActivity;
import com.dalsator.cn.ui.activity.login.LoginActivity;
import com.dalsator.cn.ui.activity.mine.AllOrderActivity;
import com.dalsator.cn.ui.activity.mine.MyCollectionActivity;
import com.dalsator.cn.ui.activity.mine.MyReserveActivity;
import com.dalsator.cn.ui.activity.mine.PersonalActivity;
import com.dalsator.cn.util.APKVersionCodeUtils;
import com.dalsator.cn.util.GlideEngine;
import com.dalsator.cn.util.GlideRoundTransform;
import com.dalsator.cn.util.OssUploadUtil;
import com.dalsator.cn.util.UserManager;
import com.dalsator.cn.widget.CommonDialog;
import com.dalsator.cn.widget.RegistedDialog3;
import com.dalsator.myokhttp.PublicBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.yanzhenjie.permission.Permission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.UiConfig;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import update.UpdateAppUtils;

public class MineFragment extends BaseFragment {

    @BindView(R.id.cl_order)
    ConstraintLayout clOrder;
    @BindView(R.id.cl_my_ticket)
    ConstraintLayout clTicket;
    @BindView(R.id.cl_booking)
    ConstraintLayout clBooking;
    @BindView(R.id.cl_passenger)
    ConstraintLayout clPassenger;
    @BindView(R.id.cl_collection)
    ConstraintLayout clCollection;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.info_msg)
    ImageView ivInfo;
    /**
     * Static, so it is shared by every instance of this fragment. It is set true once member info
     * loads and reset to false on a failed fetch or a RefreshHeadEvent, so onResume refetches
     * profile data only while it is false.
     */
    public static volatile boolean infoReady = false;

    @BindView(R.id.tv_beta)
    TextView tvBeta;

    @BindView(R.id.tv_beta_update)
    TextView tvBetaUpdate;
    @BindView(R.id.cl_fade_back)
    ConstraintLayout clFadeBack;

    private MyPresenter presenter;

    private RegistedDialog3 registedDialog2;

    /**
     * Holds the last value passed to setUserVisibleHint; updateUserInfo refetches only when this
     * is true.
     */
    private boolean mIsVisibleToUser;

    private ExecutorService mThreadPool;
    /**
     * Holds the latest version reply. It is cleared in each onResume, so the update label does
     * nothing until a new 87010 reply has been stored here.
     */
    private AppVersionBean appVersionBean;

    private static final String PHONE = "400-0000-000";
    private static final String upContent = "发现新版本，升级最新版本，体验更流畅的服务";
    private CommonDialog callDialog;
    /**
     * Public URL of the last uploaded avatar, set in uploadImage's response callback and loaded
     * into the avatar by the 87004 branch.
     */
    private String imgUrl;
    String finalImageUrl1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * The presenter is created here and then used by onResume and by the click handlers that
     * setListener installs. The EventBus registration is undone in onDestroy.
     */
    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        presenter = new MyPresenter(this);
        tvBeta.setText(APKVersionCodeUtils.getVerName(getActivity()));
        Log.e("wuw", "version name" + APKVersionCodeUtils.getVerName(getActivity()));
        setListener();
        mThreadPool = Executors.newCachedThreadPool();

    }

    /**
     * Runs on every return to the fragment. The version and message-count requests always go out.
     * Member info and upload credentials are fetched only when infoReady is false and the user is
     * logged in; a logged-out user gets the login prompt and default avatar instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        appVersionBean = null;
        presenter.appVersionCheck(AppVersionBean.class, 87010);
        if (!infoReady) {
            if (UserManager.isUserLogin()) {
                presenter.getMemberInfo(UserInfoBean.class, 87001);
                presenter.getSts(OssCofigBean.class, 87005);
            } else {
                tvName.setText("请登录");
                ivAvatar.setBackgroundResource(R.mipmap.icon_default_head);
            }
        }
        presenter.messageCount(MessageCountBean.class, 87009);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;
    }

    /**
     * Most rows use NoDoubleClickListener and send logged-out users to login first. The order and
     * passenger rows don't navigate directly: they ask the presenter to verify first, and the
     * 87002 or 87003 reply decides whether the screen opens.
     */
    private void setListener() {
        clCollection.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!UserManager.isUserLogin()) {
                    UserManager.goToLogin(getActivity());
                    return;
                }
                MyCollectionActivity.open(getActivity());
            }
        });

        clPassenger.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!UserManager.isUserLogin()) {
                    UserManager.goToLogin(getActivity());
                    return;
                }
                presenter.verifySign(CommonBean.class, 87003);
            }
        });

        clBooking.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!UserManager.isUserLogin()) {
                    UserManager.goToLogin(getActivity());
                    return;
                }
                MyReserveActivity.open(getActivity());
            }
        });

        clOrder.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!UserManager.isUserLogin()) {
                    UserManager.goToLogin(getActivity());
                    return;
                }
                presenter.verifySign(CommonBean.class, 87002);
            }
        });

        clTicket.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!UserManager.isUserLogin()) {
                    UserManager.goToLogin(getActivity());
                    return;
                }
                ARouter.getInstance().build("/app/MyTicketActivity").navigation();
            }
        });

        ivSetting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!UserManager.isUserLogin()) {
                    UserManager.goToLogin(getActivity());
                    return;
                }
                PersonalActivity.open(getActivity());
            }
        });

        ivAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!UserManager.isUserLogin()) {
                    UserManager.goToLogin(getActivity());
                    return;
                }
                // Opens a bottom sheet with two choices. The listener dispatches on the tapped
                // view's id and dismisses the sheet after any click it receives, including one on
                // neither option.
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_load_head, null);
                DialogPlus.newDialog(getContext())
                        .setContentHolder(new ViewHolder(itemView))
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {
                                if (view.getId() == R.id.tv_by_camera) {
                                    loadByCamera();
                                } else if (view.getId() == R.id.tv_by_photo) {
                                    loadByPicture();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setExpanded(false)
                        .setGravity(Gravity.BOTTOM)
                        .setContentBackgroundResource(R.color.transparent)
                        .create()
                        .show();
            }
        });
        // Unlike the other rows, this one opens LoginActivity directly, passing 1, when the user
        // is logged out.
        ivInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (UserManager.isUserLogin()) {
                    StationLetterActivity.startStationLetterActivity(getActivity());
                } else {
                    LoginActivity.open(getActivity(), 1);
                }

            }
        });

        // Plain listener with no double-click guard; it acts only after the 87010 reply has stored
        // appVersionBean.
        tvBetaUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appVersionBean != null) {
                    checkUpdate(appVersionBean);
                }
            }
        });


        // The dialog is created once and reused, and each click resets its content and button
        // listener. The right button starts ACTION_DIAL with the number prefilled, which shows the
        // dialer without needing a call permission.
        clFadeBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (callDialog == null) {
                    callDialog = new CommonDialog(getActivity());
                }
                callDialog.setContent(PHONE);
                callDialog.setOnClickItemListener(new CommonDialog.ClickItemListener() {
                    @Override
                    public void clickLeft() {
                        callDialog.dismiss();
                    }

                    @Override
                    public void clickRight() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + PHONE);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Central dispatcher for presenter replies, where the tag passed at each call site selects the
     * branch. Branches differ in their success test: some read entity.success and others compare
     * entity.code with "200".
     */
    @Override
    public void onRequestDataSuccess(int callbackWhat, PublicBean entity) throws Exception {
        super.onRequestDataSuccess(callbackWhat, entity);
        switch (callbackWhat) {
            case 87001:
                if (entity.success) {
                    UserInfoBean userInfoBean = (UserInfoBean) entity.bean;
                    Glide.with(getContext()).load(userInfoBean.getData().getIconUrl())
                            .placeholder(R.mipmap.icon_default_head)
                            .error(R.mipmap.icon_default_head)
                            .into(ivAvatar);
                    // The display name is the last name followed by the first name with no
                    // separator, and the same string is saved as the nickname.
                    tvName.setText(userInfoBean.getData().getChineseLastName() + userInfoBean.getData().getChineseFirstName());
                    UserManager.saveNickname(userInfoBean.getData().getChineseLastName() + userInfoBean.getData().getChineseFirstName());
                    infoReady = true;
                } else {
                    // On failure the header goes back to the logged-out look. infoReady is cleared
                    // so the next onResume retries, and the stored token is emptied.
                    Glide.with(getContext()).load(R.mipmap.icon_default_head)
                            .placeholder(R.mipmap.icon_default_head)
                            .error(R.mipmap.icon_default_head)
                            .into(ivAvatar);
                    tvName.setText("请登录");
                    infoReady = false;
                    UserManager.saveToken("");
                }
                break;
            case 87003:
                if (entity.success) {
                    ARouter.getInstance().build("/app/PassengerListActivity").navigation();
                } else {
                    // Verification failed, so instead of opening the passenger list this sets up
                    // the login-again dialog with a network hint.
                    showDialog("请连接4G/5G网络后操作");
                }
                break;
            case 87002:
                if (entity.success) {
                    AllOrderActivity.open(getActivity());
                } else {
                    showDialog("请连接4G/5G网络后操作");
                }
                break;

            case 87004:
                // Tests the code string rather than entity.success. It loads imgUrl, which
                // uploadImage's callback sets from the upload reply. It then calls showSuccessful,
                // as the upload callbacks do, after the showLoading in onActivityResult.
                if (TextUtils.equals("200", entity.code)) {
                    MyToast.show("修改头像成功");
                    Glide.with(getActivity())
                            .load(imgUrl)
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getActivity(), 8)).placeholder(R.mipmap.icon_cube_default))
                            .into(ivAvatar);
                    showSuccessful();
                }
                break;
            case 87005:
                // Copies three fields of the reply into SPUtils under fixed keys. A failed reply
                // writes nothing, so any values stored earlier stay as they were.
                if (entity.success) {
                    OssCofigBean ossConfigBean = (OssCofigBean) entity.bean;
                    SPUtils.saveString("accessKeyId", ossConfigBean.getData().getAccessKeyId());
                    SPUtils.saveString("accessKeySecret", ossConfigBean.getData().getAccessKeySecret());
                    SPUtils.saveString("securityToken", ossConfigBean.getData().getSecurityToken());
                }
                break;
            case 87006:
                MyToast.show(entity.message + entity.code);
                if (entity.success) {
                    ImageBean result = (ImageBean) entity.bean;
                }
                break;
            case 87009:
                if ("200".equals(entity.code)) {
                    MessageCountBean messageCountBean = (MessageCountBean) entity.bean;
                    MessageCountBean.DataBean data = messageCountBean.getData();
                    // The icon shows the no-message image only when all three counts are zero. For
                    // example, event 0, other 0 and trip 2 gives the has-message image.
                    if (data.getEventMessage().getCount() == 0 && data.getOtherMessage().getCount() == 0 && data.getTripMessage().getCount() == 0) {
                        ivInfo.setImageResource(R.mipmap.info_no_msg2);
                    } else {
                        ivInfo.setImageResource(R.mipmap.info_has_msg2);
                    }
                }
                break;
            case 87010:
                if ("200".equals(entity.code)) {
                    appVersionBean = (AppVersionBean) entity.bean;
                    String oldVerion = APKVersionCodeUtils.getVerName(getActivity());
                    String newVerion = appVersionBean.getData().getVersion();
                    // A negative compareVersion(installed, server) result is taken to mean the
                    // installed version is older, which shows the update label; any other result
                    // hides it.
                    if (APKVersionCodeUtils.compareVersion(oldVerion, newVerion) < 0) {
                        tvBetaUpdate.setVisibility(View.VISIBLE);
                    } else {
                        tvBetaUpdate.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * showLoading runs for any RESULT_OK before the request code is checked. Code 188 (gallery,
     * from selectImg) and code 909 (camera) both lead to showUploadPics.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            showLoading();
            switch (requestCode) {
                case 188:
                case 909:
                    showUploadPics(data);
                default:
                    break;
            }
        }
    }

    /**
     * Repeats the version comparison, so the update dialog opens only when the server version
     * compares as newer. The dialog uses the SIMPLE UI type, the fixed upContent text and the
     * server's apk URL, and its cancel listener returns false.
     */
    private void checkUpdate(AppVersionBean bean) {
        String oldVerion = APKVersionCodeUtils.getVerName(getActivity());
        String newVerion = bean.getData().getVersion();
        bean.getData().getUpdateWay();
        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("SIMPLE");
        if (APKVersionCodeUtils.compareVersion(oldVerion, newVerion) < 0) {
            UpdateAppUtils.getInstance()
                    .apkUrl(bean.getData().getUrl())
                    .updateContent(upContent)
                    .uiConfig(uiConfig)
                    .setCancelBtnClickListener(() -> {
                        return false;
                    })
                    .update();
        }
    }


    /**
     * Requests the storage permission group and then opens the camera for a single image. The
     * capture returns through onActivityResult with 909; a refused permission only shows a toast.
     */
    private void loadByCamera() {
        PermissionRequestUtils.requestPermission(getActivity(), new PermissionRequestUtils.PermissionCallback() {
            @Override
            public void onSuccessful() {
                PictureSelector.create(getActivity())
                        .openCamera(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).forResult(909);
            }

            @Override
            public void onFailure() {
                MyToast.show("获取相机权限失败");
            }
        }, Permission.Group.STORAGE);
    }

    /**
     * Makes the same permission request, then builds a gallery picker with its camera entry hidden
     * and hands it to selectImg to configure and launch.
     */
    private void loadByPicture() {
        PermissionRequestUtils.requestPermission(getActivity(), new PermissionRequestUtils.PermissionCallback() {
            @Override
            public void onSuccessful() {
                PictureSelectionModel pictureSelectorModel = PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(false);
                selectImg(pictureSelectorModel, 1);
            }

            @Override
            public void onFailure() {
                MyToast.show("获取相册权限失败");
            }
        }, Permission.Group.STORAGE);
    }

    /**
     * Limits the picker to exactly one image: max and min are both 1 and the mode is single. GIFs
     * are excluded, the aspect ratio is 1:1, and crop and rotate controls are off. The result
     * arrives in onActivityResult with 188.
     */
    private void selectImg(PictureSelectionModel pictureSelectorModel, int num) {
        pictureSelectorModel
                .maxSelectNum(1)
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

    /**
     * Takes the first selected item, which is the only one under the single-image limits. Above
     * API 28 (Android 10 and later) it reads getAndroidQToPath, otherwise getPath, and passes that
     * local path to uploadImage.
     */
    private void showUploadPics(Intent data) {
        String imgPath;
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        if (Build.VERSION.SDK_INT > 28) {
            imgPath = result.get(0).getAndroidQToPath();
        } else {
            imgPath = result.get(0).getPath();
        }
        Log.e("wu", "imageUrl is " + imgPath);
        uploadImage(imgPath);
    }

    /**
     * Picks the same first-item path as showUploadPics, uploads it through OssUploadUtil, and
     * sends the returned URL to the presenter with the avatar tag 87004.
     */
    private void upLoadOss(List<LocalMedia> result) {
        String ossPath;
        if (Build.VERSION.SDK_INT > 28) {
            ossPath = result.get(0).getAndroidQToPath();
        } else {
            ossPath = result.get(0).getPath();
        }
        String imageUrl = OssUploadUtil.uploadImage(getActivity(), ossPath);
        finalImageUrl1 = ossPath;
        presenter.uploadHead(imageUrl, UserInfoBean.class, 87004);
    }

    /**
     * Resets the header to the logged-out look and clears infoReady, so the next onResume fetches
     * profile data again if a user is logged in. Unlike the failed 87001 branch, it leaves the
     * stored token alone.
     */
    @Subscribe
    public void onRefreshHeadEvent(RefreshHeadEvent refreshHeadEvent) {
        Glide.with(getContext())
                .load(R.mipmap.icon_default_head)
                .placeholder(R.mipmap.icon_default_head)
                .error(R.mipmap.icon_default_head)
                .into(ivAvatar);
        tvName.setText("请登录");
        infoReady = false;
    }

    /**
     * Ignores events whose isInfoChanged is false, and also changes that arrive while the fragment
     * isn't visible. Otherwise it repeats the two profile requests made in onResume.
     */
    @Subscribe
    public void updateUserInfo(ModifyUserInfoEvent event) {
        if (event.isInfoChanged()) {
            if (mIsVisibleToUser) {
                presenter.getMemberInfo(UserInfoBean.class, 87001);
                presenter.getSts(OssCofigBean.class, 87005);
            }
        }
    }


    /**
     * Pairs with the register call in initView. EventBus rejects a second registration of the same
     * subscriber, so the two calls must stay matched.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reuses one dialog and resets its title, content and listeners on each call. The right button
     * sends the user to login, passing 1, and the left button dismisses the dialog.
     */
    private void showDialog(String content) {
        if (registedDialog2 == null) {
            registedDialog2 = new RegistedDialog3(getActivity());
        }
        registedDialog2.setTitle("您的手机号未验证请重新登录");
        registedDialog2.setContent(content);
        registedDialog2.setOnClickItemListener(new RegistedDialog3.ClickItemListener() {
            @Override
            public void clickLeft() {
                registedDialog2.dismiss();
            }

            @Override
            public void clickRight() {
                UserManager.goToLogin(getActivity(), 1);
            }
        });
    }


    /**
     * Posts the image as a multipart field named file, named with the current milliseconds, to the
     * common upload path under the base URL from LocalUrlUtils. Both callbacks call showSuccessful
     * first. A reply that doesn't parse to data counts as a failure; otherwise the returned key
     * goes to the presenter as the new avatar and the URL is kept in imgUrl.
     */
    private void uploadImage(String imagePath) {
        Map<String, String> params = new HashMap<>();
        OkHttpUtils.post()
                .addFile("file", System.currentTimeMillis() + "", new File(imagePath))
                .url(LocalUrlUtils.getLocalUrl() + "/app/common/upload")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showSuccessful();
                        MyToast.show("上传头像失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showSuccessful();
                        Gson gson = new Gson();
                        ImageBean result = gson.fromJson(response, ImageBean.class);
                        if (result == null || result.getData() == null) {
                            MyToast.show("上传头像失败");
                            return;
                        }
                        presenter.uploadHead(result.getData().getKey(), UserInfoBean.class, 87004);
                        imgUrl = result.getData().getUrl();
                    }
                });


    }

}

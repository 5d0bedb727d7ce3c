/*
 * Shows a group's settings screen: avatar, name, up to six member heads, links to the member list
 * and join code, and a button that either dismisses or leaves the group. initView normalises the
 * incoming group id and requests the group detail (code 87001). onRequestDataSuccess routes each
 * reply by its request code, and freshUI fills the views and records whether the user leads the
 * group, which gates renaming and avatar changes. Changing the avatar runs the picker, then
 * onActivityResult, a file upload and an update request (87004). EventBus is registered in
 * initView and unregistered in onDestroy, and it drives reloads and closing from other screens.
 */
package com.dalsator.cn.ui.activity.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.baseutils.MyToast;
import com.dalsator.baseutils.PermissionRequestUtils;
import com.dalsator.cn.R;
import com.dalsator.cn.base.NoDoubleClickListener;
import com.dalsator.cn.base.activity.BaseActivity;
import com.dalsator.cn.bean.CommonBean;
import com.dalsator.cn.bean.ImageBean;
import com.dalsator.cn.presenter.MyPresenter;
import com.dalsator.cn.ui.activity.im.adapter.GroupAdapter;
import com.dalsator.cn.ui.activity.im.bean.ClosePageEvent;
import com.dalsator.cn.ui.activity.im.bean.CommonEvent;
import com.dalsator.cn.ui.activity.im.bean.GroupInfoBean;
import com.dalsator.cn.util.GlideEngine;
import com.dalsator.cn.widget.AddPhotoDialog;
import com.dalsator.cn.widget.HeadView;
import com.dalsator.cn.widget.RegistedDialog4;
import com.dalsator.myokhttp.PublicBean;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.Permission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_group_head)
    HeadView ivGroupHead;
    @BindView(R.id.iv_head_number)
    ImageView ivHeadNumber;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_head)
    RecyclerView rvHead;
    @BindView(R.id.iv_all_number)
    ImageView ivAllNumber;
    @BindView(R.id.iv_group_code)
    ImageView ivGroupCode;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.iv_group_name)
    ImageView ivGroupName;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_code_number)
    ImageView ivCodeNumber;
    @BindView(R.id.image_switch)
    SwitchCompat imageSwitch;
    @BindView(R.id.cc_group_name)
    ConstraintLayout ccGroupName;
    @BindView(R.id.cc_all_number)
    ConstraintLayout ccAllNumber;
    @BindView(R.id.cc_group_code)
    ConstraintLayout ccGroupCode;
    @BindView(R.id.cc_no_disturb)
    ConstraintLayout ccNoDisturb;
    /**
     * Member heads shown in the grid, capped at six by freshUI; click positions data.size() and
     * data.size()+1 are treated as the add and remove cells, so this list's size decides which
     * taps open those screens.
     */
    private List<GroupInfoBean.DataBean.ListBean> data = new ArrayList<>();
    private MyPresenter presenter;
    /**
     * Held without the "group" prefix; it is replaced by the id in each detail reply and used for
     * every request, the join code and the Rong conversation id.
     */
    private String groupId;
    private GroupAdapter adapter;
    /**
     * groupName and groupPic come from the detail reply and feed the rename and QR screens; imgUrl
     * holds the uploaded avatar's URL until the 87004 reply shows it.
     */
    private String groupName, groupPic, imgUrl;
    /**
     * False until the first detail reply arrives, so rename and avatar taps are refused until
     * then.
     */
    private boolean ifGroupLeader;
    @BindView(R.id.cc_head)
    ConstraintLayout ccHead;
    /**
     * Created on the first tap and reconfigured each time with the title and action that match the
     * user's role.
     */
    private RegistedDialog4 registedDialog;

    /**
     * Passes the group id as the "groupId" extra, which initView reads back.
     */
    public static void open(Context context, String groupId) {
        Intent intent = new Intent(context, GroupActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; the subscriber methods below react to events
        // posted by other screens.
        EventBus.getDefault().register(this);
        // Five heads per row.
        rvHead.setLayoutManager(new GridLayoutManager(this, 5));
        groupId = getIntent().getStringExtra("groupId");
        Log.e("wuwk", "groupId is " + groupId);
        if (!TextUtils.isEmpty(groupId)) {
            if (groupId.contains("group")) {
                // Drops the first five characters, e.g. "group42" becomes "42"; an id without
                // "group" passes through unchanged.
                groupId = groupId.substring(5, groupId.length());
            }
        }
        presenter = new MyPresenter(this);
        // The reply arrives in onRequestDataSuccess under 87001.
        presenter.imGroupDetail(groupId, GroupInfoBean.class, 87001);
        setListener();
    }

    private void setListener() {
        ccGroupName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only the group leader may rename the group.
                if (!ifGroupLeader) {
                    MyToast.show("您无此权限");
                    return;
                }
                UpdateGroupNameActivity.open(GroupActivity.this, groupId, groupName);
            }
        });
        ccHead.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!ifGroupLeader) {
                    MyToast.show("您无此权限");
                    return;
                }
                // Avatar changes are also limited to the leader.
                uploadPic();
            }
        });
        tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Both branches reuse one dialog: leaders confirm dismissing the group (87005),
                // others confirm leaving it (87006), and both replies share one handler.
                if (ifGroupLeader) {
                    if (registedDialog == null) {
                        registedDialog = new RegistedDialog4(GroupActivity.this);
                    }
                    registedDialog.setTitle("确认解散并删除该群组嘛");
                    registedDialog.setContent("");
                    registedDialog.setRightText("确定");
                    registedDialog.setOnClickItemListener(new RegistedDialog4.ClickItemListener() {
                        @Override
                        public void clickLeft() {
                            registedDialog.dismiss();
                        }

                        @Override
                        public void clickRight() {
                            presenter.imDismissGroup(groupId, CommonBean.class, 87005);
                            registedDialog.dismiss();
                        }
                    });
                } else {
                    if (registedDialog == null) {
                        registedDialog = new RegistedDialog4(GroupActivity.this);
                    }
                    registedDialog.setTitle("确定退出群组嘛");
                    registedDialog.setContent("");
                    registedDialog.setRightText("确定");
                    registedDialog.setOnClickItemListener(new RegistedDialog4.ClickItemListener() {
                        @Override
                        public void clickLeft() {
                            registedDialog.dismiss();
                        }

                        @Override
                        public void clickRight() {
                            presenter.imQuitGroup(groupId, CommonBean.class, 87006);
                            registedDialog.dismiss();
                        }
                    });

                }
            }
        });
        ccAllNumber.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                GroupNumberActivity.open(GroupActivity.this, groupId);
            }
        });
        ccGroupCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Passes a join URI built from groupId, plus the name and picture for display.
                QRCodeDisplayActivity.open(GroupActivity.this, "astro-ocean://group/join?groupId=" + groupId, groupName, groupPic);
            }
        });
        tvBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

    }

    /**
     * Any ClosePageEvent posted while this screen is registered closes it.
     */
    @Subscribe
    public void closePage(ClosePageEvent event) {
        finish();
    }

    @Override
    public void onRequestDataSuccess(int requestCode, PublicBean publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        switch (requestCode) {
            case 87001:
                if ("200".equals(publicBean.code)) {
                    GroupInfoBean groupInfoBean = (GroupInfoBean) publicBean.bean;
                    GroupInfoBean.DataBean dataBean = groupInfoBean.getData();
                    // Kept for the QR screen.
                    groupPic = dataBean.getGroupPic();
                    // Adopts the server's id, so later requests use it instead of the value parsed
                    // from the intent.
                    groupId = dataBean.getGroupId();
                    Log.e("wuwk", "groupId in Response is " + groupId);
                    freshUI(dataBean);
                }
                break;
            case 87004:
                MyToast.show(publicBean.message);
                if ("200".equals(publicBean.code)) {
                    // imgUrl was stored by imageCallback when the update was sent.
                    Glide.with(this).load(imgUrl).into(ivGroupHead);
                }
                break;
            case 87005:
            // Dismissing and leaving end the same way: the local group conversation is removed,
            // with the "group" prefix added back, and only when that removal succeeds is
            // "deleteGroup" posted and the screen closed; a removal error leaves the screen open.
            case 87006:
                MyToast.show(publicBean.message);
                if ("200".equals(publicBean.code)) {
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, "group" + groupId, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            EventBus.getDefault().post(new CommonEvent("deleteGroup"));
                            finish();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });

                }
                break;
        }
    }

    /**
     * Builds a new adapter on each detail reply, so a reload triggered by an "update" event
     * replaces the old member heads.
     */
    private void freshUI(GroupInfoBean.DataBean dataBean) {
        //根据群主与否设置按钮文字
        if (dataBean.isIfGroupLeader()) {
            tvSure.setText("解散并删除");
        } else {
            tvSure.setText("退出群");
        }
        // Stored for the click handlers in setListener.
        ifGroupLeader = dataBean.isIfGroupLeader();
        groupName = dataBean.getGroupName();
        ivGroupHead.setName(groupName);
        // Shows the full member count from the reply, even though at most six heads are listed.
        String text = "全部群成员（" + dataBean.getCount() + "）";
        tvCount.setText(text);
        if (!TextUtils.isEmpty(dataBean.getGroupPic()))
            Glide.with(this).load(dataBean.getGroupPic()).into(ivGroupHead);
        tvGroupName.setText(dataBean.getGroupName());
        // Shows at most six heads; e.g. with 9 members, data holds the first 6.
        if (dataBean.getList().size() > 6) {
            data = dataBean.getList().subList(0, 6);
        } else {
            data = dataBean.getList();
        }
        adapter = new GroupAdapter(this, data, dataBean.isIfGroupLeader());
        rvHead.setAdapter(adapter);
        // Positions past the heads are the extra cells: continuing the 9-member example, position
        // 6 opens member selection and position 7 the removal screen; taps on a head do nothing
        // here.
        adapter.setOnItemClick(new GroupAdapter.onItemClick() {
            @Override
            public void onClick(int position, boolean ifGroupLeader) {
                //多一个加号减号
                if (position == data.size()) {
                    //加号
                    SelectFriendsActivity.open(GroupActivity.this, dataBean.getGroupId());
                } else if (position == data.size() + 1) {
                    RemoveNumberActivity.open(GroupActivity.this, dataBean.getGroupId());
                }
            }
        });
    }

    @Subscribe
    public void onEvent(CommonEvent commonEvent) {
        // Only "update" events reload the detail; other types, such as "deleteGroup", are ignored
        // here.
        if (commonEvent.getType().equals("update")) {
            presenter.imGroupDetail(groupId, GroupInfoBean.class, 87001);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void uploadPic() {
        // Both choices ask for storage permission before opening the picker.
        AddPhotoDialog photoDialog = new AddPhotoDialog(this);
        photoDialog.setOnClickItemListener(new AddPhotoDialog.ClickItemListener() {
            @Override
            public void clickCamera() {
                PermissionRequestUtils.requestPermission(GroupActivity.this, new PermissionRequestUtils.PermissionCallback() {
                    @Override
                    public void onSuccessful() {
                        // Camera shots return with request code 909.
                        PictureSelector.create(GroupActivity.this).openCamera(
                                PictureMimeType.ofImage())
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
                PermissionRequestUtils.requestPermission(GroupActivity.this, new PermissionRequestUtils.PermissionCallback() {
                    @Override
                    public void onSuccessful() {
                        // The gallery hides its own camera option.
                        PictureSelectionModel model = PictureSelector.create(GroupActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCamera(
                                        /*
                                         * Whether to open the camera function
                                         * 是否开启拍照功能
                                         * */
                                        false);
                        // Gallery picks return with request code 188; onActivityResult handles
                        // both codes together.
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
     * Configures the gallery to pick exactly one image, four per row, cropped square with no GIFs,
     * compressing only images of 100 KB or more, and returning with code 188.
     */
    private void selectImg(PictureSelectionModel model, int maxSelectCount) {
        model.maxSelectNum(
                /*
                 * Set the maximum number of selections
                 * 设置最大选择数量
                 * */
                1)
                .minSelectNum(
                        /*
                         * Minimum selection
                         * 最少选择
                         * */
                        1)

                .imageSpanCount(
                        /*
                         * Number of pictures displayed per line
                         * 每行显示图片的数量
                         * */
                        4)

                .selectionMode(
                        /*
                         * Single selection and multiple selection
                         * 单选  多选
                         * */
                        PictureConfig.SINGLE)

                .isZoomAnim(
                        /*
                         * Kamen zoom in and out
                         * 卡片 动态开关效果
                         * */
                        true)

                .synOrAsy(
                        /*
                         * Synchronous or asynchronous compression
                         * 同步或异步压缩
                         * */
                        true)

                .withAspectRatio(1, 1)

                .hideBottomControls(
                        /*
                         * Whether to display the uCrop toolbar
                         * 是否显示uCrop工具栏
                         * */
                        true)

                .isGif(
                        /*
                         * Whether to display gif images
                         * 是否显示gif图片
                         * */
                        false)

                .freeStyleCropEnabled(
                        /*
                         * Control cropping style
                         * 裁剪框是否可拖拽
                         * */
                        false)

                .circleDimmedLayer(
                        /*
                         * Whether to use stroke mode
                         * 是否开启圆形裁剪
                         * */
                        false)

                .showCropFrame(
                        /*
                         * Whether to display the crop box
                         * 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                         * */
                        false)

                .showCropGrid(
                        /*
                         * Whether to display the cropping grid
                         * 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                         * */
                        false)

                .minimumCompressSize(
                        /*
                         * The minimum picture size is allowed to be compressed
                         * 小于100kb的图片不压缩
                         * */
                        100)

                .rotateEnabled(
                        /*
                         * Whether to rotate the image
                         * 裁剪是否可旋转图片
                         * */
                        false)

                .forResult(188); // 结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 此处增加了loading布局，完成之后应关闭
            showLoading();
            switch (requestCode) {
                case 188:
                case 909:
                    showUploadPics(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void showUploadPics(Intent data) {
        // The picker returns a list; only its first item is uploaded.
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        upLoadImage(list);
    }

    private void upLoadImage(List<LocalMedia> list) {
        String actualPath;

        // Above API 28 the picker's Android Q path is used rather than the plain path.
        if (Build.VERSION.SDK_INT > 28) {
            // android 10特殊处理
            actualPath = list.get(0).getAndroidQToPath();
        } else {
            actualPath = list.get(0).getPath();
        }
        // Multipart POST of the image to the common upload endpoint, using the current time in
        // milliseconds as the file name.
        OkHttpUtils.post().addFile("file", System.currentTimeMillis() + "", new File(actualPath)).url(LocalUrlUtils.getLocalUrl() + "/app/common/upload").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showSuccessful();
                MyToast.show("图片上传失败！");
            }

            @Override
            public void onResponse(String response, int id) {
                showSuccessful();
                Gson gson = new Gson();
                ImageBean bean = gson.fromJson(response, ImageBean.class);
                // A reply without data counts as a failed upload and leaves the avatar unchanged.
                if (bean == null || bean.getData() == null) {
                    MyToast.show("图片上传失败！");
                    return;
                }
                ImageBean.DataBean dataBean = bean.getData();
                imageCallback(dataBean);
            }
        });
    }

    private void imageCallback(ImageBean.DataBean dataBean) {
        // Sends the uploaded file's key as the new group picture, with the name left null; the
        // reply is handled under 87004.
        presenter.imUpdateGroup(groupId, null, dataBean.getKey(), CommonBean.class, 87004);
        // Kept so the 87004 success branch can show the new avatar.
        imgUrl = dataBean.getUrl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group;
    }
}

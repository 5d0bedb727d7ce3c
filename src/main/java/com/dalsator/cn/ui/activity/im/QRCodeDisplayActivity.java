/*
 * Shows a QR code for a link passed in by the caller, with a name and a caption, and lets the user
 * save the image to the gallery. open packs the link, name and head picture into the intent.
 * onCreate inflates the layout and binds the views before initView reads those extras, picks a
 * caption from the form of the link and renders the code. The rendered bitmap is kept in mBitmap,
 * so the save button writes the same image once PermissionX has granted the storage permissions.
 */
package com.dalsator.cn.ui.activity.im;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsator.baseutils.MyToast;
import com.dalsator.cn.R;
import com.dalsator.cn.util.FileUtil;
import com.dalsator.cn.widget.HeadView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

public class QRCodeDisplayActivity extends AppCompatActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_avatar)
    HeadView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Starts the screen with three values that initView reads back under the same extra keys;
     * headPic is read back but only logged, never displayed.
     */
    public static void open(Context context, String qrcodeUrl, String name, String headPic) {
        Intent intent=new Intent(context,QRCodeDisplayActivity.class);
        intent.putExtra("qrcodeUrl", qrcodeUrl);
        intent.putExtra("name", name);
        intent.putExtra("headPic", headPic);
        context.startActivity(intent);
    }
    private String url;
    private String name;
    private String headPic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_r_code_display);
        // Binding has to follow setContentView because the lookups search the inflated layout, and
        // initView then relies on the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        url = getIntent().getStringExtra("qrcodeUrl");
        name = getIntent().getStringExtra("name");
        headPic = getIntent().getStringExtra("headPic");
        Log.e("wuw", "qrcode url is" +url);
        Log.e("wuw", "qrcode name is" + name);
        Log.e("wuw", "qrcode headPic is" + headPic);
        // A friend link and a group link each get their own caption; any other link keeps whatever
        // caption the layout defines.
        if(url.contains("astro-ocean://user/info?userId=")) {
            text.setText("扫一扫二维码，加我为好友");
        }else if(url.contains("astro-ocean://group/join?groupId=")){
            text.setText("扫一扫群二维码，立刻加入该群");
        }
        setQRCodeIntoImage(url);
        if(!TextUtils.isEmpty(name)) {
            tvName.setText(name);
            ivAvatar.setName(name);
        }
    }

    private Bitmap mBitmap;
    private void setQRCodeIntoImage(String qrcodeUrl) {
        // Encodes the link into a 400 by 400 bitmap, passing the launcher icon as the logo image,
        // and stores the result so that saving writes exactly what is shown.
        mBitmap = CodeUtils.createImage(qrcodeUrl, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        ivQrCode.setImageBitmap(mBitmap);
    }

    @OnClick({R.id.tv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sure:
                // Saving first asks for both storage permissions; only when every one is granted
                // is the file written, otherwise a toast asks the user to turn them on.
                PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if(allGranted) {
                                    saveImgtoLocal();
                                }else{
                                    MyToast.show("请打开相应权限！");
                                }
                            }
                        });
                break;
        }
    }

    private void saveImgtoLocal() {
        // The file name is the current time in milliseconds followed by qrcode.jpg, for example
        // 12345qrcode.jpg, so repeated saves get different names. The success toast is shown as
        // soon as the call returns.
        FileUtil.saveImageToGallery(QRCodeDisplayActivity.this, mBitmap, System.currentTimeMillis()+"qrcode.jpg");
        MyToast.show("保存图片成功");
    }
}

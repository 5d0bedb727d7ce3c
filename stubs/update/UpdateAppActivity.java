// Stand-in for UpdateAppUtils 2.x's UpdateAppActivity (not served here): a see-through screen with the update
// dialog. "立即更新" opens the apk address (the system downloads it); "暂不更新" calls the cancel listener and
// closes unless the listener returns true.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UpdateAppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        UpdateAppUtils config = UpdateAppUtils.getInstance();
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("发现新版本")
                .setMessage(config.updateContent)
                .setCancelable(false)
                .setPositiveButton("立即更新", null)
                .setNegativeButton("暂不更新", null)
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                // UpdateAppUtils downloads the apk itself; this stub only hands the address to
                // another app.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.apkUrl)));
                dialog.dismiss();
                finish();
            });
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                if (config.cancelBtnClickListener == null || !config.cancelBtnClickListener.onClick()) {
                    dialog.dismiss();
                    finish();
                }
            });
        });
        dialog.show();
    }
}

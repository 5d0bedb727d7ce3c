// Stand-in for UpdateAppUtils 2.x (not served here): holds the update's apk address and text, then opens
// UpdateAppActivity, whose dialog offers the update and calls the cancel listener. Like the library (which
// registers its activity in its own manifest), it needs `update.UpdateAppActivity` in the app's manifest.
package update;

import android.app.Application;
import android.content.Intent;

import listener.OnBtnClickListener;
import model.UiConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();

    String apkUrl;
    String updateContent;
    UiConfig uiConfig = new UiConfig();
    OnBtnClickListener cancelBtnClickListener;

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils setCancelBtnClickListener(OnBtnClickListener listener) {
        this.cancelBtnClickListener = listener;
        return this;
    }

    /** Shows the update dialog over the running app. */
    public void update() {
        Application app;
        try {
            // The library finds the application through its own content provider; the app never hands it a Context.
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.startActivity(new Intent(app, UpdateAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

// Stand-in for UpdateAppUtils' UiConfig (not served here): the look of the update dialog.
package model;

public class UiConfig {
    private String uiType = "SIMPLE";

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}

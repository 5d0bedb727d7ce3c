// Stand-in for UpdateAppUtils' OnBtnClickListener (not served here): a button of the update dialog was pressed;
// return true to keep the dialog open, false to let it close.
package listener;

public interface OnBtnClickListener {
    boolean onClick();
}

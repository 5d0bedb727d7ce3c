/*
 * ButterKnife binding for SelectCountryActivity. Construction roots the lookup at the window's
 * decor view unless a source view is given. It then assigns the back button, search field,
 * RecyclerView and LetterIndexListView to the activity's fields, failing on a missing or mistyped
 * view. unbind nulls those fields again and throws if it is called a second time.
 */
package com.dalsator.cn.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.cn.R;
import com.dalsator.cn.widget.LetterIndexListView;

public class SelectCountryActivity_ViewBinding implements Unbinder {
  private SelectCountryActivity target;

  @UiThread
  public SelectCountryActivity_ViewBinding(SelectCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCountryActivity_ViewBinding(SelectCountryActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.letterView = Utils.findRequiredViewAsType(source, R.id.letter_view, "field 'letterView'", LetterIndexListView.class);
  }

  @Override
  public void unbind() {
    SelectCountryActivity target = this.target;
    // Guards against a double unbind, since target is cleared on the next line before the fields
    // are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.rv = null;
    target.letterView = null;
  }
}

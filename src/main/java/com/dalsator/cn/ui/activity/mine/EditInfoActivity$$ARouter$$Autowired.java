/*
 * Copies EditInfoActivity's routed string arguments from its launching Intent into the matching
 * public fields when ARouter injection runs. Each field reads the extra keyed by its route name.
 */
package com.dalsator.cn.ui.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up ARouter's serialization service on every call to inject.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditInfoActivity substitute = (EditInfoActivity)target;
    // getStringExtra yields null for a missing extra, so any field whose key was not supplied
    // becomes null, including gender's "M" default.
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.chineseFirstName = substitute.getIntent().getStringExtra("chineseFirstName");
    substitute.chineseLastName = substitute.getIntent().getStringExtra("chineseLastName");
    substitute.englishFirstName = substitute.getIntent().getStringExtra("englishFirstName");
    substitute.englishLastName = substitute.getIntent().getStringExtra("englishLastName");
    substitute.email = substitute.getIntent().getStringExtra("email");
    substitute.nationality = substitute.getIntent().getStringExtra("nationality");
    substitute.gender = substitute.getIntent().getStringExtra("gender");
    substitute.birthday = substitute.getIntent().getStringExtra("birthday");
  }
}

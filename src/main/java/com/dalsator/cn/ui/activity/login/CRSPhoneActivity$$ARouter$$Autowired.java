/*
 * Copies the "phone", "token" and "memberId" string extras from the launching intent into the
 * matching public fields of CRSPhoneActivity when ARouter injection runs on it.
 */
package com.dalsator.cn.ui.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CRSPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CRSPhoneActivity substitute = (CRSPhoneActivity)target;
    // getStringExtra yields null for an absent key, so a field stays null when the caller left
    // that extra out.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.token = substitute.getIntent().getStringExtra("token");
    substitute.memberId = substitute.getIntent().getStringExtra("memberId");
  }
}

/*
 * Builds and posts a group-details request: a fresh PublicHttpParams is wrapped with the response
 * class and groupId, then posted to the local base URL, with the result going to the constructor's
 * callback under requestCode.
 */
package io.rong.imkit.presenter;

import com.dalsator.baseutils.LocalUrlUtils;
import com.dalsator.myokhttp.HttpParams;
import com.dalsator.myokhttp.inter.HttpCallback;

import io.rong.imkit.mention.PublicHttpParams;

public class MyPresenter extends BasePresenter {

    public MyPresenter(HttpCallback httpCallback) {
        super(httpCallback);
    }

    /**
     * 查询群信息
     *
     * @param groupId 群id
     */
    public void imGroupDetail(String groupId, Class clazz, int requestCode) {

        PublicHttpParams httpParams = new PublicHttpParams();

        HttpParams params = new HttpParams(clazz, httpParams)
                .put("groupId", groupId);
        mOkHttpEngine.post(LocalUrlUtils.getLocalUrl() + "/app/chat/selectGroupDetails", params, requestCode, mHttpCallback);
    }
}

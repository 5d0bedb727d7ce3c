// Stand-in for the Weibo SDK's WbAuthListener (not served here): the answer of a sign-in.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken oauth2AccessToken);

    void cancel();

    void onFailure(WbConnectErrorMessage wbConnectErrorMessage);
}

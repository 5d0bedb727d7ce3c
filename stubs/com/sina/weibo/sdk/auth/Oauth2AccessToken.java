// Stand-in for the Weibo SDK's Oauth2AccessToken (not served here): the token the Weibo client returned.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {
    private final String token;

    private Oauth2AccessToken(String token) {
        this.token = token;
    }

    /** The token in a Weibo client's answer ("access_token"), or null when it holds none. */
    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        String token = bundle == null ? null : bundle.getString("access_token");
        return token == null || token.isEmpty() ? null : new Oauth2AccessToken(token);
    }

    public String getToken() {
        return token;
    }
}

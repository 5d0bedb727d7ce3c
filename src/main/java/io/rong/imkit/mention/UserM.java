/*
 * Keeps login state in SPUtils, with the member id under MEMBER_ID and the token under
 * SP_KEY_TOKEN, plus an in-memory copy of the token. getToken re-reads storage on every call until
 * saveToken sets isUserLoaded. logout blanks both stored values and clears the flag, so the next
 * getToken reads storage again.
 */
package io.rong.imkit.mention;

import com.dalsator.baseutils.SPUtils;

public class UserM {
    public static final String MEMBER_ID = "MEMBER_ID2";
    public static final String AUTHORIZATION = "AUTHORIZATION2";
    private static final String SP_KEY_TOKEN = "USER_TOKEN2";
    private static boolean isUserLoaded;
    private static String sToken;

    public static void saveMemberId(String memberId) {
        SPUtils.saveString(MEMBER_ID, memberId);
    }

    public static String getMemberId() {
        return SPUtils.getString(MEMBER_ID, "");
    }


    public static String getToken() {
        if (!isUserLoaded) {
            sToken = SPUtils.getString(SP_KEY_TOKEN, "");
        }
        return sToken;
    }

    public static void saveToken(String token) {
        isUserLoaded = true;
        SPUtils.saveString(SP_KEY_TOKEN, token);
        sToken = token;
    }

    public static void logout() {
        SPUtils.saveString(SP_KEY_TOKEN, "");
        SPUtils.saveString(MEMBER_ID, "");
        sToken = "";
        isUserLoaded = false;
    }

}

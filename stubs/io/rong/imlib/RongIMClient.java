// Stand-in for Rong Cloud IMLib's RongIMClient (not served here): in-memory connection state and callback types.
package io.rong.imlib;

import android.text.TextUtils;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    static String appKey;
    private static ConnectionStatusListener statusListener;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** Records the app key given at init (connect needs it); a new process is not connected. */
    public static void init(String key) {
        appKey = key;
        INSTANCE.currentUserId = null;
    }

    /** The stand-in's tokens are issued per user: a token's owner is the id the token carries (the token text). */
    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(appKey)) {
            if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_APP_KEY_MISSING);
            return;
        }
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(token.trim())) {
            if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        INSTANCE.currentUserId = token.trim();
        // The callbacks run at once, inside connect. The real client answers later, after reaching
        // its server.
        if (callback != null) {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(INSTANCE.currentUserId);
        }
        if (statusListener != null) statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public void logout() {
        currentUserId = null;
        if (statusListener != null) statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, DISCONNECTED }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT, RC_CONN_APP_KEY_MISSING }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public enum ErrorCode { NOT_CONNECTED, PARAMETER_ERROR }
}

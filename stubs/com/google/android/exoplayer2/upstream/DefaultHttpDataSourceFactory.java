// Stand-in for ExoPlayer 2.9's DefaultHttpDataSourceFactory (not served here): the user agent media would be
// fetched with.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}

// Stand-in for ExoPlayer 2.9's ExtractorMediaSource (not served here): a media file's address and how to fetch it.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/**
 * Only holds the uri and data source factory; unlike ExoPlayer's, it never loads or extracts any
 * media.
 */
public class ExtractorMediaSource implements MediaSource {
    private final Uri uri;
    private final DefaultHttpDataSourceFactory dataSourceFactory;

    private ExtractorMediaSource(Uri uri, DefaultHttpDataSourceFactory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static class Factory {
        private final DefaultHttpDataSourceFactory dataSourceFactory;

        public Factory(DefaultHttpDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }
}

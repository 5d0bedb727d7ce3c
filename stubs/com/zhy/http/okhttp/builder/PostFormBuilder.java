// Stand-in for okhttputils' PostFormBuilder (not served here): collects the url and files of a multipart post.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
    private final MultipartBody.Builder mBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private String mUrl;

    public PostFormBuilder addFile(String name, String filename, File file) {
        String type = URLConnection.guessContentTypeFromName(filename);
        MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
        mBody.addFormDataPart(name, filename, RequestBody.create(mediaType, file));
        return this;
    }

    public PostFormBuilder url(String url) {
        mUrl = url;
        return this;
    }

    /**
     * Always builds a multipart form, even with no files; real okhttputils then sends a
     * url-encoded form.
     */
    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(mUrl).post(mBody.build()).build());
    }
}

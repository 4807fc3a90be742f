/*
 * getApiServer lazily builds and caches the Retrofit proxy, and builds it again whenever
 * BaseUrl.baseUrl differs from the URL it was built on. The multipart helpers turn image files
 * into form parts for upload calls.
 */
package com.quavonex.chazhijia.http.utils;

import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.http.ApiServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ApiServer on BaseUrl.baseUrl; every request carries the login token and the
 * chosen region as the headers "token" and "region_id".
 */
public class RetrofitUtil {

    /**
     * The cached proxy and the base URL it was built on; both are read and written only under
     * getApiServer's class lock.
     */
    private static ApiServer apiServer;
    private static String apiBaseUrl;

    public static synchronized ApiServer getApiServer() {
        // Compared with equals, so a different String holding the same text reuses the cache; any
        // other text triggers a rebuild.
        if (apiServer == null || !BaseUrl.baseUrl.equals(apiBaseUrl)) {
            apiBaseUrl = BaseUrl.baseUrl;
            // The interceptor reads the token and region on each request, not at build time, so a
            // login or region change applies without a rebuild; header() replaces any header of
            // the same name that the call already set.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", App.getInstance().getToken())
                            .header("region_id", App.getInstance().getRegionId())
                            .build()))
                    .build();
            // Gson converts bodies, and the RxJava2 adapter lets ApiServer methods return Rx
            // types.
            apiServer = new Retrofit.Builder()
                    .baseUrl(apiBaseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiServer.class);
        }
        return apiServer;
    }

    /**
     * The file as a multipart file part of that name.
     */
    public static MultipartBody.Part filesToMultipartBodyParts(File file, String name) {
        return MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
    }

    /**
     * Every file gets the same part name; for example, three files give three parts all named
     * name, and an empty list gives no parts.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String name) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(filesToMultipartBodyParts(file, name));
        }
        return parts;
    }
}

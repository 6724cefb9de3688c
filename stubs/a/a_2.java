// Stand-in for the image uploader the app calls as a.a_2 (obfuscated; its library and upload host
// are unknown and not served here). It does its work against the stand-in server: it POSTs the
// bytes (application/octet-stream) to serverUrl() + "upload" with the client it is given, and emits
// the server's answer, the uploaded image's URL as plain text.
package a;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

public class a_2 {
    /**
     * The server's base URL, ending in "/": the system property "app.serverUrl" when set (as for
     * the RPC and REST clients, see RestApiModule.serverUrl), else the app's server. Read on each
     * upload.
     */
    static String serverUrl() {
        return System.getProperty("app.serverUrl", com.brivivel.android.app.BuildConfig.SERVER_URL);
    }

    /** Uploads the image bytes; emits the image URL, or errors with an IOException. */
    public static Observable<String> a(byte[] bytes, OkHttpClient client) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder()
                    .url(serverUrl() + "upload")
                    .post(RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("upload failed: HTTP " + response.code());
                }
                return response.body().string().trim();
            }
        }).subscribeOn(Schedulers.io());
    }
}

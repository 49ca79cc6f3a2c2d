/*
 * Downloads one URL with OkHttp into a file and reports start, progress, completion, cancellation
 * or errors to a listener, each call posted to the main thread. load and listener must be called
 * before start. start enqueues the request, and the response callback streams the body into
 * download/ under the files folder while counting bytes. cancel aborts the stored call, and both
 * the failure path and the completion post check isCanceled so they report onCancel instead. The
 * static install is separate and opens the installer for a finished file.
 */
package lib.download.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into the app's files folder ("download/"), reporting to the listener on the main
 * thread; install hands a downloaded package to the system installer.
 */
public final class Downloader {
    /**
     * One client shared by every Downloader, so its connection pool is reused across downloads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** Authority of the FileProvider declared in the manifest. */
    private static final String PROVIDER_SUFFIX = ".fileprovider";

    private final Context context;
    /**
     * Every listener call from the background OkHttp callbacks goes to the main thread through
     * this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String url;
    private ProgressListener listener;
    /**
     * Only the most recently started call is kept, and cancel acts on that one.
     */
    private Call call;

    public interface ProgressListener {
        void onStart();

        void onProgress(long total, long finish);

        void onComplete(String path);

        void onCancel();

        void onError(Exception e);
    }

    public interface InstallListener {
        void onInstalling();

        void onError(Exception e);
    }

    private Downloader(Context context) {
        // Keeps the application context, so a Downloader never holds an Activity.
        this.context = context.getApplicationContext();
    }

    public static Downloader with(Context context) {
        return new Downloader(context);
    }

    public Downloader load(String url) {
        this.url = url;
        return this;
    }

    public Downloader listener(ProgressListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        // A null or unparsable URL is reported through onError without sending any request; the
        // listener must already be set, because it is called here.
        final HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            mainHandler.post(() -> listener.onError(new IllegalArgumentException("bad url: " + url)));
            return;
        }
        mainHandler.post(listener::onStart);
        call = CLIENT.newCall(new Request.Builder().url(httpUrl).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    // Cancelling makes OkHttp fail the call, so a cancel arrives here and is
                    // reported as onCancel rather than as an error.
                    if (call.isCanceled()) listener.onCancel();
                    else listener.onError(e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every exit. A non-2xx or bodyless response
                // becomes an IOException and is handled like a network failure.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = targetFile(httpUrl);
                    // contentLength is -1 when the server sends no length; percentages are then
                    // not computed.
                    long total = body.contentLength();
                    long finish = 0;
                    long lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            finish += len;
                            long percent = total > 0 ? finish * 100 / total : -1;
                            // Posts only when the whole percent changes. For 10,485,760 bytes read
                            // in full 8 KiB chunks, one percent is about 12.8 chunks, so there are
                            // about 100 posts instead of 1280. When the length is unknown, every
                            // chunk is posted.
                            if (percent != lastPercent || total <= 0) {
                                lastPercent = percent;
                                final long done = finish;
                                mainHandler.post(() -> listener.onProgress(total, done));
                            }
                        }
                    }
                    // Posted after the file stream has closed, so the listener sees a complete
                    // file. A cancel that arrives after the last read still reports onCancel.
                    mainHandler.post(() -> {
                        if (call.isCanceled()) listener.onCancel();
                        else listener.onComplete(file.getAbsolutePath());
                    });
                } catch (IOException e) {
                    // Read and write errors, including the one a cancel causes mid-read, go
                    // through the same failure path.
                    onFailure(call, e);
                }
            }
        });
    }

    /** Stops a started download; the listener then gets onCancel instead of onComplete or onError. */
    public void cancel() {
        if (call != null) call.cancel();
    }

    /** download/ in the app's files folder, named after the URL's last path segment. */
    private File targetFile(HttpUrl httpUrl) {
        File dir = new File(context.getFilesDir(), "download");
        // The mkdirs result is ignored; if the folder cannot be made, opening the FileOutputStream
        // fails and the error reaches onError.
        dir.mkdirs();
        List<String> segments = httpUrl.pathSegments();
        // Example: a path ending in apps/v2.apk gives v2.apk, while a URL ending in / has an empty
        // last segment and falls back to download.apk. An existing file with that name is
        // overwritten.
        String name = segments.get(segments.size() - 1);
        return new File(dir, name.isEmpty() ? "download.apk" : name);
    }

    /**
     * Opens the system installer on the file at path (through the app's FileProvider from
     * Android 7 on).
     */
    public static void install(Context context, String path, InstallListener listener) {
        try {
            File file = new File(path);
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + PROVIDER_SUFFIX, file)
                    : Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // onInstalling runs before startActivity, so if no activity handles the intent the
            // listener gets onInstalling followed by onError. Both run on the caller's thread.
            listener.onInstalling();
            context.startActivity(intent);
        } catch (Exception e) {
            listener.onError(e);
        }
    }
}

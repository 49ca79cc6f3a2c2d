/*
 * Downloads a document from a URL passed in the launching intent and saves it as a PDF on external
 * storage. initView reads the URL into downloadUrl, asks for the storage permissions and wires the
 * download button. A permission grant or a button click calls startDownload, so a grant alone can
 * start a download. startDownload shows a progress bar and fetches the body through ApiClient on
 * the schedulers from RxSchedulers. It then streams the body into a fixed-name file. The URL and
 * the permissionGranted flag are the state the callbacks share.
 */
package com.torvivio.rtywhdjjsaed.body;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.torvivio.rtywhdjjsaed.entity.JiObserver;
import com.torvivio.rtywhdjjsaed.utils.net.HashKong;
import com.gzttxsde.rtywhdjjsaed.R;

import app.resource.ViewIds;
import app.toast.AppState;
import app.toast.LogUtil;
import app.toast.ToastUtils;
import app.network.ApiClient;
import app.network.RxSchedulers;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

/**
 * App 文件下载
 */
public final class XiaZaiActivity extends JiActivity {

    /**
     * An empty value means no URL was supplied; startDownload then shows a toast and stops before
     * any request.
     */
    public String downloadUrl = "";
    /**
     * Set to true only by handlePermission on a grant, and never reset here.
     */
    public boolean permissionGranted;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Either the intent or its extras may be absent; downloadUrl then stays empty.
        Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;
        if (bundle != null) {
            String url = bundle.getString("downloadUrl");
            // Extras that exist but lack the "downloadUrl" key throw here, so initView fails
            // rather than keeping a null URL.
            Objects.requireNonNull(url);
            downloadUrl = url;
        }
        // The permission request comes before the click listener is set; a grant calls
        // startDownload straight away.
        requestPermissions();
        findViewById(ViewIds.download).setOnClickListener(view -> onDownloadClick(XiaZaiActivity.this, view));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_down_load;
    }


    @SuppressLint({"CheckResult"})
    public final void requestPermissions() {
        new RxPermissions(this).requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> handlePermission(XiaZaiActivity.this, permission));
    }

    public final void startDownload() {
        if (!permissionGranted) {
            // This only issues a new request; the method carries on with the download without
            // waiting for the answer.
            requestPermissions();
        }
        LogUtil.log("下载", "下载文档");
        if ("".equals(downloadUrl)) {
            ToastUtils.showShortFormattedToast("下载链接为空");
            return;
        }
        findViewById(ViewIds.DownloadProgressBar).setVisibility(View.VISIBLE);
        // just emits one item, so concatMap yields exactly one download request, built when that
        // item arrives. The observer is registered with the activity's disposables.
        Observable.just(new HashKong()).concatMap(it -> requestDownload(XiaZaiActivity.this, it)).
                compose(RxSchedulers.applySchedulers(XiaZaiActivity.this)).subscribe(new JiObserver<ResponseBody>(getDisposables()) {
                    @Override
                    public void onBaseNext(ResponseBody responseContent) {
                        // The body (with its stream) and the file are closed on success and on error.
                        try (responseContent) {
                            // The bar is hidden as soon as the body arrives, before any bytes are
                            // written.
                            findViewById(ViewIds.DownloadProgressBar).setVisibility(View.GONE);
                            LogUtil.log("文件格式：", String.valueOf(responseContent.contentType()));
                            byte[] bytes = new byte[2048];
                            InputStream inputStream = responseContent.byteStream();
                            long contentLength = responseContent.contentLength();
                            LogUtil.log("下载全部长度：", String.valueOf(contentLength));
                            // mkdirs also creates any missing parent folders under the root from
                            // getDownloadDir.
                            File downloadDir = new File(getDownloadDir(XiaZaiActivity.this), "下载的文档");
                            if (!downloadDir.exists()) {
                                downloadDir.mkdirs();
                                LogUtil.log("下载TAG", "创建缓存目录： " + downloadDir);
                            }
                            // The name is fixed, and FileOutputStream truncates an existing file,
                            // so each download replaces the previous one.
                            File targetFile = new File(downloadDir, AppState.filePrefix + "content.pdf");
                            try (FileOutputStream fos = new FileOutputStream(targetFile)) {
                                long total = 0;
                                int len ;
                                // Each read fills up to 2048 bytes of the buffer; -1 marks the end
                                // of the stream.
                                while ((len = inputStream.read(bytes)) != -1) {
                                    fos.write(bytes, 0, len);
                                    total += len;
                                    // The percentage is bytes written over the reported length,
                                    // for example 1024 of 4096 bytes gives 25.0.
                                    LogUtil.log("下载TAG", "写入缓存文件" + downloadDir.getName() + "进度: " + total * 1.0f / contentLength * 100);
                                }
                                fos.flush();
                            }
                            LogUtil.log("下载成功：", "下载成功" + targetFile);
                        } catch (Throwable throwable) {
                            // The compiler accepts rethrowing a checked throwable here because
                            // rethrow declares a generic T; the original throwable leaves
                            // onBaseNext unwrapped.
                            throw rethrow(throwable);
                        }
                    }

                    @Override
                    public void onBaseError(String message) {
                        // On failure the bar is hidden and the given message is shown in a long
                        // toast.
                        findViewById(ViewIds.DownloadProgressBar).setVisibility(View.GONE);
                        ToastUtils.showLongFormattedToast(message);
                    }

                    // Rethrows the original throwable, checked or not, without wrapping it
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        // Because T is erased, the cast is never checked; the RuntimeException
                        // return type only lets callers write "throw rethrow(...)".
                        throw (T) thrown;
                    }
                });
    }

    /**
     * The URL is read from the activity when concatMap calls this, so it uses the value current at
     * download time.
     */
    public static final ObservableSource<ResponseBody> requestDownload(XiaZaiActivity activity, HashKong params) {
        return ApiClient.getInstance().apiService.downloadFile(activity.getDownloadUrl());
    }


    public static final void onDownloadClick(XiaZaiActivity activity, View view) {
        activity.startDownload();
    }

    /**
     * requestEachCombined emits one Permission for both storage permissions; granted is true only
     * if both were granted.
     */
    public static final void handlePermission(XiaZaiActivity activity, Permission permission) {
        // Only a grant records the flag and starts the download; otherwise a toast shows only when
        // a rationale may be shown.
        if (permission.granted) {
            activity.setPermissionGranted(true);
            activity.startDownload();
        } else {
            if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.showShortFormattedToast("拒绝权限申请");
            }
        }
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * From Android Q on, the app-specific external folder is used; on older versions the shared
     * external root is used. The system root is used when storage is not mounted.
     */
    public final String getDownloadDir(Context context) {
        File rootDirectory;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                rootDirectory = context.getExternalFilesDir(null);
            } else {
                rootDirectory = Environment.getExternalStorageDirectory();
            }
        } else {
            rootDirectory = Environment.getRootDirectory();
        }
        return rootDirectory.toString();
    }

    public final void setPermissionGranted(boolean granted) {
        this.permissionGranted = granted;
    }

}

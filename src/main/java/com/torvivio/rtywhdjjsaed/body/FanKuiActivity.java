/*
 * Runs a feedback screen where the user types text, attaches up to three pictures and submits.
 * Text changes update a length counter, and picture-slot clicks go through a storage-permission
 * request to a gallery picker. The picked images fill slots 1 to 3, with selectedIndex as the
 * shared cursor for the next empty slot; it caps how many the next pick may return and picks which
 * slots get filled. Submitting shows a progress bar for two seconds, clears the picker's cache and
 * then reveals a success fragment in a container that was hidden until then. Activity-result
 * launchers for camera previews, document opening and generic results are registered as fields,
 * because registration has to happen before the activity is started.
 */
package com.torvivio.rtywhdjjsaed.body;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.gzttxsde.rtywhdjjsaed.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.resource.ViewIds;
import app.toast.ImageEngine;
import app.toast.LogUtil;
import app.toast.ToastUtils;
import app.ui.fragment.FeedbackSuccessFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class FanKuiActivity extends JiActivity implements View.OnClickListener {
    /**
     * The next picture slot to fill, from 1 to 3. The gallery result is placed starting at this
     * slot, and the picker limit is 4 minus this value.
     */
    public int selectedIndex = 1;
    public FragmentTransaction fragmentTransaction;
    /**
     * Text length recorded by the watcher. It is used only to build the counter label.
     */
    public int feedbackLength;
    /**
     * Created on the first successful submit. Later submits show this same instance instead of
     * adding a second one.
     */
    public FeedbackSuccessFragment feedbackFragment;
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        if (granted) {//同意权限
        } else {//拒绝权限
        }
    });

    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Storage-write consent alone starts the camera preview capture. The camera-grant branches do
     * nothing. Each get() unboxes a Boolean, so both permissions must be present in the result
     * map.
     */
    public final ActivityResultLauncher<String[]> multiplePermissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        if (result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)){//同意
            getTakePictureLauncher().launch(null);
        }else{//拒绝

        }
        if (result.get(Manifest.permission.CAMERA)){//同意

        }else{//拒绝

        }
    });

    /**
     * The preview contract returns a small Bitmap, or null when the user backs out. On null the
     * slot is left as it was.
     */
    public final ActivityResultLauncher<Void> takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(),
            // 返回拍摄的bitmap
            bitmap -> {
                if (bitmap != null) {
                    ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_1)).setVisibility(View.INVISIBLE);
                    Glide.with(FanKuiActivity.this)
                            .load(bitmap)
                            .into((AppCompatImageView) findViewById(ViewIds.feedback_image_1));
                }
            });
    /**
     * The picked document is decoded in full into a Bitmap, and that bitmap, not the Uri, is
     * handed to Glide for slot 1.
     */
    public final ActivityResultLauncher<String[]> openDocumentLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(),
            // 直接手机相册
            uri -> {
                if (uri != null) {
                    ContentResolver resolver = getContentResolver();
                    // try-with-resources closes the stream whether or not decoding succeeds.
                    try (InputStream inputStream = resolver.openInputStream(uri)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_1)).setVisibility(View.INVISIBLE);
                        Glide.with(FanKuiActivity.this)
                                .load(bitmap)
                                .into((AppCompatImageView) findViewById(ViewIds.feedback_image_1));
                    } catch (IOException e) {
                        // A read failure is only logged, and slot 1 keeps its previous content.
                        e.printStackTrace();
                    }

                }
            });
    /**
     * The "extra" string is read only on RESULT_OK, and only when the returned Intent is non-null.
     * A cancelled result carries nothing to read.
     */
    public final ActivityResultLauncher<Intent> startActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Intent data = result.getData();
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            String extra = data == null ? null : data.getStringExtra("extra");
            // 有结果返回
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // 无结果
        }

    });

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_1)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_2)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_3)).setOnClickListener(this);
        ((Button) findViewById(ViewIds.feedback_commit)).setOnClickListener(this);
        ((ImageView) findViewById(ViewIds.iv_back)).setOnClickListener(this);
        ((TextView) findViewById(ViewIds.com_title)).setText(getString(R.string.wo_drawer_feedback));
        // Resources.getColor(int, Theme) exists only from API 23. Older devices keep the spinner's
        // default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((ProgressBar) findViewById(ViewIds.completeProgressBar)).getIndeterminateDrawable()
                    .setColorFilter(getResources().getColor(R.color.k0e78ff, null), PorterDuff.Mode.SRC_IN);
        }
        ((AppCompatEditText) findViewById(ViewIds.feedback_box)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty also covers a null Editable. For example, typing "hello" makes
                // the label read "5/200".
                setFeedbackLength(TextUtils.isEmpty(s) ? 0 : s.length());
                ((TextView) findViewById(ViewIds.feedback_text_length)).setText(getFeedbackLength() + "/200");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_feedback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping slot 1 resets the cursor to 1. It then falls through into the same picker
            // launch as slots 2 and 3, which keep whatever cursor they find.
            case R.id.feedback_image_mini_1:
                setSelectedIndex(1);
            case R.id.feedback_image_mini_2:
            case R.id.feedback_image_mini_3:
                requestReadStoragePermission();
                break;
            case R.id.feedback_commit: // 提交按钮
                // An empty box shows a toast and does not submit.
                if (!TextUtils.isEmpty(((AppCompatEditText) findViewById(ViewIds.feedback_box)).getText())) {
                    // 模仿提交过程
                    submitFeedback();
                } else
                    ToastUtils.showShortFormattedToast("请输入反馈内容");
                break;
            case R.id.iv_back: // 关闭页面
                // Closing also clears the picker's cache directories, so compressed copies of
                // abandoned picks do not linger.
                PictureCacheManager.deleteAllCacheDirFile(this);
                PictureCacheManager.deleteAllCacheDirRefreshFile(this);
                finish();
                break;
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, hence the CheckResult suppression.
     * requestEachCombined emits one combined result for the requested permission.
     */
    @SuppressLint("CheckResult")
    public final void requestReadStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permissionResult -> {
                    // The picker is opened only after read access is granted. A denial that can
                    // still show a rationale gets a toast, and a permanent denial gets no
                    // feedback.
                    if (permissionResult.granted) {
                        // Images only, at most as many as the slots left from selectedIndex on,
                        // with no camera tile. Pictures are compressed at quality 80 unless they
                        // are under 100 KB.
                        PictureSelector.create(FanKuiActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(ImageEngine.create())
                                .isWeChatStyle(true)
                                .maxSelectNum(4 - getSelectedIndex())    //最大图片选择数量
                                .isCamera(false)     //是否显示拍照按钮
                                .isCompress(true)
                                //小于100kb的图片不压缩
                                .minimumCompressSize(100)
                                .compressQuality(80)
                                .synOrAsy(true).isPreviewVideo(false).forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                LogUtil.log("所有信息", result.size() + "<----------->" + result.get(0));
                                // Each branch fills slots from the cursor onward, shows the image
                                // and add tile of the next slot, and moves the cursor to it. For
                                // example, at cursor 1 picking two images fills slots 1 and 2,
                                // reveals slot 3, and sets the cursor to 3, so the next pick
                                // allows 4 - 3 = 1 image.
                                switch (getSelectedIndex()) {
                                    case 1:
                                        if (result.size() == 1) {
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_1)).setVisibility(View.GONE);
                                            Glide.with(FanKuiActivity.this)
                                                    .load(result.get(0).getPath())
                                                    .into((AppCompatImageView) findViewById(ViewIds.feedback_image_1));
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_2)).setVisibility(View.VISIBLE);
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_2)).setVisibility(View.VISIBLE);
                                            // One image in slot 1 leaves slot 2 as the next
                                            // target, and the following picker allows 2 images.
                                            setSelectedIndex(2);
                                        } else if (result.size() == 2) {
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_1)).setVisibility(View.GONE);
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_2)).setVisibility(View.VISIBLE);
                                            Glide.with(FanKuiActivity.this)
                                                    .load(result.get(0).getPath())
                                                    .into((AppCompatImageView) findViewById(ViewIds.feedback_image_1));
                                            Glide.with(FanKuiActivity.this)
                                                    .load(result.get(1).getPath())
                                                    .into((AppCompatImageView) findViewById(ViewIds.feedback_image_2));
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_3)).setVisibility(View.VISIBLE);
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_3)).setVisibility(View.VISIBLE);
                                            // Two images from slot 1 leave only slot 3, so the
                                            // next picker allows a single image.
                                            setSelectedIndex(3);
                                        } else if (result.size() == 3) {
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_1)).setVisibility(View.GONE);
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_2)).setVisibility(View.VISIBLE);
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_3)).setVisibility(View.VISIBLE);
                                            Glide.with(FanKuiActivity.this)
                                                    .load(result.get(0).getPath())
                                                    .into((AppCompatImageView) findViewById(ViewIds.feedback_image_1));
                                            Glide.with(FanKuiActivity.this)
                                                    .load(result.get(1).getPath())
                                                    .into((AppCompatImageView) findViewById(ViewIds.feedback_image_2));
                                            Glide.with(FanKuiActivity.this)
                                                    .load(result.get(2).getPath())
                                                    .into((AppCompatImageView) findViewById(ViewIds.feedback_image_3));
                                        }
                                        // With three images from slot 1, every slot is filled and
                                        // the cursor is not changed.
                                        break;
                                    case 2:
                                        // From slot 2 the picker allows at most 2, so only the
                                        // counts 1 and 2 are handled.
                                        if (result.size() == 1) {
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_2)).setVisibility(View.GONE);
                                            Glide.with(FanKuiActivity.this)
                                                    .load(result.get(0).getPath())
                                                    .into((AppCompatImageView) findViewById(ViewIds.feedback_image_2));
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_3)).setVisibility(View.VISIBLE);
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_3)).setVisibility(View.VISIBLE);
                                            setSelectedIndex(3);
                                        } else if (result.size() == 2) {
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_2)).setVisibility(View.GONE);
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_2)).setVisibility(View.VISIBLE);
                                            ((AppCompatImageView) findViewById(ViewIds.feedback_image_3)).setVisibility(View.VISIBLE);
                                            Glide.with(FanKuiActivity.this)
                                                    .load(result.get(0).getPath())
                                                    .into((AppCompatImageView) findViewById(ViewIds.feedback_image_2));
                                            Glide.with(FanKuiActivity.this)
                                                    .load(result.get(1).getPath())
                                                    .into((AppCompatImageView) findViewById(ViewIds.feedback_image_3));
                                        }
                                        break;
                                    // At cursor 3 the limit is 1, so only the first result is
                                    // placed, in slot 3, and the cursor stays at 3.
                                    case 3:
                                        ((AppCompatImageView) findViewById(ViewIds.feedback_image_mini_3)).setVisibility(View.GONE);
                                        Glide.with(FanKuiActivity.this)
                                                .load(result.get(0).getPath())
                                                .into((AppCompatImageView) findViewById(ViewIds.feedback_image_3));
                                        break;
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    } else if (permissionResult.shouldShowRequestPermissionRationale) {
                        ToastUtils.showShortFormattedToast("拒绝权限申请");
                    }
                });
    }

    /**
     * No feedback text or images leave the device in this method. It only shows progress, waits
     * and then shows the completion state.
     */
    public final void submitFeedback() {
        // 唤醒进度条
        ((ProgressBar) findViewById(ViewIds.completeProgressBar)).setVisibility(View.VISIBLE);
        // The no-argument Handler posts to the looper of the calling thread, which is the main
        // thread when this is called from onClick. That lets the delayed block touch the views.
        // The delay is 2000 ms.
        new Handler().postDelayed(() -> {
            // 隐藏进度条，并清空图片缓存
            ((ProgressBar) findViewById(ViewIds.completeProgressBar)).setVisibility(View.GONE);
            // The picker cache is cleared only after the wait, once the selected images are no
            // longer needed.
            PictureCacheManager.deleteAllCacheDirFile(FanKuiActivity.this);
            PictureCacheManager.deleteAllCacheDirRefreshFile(FanKuiActivity.this);
            // 显示完成提醒的碎片
            showCompleteFragment();
        }, 2000);
    }

    public final void showCompleteFragment() {
        ((FrameLayout) findViewById(ViewIds.feedback_complete)).setVisibility(View.VISIBLE);
        ((Button) findViewById(ViewIds.feedback_commit)).setVisibility(View.GONE);
        // A fresh transaction is begun on every call and kept in the field. A transaction can be
        // committed only once, so the stored one cannot be reused.
        setFragmentTransaction(getSupportFragmentManager().beginTransaction());
        if (feedbackFragment == null) {
            feedbackFragment = new FeedbackSuccessFragment();
            // The first call adds the fragment to the completion container. Later calls only show
            // the existing instance.
            getFragmentTransaction().add(R.id.feedback_complete, feedbackFragment);
        } else {
            getFragmentTransaction().show(feedbackFragment);
        }
        // The delayed submit may end after the screen was stopped or closed: the state is not kept then.
        getFragmentTransaction().commitAllowingStateLoss();
    }

    /**
     * Returns the most recent transaction begun by showCompleteFragment, or null before the first
     * submit.
     */
    public final FragmentTransaction getFragmentTransaction() {
        return this.fragmentTransaction;
    }

    public final void setFragmentTransaction(FragmentTransaction transaction) {
        this.fragmentTransaction = transaction;
    }

    public final int getFeedbackLength() {
        return this.feedbackLength;
    }

    public final void setFeedbackLength(int length) {
        this.feedbackLength = length;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * No range check is made. The picker limit 4 - index assumes a value between 1 and 3.
     */
    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * Accessor that the permissions callback uses to start a camera preview capture.
     */
    public final ActivityResultLauncher<Void> getTakePictureLauncher() {
        return this.takePictureLauncher;
    }
}

/*
 * Crops a picture given as a string Uri in the "key_uri" extra and returns the crop as a file Uri
 * under "file_path". The result also carries the "go_next_activity" and "picture_id_key" values
 * copied from the launching intent. The source is decoded by a BitmapViewModel and shown when its
 * LiveData emits, and only a non-null bitmap enables done. Done crops asynchronously into a fixed
 * cache file, primary_picture.jpg, so each crop overwrites the last, and a failed crop re-enables
 * done.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canhub.cropper.CropImageView;
import com.garvenex.android.R;

import java.io.File;

import unnamed.BaseActivity2;
import unnamed.BitmapViewModel;
import unnamed.FileHelper;
import unnamed.StatusBarHelper;
import unnamed.GarveNexUtils;

public class CropPrimaryPictureActivity extends BaseActivity2 {
    @BindView(R.id.progress_bar_fullscreen_photo)
    public ProgressBar progressBarFullscreenPhoto;
    @BindView(R.id.btn_done)
    public Button btnDone;
    @BindView(R.id.crop_img_vw)
    public CropImageView cropImgVw;
    public BitmapViewModel viewModel;
    public File outputFile;
    private void onCropComplete(CropImageView cropImageView, CropImageView.CropResult result) {
        if (!result.isSuccessful()) {
            btnDone.setEnabled(true);
            return;
        }
        deliverResultAsync();
    }
    /**
     * A null bitmap shows the placeholder drawable and leaves done disabled and the progress bar
     * visible.
     */
    public final void showBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            cropImgVw.setImageResource(R.drawable.location_wifiestero);
        } else {
            cropImgVw.setImageBitmap(bitmap);
            progressBarFullscreenPhoto.setVisibility(View.GONE);
            btnDone.setEnabled(true);
        }
    }
    /**
     * Without a Uri the activity finishes; the early return keeps it from loading or observing.
     */
    public final void loadSource() {
        String uriString = getIntent().getStringExtra("key_uri");
        if (uriString == null) {
            finish();
            return;
        }
        viewModel.loadBitmap(uriString);
        // Observing with this activity as lifecycle owner delivers the bitmap only while the
        // activity is started and drops the observer on destroy.
        viewModel.getBitmapLiveData().observe(this, this::showBitmap);
    }
    public final void deliverResultAsync() {
        runOnUiThread(() -> deliverResult());
    }
    private void deliverResult() {
        Intent intent = new Intent();
        // Both values are echoed back unchanged from the launching intent, as false and null when
        // they were absent.
        intent.putExtra("go_next_activity",
                getIntent().getBooleanExtra("go_next_activity", false));
        intent.putExtra("picture_id_key",
                getIntent().getStringExtra("picture_id_key"));
        intent.putExtra("file_path", Uri.fromFile(outputFile));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_done:
                btnDone.setEnabled(false);
                cropAndSave();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
        // The ViewModel is scoped to this activity, so a decoded bitmap survives configuration
        // changes.
        ViewModelProvider vmFactory = new ViewModelProvider(this);
        viewModel = vmFactory.get(BitmapViewModel.class);
        loadSource();
        GarveNexUtils.tintProgressBar(progressBarFullscreenPhoto);
        StatusBarHelper.setStatusBarColor(this,
                getIntent().getIntExtra("status_bar_color_key",
                        R.color.settings_color_dark));
        // Assigned before onCreate returns and so before any click can arrive, which means
        // cropAndSave finds it set.
        outputFile = FileHelper.INSTANCE.getInternalCacheFile("primary_picture.jpg");
    }
    public final void cropAndSave() {
        cropImgVw.setOnCropImageCompleteListener(this::onCropComplete);
        cropImgVw.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0,
                CropImageView.RequestSizeOptions.RESIZE_INSIDE, Uri.fromFile(outputFile));
    }
}

/*
 * Lets the user crop an image passed as a Uri and returns the crop as a JPEG file. start launches
 * it for a result with the "key_uri" extra, and onCreate loads that Uri into the crop view and
 * picks a cache output file. The done button crops asynchronously into that file; on success the
 * file Uri is returned under "cropped_image_result", which getCroppedUri reads back. A failed crop
 * re-enables done so the user can retry.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canhub.cropper.CropImageView;
import com.garvenex.android.R;

import java.io.File;

import unnamed.BaseActivity2;
import unnamed.FileHelper;
import unnamed.GarveNexUtils;

public class CropImageActivity extends BaseActivity2 {
    @BindView(R.id.progress_bar_fullscreen_photo)
    public ProgressBar         mProgressBarFullscreenPhoto;
    @BindView(R.id.btn_done)
    public Button              mBtnDone;
    @BindView(R.id.crop_img_vw)
    public CropImageView       mCropImgVw;
    public File outputFile;

    /**
     * Callers recognise the result by request code 17192 in onActivityResult.
     */
    public static void start(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("key_uri", uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 17192);
    }
    private void onCropComplete(CropImageView cropImageView, CropImageView.CropResult result) {
        if (!result.isSuccessful()) {
            mBtnDone.setEnabled(true);
            return;
        }
        deliverResultAsync();
    }
    public final void obtainSourceUri() {
        Uri sourceUri = getIntent().getParcelableExtra("key_uri");
        showSourceImage(sourceUri);
    }
    /**
     * A null Uri finishes at once with no result set. The output file is named after the current
     * time in milliseconds, so each session writes a new cache file, and done is enabled as soon
     * as loading starts.
     */
    public final void showSourceImage(Uri sourceUri) {
        if (sourceUri != null) {
            mCropImgVw.setImageUriAsync(sourceUri);
            outputFile = FileHelper.INSTANCE.getInternalCacheFile(
                    System.currentTimeMillis() + ".jpg");
            mBtnDone.setEnabled(true);
            mProgressBarFullscreenPhoto.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
    /**
     * setResult and finish are posted to the UI thread, whichever thread delivers the crop
     * callback.
     */
    public final void deliverResultAsync() {
        runOnUiThread(() -> deliverResult());
    }
    private void deliverResult() {
        Intent intent = new Intent();
        intent.putExtra("cropped_image_result", Uri.fromFile(outputFile));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_done:
                // Done stays disabled while a crop is pending, so a second tap can't start
                // another.
                mBtnDone.setEnabled(false);
                cropAndSave();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
        obtainSourceUri();
        // Free aspect ratio, with the avatar size as the view's minimum width and height.
        mCropImgVw.setFixedAspectRatio(false);
        mCropImgVw.setMinimumWidth(getResources().getDimensionPixelOffset(R.dimen.avatar_size));
        mCropImgVw.setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.avatar_size));
        GarveNexUtils.tintProgressBar(mProgressBarFullscreenPhoto);
    }

    /**
     * Returns null when the result intent carries no cropped image.
     */
    public static Uri getCroppedUri(Intent intent) {
        return intent.getParcelableExtra("cropped_image_result");
    }

    public final void cropAndSave() {
        // The listener is set before each crop; the output is a JPEG at quality 90 written to
        // outputFile.
        mCropImgVw.setOnCropImageCompleteListener(this::onCropComplete);
        mCropImgVw.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0,
                CropImageView.RequestSizeOptions.RESIZE_INSIDE, Uri.fromFile(outputFile));
    }
}

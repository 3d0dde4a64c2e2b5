/*
 * Crops and rotates a ChatMedia image passed as the "content" extra and returns the updated media
 * under the same key. loadContent copies the source into a cache file, points the media and the
 * crop view at it, and hands the media to a CropImagePresenter. The presenter performs rotation
 * and reports the new image through onResult. Done crops into the same cache file, points both of
 * the media's uris at it, and finishes with RESULT_OK.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canhub.cropper.CropImageView;
import com.garvenex.android.R;

import java.io.File;

import unnamed.AspectRatioUtils;
import unnamed.BaseActivity;
import unnamed.ChatMedia;
import unnamed.CropImagePresenter;
import unnamed.CropPresenter;
import unnamed.CropResultCallback;

public class CropImageGeneralActivity extends BaseActivity implements CropResultCallback {
    @BindView(R.id.crop_img_vw)
    public CropImageView     cropImgVw;
    @BindView(R.id.btn_cancel)
    public AppCompatTextView btnCancel;
    @BindView(R.id.btn_done)
    public AppCompatTextView btnDone;
    public CropPresenter presenter;
    public File outputFile;

    private void onCropComplete(
            ChatMedia updatedMedia, CropImageView cropImageView, CropImageView.CropResult result) {
        returnResult(updatedMedia);
    }

    /**
     * May be called off the UI thread, so reloading the crop view from the media's uri, for
     * example after a rotation, is posted.
     */
    @Override
    public void onResult(ChatMedia updatedMedia) {
        runOnUiThread(() -> showImage(updatedMedia));
    }

    private void showImage(ChatMedia updatedMedia) {
        cropImgVw.setImageUriAsync(updatedMedia.getUri());
    }

    public final void returnResult(ChatMedia media) {
        Intent intent = new Intent();
        intent.putExtra("content", media);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void loadContent() {
        ChatMedia content = getIntent().getParcelableExtra("content");
        // A filtered photo takes precedence: when getPhotoWithFilterUri is set, that image is
        // cropped, otherwise the plain uri is used.
        Uri uri = content.getPhotoWithFilterUri() != null ?
                content.getPhotoWithFilterUri() :
                content.getUri();
        // The media's uri is repointed to the cache copy before the presenter sees it, so
        // rotations and the final crop all work on that one file.
        outputFile = AspectRatioUtils.toCacheFile(uri);
        Uri outputUri = Uri.fromFile(outputFile);
        content.setUri(outputUri);
        cropImgVw.setImageUriAsync(outputUri);
        presenter = new CropImagePresenter(content, this);
        presenter.start();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image_general);
        ButterKnife.bind(this);
        loadContent();
    }
    /**
     * presenter is assigned in loadContent during onCreate.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_rotate:
                presenter.rotateImage();
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_done:
                // Done is disabled so a second tap can't start another crop; the activity finishes
                // once the crop completes.
                btnDone.setEnabled(false);
                ChatMedia content = presenter.getMedia();
                Uri outputUri = Uri.fromFile(outputFile);
                // Both uris are set to the cropped file, so whichever one a receiver reads points
                // at the result.
                content.setUri(outputUri);
                content.setPhotoWithFilterUri(outputUri);
                // The listener captures this media object, so the returned media is the one read
                // here from the presenter.
                cropImgVw.setOnCropImageCompleteListener(
                        (cropImageView, result) -> onCropComplete(content, cropImageView, result));
                cropImgVw.croppedImageAsync(Bitmap.CompressFormat.JPEG,
                        90, 0, 0,
                        CropImageView.RequestSizeOptions.RESIZE_INSIDE, outputUri);
                break;
        }
    }
}

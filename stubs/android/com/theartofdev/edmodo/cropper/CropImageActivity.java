/*
 * Shows the source image and, on Crop, saves it as a JPEG in the cache, less 10% at each side,
 * then answers with its file URI; read or write failures answer code 204 with the exception.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.mobipaisa.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Android-Image-Cropper's crop screen (stubs/, not the library): shows the image with
 * a crop window of the image less 10% at each side and, on "Crop",
 * writes that part as a JPEG in the cache and answers with its file: URI. Back cancels.
 */
public class CropImageActivity extends Activity {
    private Uri source;
    private Bitmap image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView view = new ImageView(this);
        Button crop = new Button(this);
        crop.setId(R.id.crop_image_menu_crop);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        root.addView(crop);
        root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image = BitmapFactory.decodeStream(in);
            view.setImageBitmap(image);
        } catch (Exception e) {
            fail(e);
        }
    }

    private void crop() {
        try {
            if (image == null) throw new IllegalStateException("Cannot read the image " + source);
            // This stub fixes the window where the library lets the user move it: a 1200×900 image
            // gives dx 120 and dy 90, so the crop is 960×720.
            int dx = image.getWidth() / 10, dy = image.getHeight() / 10;
            Rect window = new Rect(dx, dy, image.getWidth() - dx, image.getHeight() - dy);
            Bitmap cropped = Bitmap.createBitmap(image, window.left, window.top, window.width(), window.height());
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
            finish();
        } catch (Exception e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
        finish();
    }
}

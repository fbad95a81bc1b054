// Stand-in for uCrop's crop screen (com.yalantis:ucrop), not served by a registry here: crops the
// input picture about its centre to the asked aspect ratio, scales it down to the asked maximum
// size, writes it as PNG to the output Uri and returns at once.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Crops at once and shows nothing, unlike uCrop, where the user frames the picture first.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(UCrop.EXTRA_INPUT))) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IllegalArgumentException("not a picture");
            float[] aspect = intent.getFloatArrayExtra(UCrop.EXTRA_ASPECT);
            if (aspect != null) {
                int width = bitmap.getWidth(), height = bitmap.getHeight();
                int cropWidth = Math.min(width, Math.round(height * aspect[0] / aspect[1]));
                int cropHeight = Math.min(height, Math.round(cropWidth * aspect[1] / aspect[0]));
                bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
            }
            int[] max = intent.getIntArrayExtra(UCrop.EXTRA_MAX_SIZE);
            if (max != null && (bitmap.getWidth() > max[0] || bitmap.getHeight() > max[1])) {
                float scale = Math.min(max[0] / (float) bitmap.getWidth(), max[1] / (float) bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                // Always writes PNG; uCrop writes JPEG at quality 90 unless told otherwise.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}

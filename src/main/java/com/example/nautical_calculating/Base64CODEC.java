/*
 * Converts a Bitmap to Base64 text by compressing it as PNG, and decodes such text back into a
 * Bitmap. The two methods are inverses of each other and share no state.
 */
package com.example.nautical_calculating;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns a point's picture into Base64 text for the database (PNG) and back.
 */
public class Base64CODEC {

    public String convertToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public Bitmap convertToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

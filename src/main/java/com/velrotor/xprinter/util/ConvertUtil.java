package com.velrotor.xprinter.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Turns the file paths that scripts pass into the bitmaps the printer commands are built from.
 */
public class ConvertUtil {

    /**
     * Decodes the image file at path; null when it cannot be decoded.
     */
    public static Bitmap convertToBitmap(String path) {
        // No scaling happens here; the bitmap keeps the file's full size.
        return BitmapFactory.decodeFile(path);
    }
}

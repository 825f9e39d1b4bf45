/*
 * Static bitmap helpers: unit conversion, decoding through a shared cache of soft references keyed
 * by path, and merging two bitmaps that are then written back to disk as PNG. mergeBitmaps builds
 * on loadScaledBitmap and saveBitmap, so merged output replaces the file it was read from.
 */
package com.torberio.fontsdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class BitmapUtils {

    /**
     * Maps a cache key string to a SoftReference of a decoded bitmap, so the garbage collector may
     * clear entries under memory pressure.
     */
    public static Map bitmapCache = new HashMap();

    /**
     * Rounds to the nearest pixel: 15sp at a scaled density of 1.5 gives 22.5, plus 0.5 is 23.0,
     * truncated to 23.
     */
    public static int spToPx(Context context, float sp) {
        return (int)(0.5F + sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Returns a new bitmap scaled so its height equals scaleHeight, with width scaled by the same
     * factor, or null when the path is null, missing or undecodable.
     */
    public static Bitmap loadScaledBitmap(String path, int scaleHeight) {
        Bitmap result = null;
        if (path != null && (new File(path)).exists()) {
            Bitmap bitmap = null;
            // The key is the path with the height appended, so "/a.png" and 40 give "/a.png40";
            // the unscaled decoded bitmap is what gets stored under it.
            SoftReference softRef = (SoftReference) bitmapCache.get(path + scaleHeight);
            if (softRef != null && softRef.get() != null) {
                bitmap = (Bitmap) softRef.get();
            }

            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(path);
            }
            if (bitmap == null) {
                return null;
            }
            // A 400x200 source with scaleHeight 50 gives a factor of 0.25 and a 100x50 result.
            float f = (float) scaleHeight / ((float) bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale(f, f);
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            softRef = new SoftReference(bitmap);
            bitmapCache.put(path + scaleHeight, softRef);
        }
        return result;
    }

    /**
     * Returns the unscaled bitmap for a path, reusing the cached copy when its soft reference has
     * not been cleared.
     */
    public static Bitmap loadBitmap(String path) {
        Bitmap result = null;
        if (path != null && (new File(path)).exists()) {
            Bitmap bitmap = null;
            SoftReference softRef = (SoftReference) bitmapCache.get(path);
            if (softRef != null && softRef.get() != null) {
                bitmap = (Bitmap) softRef.get();
            }
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(path);
            }
            result = bitmap;
            // A decode that returned null is still cached, so the next call simply decodes again.
            softRef = new SoftReference(bitmap);
            bitmapCache.put(path, softRef);
        }
        return result;
    }

    /**
     * Joins bitmap onto dstBitmap, loading dstBitmap scaled from dstPath when it is not supplied,
     * then overwrites dstPath with the merged PNG.
     */
    public static Bitmap mergeBitmaps(String dstPath, Bitmap dstBitmap, Bitmap bitmap, int scaleHeight, int kind) {
        Bitmap result = null;
        if (bitmap == null) {
            return result;
        }
        if (dstBitmap == null) {
            dstBitmap = loadScaledBitmap(dstPath, scaleHeight);
            if (dstBitmap == null) {
                return null;
            }
        }
        // kind 1: side by side, otherwise stacked vertically
        int width, height;
        // With kind 1, a 100x50 dst and an 80x60 bitmap give a 180x60 canvas with bitmap drawn at
        // x=100; any other kind gives 100x110 with bitmap at y=50.
        if (kind == 1) {
            width = dstBitmap.getWidth() + bitmap.getWidth();
            height = Math.max(dstBitmap.getHeight(), bitmap.getHeight());
        } else {
            width = Math.max(dstBitmap.getWidth(), bitmap.getWidth());
            height = dstBitmap.getHeight() + bitmap.getHeight();
        }
        result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(dstBitmap, 0.0F, 0.0F, null);
        if (kind == 1) {
            canvas.drawBitmap(bitmap, dstBitmap.getWidth(), 0.0F, null);
        } else {
            canvas.drawBitmap(bitmap, 0.0F, dstBitmap.getHeight(), null);
        }
        saveBitmap(dstPath, result);
        return result;
    }
    
    /**
     * Any existing file is deleted first so the PNG is written to a freshly created file; IO
     * failures are only logged.
     */
    public static void saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);
        FileOutputStream outputStream = null;
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
			if (outputStream != null) {
				try {
					outputStream.flush();
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bitmap.isRecycled()) {
				bitmap = null;
			}
		}
    }
}

/*
 * Static helpers chained by the photo screens: takePhotoAndSave or choosePhoto start a capture or
 * pick, getUriPath and readPictureDegree turn the result into a path and rotation, rotaingFile2New
 * or saveBitmap2File write a corrected copy, and getFace or getFaceRect locate a face. Nothing is
 * shared between calls; the save methods return the target path even when writing fails, printing
 * the error.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.media.FaceDetector;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.ResourceItem;
import face.FaceInfo;

/**
 * Photos: camera and gallery, paths, rotation, scaling, saving, and the face places used by the
 * theme screens.
 */
public class PhotoUtils {

	/**
	 * Opens the camera, which writes the shot to a new file under the camera folder. The result
	 * comes back to the activity behind context with requestCode; the returned path is where the
	 * shot is, for results that carry no data. The flag is false at every call and changes nothing.
	 */
	public static String takePhotoAndSave(Context context, int requestCode, boolean flag) {
		File dir = new File(Constants.StoragePaths.DIR_CAMERA);
		dir.mkdirs();
		File file = new File(dir, FileNames.getFileName());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera app writes the full-size picture to this file Uri.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		((Activity) context).startActivityForResult(intent, requestCode);
		// Returned at once; the file only exists after the camera result comes back.
		return file.getAbsolutePath();
	}

	/**
	 * Opens the gallery to pick one image; the result's data is its Uri.
	 */
	public static void choosePhoto(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * The file path of a picked or captured image's Uri.
	 */
	public static String getUriPath(Context context, Uri uri) {
		return StorageUtils.getPath(context, uri);
	}

	/**
	 * The rotation (0, 90, 180 or 270) that the EXIF orientation of the file asks for.
	 */
	public static int readPictureDegree(String path) {
		try {
			// A missing tag defaults to ORIENTATION_NORMAL and so to 0.
			int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			// Mirrored and transverse orientations also give 0; only the three plain turns rotate.
			default:
				return 0;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * The bitmap turned clockwise by angle degrees.
	 */
	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		// A new bitmap sized to the turned bounds, so 400x300 turned 90 becomes 300x400; filter
		// smooths it and the source is not recycled.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Decodes path downsampled by sampleSize, turns it by angle and saves it as name in the
	 * resource folder; returns the new file's path.
	 */
	public static String rotaingFile2New(int angle, String path, int sampleSize, String name) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// sampleSize 2 decodes 4000x3000 as 2000x1500; other values are rounded down to a power of
		// two by the decoder.
		options.inSampleSize = sampleSize;
		Bitmap bitmap = rotaingImageView(angle, BitmapFactory.decodeFile(path, options));
		return saveBitmap2File(bitmap, StorageUtils.DIR_RESOURCE, name);
	}

	/**
	 * The power-of-two downsampling (or multiple of 8 above 8) that keeps the shorter side at
	 * least minSideLength and the picture at most maxNumOfPixels; -1 leaves a limit out.
	 */
	public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
		if (initialSize > 8) {
			// Above 8, round up to a multiple of 8: 13 gives 16, 17 gives 24.
			return (initialSize + 7) / 8 * 8;
		}
		int roundedSize = 1;
		// Otherwise round up to a power of two: 3 gives 4, 5 gives 8.
		while (roundedSize < initialSize) {
			roundedSize <<= 1;
		}
		return roundedSize;
	}

	private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		// Needs outWidth and outHeight filled, as by a bounds-only decode.
		double w = options.outWidth;
		double h = options.outHeight;
		// Smallest factor meeting the pixel cap: 4000x3000 with 1,000,000 gives ceil(sqrt 12) = 4.
		int lowerBound = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		// Largest factor keeping both sides: 4000x3000 with 500 gives min(8, 6) = 6; no side limit
		// gives 128.
		int upperBound = minSideLength == -1 ? 128
				: (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
		// When the limits conflict the pixel cap wins, even if a side drops below minSideLength.
		if (upperBound < lowerBound) {
			return lowerBound;
		}
		// With both limits -1 this returns 1; with the examples above it returns 6, which
		// computeSampleSize rounds to 8.
		if (minSideLength == -1) {
			return lowerBound;
		}
		return upperBound;
	}

	/**
	 * Saves the bitmap as a JPEG at path; returns path.
	 */
	public static String saveBitmap2File(Bitmap bitmap, String path) {
		// A missing parent folder makes FileOutputStream fail; the error is printed and path still
		// returned.
		return saveBitmap2File(bitmap, new File(path), Bitmap.CompressFormat.JPEG);
	}

	public static String saveBitmap2File(Bitmap bitmap, String dir, String name) {
		return saveBitmap2File(bitmap, dir, name, Bitmap.CompressFormat.JPEG);
	}

	/**
	 * Saves the bitmap as dir + name (dir ends with "/"); returns the path.
	 */
	public static String saveBitmap2File(Bitmap bitmap, String dir, String name, Bitmap.CompressFormat format) {
		return saveBitmap2File(bitmap, new File(dir + name), format);
	}

	private static String saveBitmap2File(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(format, 100, out);
		} catch (IOException e) {
			// The compress result is not checked either, so after an error the file may be missing
			// or partly written.
			e.printStackTrace();
		}
		return file.getAbsolutePath();
	}

	/**
	 * Draws the view as it is shown and saves it as name in the resource folder; returns the path.
	 */
	public static String saveView2File(View view, String name) {
		return saveView2File(view, name, Bitmap.CompressFormat.JPEG);
	}

	public static String saveView2File(View view, String name, Bitmap.CompressFormat format) {
		// a view changed since the last layout pass (new text) is measured again first
		if (view.isLayoutRequested()) {
			// MATCH_PARENT and WRAP_CONTENT are negative and measure UNSPECIFIED, taking the
			// view's own wanted size; a fixed size measures EXACTLY.
			view.measure(sizeSpec(view.getLayoutParams().width), sizeSpec(view.getLayoutParams().height));
			view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(),
					view.getTop() + view.getMeasuredHeight());
		}
		// A view of zero width or height makes createBitmap throw, so it must have been laid out.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return saveBitmap2File(bitmap, StorageUtils.DIR_RESOURCE, name, format);
	}

	private static int sizeSpec(int size) {
		return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
	}

	/**
	 * The newest image in the phone's gallery, or null when there is none.
	 */
	public static String getLastImagePath(Context context) {
		// Newest DATE_ADDED first and only the DATA column, so row one is the latest image's path.
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * One item (imagePath, its file:// imageUrl and fileName set) for each file in dir, in name order, which for FileNames names is
	 * the order they were made.
	 */
	public static List<ResourceItem> getImagesUrlsFromPath(String dir) {
		List<ResourceItem> items = new ArrayList<ResourceItem>();
		File[] files = new File(dir).listFiles();
		// listFiles gives null for a missing dir or a plain file, leaving the list empty.
		if (files == null) {
			return items;
		}
		// File sorts by path name, so fixed-width timestamp names come oldest first.
		Arrays.sort(files);
		for (File file : files) {
			if (file.isFile()) {
				ResourceItem item = new ResourceItem();
				item.imagePath = file.getAbsolutePath();
				item.imageUrl = "file://" + item.imagePath;
				item.setFileName(file.getName());
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * The face in the photo (android.media.FaceDetector), or null when none is found.
	 */
	public static FaceInfo getFace(Bitmap bitmap) {
		// The detector takes RGB_565 pictures of even width.
		Bitmap picture = bitmap.copy(Bitmap.Config.RGB_565, false);
		if (picture.getWidth() % 2 != 0) {
			// Trims one right column, e.g. 641 wide becomes 640.
			picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth() - 1, picture.getHeight());
		}
		FaceDetector.Face[] faces = new FaceDetector.Face[1];
		int found = new FaceDetector(picture.getWidth(), picture.getHeight(), 1).findFaces(picture, faces);
		if (found < 1 || faces[0] == null) {
			return null;
		}
		PointF mid = new PointF();
		faces[0].getMidPoint(mid);
		// Only a right column can be lost, so the coordinates hold in the source too.
		return new FaceInfo(mid.x, mid.y, faces[0].eyesDistance());
	}

	/**
	 * The place left for the face in a theme background: the bounds {left, top, right, bottom}
	 * of its transparent pixels, or the whole picture when it has none.
	 */
	public static int[] getFaceRect(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// One int per pixel: 1080x1920 needs about 2 million ints, some 8 MB.
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		// Bounds start inverted so the first transparent pixel sets all four; right stays -1 if
		// none is found.
		int left = width, top = height, right = -1, bottom = -1;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// The top byte is alpha; only fully transparent pixels count, so half-transparent
				// edges lie outside.
				if ((pixels[y * width + x] >>> 24) == 0) {
					left = Math.min(left, x);
					right = Math.max(right, x);
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
			}
		}
		if (right < 0) {
			return new int[] { 0, 0, width, height };
		}
		// Made exclusive: transparent columns 100 to 199 give left 100 and right 200.
		return new int[] { left, top, right + 1, bottom + 1 };
	}
}

/*
 * Shows one bitmap through a Matrix and lets the user drag it, rotate and scale it, mirror it or
 * delete it by touch. setImageBitmap must run first, because it builds the matrix, the nine
 * tracked points and the paints. dispatchTouchEvent settles on ACTION_DOWN what was hit, and
 * getOperationType then maps each event to an operation. translate, scale and rotate each feed
 * setMatrix, which post-concatenates onto the matrix and remaps dstPs and dstRect. Sibling
 * MatrixImageViews in the same parent share edit state: each ACTION_DOWN hides every sibling's
 * handles before this view is selected.
 */
package com.hh.loseface.view.touchLayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppLog;
import app.util.Constants;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

//这里要注意 图片的缩放算法要算是中间点到那个点的比例
public class MatrixImageView extends View {
	/**
	 * When true, onDraw adds the frame and the three handle icons.
	 */
	boolean showEdit;

	private Bitmap mainBmp;
	private Bitmap deleteBmp;
	private Bitmap mirrorBmp; // 镜像
	private Bitmap rotateBmp; // 旋转
	private Paint paint;
	private Paint paintRect;
	private Paint paintFrame;
	private Matrix matrix;
	private int mainBmpWidth;
	private int mainBmpHeight;
	private int controlBmpWidth;
	private int controlBmpHeight;
	/**
	 * translate uses these: prePivot collects finger movement, lastPivot is where it stood at the
	 * last step, and lastPoint is the previous touch position.
	 */
	private Point prePivot;
	private Point lastPivot;
	private Point lastPoint;
	private float deltaX = 0;
	private float deltaY = 0;

	/**
	 * Factor applied by OPER_SCALE about symmetricPoint, relative to the current size rather than
	 * the original one.
	 */
	private float scaleValue = 1;
	/**
	 * Touch angles in degrees from computeDegree, and OPER_ROTATE turns by their difference.
	 */
	private float preDegree = 0;
	private float lastDegree = 0;
	private String id;
	private TouchListener touchListener;
	private int packageType;
	private Point symmetricPoint = new Point(); // 对称点
	/**
	 * The CTR_ values index point pairs in srcPs/dstPs (pair n is at n*2, n*2+1), going clockwise
	 * from top-left with the centre last.
	 */
	public static final int CTR_NONE = -1;
	public static final int CTR_LEFT_TOP = 0; // 左上角点
	public static final int CTR_MID_TOP = 1; // 上边点
	public static final int CTR_RIGHT_TOP = 2; // 右上角点
	public static final int CTR_RIGHT_MID = 3; // 右边点
	public static final int CTR_RIGHT_BOTTOM = 4; // 右下角点
	public static final int CTR_MID_BOTTOM = 5; // 下边点
	public static final int CTR_LEFT_BOTTOM = 6; // 左下角点
	public static final int CTR_LEFT_MID = 7; // 左边点
	public static final int CTR_MID_MID = 8; // 中间点
	/**
	 * srcPs holds the nine points in bitmap coordinates, and dstPs holds the same points mapped to
	 * view coordinates by the current matrix.
	 */
	private float[] srcPs;
	private float[] dstPs;
	public static final int OPER_TRANSLATE = 0;
	public static final int OPER_SCALE = 1;
	public static final int OPER_ROTATE = 2;
	public static final int OPER_DEFAULT = -1;
	public static final int OPER_SELECTED = 3;
	public static final int OPER_DELETE = 4;
	public static final int OPER_MIRROR = 5;
	/**
	 * Written only at the end of dispatchTouchEvent; getOperationType reads it to carry an
	 * operation across ACTION_MOVE events.
	 */
	public int lastOper = OPER_DEFAULT;
	public int current_ctr = CTR_NONE;
	private RectF srcRect;
	private RectF dstRect;
	private Context context;
	/**
	 * Cached by clearAllEditBtn; bringToFront needs it already set.
	 */
	private ViewGroup parent;
	/**
	 * Stays set across gestures, so the delete and mirror handles act only if an earlier touch
	 * selected this view.
	 */
	boolean hasSelected;

	public interface TouchListener {
		/**
		 * 触摸开始
		 */
		public void touchStart();

		/**
		 * 删除回调
		 * 
		 * @param packageType
		 * @param id
		 */
		public void delete(int packageType, String id);
	}

	public MatrixImageView(Context context) {
		super(context);
		this.context = context;

	}

	/**
	 * The other constructors leave the bitmap fields unset, so setImageBitmap must be called
	 * before the view is drawn or touched.
	 */
	public MatrixImageView(Context context, Bitmap bmp) {
		super(context);
		this.context = context;
		setImageBitmap(bmp);
	}

	public MatrixImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void setImageBitmap(Bitmap bitmap) {
		mainBmp = bitmap;
		deleteBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.delete_normal); // 设置delete图标
		mirrorBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.mirror_normal);
		rotateBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.rotate_normal); // 设置rotate图标

		mainBmpWidth = mainBmp.getWidth();
		mainBmpHeight = mainBmp.getHeight();
		// The delete icon's size is used as the hit box and drawing offset for all three handle
		// icons.
		controlBmpWidth = deleteBmp.getWidth();
		controlBmpHeight = deleteBmp.getHeight();
		// Halves use integer division, so an odd width of 101 puts the mid points at x = 50.
		srcPs = new float[] { 0, 0,
				mainBmpWidth / 2, 0,
				mainBmpWidth, 0,
				mainBmpWidth, mainBmpHeight / 2,
				mainBmpWidth, mainBmpHeight,
				mainBmpWidth / 2, mainBmpHeight,
				0, mainBmpHeight,
				0, mainBmpHeight / 2,
				mainBmpWidth / 2, mainBmpHeight / 2 };// 图形本身8个点+中心点
		dstPs = srcPs.clone();
		srcRect = new RectF(0, 0, mainBmpWidth, mainBmpHeight);
		dstRect = new RectF();
		matrix = new Matrix();
		prePivot = new Point(mainBmpWidth / 2, mainBmpHeight / 2);
		lastPivot = new Point(mainBmpWidth / 2, mainBmpHeight / 2);
		lastPoint = new Point(0, 0);
		paint = new Paint();
		paint.setAntiAlias(true);
		paintRect = new Paint();
		paintRect.setColor(Color.RED);
		paintRect.setAlpha(100);
		paintRect.setAntiAlias(true);
		paintFrame = new Paint();
		paintFrame.setColor(0xFFF43796);
		paintFrame.setStrokeWidth(3f);
		paintFrame.setAntiAlias(true);
		// -1 matches no case, so this only maps the points through the identity matrix, making
		// dstPs equal srcPs and dstRect equal srcRect.
		setMatrix(-1);
	}

	/**
	 * Places the bitmap using screen width, bitmap width, Constants.OFFSET_ONSTEP and both
	 * offsets, then shows its handles.
	 */
	public void setTranslate(int offsetX, int offsetY) {
		int realX = (AppConstants.mScreenWidth - mainBmpWidth) / 6 - Constants.OFFSET_ONSTEP + offsetX;
		int realY = (int) (offsetX / 1.5) - Constants.OFFSET_ONSTEP / 4 + Constants.OFFSET_ONSTEP * 2 * offsetY;
		// Works as an absolute move only while lastPoint is still (0,0) and lastPivot equals
		// prePivot, so the matrix shifts by exactly (realX, realY).
		translate(realX, realY);
		this.clearAllEditBtn();
		showEdit = true;
		invalidate();
	}

	/**
	 * Post operations act in view coordinates after everything applied so far. Rotation pivots on
	 * the current mapped centre. Remapping every time keeps hit tests and drawing in step with the
	 * matrix.
	 */
	private void setMatrix(int operation) {
		switch (operation) {
		case OPER_TRANSLATE:
			matrix.postTranslate(deltaX, deltaY);
			break;
		case OPER_SCALE:
			matrix.postScale(scaleValue, scaleValue, symmetricPoint.x, symmetricPoint.y);
			break;
		case OPER_ROTATE:
			matrix.postRotate((preDegree - lastDegree), dstPs[CTR_MID_MID * 2], dstPs[CTR_MID_MID * 2 + 1]);
			break;
		}
		matrix.mapPoints(dstPs, srcPs);
		matrix.mapRect(dstRect, srcRect);
	}

	/**
	 * The bounding box is a cheap first test. Once the image is rotated that box also covers
	 * corner areas outside the image, so the exact quadrilateral test follows.
	 */
	private boolean isOnPic(int x, int y) {
		return dstRect.contains(x, y) && isInrectangle(x, y);
	}

	// 判断点是否在矩形内部
	private boolean isInrectangle(int x, int y) {
		Region region = new Region();
		Path p = new Path();
		p.moveTo(dstPs[CTR_LEFT_TOP * 2], dstPs[CTR_LEFT_TOP * 2 + 1]); // (x0,y0)
		p.lineTo(dstPs[CTR_RIGHT_TOP * 2], dstPs[CTR_RIGHT_TOP * 2 + 1]);// (x2,y2)
		p.lineTo(dstPs[CTR_RIGHT_BOTTOM * 2], dstPs[CTR_RIGHT_BOTTOM * 2 + 1]);// (x4,y4)
		p.lineTo(dstPs[CTR_LEFT_BOTTOM * 2], dstPs[CTR_LEFT_BOTTOM * 2 + 1]);// (x6,y6)
		p.lineTo(dstPs[CTR_LEFT_BOTTOM * 2], dstPs[CTR_LEFT_BOTTOM * 2 + 1]);// (x6,y6)
		RectF rect = new RectF();
		p.computeBounds(rect, true);
		// The fill of the corner path, clipped to its own bounds, gives a region that covers
		// exactly the transformed image.
		region.setPath(p, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
		return region.contains(x, y);
	}

	// 返回点击图标类型
	private int getOperationType(MotionEvent event) {
		// Returns OPER_DELETE unchanged when a move starts on the delete handle, and
		// dispatchTouchEvent performs nothing for that value.
		int curOper = OPER_DELETE;
		int x = (int) event.getX();
		int y = (int) event.getY();
		int lastOper = this.lastOper;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			current_ctr = isOnCP(x, y);
			AppLog.i("img", "current_ctr is " + current_ctr);
			if (current_ctr != CTR_NONE || isOnPic(x, y)) {
				switch (current_ctr) {
				case CTR_LEFT_TOP:
					lastOper = OPER_DELETE;
					break;
				case CTR_LEFT_BOTTOM: //  镜像
					lastOper = OPER_MIRROR;
					break;
				default:
					lastOper = OPER_SELECTED;
					break;
				}
				curOper = lastOper;
				showEdit = true;
			} else {
				curOper = lastOper;
				showEdit = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			curOper = OPER_SELECTED;
			invalidate();
			break;
		// Example: a down on the body gives SELECTED; the first move turns that into TRANSLATE,
		// and later moves keep TRANSLATE through lastOper.
		case MotionEvent.ACTION_MOVE:
			if (current_ctr != CTR_LEFT_TOP) { // 不在删除上才有效
				if (current_ctr == CTR_LEFT_BOTTOM) {// 是否在镜像上
					curOper = OPER_MIRROR;
					lastOper = curOper;
				} else {
					if (current_ctr == CTR_RIGHT_BOTTOM) {
						curOper = OPER_ROTATE;
						lastOper = curOper;
					} else {
						if (lastOper == OPER_SELECTED) {
							curOper = OPER_TRANSLATE;
							lastOper = curOper;
						} else {
							curOper = lastOper;
						}
					}
				}
			}
			break;
		default:
			curOper = lastOper;
			break;
		}
		return curOper;
	}

	// 返回当前的触摸点是否在控制点上
	private int isOnCP(int x, int y) {
		// The box is icon-sized and centred on the touch. With a 60x60 icon it spans ±30 px, and
		// the first mapped point inside it wins, so on a tiny image lower CTR indices take
		// priority.
		Rect rect = new Rect(x - controlBmpWidth / 2, y - controlBmpHeight / 2, x + controlBmpWidth / 2, y + controlBmpHeight / 2);
		int ctr = CTR_LEFT_TOP;
		for (int i = 0; i < dstPs.length; i += 2) {
			if (rect.contains((int) dstPs[i], (int) dstPs[i + 1])) {
				// Mid edge points and the centre can still match, and they count as plain
				// selection in getOperationType.
				if (ctr != CTR_RIGHT_TOP && ctr != CTR_RIGHT_MID) { // CTR_RIGHT_TOP 按照自己当前的需求，去掉不需要的点击判断 CTR_RIGHT_MID
					return ctr;
				}
			}
			ctr++;
		}
		return CTR_NONE;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int currentOperation = OPER_DEFAULT;
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (touchListener != null) {
				touchListener.touchStart();
			}
			this.clearAllEditBtn();
			current_ctr = isOnCP(x, y);
			if (current_ctr == CTR_LEFT_TOP) { // 删除
				if (hasSelected) {
					((ViewGroup) getParent()).removeView(this);
					touchListener.delete(packageType, id);
				}
				return false;
			}
			if (current_ctr == CTR_LEFT_BOTTOM) { // 镜像
				if (hasSelected) {
					this.bringToFront();
					showEdit = true;
					hasSelected = true;
					// Flips horizontally about the current centre.
					matrix.postScale(-1, 1, dstPs[CTR_MID_MID * 2], dstPs[CTR_MID_MID * 2 + 1]);
					matrix.mapPoints(dstPs, srcPs);
					matrix.mapRect(dstRect, srcRect);
					// Clearing lastDegree makes the next computeDegree call take the touch angle
					// as a fresh baseline.
					lastDegree = 0; // 旋转角度归零
					invalidate();
					return false;
				}
				break;
			}
			if (current_ctr == CTR_RIGHT_BOTTOM) { // 是否在旋转图标上
				this.bringToFront();
				showEdit = true;
				hasSelected = true;
				break;
			}
			if (isOnPic(x, y)) { // 是否在图片上
				this.bringToFront();
				showEdit = true;
				hasSelected = true;
			} else { // 不在图片上什么也不做，点击不是自己的部分
				showEdit = false;
				hasSelected = false;
				this.invalidate();
				return false;
			}
			break;
		}
		// The rotate handle both rotates and scales, so the corner follows the finger in angle and
		// distance.
		currentOperation = getOperationType(event); // 获取操作类型
		switch (currentOperation) {
		case OPER_TRANSLATE:
			translate(x, y); // 移动
			break;
		case OPER_SCALE: // 缩放
			scale(event);
			break;
		case OPER_ROTATE: // 旋转
			rotate(event);
			scale(event);
			break;
		}
		// Saved on every event, so translate moves by the change since the previous event.
		lastPoint.x = x;
		lastPoint.y = y;
		lastOper = currentOperation;
		invalidate();
		return true;
	}

	@Override
	public void bringToFront() {
		super.bringToFront();
		parent.requestLayout();
		parent.invalidate();
	}

	/**
	 * Example: lastPoint (100,100) and touch (110,95) give delta (10,-5), which then goes to
	 * postTranslate.
	 */
	private void translate(int x, int y) {
		prePivot.x += x - lastPoint.x;
		prePivot.y += y - lastPoint.y;
		deltaX = prePivot.x - lastPivot.x;
		deltaY = prePivot.y - lastPivot.y;
		lastPivot.x = prePivot.x;
		lastPivot.y = prePivot.y;
		setMatrix(OPER_TRANSLATE);
	}

	// 以中心点为基准，按触点与中心点的距离比例缩放
	private void scale(MotionEvent event) {
		int spIndex = current_ctr * 2;
		float xTemp = dstPs[spIndex];
		float yTemp = dstPs[spIndex + 1];// 点下的控制点
		float x2Temp = event.getX();
		float y2Temp = event.getY();
		float xc = dstPs[CTR_MID_MID * 2];
		float yc = dstPs[CTR_MID_MID * 2 + 1];// 中心点
		float scaleR = getDistanceOfTwoPoints(xTemp, yTemp, xc, yc);
		float scaleC = getDistanceOfTwoPoints(x2Temp, y2Temp, xc, yc);
		scaleValue = scaleC / scaleR;// 得到伸缩的比例值
		symmetricPoint.x = (int) xc;
		symmetricPoint.y = (int) yc;
		setMatrix(OPER_SCALE);
	}

	private void rotate(MotionEvent event) {
		// With two pointers the second finger is the pivot for the angle. Otherwise the image
		// centre is.
		if (event.getPointerCount() == 2) {
			Point curPoint = new Point((int) event.getX(0), (int) event.getY(0));
			Point centerPoint = new Point((int) event.getX(1), (int) event.getY(1));
			preDegree = computeDegree(curPoint, centerPoint);
		} else {
			Point curPoint = new Point((int) event.getX(), (int) event.getY());
			Point centerPoint = new Point((int) dstPs[CTR_MID_MID * 2], (int) dstPs[CTR_MID_MID * 2 + 1]);
			preDegree = computeDegree(curPoint, centerPoint);
		}
		setMatrix(OPER_ROTATE);
		// Storing the angle makes each move rotate only by the change since the last one. On the
		// first call computeDegree has just seeded lastDegree, so the turn is 0.
		lastDegree = preDegree;
	}

	// 计算当前触摸的角度
	public float computeDegree(Point p1, Point p2) { // p1 当前触点, p2 原中心点
		float tran_x = p1.x - p2.x;
		float tran_y = p1.y - p2.y;
		float degrees = 0.0F;
		degrees = (float) (Math.asin(tran_x / Math.sqrt(tran_x * tran_x + tran_y * tran_y)) * 180 / Math.PI);
		// When the points coincide, 0/0 is NaN and the angle counts as 0.
		if (Float.isNaN(degrees)) {
			return 0.0F;
		} else {
			if (tran_x >= 0 && tran_y <= 0) { // 第一象限
			} else if (tran_x <= 0 && tran_y <= 0) { // 第二象限
			} else if (tran_x <= 0 && tran_y >= 0) { // 第三象限
				degrees = -180 - degrees;
			} else if (tran_x >= 0 && tran_y >= 0) { // 第四象限
				degrees = 180 - degrees;
			} else {
				degrees = 0;
			}
		}
		if (lastDegree == 0) {
			lastDegree = degrees; // 将当前角度初始化到最后一次的角度
		}
		return degrees;
	}

	protected float getDistanceOfTwoPoints(Point p1, Point p2) {
		return (float) Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));
	}

	private float getDistanceOfTwoPoints(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}

	/**
	 * Also clears this view itself, since it is one of the parent's children.
	 */
	private void clearAllEditBtn() {
		if (parent == null) {
			parent = (ViewGroup) this.getParent();
		}
		for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
			if (parent.getChildAt(i) instanceof MatrixImageView) {
				((MatrixImageView) parent.getChildAt(i)).clearEdit();
			}
		}
		this.invalidate();
	}

	public void clearEdit() {
		showEdit = false;
		this.invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		paint.setAntiAlias(true);
		// Turns on antialiasing and bitmap filtering so the scaled and rotated bitmap draws
		// smoothly.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		canvas.drawBitmap(mainBmp, matrix, paint);
		if (showEdit) {
			drawBackground(canvas);
			drawFrame(canvas);
			drawControlPoints(canvas);
		}
	}

	private void drawBackground(Canvas canvas) {
	}

	// 画边框
	private void drawFrame(Canvas canvas) {
		canvas.drawLine(dstPs[CTR_LEFT_TOP * 2], dstPs[CTR_LEFT_TOP * 2 + 1], dstPs[CTR_RIGHT_TOP * 2], dstPs[CTR_RIGHT_TOP * 2 + 1], paintFrame);
		canvas.drawLine(dstPs[CTR_RIGHT_TOP * 2], dstPs[CTR_RIGHT_TOP * 2 + 1], dstPs[CTR_RIGHT_BOTTOM * 2],
				dstPs[CTR_RIGHT_BOTTOM * 2 + 1], paintFrame);
		canvas.drawLine(dstPs[CTR_RIGHT_BOTTOM * 2], dstPs[CTR_RIGHT_BOTTOM * 2 + 1], dstPs[CTR_LEFT_BOTTOM * 2],
				dstPs[CTR_LEFT_BOTTOM * 2 + 1], paintFrame);
		canvas.drawLine(dstPs[CTR_LEFT_TOP * 2], dstPs[CTR_LEFT_TOP * 2 + 1], dstPs[CTR_LEFT_BOTTOM * 2],
				dstPs[CTR_LEFT_BOTTOM * 2 + 1], paintFrame);
	}

	/**
	 * Icons are centred on the top-left (delete), bottom-left (mirror) and bottom-right (rotate)
	 * points, matching the handles the touch code tests.
	 */
	private void drawControlPoints(Canvas canvas) {
		canvas.drawBitmap(deleteBmp, dstPs[CTR_LEFT_TOP * 2] - controlBmpWidth / 2, dstPs[CTR_LEFT_TOP * 2 + 1] - controlBmpHeight / 2,
				paint);

		canvas.drawBitmap(mirrorBmp, dstPs[CTR_LEFT_BOTTOM * 2] - controlBmpWidth / 2, dstPs[CTR_LEFT_BOTTOM * 2 + 1] - controlBmpHeight / 2,
				paint);
		canvas.drawBitmap(rotateBmp, dstPs[CTR_RIGHT_BOTTOM * 2] - controlBmpWidth / 2, dstPs[CTR_RIGHT_BOTTOM * 2 + 1] - controlBmpHeight / 2,
				paint);
	}

	/**
	 * id and packageType are only handed back through TouchListener.delete.
	 */
	public void setDragListener(TouchListener onDragListener, int packageType, String id) {
		this.id = id;
		this.packageType = packageType;
		this.touchListener = onDragListener;
	}

}

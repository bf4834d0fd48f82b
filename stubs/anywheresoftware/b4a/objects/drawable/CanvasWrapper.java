// Stand-in for B4A's CanvasWrapper: drawing on a view through a bitmap that is its background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Draws only circles and fills, unlike B4A's Canvas, which also has DrawLine, DrawRect, DrawText
 * and DrawBitmap.
 */
public class CanvasWrapper {
	public Paint paint = new Paint();
	private Canvas canvas;

	public void Initialize(View target) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, target.getLayoutParams().width), Math.max(1, target.getLayoutParams().height), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
	}

	/** Fills the whole canvas with the colour, transparent included. */
	public void DrawColor(int color) {
		canvas.drawColor(color, PorterDuff.Mode.SRC);
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		paint.setColor(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawCircle(x, y, radius, paint);
	}

	public void ClipPath(Path path) {
		canvas.save();
		canvas.clipPath(path);
	}

	public void RemoveClip() {
		canvas.restore();
	}

	public static class PathWrapper extends AbsObjectWrapper<Path> {
		public void Initialize(float x, float y) {
			Path path = new Path();
			path.moveTo(x, y);
			setObject(path);
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}

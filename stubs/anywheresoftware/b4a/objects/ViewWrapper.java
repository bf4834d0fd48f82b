// Stand-in for B4A's ViewWrapper: a view with its bounds in its B4A panel and its click event.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Makes a click on the view raise eventName_click where the module has that sub. */
	public void innerInitialize(final BA ba, String eventName) {
		// Only the click event is bound, where B4A's ViewWrapper also binds eventName_longclick
		// when that sub exists.
		final String sub = eventName.toLowerCase(BA.cul) + "_click";
		if (!ba.subExists(sub))
			return;
		getObject().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(v, sub);
			}
		});
	}

	private BALayout.LayoutParams params() {
		View v = getObject();
		if (!(v.getLayoutParams() instanceof BALayout.LayoutParams))
			v.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		return (BALayout.LayoutParams) v.getLayoutParams();
	}

	public void setLeft(int left) {
		params().left = left;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		params().top = top;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}

	public int getLeft() {
		return params().left;
	}

	public int getTop() {
		return params().top;
	}

	public int getWidth() {
		return params().width;
	}

	public int getHeight() {
		return params().height;
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	/** Moves the view at once (the stand-in does not animate). */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		BALayout.LayoutParams lp = params();
		lp.left = left;
		lp.top = top;
		lp.width = width;
		lp.height = height;
		getObject().requestLayout();
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}

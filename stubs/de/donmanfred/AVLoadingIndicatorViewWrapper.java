// Stand-in for the AVLoadingIndicatorView library's loading animation: a plain view in the
// indicator colour.
package de.donmanfred;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AVLoadingIndicatorViewWrapper extends ViewWrapper<View> {
	public void Initialize(BA ba, String indicator) {
		setObject(new View(ba.context));
	}

	public void setIndicatorId(int id) {
		getObject().setId(id);
	}

	public void setIndicatorColor(int color) {
		getObject().setBackgroundColor(color);
	}
}

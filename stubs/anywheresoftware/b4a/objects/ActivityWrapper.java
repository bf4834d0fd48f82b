// Stand-in for B4A's ActivityWrapper: the activity's root panel, into which layouts load.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject((BALayout) ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		// Only the B4A debugger's shell mode calls this, and the stand-in has none.
	}

	public void Finish() {
		ba.activity.finish();
	}

	/**
	 * Inflates res/layout/(name in lower case) into this panel, runs its designer script, puts each
	 * tagged view's wrapper in the module's field _tag and binds its tag_click sub.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		String layout = name.toLowerCase(BA.cul);
		BALayout root = getObject();
		int id = ba.context.getResources().getIdentifier(layout, "layout", ba.context.getPackageName());
		int first = root.getChildCount();
		LayoutInflater.from(ba.context).inflate(id, root, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = first; i < root.getChildCount(); i++)
			collect(root.getChildAt(i), views);
		LayoutBuilder.setLayoutSize(root.getWidth(), root.getHeight());
		Class.forName(ba.packageName + ".designerscripts.LS_" + layout)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, root.getWidth(), root.getHeight(), anywheresoftware.b4a.keywords.Common.Density);
		for (String tag : views.keySet()) {
			ViewWrapper<?> vw = views.get(tag).vw;
			vw.innerInitialize(ba, tag);
			try {
				Field f = ba.activity.getClass().getField("_" + tag);
				if (f.getType().isInstance(vw))
					f.set(ba.activity, vw);
			} catch (NoSuchFieldException e) {
				// a view that the module does not bind
			}
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void collect(View v, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) {
		if (v.getTag() != null) {
			ViewWrapper vw = v instanceof BALayout ? new PanelWrapper() : v instanceof ScrollView ? new ScrollViewWrapper()
					: v instanceof Button ? new ButtonWrapper() : v instanceof TextView ? new LabelWrapper()
					: v instanceof ImageView ? new ImageViewWrapper() : new ViewWrapper();
			vw.setObject(v);
			views.put(v.getTag().toString(), new LayoutBuilder.ViewWrapperAndAnchor(vw));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), views);
		}
	}
}

package hjx.uvlightmeter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meter.LsMeter;

/**
 * Plays the phone's part for the start and the tests: a new process, the stand-in meters in range,
 * the launcher starting main, and Android's following of every activity and service that the app
 * starts, with the user's taps, Back key and passing time.
 */
public class Phone {
	/** The phone that the app runs on now. */
	static Phone current;
	final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
	private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

	/** A new process: B4A keeps its process state in statics, which Robolectric keeps between tests. */
	static void newProcess() throws Exception {
		for (Class<?> c : new Class<?>[] {main.class, frmtest.class, frmbt.class, frminfo.class, servicebt.class}) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
					continue;
				f.setAccessible(true);
				Class<?> t = f.getType();
				f.set(null, t == boolean.class ? (Object) f.getName().equals("isFirst") : t == int.class ? (Object) 0
						: t == double.class ? (Object) 0d : null);
			}
		}
		LsMeter.removeAll();
	}

	/** Puts the meters "NAME,ID,PARTNUMBER,SERIAL,READING;..." in range. */
	static void place(String meters) {
		for (String m : meters.split(";")) {
			if (m.trim().isEmpty())
				continue;
			String[] f = m.trim().split(",");
			new LsMeter(f[0], f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3]), Float.parseFloat(f[4])).place();
		}
	}

	/** Binds a meter as frmBt does, before the app starts. */
	static void bind(String name, String id) throws Exception {
		anywheresoftware.b4a.BA.applicationContext = RuntimeEnvironment.getApplication();
		dm._savemactodb(null, name, id);
	}

	/** A new process with these meters in range, launched. */
	static Phone launch(String meters) throws Exception {
		newProcess();
		place(meters);
		return launch();
	}

	/** Grants the location permission as a user does in settings and launches main. */
	static Phone launch() throws Exception {
		Phone phone = current = new Phone();
		phone.app.grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		phone.stack.push(Robolectric.buildActivity(main.class, new Intent(Intent.ACTION_MAIN)).setup());
		phone.pass(2);
		return phone;
	}

	/** Android's finishAffinity, which Robolectric leaves to this one activity: every screen of the task closes. */
	@Implements(Activity.class)
	public static class Task extends ShadowActivity {
		@Implementation
		protected void finishAffinity() {
			for (ActivityController<? extends Activity> a : current.stack)
				a.get().finish();
		}
	}

	Activity foreground() {
		return stack.isEmpty() ? null : stack.peek().get();
	}

	/** Runs what is due and follows the activities and services that the app started or finished. */
	void follow() throws Exception {
		for (;;) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent = app.getNextStartedService();
			if (intent != null) {
				Class<?> c = Class.forName(intent.getComponent().getClassName());
				ServiceController<? extends Service> s = services.get(c);
				if (s == null)
					services.put(c, s = Robolectric.buildService(c.asSubclass(Service.class), intent).create());
				s.withIntent(intent).startCommand(0, 1);
				continue;
			}
			intent = app.getNextStartedActivity();
			if (intent != null) {
				Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				ActivityController<? extends Activity> top = stack.peek();
				if (top != null)
					top.pause();
				stack.push(Robolectric.buildActivity(c, intent).setup());
				if (top != null)
					top.stop();
				continue;
			}
			boolean topFinished = !stack.isEmpty() && stack.peek().get().isFinishing();
			boolean changed = false;
			for (ActivityController<? extends Activity> a : new ArrayList<>(stack)) {
				if (a.get().isFinishing()) {
					if (a == stack.peek())
						a.pause().stop();
					a.destroy();
					stack.remove(a);
					changed = true;
				}
			}
			if (topFinished && !stack.isEmpty())
				stack.peek().start().resume();
			if (!changed)
				return;
		}
	}

	/** Lets seconds pass, a tenth at a time. */
	void pass(double seconds) throws Exception {
		for (int i = 0; i < Math.round(seconds * 10); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			follow();
		}
	}

	/** Plays one step: a view's tag or the start of its text, back, off NAME, on NAME or +N. */
	void play(String step) throws Exception {
		if (step.startsWith("+")) {
			pass(Double.parseDouble(step.substring(1)));
			return;
		}
		if (step.equals("back")) {
			Activity a = foreground();
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else if (step.startsWith("off ") || step.startsWith("on ")) {
			LsMeter.named(step.substring(step.indexOf(' ') + 1)).setOn(step.startsWith("on "));
		} else {
			View v = find(step);
			if (v == null)
				throw new AssertionError("No view to click: " + step + "\n" + screen());
			// a tap goes to the view, or to the panel under it that takes clicks
			while (!v.hasOnClickListeners() && v.getParent() instanceof View)
				v = (View) v.getParent();
			v.performClick();
		}
		pass(2);
	}

	View find(String name) {
		List<View> views = visible();
		for (View v : views)
			if (name.equals(v.getTag()) && v.isEnabled())
				return v;
		for (boolean whole : new boolean[] {true, false})
			for (View v : views)
				if (v instanceof TextView && v.isEnabled() && (whole ? ((TextView) v).getText().toString().equals(name)
						: ((TextView) v).getText().toString().startsWith(name)))
					return v;
		return null;
	}

	/** The shown views of the foreground activity, the last drawn first. */
	List<View> visible() {
		List<View> views = new ArrayList<>();
		if (foreground() != null)
			collect(foreground().getWindow().getDecorView(), views);
		return views;
	}

	private static void collect(View v, List<View> views) {
		if (!v.isShown())
			return;
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--)
				collect(((ViewGroup) v).getChildAt(i), views);
		views.add(v);
	}

	/** The text that a view with this tag shows. */
	String text(String tag) {
		for (View v : visible())
			if (tag.equals(v.getTag()))
				return ((TextView) v).getText().toString();
		return null;
	}

	/** The foreground activity, an open message box, and each shown label and button by tag and text. */
	String screen() {
		StringBuilder sb = new StringBuilder("foreground: " + (foreground() == null ? "none" : foreground().getClass().getSimpleName()) + "\n");
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing())
			sb.append("message: ").append(shadowOf(d).getTitle()).append(": ").append(shadowOf(d).getMessage()).append("\n");
		List<View> views = visible();
		for (int i = views.size() - 1; i >= 0; i--) {
			View v = views.get(i);
			if (v instanceof TextView && ((TextView) v).getText().length() > 0)
				sb.append("  ").append(v.getTag() == null ? "-" : v.getTag()).append(": ").append(((TextView) v).getText()).append("\n");
		}
		return sb.toString();
	}

	void screenshot(String file) throws Exception {
		View root = foreground().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

/*
 * Runs a full-screen Android screen that shows readings from a Bluetooth meter, and drives the
 * device through five timers. Android lifecycle callbacks are passed into the BA event system.
 * onCreate builds the layout and polls until it has a size; afterFirstLayout then raises globals,
 * activity_create and activity_resume, which reach the static handlers at the end of the class.
 * Those handlers share process-wide timers and fields of main, servicebt and dm. timerScan waits
 * for a connection, Timer2 resends a query until main reports a reply, timerMain matches the
 * reported part number to a model and unit, and Timer3 then requests and displays readings.
 * mostCurrent marks the live instance, and most callbacks and every handler depend on it.
 */
package hjx.uvlightmeter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmtest extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * handlers reach every view through it, so they must only run while an instance is current.
	 */
	public static frmtest mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. onCreate resets it, so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed to
	 * that event as the first-time flag and is then cleared for every later instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and kept across instance recreation. Every
	 * event and hook in the class is raised through it.
	 */
	public static BA processBA;
    ActivityWrapper _activity;
    /**
     * Checked in onCreate to set the full-screen window flag; includeTitle does the same for the
     * title feature.
     */
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance so only one stays alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but it leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Per-instance BA, created only in afterFirstLayout. While it is null, onResume knows that
     * creation is still waiting for layout.
     */
    BA activityBA;
    /**
     * Created lazily by addMenuItem. Null means no items, and onCreateOptionsMenu then returns
     * false.
     */
    ArrayList<B4AMenuItem> menuItems;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first creation in the process builds processBA, loads its subs from this class and
        // records the screen density that BALayout scales by.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "hjx.uvlightmeter", "hjx.uvlightmeter.frmtest");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A previous instance that is still alive and is not this one gets finished, so two
			// copies of the screen never run side by side.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmtest).");
				p.finish();
			}
		}
        // The process is marked paused until afterFirstLayout raises activity_resume, because no
        // views exist yet for events to reach.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Drops the link to the old instance's BA, so nothing targets it until afterFirstLayout
        // publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is scheduled here, 5 ms later, only when the starter helper
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls on BA.handler every 5 ms until the layout has a nonzero width. It then fixes the
	 * layout params at the measured size and runs afterFirstLayout a single time.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops duplicate runs once the layout has already been handled.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of zero means Android has not measured the view yet, so the poll is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixels into the layout params, so a 1080 by 1920 layout keeps
			// exactly those values from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A stale poll belonging to an instance that was replaced must not build views for it.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "hjx.uvlightmeter", "hjx.uvlightmeter.frmtest");
        
        // Publishes the new BA weakly, so the shared process state does not keep the instance
        // alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views the new layout is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process, and CREATE passes the live objects
        // before the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "hjx.uvlightmeter.frmtest", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, run through main, come first, then _globals creates this instance's
        // wrapper objects. Both must be ready before activity_create loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmtest) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can run any code, so if another instance has become current in the
		// meantime, the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmtest) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection and any
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items for onCreateOptionsMenu; adding the same item twice creates two menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for home clicks exists. Reflection
            // keeps this from failing on APIs without an ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Called by reflection because the method only exists from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event name is lowercased with BA.cul, and the listener raises that name
			// followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home item raises its own event and is consumed; every other item falls back to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // The hook may change the menu, and returning true keeps it shown.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    // onStart and onStop only forward their hooks; no BA event is raised for them.
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only if a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Forwards each menu click to processBA with the item title as sender, and always reports the
	 * click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself, for code that needs the activity type rather than an instance.
     */
    public static Class<?> getObject() {
		return frmtest.class;
	}
    /**
     * Cached results of subExists. Null means the check has not run yet, so it is done once per
     * instance on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and its handler runs from a posted
            // Runnable, after this callback has returned.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
			    // Other keys run the handler at once, and fall through to the default handling
			    // only when runDirectly returns false.
			    if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
        
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress and acts on its Boolean result; it is used both inline and posted
     * through run.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly (int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result means the handler consumed the key. With _activity_keypress
            // below, Back returns True, so it never finishes the screen from here.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so getIntent returns the latest one rather than the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run has no views or BA to notify, so it only calls
        // the superclass.
        if (_activity == null)
            return;
		// An instance that is no longer current must not raise pause events for the live one.
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmtest) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmtest) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks processBA paused and clears mostCurrent. Handlers that arrive
        // after this point find no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference stops a later onCreate from trying to finish a destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting the resume means activity_resume runs after onResume has returned, and only
        	// if this instance is still current then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued resume cannot keep a replaced instance in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume when a pause cleared mostCurrent or another instance took its place
			// before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmtest) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
		@Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
            // The result goes to processBA first, which delivers it to whatever started the
            // request; the hook gets only the two codes.
            processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
		/**
		 * Raises the globals event, which reaches _globals and creates this instance's fresh
		 * wrapper objects.
		 */
		private static void initializeGlobals() {
		    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per permission, and empty arrays raise none.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Each permission's result is queued as an event with the permission name and a
            // granted flag.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Finds the main class by the package name and runs its process-globals setup through
     * reflection. Any failure is rethrown unchecked, so creation stops instead of running with
     * half-set globals.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Used only to supply the BallBeat style when the two indicators are initialized.
 */
public de.donmanfred.IndicatorWrapper _indicatortype = null;
/**
 * Both indicators are created in _globals and initialized in activity_create, which adds them to
 * panelbtstate hidden.
 */
public de.donmanfred.AVLoadingIndicatorViewWrapper _indicator1 = null;
public de.donmanfred.AVLoadingIndicatorViewWrapper _indicator2 = null;
/**
 * The timers are static, so they belong to the process and outlive any single instance.
 * _process_globals creates them, and activity_create initializes each one only once.
 */
public static anywheresoftware.b4a.objects.Timer _timerscan = null;
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
public static anywheresoftware.b4a.objects.Timer _timer3 = null;
public static anywheresoftware.b4a.objects.Timer _timerreonnect = null;
public static anywheresoftware.b4a.objects.Timer _timermain = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreset = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewtool1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewtool2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewtool3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltool1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltool2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltool3 = null;
/**
 * The status panel holds the connection text, the model and serial labels, and both indicators.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelbtstate = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _panelbtstate_imageviewico = null;
public anywheresoftware.b4a.objects.LabelWrapper _panelbtstate_labelnotitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _panelbtstate_labelnoval = null;
public anywheresoftware.b4a.objects.LabelWrapper _panelbtstate_labelsntitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _panelbtstate_labelsnval = null;
public anywheresoftware.b4a.objects.LabelWrapper _panelbtstate_labelstate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _panelmemudisbind_btnresearch = null;
/**
 * Overlay shown by the timerReonnect tick while the link is down. Its two buttons hide it again.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelmemureconnect = null;
public anywheresoftware.b4a.objects.ButtonWrapper _panelmemureconnect_btnreconnect = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _panelmemureconnect_imgico = null;
public anywheresoftware.b4a.objects.LabelWrapper _panelmemureconnect_labeltitle = null;
/**
 * Min, max and average labels. The max label showing ---- is what tells btnReset that nothing has
 * been read since the last reset.
 */
public anywheresoftware.b4a.objects.PanelWrapper _paneltest1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltest1_labelavgtitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltest1_labelavgval = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltest1_labelmaxtitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltest1_labelmaxval = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltest1_labelmintitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltest1_labelminval = null;
/**
 * Current reading, its unit label, and a timestamp that timerMain refreshes every second.
 */
public anywheresoftware.b4a.objects.PanelWrapper _paneltest2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltest2_labelnowval = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltest2_labelpowerval = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltest2_labeltitle1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltest2_labelunitval = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltool1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltool2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltool3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltoolback = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltest1_labelavgptitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltest1_labelmaxptitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltest1_labelminptitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewtool4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltool4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltool4 = null;
/**
 * Links to the other modules. main holds the shared device state, servicebt the connection flags
 * and subs, and dm the send, checksum and formatting helpers.
 */
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public hjx.uvlightmeter.main _main = null;
public hjx.uvlightmeter.servicebt _servicebt = null;
public hjx.uvlightmeter.frmbt _frmbt = null;
public hjx.uvlightmeter.frminfo _frminfo = null;
public hjx.uvlightmeter.dm _dm = null;
public hjx.uvlightmeter.imagedownloader _imagedownloader = null;
/**
 * Loads the layout and initializes each timer only once per process, with these intervals:
 * timerScan 1000 ms, Timer2 500, Timer3 500, timerReonnect 10000, timerMain 1000. The timers stay
 * disabled until activity_resume or the ticks below enable them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmTest",mostCurrent.activityBA);
if (_timerscan.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_timerscan.Initialize(processBA,"timerScan",(long) (1000));};
if (_timer2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_timer2.Initialize(processBA,"Timer2",(long) (500));};
if (_timer3.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_timer3.Initialize(processBA,"Timer3",(long) (500));};
if (_timerreonnect.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_timerreonnect.Initialize(processBA,"timerReonnect",(long) (10000));};
if (_timermain.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_timermain.Initialize(processBA,"timerMain",(long) (1000));};
// The indicators are rebuilt for every instance, because _globals has just replaced their wrapper
// objects.
mostCurrent._indicator1.Initialize(processBA,mostCurrent._indicatortype.getBallBeat());
mostCurrent._indicator1.setIndicatorId((int) (0));
mostCurrent._indicator1.setIndicatorColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._indicator1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._indicator2.Initialize(processBA,mostCurrent._indicatortype.getBallBeat());
mostCurrent._indicator2.setIndicatorId((int) (0));
mostCurrent._indicator2.setIndicatorColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._indicator2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Placement is in percent of the activity size. On a 1080 by 1920 screen, indicator1 sits at x 864
// and y about 19, and is 216 wide and about 77 tall.
mostCurrent._panelbtstate.AddView((android.view.View)(mostCurrent._indicator1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._panelbtstate.AddView((android.view.View)(mostCurrent._indicator2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
return "";
}
/**
 * Back shows a message box and returns True, so HandleKeyDelayed treats the key as consumed and
 * nothing finishes. Every other key returns False and gets the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("请点击界面底部“退出”图标退出程序"),anywheresoftware.b4a.BA.ObjectToCharSequence("提示"),mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Stops all five timers so no tick runs against views that are going away. It then finishes the
 * activity, so leaving the screen ends it, and logs the timer states afterwards.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("22752513","----------------- Activity_Pause -----------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
_timerscan.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerreonnect.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timermain.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.LogImpl("22752524","timerScan.Enabled:"+anywheresoftware.b4a.BA.ObjectToString(_timerscan.getEnabled()),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.LogImpl("22752525","timer2.Enabled:"+anywheresoftware.b4a.BA.ObjectToString(_timer2.getEnabled()),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.LogImpl("22752526","timer3.Enabled:"+anywheresoftware.b4a.BA.ObjectToString(_timer3.getEnabled()),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.LogImpl("22752527","timerReonnect.Enabled:"+anywheresoftware.b4a.BA.ObjectToString(_timerreonnect.getEnabled()),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.LogImpl("22752528","timerMain.Enabled:"+anywheresoftware.b4a.BA.ObjectToString(_timermain.getEnabled()),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
return "";
}
/**
 * Picks one of three branches from servicebt and main. If the device is connected, timerMain
 * identifies it. If it is not connected and no device id is set, the panel is cleared and nothing
 * starts. Otherwise scanning starts again.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("22686977","Main.g_btid:"+mostCurrent._main._g_btid,anywheresoftware.b4a.keywords.Common.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.LogImpl("22686978","Main.g_btname:"+mostCurrent._main._g_btname,anywheresoftware.b4a.keywords.Common.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.LogImpl("22686979","serviceBt.connected:"+anywheresoftware.b4a.BA.ObjectToString(mostCurrent._servicebt._connected),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
if (mostCurrent._servicebt._connected==anywheresoftware.b4a.keywords.Common.False) { 
// A g_btid of none means no device has been chosen, so the indicators are hidden, status text is
// shown, and the part and serial numbers in main are emptied.
if ((mostCurrent._main._g_btid).equals("none")) { 
mostCurrent._indicator1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._indicator1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._indicator1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._indicator2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._indicator1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelbtstate_labelstate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelbtstate_labelstate.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("未连接设备"));
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
mostCurrent._main._g_sbpn = "";
mostCurrent._main._g_sbsn = "";
 }else {
// This branch ends with indicator1 visible and indicator2 disabled, while the stored part and
// serial numbers are emptied for a fresh identification.
mostCurrent._indicator1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._indicator1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._indicator1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._indicator2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._indicator1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelbtstate_labelstate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelbtstate_labelstate.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("正在连接设备"));
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
mostCurrent._main._g_sbpn = "";
mostCurrent._main._g_sbsn = "";
// timerScan watches for the connection each second, and timerReonnect shows the reconnect overlay
// after 10 s if none has come. StartScan is queued to servicebt so it runs after this event.
_timerscan.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timerreonnect.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._servicebt.getObject()),"StartScan");
 };
 }else {
_timermain.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// The reconnect overlay is hidden in all three branches.
mostCurrent._panelmemureconnect.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmemureconnect.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Acts only when a reading is shown. It sends the reset command with dm's CRC appended, then
 * zeroes main's power statistics and sample count while Timer3 is stopped. The labels go back to
 * the ---- placeholder before Timer3 starts again.
 */
public static String  _btnreset_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("23473409","------------------ btnReset_Click ------------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
if ((mostCurrent._paneltest1_labelmaxval.getText()).equals("----") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("23473413","------------------ gogogo ------------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._dm._sendbt(mostCurrent.activityBA,"AB2120000000"+mostCurrent._dm._calecrc16(mostCurrent.activityBA,"AB2120000000"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._g_sbpowmin = 0.0;
mostCurrent._main._g_sbpowavg = 0.0;
mostCurrent._main._g_sbpowmax = 0.0;
mostCurrent._main._g_sbpowval = 0.0;
mostCurrent._main._g_sbpowtotal = 0.0;
mostCurrent._main._itotalsnum = (int) (0);
mostCurrent._paneltest1_labelmaxval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("----"));
mostCurrent._paneltest1_labelminval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("----"));
mostCurrent._paneltest1_labelavgval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("----"));
mostCurrent._paneltest2_labelpowerval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("----"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Creates fresh wrapper objects for this instance's views and indicators. It runs before
 * activity_create, whose LoadLayout call binds the layout's views into these fields.
 */
public static String  _globals() throws Exception{
mostCurrent._indicatortype = new de.donmanfred.IndicatorWrapper();
mostCurrent._indicator1 = new de.donmanfred.AVLoadingIndicatorViewWrapper();
mostCurrent._indicator2 = new de.donmanfred.AVLoadingIndicatorViewWrapper();
mostCurrent._btnreset = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageviewtool1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewtool2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewtool3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labeltool1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltool2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltool3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelbtstate = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelbtstate_imageviewico = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelbtstate_labelnotitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelbtstate_labelnoval = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelbtstate_labelsntitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelbtstate_labelsnval = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelbtstate_labelstate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelmemudisbind_btnresearch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelmemureconnect = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelmemureconnect_btnreconnect = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelmemureconnect_imgico = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelmemureconnect_labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltest1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltest1_labelavgtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltest1_labelavgval = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltest1_labelmaxtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltest1_labelmaxval = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltest1_labelmintitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltest1_labelminval = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltest2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltest2_labelnowval = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltest2_labelpowerval = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltest2_labeltitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltest2_labelunitval = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltool1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltool2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltool3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltoolback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltest1_labelavgptitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltest1_labelmaxptitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltest1_labelminptitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageviewtool4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labeltool4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltool4 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Re-enables the panels that the timerReonnect tick disabled, hides the overlay and opens frmBt so
 * another device can be chosen.
 */
public static String  _panelmemudisbind_btnresearch_click() throws Exception{
mostCurrent._panelbtstate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneltest1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneltest2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelmemureconnect.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmemureconnect.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("frmBt"));
return "";
}
/**
 * Restores the panels and restarts the same scan that activity_resume starts for a known device:
 * the scan and reconnect timers, and a queued StartScan.
 */
public static String  _panelmemureconnect_btnreconnect_click() throws Exception{
mostCurrent._panelbtstate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneltest1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneltest2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelmemureconnect.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmemureconnect.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerreonnect.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timerscan.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._servicebt.getObject()),"StartScan");
return "";
}
public static String  _paneltool1_click() throws Exception{
return "";
}
public static String  _paneltool2_click() throws Exception{
// Opens frmBt; the pause handler will stop the timers and finish this screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("frmBt"));
return "";
}
public static String  _paneltool3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("frmInfo"));
return "";
}
/**
 * Queues Disconnect to servicebt, then calls finishAffinity on the current context through
 * JavaObject. This closes this activity and those below it in the same task.
 */
public static String  _paneltool4_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._servicebt.getObject()),"Disconnect");
JavaObject _jo = new JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethod("finishAffinity",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Creates the five timer objects once per process; activity_create initializes them later.
 */
public static String  _process_globals() throws Exception{
_timerscan = new anywheresoftware.b4a.objects.Timer();
_timer2 = new anywheresoftware.b4a.objects.Timer();
_timer3 = new anywheresoftware.b4a.objects.Timer();
_timerreonnect = new anywheresoftware.b4a.objects.Timer();
_timermain = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Also called directly by the timerScan tick the moment a connection appears. When the link is
 * down, it stops itself and hands over to timerReonnect.
 */
public static String  _timer2_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("22949121","----------------- Timer2_Tick -----------------",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
anywheresoftware.b4a.keywords.Common.LogImpl("22949122","serviceBt.connected:"+anywheresoftware.b4a.BA.ObjectToString(mostCurrent._servicebt._connected),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.LogImpl("22949123","timerReonnect.Interval:"+anywheresoftware.b4a.BA.NumberToString(_timerreonnect.getInterval()),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.LogImpl("22949124","Main.itotalsenderror :"+anywheresoftware.b4a.BA.NumberToString(mostCurrent._main._itotalsenderror),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.LogImpl("22949125","Main.issbRevice :"+anywheresoftware.b4a.BA.ObjectToString(mostCurrent._main._issbrevice),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
if (mostCurrent._servicebt._connected==anywheresoftware.b4a.keywords.Common.False) { 
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerreonnect.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._panelmemureconnect.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmemureconnect.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// With no reply after ten sends, Timer2 stops and servicebt is asked to disconnect. Counting from
// zero, the first query goes out at once and nine more follow 500 ms apart, so the tick at about 5
// s disconnects.
if (mostCurrent._main._issbrevice==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._itotalsenderror>=10) { 
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._servicebt.getObject()),"Disconnect");
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
 }else if(mostCurrent._main._issbrevice==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._itotalsenderror<10) { 
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("正在读取仪器信息"));
mostCurrent._dm._sendbt(mostCurrent.activityBA,"AB47000000001400"+mostCurrent._dm._calecrc16(mostCurrent.activityBA,"AB47000000001400"));
mostCurrent._main._itotalsenderror = (int) (mostCurrent._main._itotalsenderror+1);
 }else {
_timermain.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Each tick while connected sends the read command with its CRC and redraws the four values from
 * main's statistics. When the link is down, it stops itself and starts timerReonnect.
 */
public static String  _timer3_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("23014657","----------------- Timer3_Tick -----------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("23014658","serviceBt.connected:"+anywheresoftware.b4a.BA.ObjectToString(mostCurrent._servicebt._connected),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.LogImpl("23014659","timerReonnect.Interval:"+anywheresoftware.b4a.BA.NumberToString(_timerreonnect.getInterval()),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
if (mostCurrent._servicebt._connected==anywheresoftware.b4a.keywords.Common.False) { 
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerreonnect.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._panelmemureconnect.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmemureconnect.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dm._sendbt(mostCurrent.activityBA,"AB2062001000"+mostCurrent._dm._calecrc16(mostCurrent.activityBA,"AB2062001000"));
// Values above 999999.9 are clamped on screen: unit 0 shows 999999 and unit 1 shows 999999.9. Any
// other unit leaves the label unchanged.
if (mostCurrent._main._g_sbpowmax>999999.9) { 
if (mostCurrent._main._g_unit.equals(BA.NumberToString(0))) { 
mostCurrent._paneltest1_labelmaxval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("999999"));};
if (mostCurrent._main._g_unit.equals(BA.NumberToString(1))) { 
mostCurrent._paneltest1_labelmaxval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("999999.9"));};
 }else {
// g_unit holds 0 or 1 as text, as set by timerMain, and is parsed to an int for dm._getdigit. A
// non-numeric value would throw NumberFormatException here.
mostCurrent._paneltest1_labelmaxval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._dm._getdigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._main._g_sbpowmax),(int)(Double.parseDouble(mostCurrent._main._g_unit)))));
 };
if (mostCurrent._main._g_sbpowmin>999999.9) { 
if (mostCurrent._main._g_unit.equals(BA.NumberToString(0))) { 
mostCurrent._paneltest1_labelminval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("999999"));};
if (mostCurrent._main._g_unit.equals(BA.NumberToString(1))) { 
mostCurrent._paneltest1_labelminval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("999999.9"));};
 }else {
mostCurrent._paneltest1_labelminval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._dm._getdigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._main._g_sbpowmin),(int)(Double.parseDouble(mostCurrent._main._g_unit)))));
 };
if (mostCurrent._main._g_sbpowavg>999999.9) { 
if (mostCurrent._main._g_unit.equals(BA.NumberToString(0))) { 
mostCurrent._paneltest1_labelavgval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("999999"));};
if (mostCurrent._main._g_unit.equals(BA.NumberToString(1))) { 
mostCurrent._paneltest1_labelavgval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("999999.9"));};
 }else {
mostCurrent._paneltest1_labelavgval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._dm._getdigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._main._g_sbpowavg),(int)(Double.parseDouble(mostCurrent._main._g_unit)))));
 };
if (mostCurrent._main._g_sbpowval>999999.9) { 
if (mostCurrent._main._g_unit.equals(BA.NumberToString(0))) { 
mostCurrent._paneltest2_labelpowerval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("999999"));};
if (mostCurrent._main._g_unit.equals(BA.NumberToString(1))) { 
mostCurrent._paneltest2_labelpowerval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("999999.9"));};
 }else {
mostCurrent._paneltest2_labelpowerval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._dm._getdigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._main._g_sbpowval),(int)(Double.parseDouble(mostCurrent._main._g_unit)))));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("23014731","Main.g_sbPowval:"+BA.NumberToString(mostCurrent._main._g_sbpowval),0);
};
return "";
}
/**
 * Runs once a second after Timer2 has seen a reply, or from activity_resume when the device is
 * already connected. While the link is down, it clears the panel; once up, it maps the part number
 * reported in main to a model label and unit, and starts or stops Timer3.
 */
public static String  _timermain_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("23145729","----------------- timerMain_Tick -----------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("23145730","Main.g_sbPn:"+mostCurrent._main._g_sbpn,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("23145731","Main.g_sbPn.Length:"+BA.NumberToString(mostCurrent._main._g_sbpn.length()),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("23145732","Main.g_sbisChksum:"+mostCurrent._main._g_sbischksum,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("23145733","serviceBt.connected:"+anywheresoftware.b4a.BA.ObjectToString(mostCurrent._servicebt._connected),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("23145734","serviceBt.scanning:"+anywheresoftware.b4a.BA.ObjectToString(mostCurrent._servicebt._scanning),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("23145735","main.itotalerror:"+BA.NumberToString(mostCurrent._main._itotalerror),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
if (mostCurrent._servicebt._connected==anywheresoftware.b4a.keywords.Common.False) { 
// When the link dropped and no scan is running, the reconnect tick is run at once, so the overlay
// appears without waiting 10 s. During a scan only the labels are cleared.
if (mostCurrent._servicebt._scanning==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelbtstate_labelstate.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("设备已经断开"));
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
_timerreonnect_tick();
 }else {
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
 };
mostCurrent._main._g_sbsn = "";
mostCurrent._main._g_sbpn = "";
 };
if (mostCurrent._servicebt._connected==anywheresoftware.b4a.keywords.Common.True) { 
// Ten or more errors queue a Disconnect, but the rest of this tick still runs against the current
// state.
if (mostCurrent._main._itotalerror>=10) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._servicebt.getObject()),"Disconnect");
 };
mostCurrent._panelbtstate_labelstate.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("连接成功"));
mostCurrent._indicator1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Identification happens only when main's checksum flag matches the text form of True. Otherwise a
// status message replaces the model, and Timer3 stops.
if ((mostCurrent._main._g_sbischksum).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
// Map the device part number to its model name and measuring unit
boolean _issbpn = anywheresoftware.b4a.keywords.Common.False;
// Each recognized part number sets g_unit, the model label, the serial number and the unit label,
// starts Timer3 and sets _issbpn. Three numbers choose unit 0; the rest choose unit 1.
if ((mostCurrent._main._g_sbpn).equals("5632127")) { 
mostCurrent._main._g_unit = BA.NumberToString(1);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("LS127B"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._main._g_sbsn));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("uW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_issbpn = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._main._g_sbpn).equals("5633127")) { 
mostCurrent._main._g_unit = BA.NumberToString(1);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("LS127C"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._main._g_sbsn));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("uW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_issbpn = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._main._g_sbpn).equals("5633126")) { 
mostCurrent._main._g_unit = BA.NumberToString(1);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("LS126C"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._main._g_sbsn));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("uW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_issbpn = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._main._g_sbpn).equals("7004254")) { 
mostCurrent._main._g_unit = BA.NumberToString(1);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("LS125-UVC"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._main._g_sbsn));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("uW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_issbpn = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._main._g_sbpn).equals("7005254")) { 
mostCurrent._main._g_unit = BA.NumberToString(1);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("LS125-UVCLED"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._main._g_sbsn));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("uW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_issbpn = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._main._g_sbpn).equals("7006254")) { 
mostCurrent._main._g_unit = BA.NumberToString(1);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("LS125-UVC-WP"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._main._g_sbsn));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("uW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_issbpn = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._main._g_sbpn).equals("7001297")) { 
mostCurrent._main._g_unit = BA.NumberToString(1);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("LS125-UVB"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._main._g_sbsn));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("uW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_issbpn = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._main._g_sbpn).equals("7004365")) { 
mostCurrent._main._g_unit = BA.NumberToString(1);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("LS125-UVA"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._main._g_sbsn));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("mW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_issbpn = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._main._g_sbpn).equals("7005365")) { 
mostCurrent._main._g_unit = BA.NumberToString(1);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("LS125-UVA-X1"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._main._g_sbsn));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("uW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_issbpn = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._main._g_sbpn).equals("7002395")) { 
mostCurrent._main._g_unit = BA.NumberToString(0);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("LS125-UVALED"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._main._g_sbsn));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("mW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_issbpn = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._main._g_sbpn).equals("7003395")) { 
mostCurrent._main._g_unit = BA.NumberToString(0);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("LS125-UVALED-X1"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._main._g_sbsn));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("mW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_issbpn = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._main._g_sbpn).equals("7004395")) { 
mostCurrent._main._g_unit = BA.NumberToString(0);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("LS125-UVALED-X2"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._main._g_sbsn));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("mW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_issbpn = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._main._g_sbpn).equals("7005395")) { 
mostCurrent._main._g_unit = BA.NumberToString(1);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("LS125-UVALED-X3"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._main._g_sbsn));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("uW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_issbpn = anywheresoftware.b4a.keywords.Common.True;
 };
// An unknown part number falls back to unit 1 with the uW label, stops Timer3 and shows 0.0 in all
// four value labels.
if (_issbpn==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("23145918","issbPn = True",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
 }else {
mostCurrent._main._g_unit = BA.NumberToString(1);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("仪器型号不匹配"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("uW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("23145928","issbPn = False",anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._paneltest1_labelmaxval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("0.0"));
mostCurrent._paneltest1_labelminval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("0.0"));
mostCurrent._paneltest1_labelavgval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("0.0"));
mostCurrent._paneltest2_labelpowerval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("0.0"));
 };
 }else {
mostCurrent._main._g_unit = BA.NumberToString(1);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("仪器无生产信息"));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("uW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._paneltest1_labelmaxval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("0.0"));
mostCurrent._paneltest1_labelminval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("0.0"));
mostCurrent._paneltest1_labelavgval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("0.0"));
mostCurrent._paneltest2_labelpowerval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("0.0"));
 };
// This check runs after the checksum branch whatever its result. Because 08 is not in the table, a
// passing checksum first takes the no-match path, and this block then overwrites the model label
// with the probe status.
if ((mostCurrent._main._g_sbpn).equals("08")) { 
mostCurrent._main._g_unit = BA.NumberToString(1);
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("探头异常"));
mostCurrent._paneltest2_labelunitval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("uW/c㎡"));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._paneltest1_labelmaxval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("0.0"));
mostCurrent._paneltest1_labelminval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("0.0"));
mostCurrent._paneltest1_labelavgval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("0.0"));
mostCurrent._paneltest2_labelpowerval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("0.0"));
 };
 };
// The DateTime formats are set before formatting, and the timestamp is refreshed on every tick,
// whether or not the device is connected.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
mostCurrent._paneltest2_labelnowval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
return "";
}
/**
 * Stops both the scan timer and itself, so it acts once per start. It also runs directly from the
 * timerMain tick. If the link is still down, it disables the three panels and shows the reconnect
 * overlay with both indicators hidden.
 */
public static String  _timerreonnect_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("23080193","----------------- timerReonnect_Tick -----------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
_timerscan.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerreonnect.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._servicebt._connected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelbtstate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._paneltest1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._paneltest2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmemureconnect.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelmemureconnect.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelbtstate_labelstate.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("设备已经断开"));
mostCurrent._panelbtstate_labelnoval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
mostCurrent._panelbtstate_labelsnval.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
mostCurrent._indicator1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._indicator2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Each second while disconnected, it shows the searching text and indicator1. On the first tick
 * that sees a connection, it stops itself and hands over to Timer2.
 */
public static String  _timerscan_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("22883585","----------------- timerScan_Tick -----------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("22883586","serviceBt.connected:"+anywheresoftware.b4a.BA.ObjectToString(mostCurrent._servicebt._connected),anywheresoftware.b4a.keywords.Common.Colors.Green);
if (mostCurrent._servicebt._connected==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelbtstate_labelstate.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("正在搜索设备"));
mostCurrent._indicator1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._panelbtstate_labelstate.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("连接成功"));
mostCurrent._indicator1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timerscan.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Resets Timer2's send counter and reply flag, then runs one Timer2 tick at once so the first
// query goes out without a 500 ms wait.
mostCurrent._main._itotalsenderror = (int) (0);
mostCurrent._main._issbrevice = anywheresoftware.b4a.keywords.Common.False;
_timer2_tick();
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// timerMain stays off until Timer2 sees a reply, so identification never runs on stale part
// numbers.
_timermain.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("22883604","timerScan.Enabled:"+anywheresoftware.b4a.BA.ObjectToString(_timerscan.getEnabled()),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
anywheresoftware.b4a.keywords.Common.LogImpl("22883605","timer2.Enabled:"+anywheresoftware.b4a.BA.ObjectToString(_timer2.getEnabled()),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
anywheresoftware.b4a.keywords.Common.LogImpl("22883606","timerMain.Enabled:"+anywheresoftware.b4a.BA.ObjectToString(_timermain.getEnabled()),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
};
return "";
}
}

/*
 * A ring-shaped progress view drawn on the canvas of a square panel, with a centred label showing
 * the number. _designercreateview fixes the geometry, colours and canvas, so it must run after
 * _initialize and before any value is set or drawn. _setvalue starts ResumableSub_AnimateValueTo,
 * which eases from the old value to the new one and redraws through _drawvalue about every 10 ms.
 * The shared _currentvalue field always holds the latest target. A running animation compares its
 * own target against that field and stops once a newer target has replaced it.
 */
package hjx.uvlightmeter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class circularprogressbar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Static, so every instance shares one sub table, which the first instance to initialize fills.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public CanvasWrapper _cvs = null;
public LabelWrapper _mlbl = null;
public float _cx = 0f;
public float _cy = 0f;
public float _radius = 0f;
public float _stroke = 0f;
public JavaObject _arcrect = null;
public int _clrfull = 0;
public int _clrempty = 0;
public PanelWrapper _mbase = null;
/**
 * Holds the latest requested target, not the value currently on screen, because the animation
 * writes it before drawing starts.
 */
public float _currentvalue = 0f;
/**
 * Milliseconds added per full 0 to 100 change, on top of a fixed 1000 ms base.
 */
public int _durationfromzeroto100 = 0;
public httputils2service _httputils2service = null;
public main _main = null;
public servicebt _servicebt = null;
public frmbt _frmbt = null;
public frmtest _frmtest = null;
public frminfo _frminfo = null;
public dm _dm = null;
public imagedownloader _imagedownloader = null;

/**
 * Builds the BA context once per instance and then resets the globals through _class_globals,
 * either by reflection in shell mode or as the class_globals event.
 */
private void innerInitialize(BA _ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "hjx.uvlightmeter.circularprogressbar");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", circularprogressbar.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * State machine for the animation: 0 sets up, 1 tests the elapsed time, 3 draws and sleeps, 11
 * resumes after the sleep, 4 checks for a newer target, 6 quits, 9 loops back, and 10 draws the
 * final value.
 */
public static class ResumableSub_AnimateValueTo extends BA.ResumableSub {
public ResumableSub_AnimateValueTo(hjx.uvlightmeter.circularprogressbar parent,float _newvalue) {
this.parent = parent;
this._newvalue = _newvalue;
}
hjx.uvlightmeter.circularprogressbar parent;
float _newvalue;
long _starttime = 0L;
int _duration = 0;
float _start = 0f;
float _tempvalue = 0f;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
		switch (state) {
			case -1:
return;
case 0:
this.state = 1;
_starttime = DateTime.getNow();
// For example, going from 20 to 70 with Duration 2000 gives 50/100*2000+1000 = 2000 ms.
_duration = (int) ((Common.Abs(parent._currentvalue-_newvalue)/(double)100)*parent._durationfromzeroto100+1000);
_start = parent._currentvalue;
// Setting the target first means _getvalue returns it at once, and a later call can detect that it
// has been superseded.
parent._currentvalue = _newvalue;
_tempvalue = (float) (0);
break;

case 1:
//loop while the animation time has not elapsed
this.state = 10;
if (DateTime.getNow()<_starttime+_duration) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_tempvalue = parent._valuefromtimeeaseinout((float)(DateTime.getNow()-_starttime),_start,(float) (_newvalue-_start),(int) (_duration));
parent._drawvalue(_tempvalue);
Common.Sleep(ba,this,(int) (10));
this.state = 11;
return;
case 11:
this.state = 4;
break;

case 4:
//a newer value was set while animating
this.state = 9;
// A newer call with the same target leaves this field unchanged, so this animation keeps running
// alongside it.
if (_newvalue!=parent._currentvalue) {
this.state = 6;
}
break;

case 6:
//leave this animation to the newer one
this.state = 9;
return;

case 9:
this.state = 1;
break;

case 10:
this.state = -1;
// Snaps to the exact target, since the last eased frame may fall short of it.
parent._drawvalue(parent._currentvalue);
break;

default:
break;
}
}
}
}
/**
 * resume runs synchronously up to the first Sleep, so this returns after the first frame is drawn.
 */
public void  _animatevalueto(float _newvalue) throws Exception{
ResumableSub_AnimateValueTo sub = new ResumableSub_AnimateValueTo(this,_newvalue);
sub.resume(ba, null);
}
	public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_cvs = new CanvasWrapper();
_mlbl = new LabelWrapper();
_cx = 0f;
_cy = 0f;
_radius = 0f;
_stroke = 0f;
_arcrect = new JavaObject();
_clrfull = 0;
_clrempty = 0;
_mbase = new PanelWrapper();
_currentvalue = 0f;
_durationfromzeroto100 = 0;
return "";
}
/**
 * Clips the canvas to a pie wedge: the path starts at the centre, and arcTo on _arcrect adds a
 * line to the arc start and then the arc, so only the ring inside the sweep stays drawable.
 */
public String  _cliparcpath(float _startdegree,float _sweepangle) throws Exception{
CanvasWrapper.PathWrapper _pth = new CanvasWrapper.PathWrapper();
_pth.Initialize(_cx,_cy);
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _pth.getObject());
_jo.RunMethod("arcTo",new Object[]{_arcrect.getObject(),(Object)(_startdegree),(Object)(_sweepangle)});
_cvs.ClipPath(_pth.getObject());
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
// Shrinks the panel to a square of the smaller side, so the ring fits and the width-based centre
// stays valid.
_base.SetLayoutAnimated((int) (0),_base.getLeft(),_base.getTop(),(int) (Common.Min(_base.getWidth(),_base.getHeight())),(int) (Common.Min(_base.getWidth(),_base.getHeight())));
_clrfull = (int) (BA.ObjectToNumber(_props.Get((Object)("ColorFull"))));
_clrempty = (int) (BA.ObjectToNumber(_props.Get((Object)("ColorEmpty"))));
_stroke = Common.DipToCurrent((int) (BA.ObjectToNumber(_props.Get((Object)("StrokeWidth")))));
_durationfromzeroto100 = (int) (BA.ObjectToNumber(_props.Get((Object)("Duration"))));
_mlbl = _lbl;
_cx = (float) (_base.getWidth()/(double)2);
_cy = (float) (_base.getHeight()/(double)2);
// Leaves a 10 dip margin so the stroke is not cut off at the panel edge.
_radius = (float) (_cx-Common.DipToCurrent((int) (10)));
CanvasWrapper.RectWrapper _r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_base.getWidth(),_base.getHeight());
// The rect spans the whole panel, so the clip wedge reaches beyond the ring in every direction.
_arcrect.InitializeNewInstance("android.graphics.RectF",new Object[]{(Object)(_r.getObject())});
_mlbl.setGravity(Gravity.CENTER);
// A label 40 dip tall, centred vertically across the full width.
_base.AddView(_mlbl.getObject(),(int) (0),(int) (_cy-Common.DipToCurrent((int) (20))),_base.getWidth(),Common.DipToCurrent((int) (40)));
_cvs.Initialize(_base.getObject());
_setantialias();
_drawvalue(_currentvalue);
return "";
}
/**
 * Clears the canvas, draws the empty-colour ring, then draws the full-colour ring on top, clipped
 * to the progress angle.
 */
public String  _drawvalue(float _value) throws Exception{
_cvs.DrawColor(Colors.Transparent);
_cvs.DrawCircle(_cx,_cy,_radius,_clrempty,false,_stroke);
_mlbl.setText(BA.ObjectToCharSequence("" + Common.SmartStringFormatter("1.0", Float.valueOf(_value))));
// For example, a value of 25 gives 90 degrees; starting at -90 puts the arc's origin at the top.
float _sweepangle = (float) (_value/(double)100*360);
if (_value<100) { 
//draw only the arc up to the current value
_cliparcpath((float) (-90),_sweepangle);
// One dip wider than the empty ring, so it fully covers that ring's edges.
_cvs.DrawCircle(_cx,_cy,(float) (_radius-Common.DipToCurrent((int) (0))),_clrfull,false,(float) (_stroke+Common.DipToCurrent((int) (1))));
_cvs.RemoveClip();
 }else {
// At 100 or more, no clip is set and the whole ring is drawn in the full colour.
_cvs.DrawCircle(_cx,_cy,(float) (_radius-Common.DipToCurrent((int) (0))),_clrfull,false,(float) (_stroke+Common.DipToCurrent((int) (1))));
 };
_getbase().Invalidate();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
public float  _getvalue() throws Exception{
return _currentvalue;
}
public String  _initialize(BA ba,Object _callback,String _eventname) throws Exception{
innerInitialize(ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * Reaches the canvas's internal paint field by reflection to turn on anti-aliasing for every later
 * draw.
 */
public String  _setantialias() throws Exception{
Reflection _r = new Reflection();
_r.Target = (Object)(_cvs);
_r.Target = _r.GetField("paint");
_r.RunMethod2("setAntiAlias",BA.ObjectToString(true),"java.lang.boolean");
return "";
}
public String  _setvalue(float _newvalue) throws Exception{
_animatevalueto(_newvalue);
return "";
}
/**
 * Quartic ease-in-out over time normalised to half the duration. For start 0, delta 100 and
 * duration 2000: t=500 gives 3.125, t=1000 gives 50, and t=1500 gives 96.875.
 */
public float  _valuefromtimeeaseinout(float _t,float _start,float _delta,int _duration) throws Exception{
_t = (float) (_t/(double)(_duration/(double)2));
if (_t<1) {
return (float) (_delta/(double)2*_t*_t*_t*_t+_start);
}
_t = _t-2;
return (float) (-_delta/(double)2*(_t*_t*_t*_t-2)+_start);
}
/**
 * Linear alternative. For example, t=500, delta 100 and duration 2000 give start+25.
 */
public float  _valuefromtimelinear(int _t,float _start,float _delta,int _duration) throws Exception{
return (float) (_t*_delta/(double)_duration+_start);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

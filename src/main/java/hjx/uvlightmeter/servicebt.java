/*
 * Runs a Bluetooth Low Energy link to a meter as an Android started service: it scans, connects to
 * a matching device, subscribes to notifications and rebuilds incoming notification chunks into
 * frames whose fields it writes into the globals of the main module. onCreate builds the
 * process-wide BA once, then raises service_create, which initializes the BLE manager and the list
 * timer. _startscan clears the found-device lists and starts the scan; each DeviceFound event
 * either records a candidate or, for a saved device, connects; Connected stops the scan and
 * enables notifications; DataAvailable parses the data. Reassembly state lives across callbacks in
 * main's _g_btindex and _g_btdata, so all chunks must pass through _manager_dataavailable in
 * arrival order.
 */
package hjx.uvlightmeter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

//Service
public class servicebt extends  android.app.Service{
        /**
         * mostCurrent is set before anything else so static subs can reach this instance.
         * processBA is built only on the first creation in the process; later creations reuse it
         * and skip initializeProcessGlobals and loadHtSubs.
         */
        @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "hjx.uvlightmeter", "hjx.uvlightmeter.servicebt");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // main's initializeProcessGlobals is looked up by package name and invoked
                // reflectively; any failure becomes a RuntimeException and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
			    throw new RuntimeException(e);
		    }
            // Fills htSubs with this class's subs by name; handleStart later looks up
            // "service_start" there.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Unlike processBA, a new ServiceHelper is made for each service instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "hjx.uvlightmeter.servicebt", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper reports it is ready;
        // otherwise the deferred runnable in onStartCommand raises it before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicebt) Create ***");
            processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
    }
		@Override
		public void onStart(android.content.Intent intent, int startId) {
			// The legacy entry point funnels into onStartCommand with zero flags and id, so there
			// is a single start path.
			onStartCommand(intent, 0, 0);
		}
		@Override
		public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
            // When the helper accepts the runnable, handleStart runs through it; the empty
            // statement after the if means nothing else happens on that branch.
            if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }}));
			else {
                // the starter service is not ready yet: create this service once the layout wait is over
                ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                    public void run() {
                        // Order matters: the activity is marked unpaused and service_create raised
                        // before service_start, matching the order of a normal creation.
                        processBA.setActivityPaused(false);
                        BA.LogInfo("** Service (servicebt) Create **");
                        processBA.raiseEvent(null, "service_create");
					    handleStart(intent);
                        ServiceHelper.StarterHelper.removeWaitForLayout();
                    }
                });
			}
            // The hook runs on both branches, even when the start itself is still deferred.
            processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
			// The system does not recreate this service after killing it; it runs again only on a
			// new start request.
			return android.app.Service.START_NOT_STICKY;
		}
        @Override
        public void onTaskRemoved(android.content.Intent rootIntent) {
            super.onTaskRemoved(rootIntent);
        }
        /**
         * Chooses the call shape by the parameter count of the registered service_start sub:
         * _service_start here takes one IntentWrapper, so the wrapper path is taken.
         */
        private void handleStart(android.content.Intent intent) {
            BA.LogInfo("** Service (servicebt) Start **");
            java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
            if (startEvent != null) {
                if (startEvent.getParameterTypes().length > 0) {
                    anywheresoftware.b4a.objects.IntentWrapper wrapper = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                    processBA.raiseEvent(null, "service_start", wrapper);
                }
                else {
                    processBA.raiseEvent(null, "service_start");
                }
            }
        }
		
	@Override
	public void onDestroy() {
        // processBA itself is kept for the next creation; only its service link and mostCurrent
        // are cleared, so static subs reading mostCurrent after this see null.
        super.onDestroy();
        BA.LogInfo("** Service (servicebt) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;

        mostCurrent = null;

        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
public android.os.IBinder onBind(android.content.Intent intent) {
	return null;
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Fires timerbtlist_tick 20000 ms after it is enabled, which stops the scan.
 */
public static anywheresoftware.b4a.objects.Timer _timerbtlist = null;
/**
 * Text for the last state handled by _manager_statechanged; starts as "UNKNOWN".
 */
public static String _currentstatetext = "";
public static int _currentstate = 0;
/**
 * True from the Connected event until the Disconnected event.
 */
public static boolean _connected = false;
public static boolean _scanning = false;
/**
 * Written for every found device, not only for the one that gets connected.
 */
public static String _connectedname = "";
/**
 * Replaced by the list from the Connected event; _readdata reads one entry per item.
 */
public static anywheresoftware.b4a.objects.collections.List _connectedservices = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Only asks the manager to disconnect; _connected is cleared later by _manager_disconnected.
 */
public static String  _disconnect() throws Exception{
_manager.Disconnect();
return "";
}
/**
 * Constructed in _process_globals but initialized only in _service_create, so its events reach the
 * _manager_* subs only after the service was created.
 */
public static anywheresoftware.b4a.objects.BleManager2 _manager = null;
public static Class<?> getObject() {
		return servicebt.class;
	}
	public static BA processBA;
    private ServiceHelper _service;
    static servicebt mostCurrent;
/**
 * Connection event: stops scanning, marks the link up, keeps the services list and subscribes to
 * notifications.
 */
public static String  _manager_connected(anywheresoftware.b4a.objects.collections.List _services) throws Exception{
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("21245185","Connected",0);
// This stops the scan, clears the scanning flag and stops the list timer once a connection is made.
_stopscan();
_connected = anywheresoftware.b4a.keywords.Common.True;
_connectedservices = _services;
{
final int step = 1;
// The limit is inclusive, so size 3 loops i = 0, 1, 2; an empty list gives limit -1 and no
// iterations.
final int limit = (int) (_services.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
anywheresoftware.b4a.keywords.Common.LogImpl("21245191","services:"+BA.ObjectToString(_services.Get(_i)),0);
 }
};
// subscribe to notifications of the serial characteristic
try {
// A failure is recorded as the last exception and logged; _connected stays true, so no
// notifications arrive until this succeeds on a later connection.
_manager.SetNotify("0000ffe0-0000-1000-8000-00805f9b34fb","0000ffe1-0000-1000-8000-00805f9b34fb",anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("21245201","请等候蓝牙连接",0);
 };
return "";
}
/**
 * Each map value is converted to hex, two characters per byte, and fed through a small state
 * machine on main's _g_btindex: "1" collects a device-info frame, "3" collects a measurement
 * frame, and "2" or "0" means no frame is being collected. A header chunk resets _g_btdata and
 * selects the state. Any early return leaves the method entirely, so remaining keys in the same
 * map are not processed.
 */
public static String  _manager_dataavailable(String _service,anywheresoftware.b4a.objects.collections.Map _value) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _converter1 = null;
int _i = 0;
byte[] _b = null;
String _sdata = "";
_converter1 = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
final BA.IterableList _keys = _value.Keys();
final int _size = _keys.getSize();
for (_i = 0;_i < _size ;_i++) {
_b = (byte[])(_value.Get((Object)(BA.ObjectToString(_keys.Get(_i)))));
_sdata = _converter1.HexFromBytes(_b);
anywheresoftware.b4a.keywords.Common.LogImpl("21114123","sData:"+_sdata,0);
anywheresoftware.b4a.keywords.Common.LogImpl("21114124","sData.Length:"+BA.NumberToString(_sdata.length()),0);
// These two prefixes set the part number directly, before any frame handling.
if (_sdata.substring((int) (0),(int) (6)).equals("ABC708")) {
mostCurrent._main._g_sbpn = "08";
 };
if (_sdata.substring((int) (0),(int) (6)).equals("ABA008")) {
mostCurrent._main._g_sbpn = "08";
 };
// second part of the device info frame: parse serial and part number once 60 hex chars are collected
if ((mostCurrent._main._g_btindex).equals("1")) {
mostCurrent._main._g_btdata = mostCurrent._main._g_btdata+_sdata;
anywheresoftware.b4a.keywords.Common.LogImpl("21114142",""+"Main.g_btData1:"+mostCurrent._main._g_btdata,anywheresoftware.b4a.keywords.Common.Colors.Cyan);
anywheresoftware.b4a.keywords.Common.LogImpl("21114143","Main.g_btData1.Length:"+BA.NumberToString(mostCurrent._main._g_btdata.length()),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
// 60 hex characters are 30 bytes; until the buffer is exactly that long, the method returns and
// waits for more chunks.
if (mostCurrent._main._g_btdata.length()!=60) { 
if (true) return "";
 };
// Characters 28 to 36 (4 bytes) go through _dm._reversestr and are parsed as base 16 into the
// serial number; characters 36 to 44 give the part number the same way, overwriting any "08" set
// above.
mostCurrent._main._g_sbsn = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(mostCurrent._dm._reversestr(processBA,mostCurrent._main._g_btdata.substring((int) (28),(int) (36))),16));
mostCurrent._main._g_sbpn = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(mostCurrent._dm._reversestr(processBA,mostCurrent._main._g_btdata.substring((int) (36),(int) (44))),16));
mostCurrent._main._g_sbchksum = mostCurrent._main._g_btdata.substring((int) (52),(int) (56));
// The CRC is computed over characters 16 to 52 and compared with the 4 hex characters at 52 to 56.
// A match stores "true" and resets _itotalerror to 0; a mismatch stores "false" and adds 1, so
// _itotalerror counts consecutive bad frames.
if ((mostCurrent._dm._calecrc16(processBA,mostCurrent._main._g_btdata.substring((int) (16),(int) (52)))).equals(mostCurrent._main._g_sbchksum)) {
mostCurrent._main._g_sbischksum = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._itotalerror = (int) (0);
 }else {
mostCurrent._main._g_sbischksum = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._itotalerror = (int) (mostCurrent._main._itotalerror+1);
 };
mostCurrent._main._issbrevice = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("21114171","Main.g_sbSn:"+mostCurrent._main._g_sbsn,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("21114172","Main.g_sbPn:"+mostCurrent._main._g_sbpn,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("21114173","caleCRC16:"+mostCurrent._dm._calecrc16(processBA,mostCurrent._main._g_btdata.substring((int) (16),(int) (52))),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("21114174","Main.g_sbChksum:"+mostCurrent._main._g_sbchksum,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("21114175","Main.g_sbisChksum:"+mostCurrent._main._g_sbischksum,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// Returning the index to "0" stops further chunks from being appended until the next "AB4700"
// header.
mostCurrent._main._g_btindex = BA.NumberToString(0);
 };
if (_sdata.substring((int) (0),(int) (6)).equals("AB4700")) {
mostCurrent._main._g_btdata = _sdata;
anywheresoftware.b4a.keywords.Common.LogImpl("21114184","Main.g_btData0:"+mostCurrent._main._g_btdata,anywheresoftware.b4a.keywords.Common.Colors.Cyan);
anywheresoftware.b4a.keywords.Common.LogImpl("21114185","Main.g_btData0.Length:"+BA.NumberToString(mostCurrent._main._g_btdata.length()),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._main._g_btindex = BA.NumberToString(1);
 };
// second part of the power frame: parse the measured values once 48 hex chars are collected
if ((mostCurrent._main._g_btindex).equals("3")) {
// Only 8-character chunks (4 bytes) are accepted here; any other length is dropped and the method
// returns.
if (_sdata.length()!=8) { 
if (true) return "";
 };
mostCurrent._main._g_btdata = mostCurrent._main._g_btdata+_sdata;
anywheresoftware.b4a.keywords.Common.LogImpl("21114197",""+"Main.g_btData3:"+mostCurrent._main._g_btdata,anywheresoftware.b4a.keywords.Common.Colors.Cyan);
anywheresoftware.b4a.keywords.Common.LogImpl("21114198","Main.g_btData3.Length:"+BA.NumberToString(mostCurrent._main._g_btdata.length()),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
// For example, a 40-character header plus one 8-character chunk reaches 48 and is parsed; anything
// short of 48 waits for more chunks.
if (mostCurrent._main._g_btdata.length()!=48) { 
if (true) return "";
 };
// Four 8-character fields at 12, 20, 28 and 36 each pass through _dm._reversestr and
// _dm._parsehextofloats to give the current, maximum, minimum and average values.
mostCurrent._main._g_sbpowval = mostCurrent._dm._parsehextofloats(processBA,mostCurrent._dm._reversestr(processBA,mostCurrent._main._g_btdata.substring((int) (12),(int) (20))));
mostCurrent._main._g_sbpowmax = mostCurrent._dm._parsehextofloats(processBA,mostCurrent._dm._reversestr(processBA,mostCurrent._main._g_btdata.substring((int) (20),(int) (28))));
mostCurrent._main._g_sbpowmin = mostCurrent._dm._parsehextofloats(processBA,mostCurrent._dm._reversestr(processBA,mostCurrent._main._g_btdata.substring((int) (28),(int) (36))));
mostCurrent._main._g_sbpowavg = mostCurrent._dm._parsehextofloats(processBA,mostCurrent._dm._reversestr(processBA,mostCurrent._main._g_btdata.substring((int) (36),(int) (44))));
mostCurrent._main._g_sbchksum = mostCurrent._main._g_btdata.substring((int) (44),(int) (48));
anywheresoftware.b4a.keywords.Common.LogImpl("21114208","Main.g_sbPowval:"+BA.NumberToString(mostCurrent._main._g_sbpowval),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("21114209","Main.g_sbPowMax:"+BA.NumberToString(mostCurrent._main._g_sbpowmax),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("21114210","Main.g_sbPowMin:"+BA.NumberToString(mostCurrent._main._g_sbpowmin),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("21114211","Main.g_sbPowAvg:"+BA.NumberToString(mostCurrent._main._g_sbpowavg),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("21114215","caleCRC16:"+mostCurrent._dm._calecrc16(processBA,mostCurrent._main._g_btdata.substring((int) (0),(int) (44))),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
anywheresoftware.b4a.keywords.Common.LogImpl("21114216","Main.g_sbChksum:"+mostCurrent._main._g_sbchksum,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// Here the CRC covers characters 0 to 44 and is compared with 44 to 48; unlike the info frame,
// only _itotalerror changes and _g_sbischksum is left as it was.
if ((mostCurrent._dm._calecrc16(processBA,mostCurrent._main._g_btdata.substring((int) (0),(int) (44)))).equals(mostCurrent._main._g_sbchksum)) {
mostCurrent._main._itotalerror = (int) (0);
 }else {
mostCurrent._main._itotalerror = (int) (mostCurrent._main._itotalerror+1);
 };
// Index "2" matches no branch in this method, so later chunks are ignored until a new header
// arrives.
mostCurrent._main._g_btindex = BA.NumberToString(2);
 };
if (_sdata.substring((int) (0),(int) (6)).equals("AB2062")) {
mostCurrent._main._g_btdata = _sdata;
anywheresoftware.b4a.keywords.Common.LogImpl("21114232","Main.g_btData2:"+mostCurrent._main._g_btdata,anywheresoftware.b4a.keywords.Common.Colors.Cyan);
anywheresoftware.b4a.keywords.Common.LogImpl("21114233","Main.g_btData2.Length:"+BA.NumberToString(mostCurrent._main._g_btdata.length()),anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._main._g_btindex = BA.NumberToString(3);
 };
if (_sdata.substring((int) (0),(int) (6)).equals("AB2120")) {
 };
 }
;
return "";
}
/**
 * Wrapped in a resumable sub so the 500 ms Sleep can suspend it without blocking the thread.
 */
public static void  _manager_devicefound(String _name,String _id,anywheresoftware.b4a.objects.collections.Map _advertisingdata,double _rssi) throws Exception{
ResumableSub_Manager_DeviceFound rsub = new ResumableSub_Manager_DeviceFound(null,_name,_id,_advertisingdata,_rssi);
rsub.resume(processBA, null);
}
public static class ResumableSub_Manager_DeviceFound extends BA.ResumableSub {
public ResumableSub_Manager_DeviceFound(hjx.uvlightmeter.servicebt parent,String _name,String _id,anywheresoftware.b4a.objects.collections.Map _advertisingdata,double _rssi) {
this.parent = parent;
this._name = _name;
this._id = _id;
this._advertisingdata = _advertisingdata;
this._rssi = _rssi;
}
hjx.uvlightmeter.servicebt parent;
String _name;
String _id;
anywheresoftware.b4a.objects.collections.Map _advertisingdata;
double _rssi;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop; state -1 ends the sub, and a
    // Sleep returns out of resume so the runtime can call it again later at state 19.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("21048577","Found: "+_name+", "+_id+", RSSI = "+BA.NumberToString(_rssi)+", "+BA.ObjectToString(_advertisingdata),anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("21048578","Main.g_btid:"+parent.mostCurrent._main._g_btid,anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("21048579","Main.g_btname:"+parent.mostCurrent._main._g_btname,anywheresoftware.b4a.keywords.Common.Colors.Red);
parent._connectedname = _name;
 if (true) break;

case 1:
// no saved device: collect the found devices, otherwise connect to the saved one
this.state = 18;
// "none" in both the saved id and the saved name means no device has been chosen yet.
if (parent.mostCurrent._main._g_btid.equals("none") && parent.mostCurrent._main._g_btname.equals("none")) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 11;
// Only names exactly 11 characters long whose first two characters are "LS" are recorded.
if (_name.length()==11 && _name.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("21048587",_name.substring((int) (0),(int) (2)),0);
 if (true) break;

case 7:
this.state = 10;
if (_name.substring((int) (0),(int) (2)).equals("LS")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The three lists stay parallel: the same index holds one device's id, name and RSSI; _startscan
// clears all three together.
parent.mostCurrent._main._g_lstbtid.Add((Object)(_id));
parent.mostCurrent._main._g_lstbtname.Add((Object)(_name));
parent.mostCurrent._main._g_lstbtrssi.Add((Object)(_rssi));
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 18;
;
 if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// Both the name and the id must equal the saved values.
if (_name.equals(parent.mostCurrent._main._g_btname) && _id.equals(parent.mostCurrent._main._g_btid)) { 
this.state = 16;
;}if (true) break;

case 16:
this.state = 17;
// Execution resumes at state 19 after 500 ms.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (500));
this.state = 19;
return;
case 19:
this.state = 17;
;
// The manager's StopScan is called directly, so _timerbtlist and _scanning stay as they were until
// the Connected event runs _stopscan.
parent._manager.StopScan();
parent._manager.Connect2(_id,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 17:
this.state = 18;
;
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Clears the link flag and marks the checksum as "false"; no new scan is started here.
 */
public static String  _manager_disconnected() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("21179649","Disconnected",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_connected = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._g_sbischksum = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static class servicebt_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (servicebt) OnReceive **");
            // Forwards the broadcast to this service, attaching the received intent under the
            // "b4a_internal_intent" extra when it is not null.
            android.content.Intent in = new android.content.Intent(context, servicebt.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
public static String  _manager_statechanged(int _state1) throws Exception{
// Maps the state to the index of the matching constant; a state matching none of the three changes
// no text but is still stored below.
switch (BA.switchObjectToInt(_state1,_manager.STATE_POWERED_OFF,_manager.STATE_POWERED_ON,_manager.STATE_UNSUPPORTED)) {
case 0:
_currentstatetext = "POWERED OFF";
// try to switch Bluetooth on
anywheresoftware.b4a.objects.Serial.BluetoothAdmin _admin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_admin.Initialize(processBA,"btadmin");
_admin.Enable();
 break;
case 1:
_currentstatetext = "POWERED ON";
 break;
case 2:
_currentstatetext = "UNSUPPORTED";
 break;
}
;
_currentstate = _state1;
return "";
}
public static String  _process_globals() throws Exception{
// Sets up the process-wide globals: the collections and objects are created here but not started.
_timerbtlist = new anywheresoftware.b4a.objects.Timer();
_manager = new anywheresoftware.b4a.objects.BleManager2();
_currentstatetext = "UNKNOWN";
_currentstate = 0;
_connected = false;
_scanning = false;
_connectedname = "";
_connectedservices = new anywheresoftware.b4a.objects.collections.List();
_connectedservices.Initialize();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
public static String  _readdata() throws Exception{
// One ReadData call per entry in _connectedservices; before any connection the list is empty and
// nothing is read.
final BA.IterableList group = _connectedservices;
final int groupLen = group.getSize();
for (int index = 0;index < groupLen;index++){
String _key = BA.ObjectToString(group.Get(index));
_manager.ReadData(_key);
 }
;
return "";
}
public httputils2service _httputils2service = null;
public hjx.uvlightmeter.main _main = null;
public hjx.uvlightmeter.frmbt _frmbt = null;
public hjx.uvlightmeter.frmtest _frmtest = null;
public hjx.uvlightmeter.frminfo _frminfo = null;
public hjx.uvlightmeter.dm _dm = null;
public hjx.uvlightmeter.imagedownloader _imagedownloader = null;
public static String  _service_create() throws Exception{
// The "manager" event prefix routes BLE events to the _manager_* subs. The timer is initialized
// only once, so a recreated service keeps the existing one; it is not enabled here.
_manager.Initialize(processBA,"manager");
if (_timerbtlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
_timerbtlist.Initialize(processBA,"timerbtlist",(long) (20000));
 };
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Starting the service does nothing further; a scan begins only when _startscan is called.
return "";
}
/**
 * Starts a scan only when the adapter is powered on and coarse location permission is granted;
 * either failure is only logged. The device lists are reset in all three cases, and _startscan
 * does not enable _timerbtlist.
 */
public static String  _startscan() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("2786433","------------------- StartScan -------------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
if (_manager.getState()!=_manager.STATE_POWERED_ON) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2786435","Not powered on.",0);
 }else if (_rp.Check(_rp.PERMISSION_ACCESS_COARSE_LOCATION)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2786437","No location permission.",0);
}else {
_scanning = anywheresoftware.b4a.keywords.Common.True;
// The service filter argument wraps Null instead of a list of UUIDs.
_manager.Scan2((anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("2786442","scan....",0);
};
_currentstate = _manager.getState();
anywheresoftware.b4a.keywords.Common.LogImpl("2786448"," manager.State:"+BA.NumberToString(_manager.getState()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("2786449"," manager.STATE_POWERED_OFF:"+BA.NumberToString(_manager.STATE_POWERED_OFF),0);
anywheresoftware.b4a.keywords.Common.LogImpl("2786450"," manager.STATE_POWERED_ON:"+BA.NumberToString(_manager.STATE_POWERED_ON),0);
anywheresoftware.b4a.keywords.Common.LogImpl("2786451"," manager.STATE_UNSUPPORTED:"+BA.NumberToString(_manager.STATE_UNSUPPORTED),0);
// reset the lists of found devices
if (mostCurrent._main._g_lstbtid.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._main._g_lstbtid.Initialize();
 }else {
mostCurrent._main._g_lstbtid.Clear();
 };
if (mostCurrent._main._g_lstbtname.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._main._g_lstbtname.Initialize();
 }else {
mostCurrent._main._g_lstbtname.Clear();
 };
if (mostCurrent._main._g_lstbtrssi.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._main._g_lstbtrssi.Initialize();
 }else {
mostCurrent._main._g_lstbtrssi.Clear();
 };
return "";
}
/**
 * Stops the manager's scan, disables the timer and clears _scanning, whether or not a scan was
 * running.
 */
public static String  _stopscan() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("2720897","------------------- StopScan -------------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
_manager.StopScan();
_timerbtlist.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_scanning = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Because _stopscan disables the timer, this tick fires at most once each time the timer is
 * enabled.
 */
public static String  _timerbtlist_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("2655361","------------------- timerbtlist -------------------",anywheresoftware.b4a.keywords.Common.Colors.Green);
_stopscan();
return "";
}
}

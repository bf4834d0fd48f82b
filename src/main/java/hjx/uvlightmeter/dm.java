/*
 * Static helpers shared across the app. They build hex checksums for outgoing frames, reshape hex
 * strings, persist the Bluetooth device id and name in a SQLite database whose values are mirrored
 * into main's globals, send hex data over the servicebt BLE manager, and restyle progress bars.
 * The database helpers copy the bundled file from assets on first use and close it before
 * returning. Callers pass hex strings of two characters per byte.
 */
package hjx.uvlightmeter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

public class dm {
	private static dm mostCurrent = new dm();
public Common __c = null;
public httputils2service _httputils2service = null;
public main _main = null;
public servicebt _servicebt = null;
public frmbt _frmbt = null;
public frmtest _frmtest = null;
public frminfo _frminfo = null;
public imagedownloader _imagedownloader = null;
    /**
     * A code module has no instance object, so this always throws.
     */
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Expects an even-length hex string, because each step reads two characters with substring(j,
	 * j+2).
	 */
	public static String  _calecrc16(BA _ba,String _csql) throws Exception{
int _crc = 0xffff;
//CRC-16 (polynomial 0xA001) over the hex string, two characters per byte
final short limit2 = (short) (_csql.length()-1);
for (short _j = 0;_j <= limit2 ;_j = (short) (_j + 2)) {
_crc = Bit.Xor(_crc,Bit.ParseInt(_csql.substring(_j,_j+2),16));
_crc = Bit.And(_crc,0xffff);
for (short _i = 1;_i <= 8 ;_i = (short) (_i + 1)) {
if (Bit.And(_crc,0x01)==1) { 
_crc = Bit.Xor(Bit.UnsignedShiftRight(_crc,1),0xa001);
_crc = Bit.And(_crc,0xffff);
 }else {
_crc = Bit.And(Bit.UnsignedShiftRight(_crc,1),0xffff);
 }
 }
 }
int _crc1 = Bit.And(_crc,0xff); // low
int _crc2 = Bit.And(_crc,0xff00); // high
//swap the two bytes
int _result = _crc1*256+(int) (_crc2/256.0);
String _sresult;
//pad the hex value to four digits
if (_result<16) { 
_sresult = "000"+Bit.ToHexString(_result);
 }else if(_result<256) { 
_sresult = "00"+Bit.ToHexString(_result);
 }else if(_result<4096) { 
_sresult = "0"+Bit.ToHexString(_result);
 }else {
_sresult = Bit.ToHexString(_result);
 };
return _sresult.toUpperCase();
}
/**
 * XORs every byte of the hex string; for example, "0102" gives 0x01^0x02 = "03".
 */
public static String  _calexor(BA _ba,String _csql) throws Exception{
byte[] _byarr = new byte[0];
ByteConverter _bc = new ByteConverter();
try {
_byarr = _bc.HexToBytes(_csql);
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);Common.LogImpl("24718601",BA.ObjectToString(Common.LastException(_ba)),0);
 };
int _intsum = 0;
for (int _i = 0;_i <= _byarr.length-1 ;_i++) {
_intsum = Bit.Xor(Bit.And(255,_byarr[_i]),_intsum);
 }
String _sresult;
if (_intsum>=0 && _intsum<16) { 
_sresult = ("0"+Bit.ToHexString(_intsum)).toUpperCase();
 }else {
_sresult = Bit.ToHexString(_intsum).toUpperCase();
 };
Common.LogImpl("24718626","sResult:"+_sresult,0);
return _sresult;
}
/**
 * Left-pads str to eight zeros and keeps the last len characters. For example, "1A" with len 4
 * gives "0000001A" and then "001A".
 */
public static String  _fillzore(BA _ba,String _str,int _len) throws Exception{
String _tmp = "00000000";
Common.LogImpl("24587523","tmp.Length:"+BA.NumberToString(_tmp.length()),0);
Common.LogImpl("24587524","s.Length:"+BA.NumberToString(_str.length()),0);
// Needs str and len of at most eight characters; longer values give a negative substring index.
_tmp = _tmp.substring((int) (0),(int) (_tmp.length()-_str.length()));
_tmp = _tmp+_str;
_tmp = _tmp.substring((int) (8-_len),(int) (8));
return _tmp;
}
/**
 * Parses the text as a double and rounds it to the given number of decimal places.
 */
public static String  _getdigit(BA _ba,String _str,int _digit) throws Exception{
return BA.NumberToString(Common.Round2(Double.parseDouble(_str),_digit));
}
/**
 * Reads the mac table into main._g_btid and main._g_btname; with several rows, the last row read
 * wins.
 */
public static String  _loadmacfromdb(BA _ba) throws Exception{
Common.LogImpl("24980737","------------- loadMacfromdb -------------",0);
main._g_dbname = "uvlightmeter.db";
main._g_dbpath = File.getDirInternal();
Common.LogImpl("24980741","Main.g_dbpath:"+main._g_dbpath,0);
Common.LogImpl("24980742","Main.g_dbname:"+main._g_dbname,0);
SQL _db = new SQL();
//copy the bundled database on first use
if (!File.Exists(main._g_dbpath,main._g_dbname)) { 
File.Copy(File.getDirAssets(),main._g_dbname,main._g_dbpath,main._g_dbname);
 };
if (!_db.IsInitialized()) { 
_db.Initialize(main._g_dbpath,main._g_dbname,true);
 };
SQL.CursorWrapper _cr1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery("select * from mac "));
Common.LogImpl("24980757","cr1:"+BA.ObjectToString(_cr1.IsInitialized()),0);
for (int _i = 0;_i <= _cr1.getRowCount()-1 ;_i++) {
_cr1.setPosition(_i);
main._g_btid = _cr1.GetString("btid");
main._g_btname = _cr1.GetString("btname");
Common.LogImpl("24980763","g_btid:"+main._g_btid,0);
Common.LogImpl("24980764","g_btname:"+main._g_btname,0);
 }
_cr1.Close();
_db.Close();
return "";
}
/**
 * Converts the hex to bytes and returns only the first float decoded from them.
 */
public static float  _parsehextofloats(BA _ba,String _hexstr) throws Exception{
ByteConverter _bc = new ByteConverter();
return _bc.FloatsFromBytes(_bc.HexToBytes(_hexstr))[0];
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * For example, "A1B2C3" gives "C3B2A1"; any other length returns an empty string.
 */
public static String  _reversestr(BA _ba,String _s) throws Exception{
//reverses the byte order of a 2, 3 or 4 byte hex string
String _strtmp = "";
if (_s.length()==4) { 
_strtmp = _s.substring((int) (2),(int) (4))+_s.substring((int) (0),(int) (2));
 };
if (_s.length()==6) { 
_strtmp = _s.substring((int) (4),(int) (6))+_s.substring((int) (2),(int) (4))+_s.substring((int) (0),(int) (2));
 };
if (_s.length()==8) { 
_strtmp = _s.substring((int) (6),(int) (8))+_s.substring((int) (4),(int) (6))+_s.substring((int) (2),(int) (4))+_s.substring((int) (0),(int) (2));
 };
return _strtmp;
}
/**
 * Stores the id and name in main's globals and in the database.
 */
public static String  _savemactodb(BA _ba,String _btname,String _btid) throws Exception{
Common.LogImpl("24915201","------------- saveMactodb -------------",0);
main._g_dbname = "uvlightmeter.db";
main._g_dbpath = File.getDirInternal();
Common.LogImpl("24915205","Main.g_dbpath:"+main._g_dbpath,0);
Common.LogImpl("24915206","Main.g_dbname:"+main._g_dbname,0);
SQL _db = new SQL();
//copy the bundled database on first use
if (!File.Exists(main._g_dbpath,main._g_dbname)) { 
File.Copy(File.getDirAssets(),main._g_dbname,main._g_dbpath,main._g_dbname);
 };
if (!_db.IsInitialized()) { 
_db.Initialize(main._g_dbpath,main._g_dbname,true);
 };
main._g_btid = _btid;
main._g_btname = _btname;
// The statement has no WHERE clause, so every row of mac receives the same values.
String _ssql = "update mac set  btid = ?, btname = ?";
Common.LogImpl("24915226","sSql:"+_ssql,0);
_db.ExecNonQuery2(_ssql, Common.ArrayToList(new Object[]{main._g_btid, main._g_btname}));
_db.Close();
return "";
}
/**
 * Converts the hex text to bytes and writes them to a fixed BLE service and characteristic.
 */
public static String  _sendbt(BA _ba,String _sent) throws Exception{
Common.LogImpl("24784129","蓝牙发送："+_sent,0);
Common.LogImpl("24784130","数据长度："+BA.NumberToString(_sent.length()),0);
//more than 20 bytes as hex
if (_sent.length()>40) { 
Common.LogImpl("24784131","蓝牙数据大于20字节",Colors.Red);
 };
byte[] _data = new ByteConverter().HexToBytes(_sent);
try {
servicebt._manager.WriteData("0000ffe0-0000-1000-8000-00805f9b34fb","0000ffe1-0000-1000-8000-00805f9b34fb",_data);
 } 
       catch (Exception e11) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e11);Common.ToastMessageShow(BA.ObjectToCharSequence("请等候蓝牙连接！"),false);
 };
return "";
}
/**
 * Replaces the background and progress layers inside the bar's progress drawable, using reflection
 * on setDrawableByLayerId.
 */
public static String  _setprogressdrawable(BA _ba,anywheresoftware.b4a.objects.ProgressBarWrapper _b,Object _progressdrawable,Object _backgrounddrawable) throws Exception{
Reflection _r = new Reflection();
//wrap the progress drawable so it is clipped from the left by the progress level
Object _o = _r.CreateObject2("android.graphics.drawable.ClipDrawable",new Object[]{_progressdrawable,(Object)(Gravity.LEFT),(Object)(android.graphics.drawable.ClipDrawable.HORIZONTAL)},new String[]{"android.graphics.drawable.Drawable","java.lang.int","java.lang.int"});
_r.Target = (Object)(_b.getObject());
_r.Target = _r.RunMethod("getProgressDrawable");
_r.RunMethod4("setDrawableByLayerId",new Object[]{(Object)(android.R.id.background),_backgrounddrawable},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
// The progress layer gets the ClipDrawable, so the bar's level controls how much of it shows.
_r.RunMethod4("setDrawableByLayerId",new Object[]{(Object)(_r.GetStaticField("android.R$id","progress")),_o},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
return "";
}
}

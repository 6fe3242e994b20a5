/*
 * Static helper routines shared by the app's screens. They cover network checks, counting rows in
 * the local cart table, preparing the bundled SQLite file, slicing date and time fields out of
 * fixed-layout timestamp strings, drawing text or icon glyphs into small bitmaps, and styling
 * views (tint lists, corner radii, undoing the system font scale, toolbar height). The static
 * fonts, colours and accessibility object are only filled by _process_globals, so that must run
 * before anything reads them. _count queries firspage._sql, so that database has to be open first,
 * for example through _in_sql.
 */
package ir.synedex.app;

import sylavio.retrofit.Amir_Utils;

import android.graphics.Paint;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class cod {
	private static cod mostCurrent = new cod();
	/**
	 * Set only in _process_globals; together with the other static fields below it stays null or
	 * empty until then.
	 */
	public static TypefaceWrapper _font = null;
	public static TypefaceWrapper _font1 = null;
	public static String _basulr = "";
	/**
	 * Packed colour ints: _inac is grey (128,128,128) and _ac is red (244,67,54), both assigned in
	 * _process_globals.
	 */
	public static int _inac = 0;
	public static int _ac = 0;
	public static Accessibility.Accessibility2 _access = null;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public search _search = null;
	public firspage _firspage = null;
	public profile _profile = null;
	public allpost _allpost = null;
	public cart _cart = null;
	public editprofile _editprofile = null;
	public aboute _aboute = null;
	public factordetail _factordetail = null;
	public fav _fav = null;
	public firebasemessaging _firebasemessaging = null;
	public payments _payments = null;
	public prepayment1 _prepayment1 = null;
	public regester _regester = null;
	public rules _rules = null;
	public salesmans _salesmans = null;
	public showbycatagory _showbycatagory = null;
	public showkala _showkala = null;
	public starter _starter = null;

	/**
	 * The module has no instance to hand out, so callers must use the static routines.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

/**
 * Uses the process-level BA when one exists, so the cart activity can also be started from a
 * caller that has one. The empty string follows the module's return convention.
 */
public static String _cart(BA _ba) throws Exception{
Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,cart.getObject());
return "";
}
/**
 * Runs two checks: a quick availability test, then CheckNetwork, which can throw. A throw is
 * stored as the last exception and reported as offline rather than passed on.
 */
public static boolean _checknetwork(BA _ba) throws Exception{
Amir_Utils _utils = new Amir_Utils();
boolean _connected;
if (Amir_Utils.IsNetworkAvailable(_ba.processBA == null ? _ba : _ba.processBA)) {
try {
_connected = _utils.CheckNetwork();
}
catch (Exception e) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
_connected = false;
}
}else {
_connected = false;
};
return _connected;
}
/**
 * Example: 3,725,000 ms gives hours 3725000/3.6e6 → 1, remainder 125,000 /60000 → 2 minutes, and
 * 3725000 % 60000 = 5,000 /1000 → 5 seconds, so the result is "1:02:05". Hours are not capped, so
 * 90,000,000 ms gives 25.
 */
public static String _convertmillisecondstostring(BA _ba,long _ms) throws Exception{
double _inhour = _ms % 3600000L;
double _inminute = _ms % 60000L;
// h:mm:ss
return Common.SmartStringFormatter("1.0",(int) (_ms/3.6E06))+":"
+Common.SmartStringFormatter("2.0",(int) (_inhour/60000.0))+":"
+Common.SmartStringFormatter("2.0",(int) (_inminute/1000.0));
}
/**
 * Counts cart rows by running SELECT * and reading the cursor's row count. The cursor is closed
 * before the count is returned.
 */
public static int _count(BA _ba) throws Exception{
SQL.CursorWrapper _c = new SQL.CursorWrapper();
int _n = 0;
try {
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),firspage._sql.ExecQuery("SELECT * FROM cart"));
}
catch (Exception e9) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e9);
Common.LogImpl("337486599",Common.LastException(_ba).getMessage(),0);
};
_n = _c.getRowCount();
_c.Close();
return _n;
}
/**
 * Reads SDK_INT by reflection. Above API 9 it installs a permitAll thread policy on the calling
 * thread, so disk or network work on that thread is no longer flagged.
 */
public static String _disablestrictmode(BA _ba) throws Exception{
JavaObject _version = null;
JavaObject _policy = null;
_version = new JavaObject();
_version.InitializeStatic("android.os.Build.VERSION");
if (BA.ObjectToNumber(_version.GetField("SDK_INT"))>9) { 
_policy = new JavaObject().InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(java.lang.Object[])(Common.Null))
.RunMethodJO("permitAll",(java.lang.Object[])(Common.Null)).RunMethodJO("build",(java.lang.Object[])(Common.Null));
new JavaObject().InitializeStatic("android.os.StrictMode").RunMethod("setThreadPolicy",new Object[]{_policy.getObject()});
 };
return "";
}
/**
 * Empty text returns at once with the size unchanged. Otherwise sizes 1 to 1000 are tried in turn,
 * measuring the wrapped text height at each step. Example: a 40 px label measuring 38 px at size
 * 14 and 42 px at 15 ends at 14. If the text never reaches the label height, the size is left at
 * 1000.
 */
public static String _fittolabelsize(BA _ba,LabelWrapper _lbl) throws Exception{
StringUtils _su = null;
int _i = 0;
_su = new StringUtils();
if ((_lbl.getText()).equals("")) { 
if (true) return "";};
// grow the text size until the text no longer fits the label height
{
final int step3 = 1;
final int limit3 = (int) (1000);
for (_i = 1 ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_lbl.setTextSize((float) (_i));
if (_su.MeasureMultilineTextHeight((TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))==_lbl.getHeight()) { 
if (true) break;
 }else if(_su.MeasureMultilineTextHeight((TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_i-1));
if (true) break;
 };
 }
};
return "";
}
/**
 * Renders one glyph of the Material Icons typeface, centred on a 32 dip square canvas backed by a
 * temporary panel, and wraps the bitmap in a drawable.
 */
public static BitmapDrawable _fonttodrawable(BA _ba,String _text,float _textsize,int _color) throws Exception{
PanelWrapper _pnl = null;
B4XCanvas _xcvs = null;
int _yt = 0;
B4XViewWrapper.B4XBitmapWrapper _b = null;
BitmapDrawable _bd = null;
B4XViewWrapper.B4XFont _xfnt = null;
B4XCanvas.B4XRect _r = null;
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
(ViewGroup) B4XViewWrapper.XUI.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"").getObject());
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_xcvs = new B4XCanvas();
_xcvs.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_pnl.getObject()));
_xfnt = B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.getMATERIALICONS(),_textsize);
_r = _xcvs.MeasureText(_text,_xfnt);
// vertically centre the glyph
_yt = (int) ((_xcvs.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop()));
_xcvs.DrawText(_ba.processBA == null ? _ba : _ba.processBA,_text,_xcvs.getTargetRect().getCenterX(),(float) (_yt),_xfnt,_color,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_b = _xcvs.CreateBitmap();
_bd = new BitmapDrawable();
_bd.Initialize(_b.getObject());
// The bitmap was already captured, so the canvas can be released here.
_xcvs.Release();
return _bd;
}
/**
 * Timestamps 51 characters long have every field one position later than the other layout. With 51
 * characters, hours come from positions 9–10 and minutes from 12–13.
 */
public static String _hourssandmins(BA _ba,String _time) throws Exception{
if (_time.length()==51) { 
return _time.substring((int) (9),(int) (11))+":"+_time.substring((int) (12),(int) (14));
 }else {
return _time.substring((int) (9),(int) (10))+":"+_time.substring((int) (11),(int) (13));
 }
}
/**
 * The asset copy is made only when sad2.db is missing, so data written to the internal file
 * survives later launches. The open step is skipped if the given SQL object is already
 * initialized, so repeated calls do not reopen it.
 */
public static String _in_sql(BA _ba,SQL _sql) throws Exception{
// copy the bundled database on first run
if (!File.Exists(File.getDirInternal(),"sad2.db")) { 
File.Copy(File.getDirAssets(),"anishop.db",File.getDirInternal(),"sad2.db");
 };
if (!_sql.IsInitialized()) { 
_sql.Initialize(File.getDirInternal(),"sad2.db",true);};
return "";
}
/**
 * Takes the year from positions 31–34 (30–33 for shorter strings), the month from 0–1 and the day
 * from 3–4, each parsed as a double and truncated. The result is a Persian date joined with "/".
 * Non-numeric text there throws NumberFormatException.
 */
public static String _persiandate(BA _ba,String _date) throws Exception{
PersianDate _pd = null;
_pd = new PersianDate();
if (_date.length()==51) { 
return _pd.getDate((int) (Double.parseDouble(_date.substring((int) (31),(int) (35)))),(int) (Double.parseDouble(_date.substring((int) (0),(int) (2)))),(int) (Double.parseDouble(_date.substring((int) (3),(int) (5)))),"/");
 }else {
return _pd.getDate((int) (Double.parseDouble(_date.substring((int) (30),(int) (34)))),(int) (Double.parseDouble(_date.substring((int) (0),(int) (2)))),(int) (Double.parseDouble(_date.substring((int) (3),(int) (5)))),"/");
 }
}
/**
 * Loads both fonts from assets and fills the shared colours, base URL and accessibility object.
 * Call it once before any routine or screen reads these fields.
 */
public static String _process_globals() throws Exception{
_font = new TypefaceWrapper();
_font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("iransansmedium.ttf"));
_font1 = new TypefaceWrapper();
_font1 = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("iransans.ttf"));
_basulr = "https://market.example/store/";
_inac = Colors.RGB((int) (128),(int) (128),(int) (128));
_ac = Colors.RGB((int) (244),(int) (67),(int) (54));
_access = new Accessibility.Accessibility2();
return "";
}
/**
 * Divides each size by the user's font scale. Example: size 16 at scale 1.3 becomes about 12.3,
 * which renders near 16 once the system scales it back up. Calling it twice on the same panel
 * divides twice.
 */
public static String _resetuserfontscale(BA _ba,PanelWrapper _pan) throws Exception{
ConcreteViewWrapper _v = null;
int _viewcnt = 0;
PanelWrapper _tmppanel = null;
int _vi = 0;
LabelWrapper _tmplabel = null;
SpinnerWrapper _tmpspin = null;
_viewcnt = _pan.getSize();
// undo the user's system font scale on every text view, recursing into panels
{
final int step3 = 1;
// An empty panel gives a limit of −1, so the loop body never runs.
final int limit3 = (int) (_viewcnt-1);
_vi = (int) (0) ;
for (;(step3 > 0 && _vi <= limit3) || (step3 < 0 && _vi >= limit3) ;_vi = ((int)(0 + _vi + step3)) ) {
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _pan.Get(_vi));
// Containers other than spinners are recursed into. Buttons and EditTexts are TextView subclasses, so
// they take the TextView branch.
if (_v.getObjectOrNull() instanceof ViewGroup && !(_v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner)) { 
_tmppanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _v.getObject());
_resetuserfontscale(_ba,_tmppanel);
 }else if (_v.getObjectOrNull() instanceof TextView) { 
_tmplabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(TextView) _v.getObject());
_tmplabel.setTextSize((float) (_tmplabel.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale()));
 }else if (_v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
_tmpspin = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),(SpinnerWrapper.B4ASpinner) _v.getObject());
_tmpspin.setTextSize((float) (_tmpspin.getTextSize()/(double)Accessibility.Accessibility2.GetUserFontScale()));
 };
 }
};
return "";
}
/**
 * Returns 8 characters (positions 9–16) for 51-character strings, otherwise 7 (9–15).
 */
public static String _saat(BA _ba,String _time) throws Exception{
if (_time.length()==51) { 
return _time.substring((int) (9),(int) (17));
 }else {
return _time.substring((int) (9),(int) (16));
 }
}
/**
 * ColorStateList picks the first state row the view's state contains, so the focused row is listed
 * first to win over the enabled row. The list is applied through the androidx ViewCompat helper.
 */
public static String _setbackgroundtintlist(BA _ba,ConcreteViewWrapper _view,int _colorfocused,int _colorenabled) throws Exception{
int[][] _states = null;
int[] _colors = null;
JavaObject _csl = null;
JavaObject _jo = null;
// Builds two one-element state rows, one per colour.
_states = new int[(int) (2)][];
{
int d0 = _states.length;
int d1 = (int) (1);
for (int i0 = 0;i0 < d0;i0++) {
_states[i0] = new int[d1];
}
}
;
_states[(int) (0)][(int) (0)] = (int) (16842908); // focused
_states[(int) (1)][(int) (0)] = (int) (16842910); // enabled
_colors = new int[]{_colorfocused,_colorenabled};
_csl = new JavaObject();
_csl.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_states),(Object)(_colors)});
_jo = new JavaObject();
_jo.InitializeStatic("androidx.core.view.ViewCompat");
_jo.RunMethod("setBackgroundTintList",new Object[]{_view.getObject(),(Object)(_csl.getObject())});
return "";
}
/**
 * The eight floats are passed straight to setCornerRadii, which reads them as four (x, y) radius
 * pairs: top-left, top-right, bottom-right, bottom-left.
 */
public static String _setcornerradii(BA _ba,ConcreteViewWrapper _lv,float _t,float _t1,float _t2,float _t3,float _b,float _b1,float _b2,float _b3) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_lv.getBackground());
if (_lv.getBackground() instanceof GradientDrawable) { 
_jo.RunMethod("setCornerRadii",new Object[]{(Object)(new float[]{_t,_t1,_t2,_t3,_b,_b1,_b2,_b3})});
 }else if(_lv.getBackground() instanceof PaintDrawable) { 
// PaintDrawable is the other drawable with setCornerRadii(float[]); any other background is left as it is.
_jo.RunMethod("setCornerRadii",new Object[]{(Object)(new float[]{_t,_t1,_t2,_t3,_b,_b1,_b2,_b3})});
 };
return "";
}
/**
 * Returns three characters, from positions 19–21 for 51-character strings, otherwise 18–20.
 */
public static String _tarikh(BA _ba,String _time) throws Exception{
if (_time.length()==51) { 
return _time.substring((int) (19),(int) (22));
 }else {
return _time.substring((int) (18),(int) (21));
 }
}
/**
 * Reads the key/value file "setings" from internal storage, logs the textsize entry and returns it
 * truncated to an int.
 */
public static int _text_size(BA _ba) throws Exception{
Map _text = null;
_text = File.ReadMap(File.getDirInternal(),"setings");
Common.LogImpl("337093378",BA.ObjectToString(_text.Get((Object)("textsize"))),0);
return (int) (BA.ObjectToNumber(_text.Get((Object)("textsize"))));
}
/**
 * Draws onto a 32 dip mutable bitmap. The baseline is set at half the bitmap height plus half the
 * text height, which roughly centres the text vertically: for a 64 px bitmap and 20 px text, the
 * baseline is 42. FILL gravity stretches the drawable to its host.
 */
public static BitmapDrawable _text_tobitmap(BA _ba,String _text,float _fintsize,int _color,TypefaceWrapper _font) throws Exception{
CanvasWrapper.BitmapWrapper _b = null;
CanvasWrapper _c_vs = null;
double _hs = 0;
BitmapDrawable _bd = null;
_b = new CanvasWrapper.BitmapWrapper();
_b.InitializeMutable(Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_c_vs = new CanvasWrapper();
_c_vs.Initialize2(_b.getObject());
_hs = _c_vs.MeasureStringHeight(_text,_font.getObject(),_fintsize);
_c_vs.DrawText(_ba,_text,(float) (_b.getWidth()/(double)2),(float) (_hs/(double)2+_b.getHeight()/(double)2),_font.getObject(),_fintsize,_color,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_bd = new BitmapDrawable();
_bd.Initialize(_b.getObject());
_bd.setGravity(Gravity.FILL);
return _bd;
}
/**
 * Formats with at least one integer digit, at most three decimals and grouping, then turns every
 * "." into ",". Example: 1500000 becomes "1,500,000".
 */
public static String _tocurrencyformat(BA _ba,double _number) throws Exception{
return Common.NumberFormat2(_number,(int) (1),(int) (3),(int) (0),true).replace(".",",");
}
/**
 * Screens under about 6.3 inches get a 56 dip toolbar and larger ones 64 dip. Example: a 6.1-inch
 * phone gets 56.
 */
public static int _toolbarheight(BA _ba) throws Exception{
if (Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()<6.3) { 
return Common.DipToCurrent((int) (56));
 }else {
return Common.DipToCurrent((int) (64));
 }
}
}

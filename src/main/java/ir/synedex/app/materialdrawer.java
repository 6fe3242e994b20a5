/*
 * Builds and drives a right-side navigation drawer that links the app's activities. _initialize
 * must be called first: it runs innerInitialize, which fills the fields through _class_globals,
 * then adds the menu items, dividers and account header and builds the drawer. The drawer is given
 * the event prefix "menu", so its clicks arrive in _menu_onitemclick and
 * _menu_onprofileimageclick, which start other activities or show a toast when the network check
 * fails. A non-empty "username" in the preference store counts as logged in and changes which
 * items appear and where clicks lead.
 */
package ir.synedex.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class materialdrawer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflection map of subs is loaded once for the class and reused by every later
     * instance's BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call, so a repeated initialize keeps the same BA, then
     * resets the class globals in either runtime mode.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.synedex.app.materialdrawer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Both branches end in _class_globals: shell mode calls it by reflection, normal mode
        // raises it as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", ir.synedex.app.materialdrawer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    /**
     * Records the sender for the runtime and reports every sub name as not found, so no sub is
     * dispatched through this path.
     */
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public com.mikepenz.materialdrawer.telvirix _md = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tface = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
/**
 * Placeholder header texts, replaced in _initialize and shown only when the stored profile is
 * incomplete.
 */
public String _username = "";
public String _names = "";
/**
 * Preference store read under the keys "username" and "names"; an empty "username" means logged
 * out throughout this class.
 */
public anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _profileset = null;
public b4a.example.dateutils _dateutils = null;
public ir.synedex.app.main _main = null;
public ir.synedex.app.search _search = null;
public ir.synedex.app.firspage _firspage = null;
public ir.synedex.app.profile _profile = null;
public ir.synedex.app.allpost _allpost = null;
public ir.synedex.app.cart _cart = null;
public ir.synedex.app.editprofile _editprofile = null;
public ir.synedex.app.aboute _aboute = null;
public ir.synedex.app.cod _cod = null;
public ir.synedex.app.factordetail _factordetail = null;
public ir.synedex.app.fav _fav = null;
public ir.synedex.app.firebasemessaging _firebasemessaging = null;
public ir.synedex.app.payments _payments = null;
public ir.synedex.app.prepayment1 _prepayment1 = null;
public ir.synedex.app.regester _regester = null;
public ir.synedex.app.rules _rules = null;
public ir.synedex.app.salesmans _salesmans = null;
public ir.synedex.app.showbycatagory _showbycatagory = null;
public ir.synedex.app.showkala _showkala = null;
public ir.synedex.app.starter _starter = null;

/**
 * Runs before the body of _initialize, so _md, _tface and _xml already exist when items are added.
 * The typeface comes from the asset file named here and is used for every item and the header.
 */
public String  _class_globals() throws Exception{
_md = new com.mikepenz.materialdrawer.telvirix();
_tface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tface = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransansmedium.ttf"));
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_username = "";
_names = "";
_profileset = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
return "";
}
/**
 * Called by the logout branch after the preferences are cleared, so the app closes instead of
 * returning to screens that still show the old account.
 */
public String  _closeactivities() throws Exception{
anywheresoftware.b4j.object.JavaObject _j1 = null;
_j1 = new anywheresoftware.b4j.object.JavaObject();
_j1.InitializeContext(ba);
// finishes this activity and all activities below it in the task
_j1.RunMethod("finishAffinity",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * innerInitialize must come first, because it creates the objects this method configures. Items
 * are added in display order, and each shown Identifier is the id later passed to
 * _menu_onitemclick. The ids in use are 0, 1, 2, 3, 4, 5, 8, 10 and 11.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_username = "نام کاربری شما";
_names = "نام شما";
// "menu" is the event prefix, which is why the click handlers below are named menu_onitemclick and
// menu_onprofileimageclick.
_md.Initialize(ba,"menu");
_md.withDrawerGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_md.withDrawerWidthDp((int) (275));
// Each item's icon is a bitmap that cod draws from one icon-font character at size 30, and its
// label uses the asset typeface.
_md.PrimaryDrawerItem().Identifier((long) (0)).Name("خانه").TextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (106),(int) (106))).IconDrawable(_cod._text_tobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe88a))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())).getObject()).Typeface((android.graphics.Typeface)(_tface.getObject())).Add();
_md.addDividerDrawerItem(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (63),(int) (81),(int) (181)));
// Logged-in test: the stored username is compared with the empty string.
if ((_profileset.GetString("username")).equals("") == false) { 
// Double.parseDouble throws on a null or non-numeric _mesc. The catch then logs the exception and
// the messages item (id 1) is left out of the drawer entirely.
try {
// logged-in users get an unread message count badge
if (Double.parseDouble(_profile._mesc)>0) { 
_md.PrimaryDrawerItem().Identifier((long) (1)).Name("پیام ها").TextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (106),(int) (106))).IconDrawable(_cod._text_tobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe554))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())).getObject()).Typeface((android.graphics.Typeface)(_tface.getObject())).Badge(_profile._mesc,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (183),(int) (28),(int) (28)),anywheresoftware.b4a.keywords.Common.Colors.White).Add();
 }else {
_md.PrimaryDrawerItem().Identifier((long) (1)).Name("پیام ها").TextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (106),(int) (106))).IconDrawable(_cod._text_tobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe554))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())).getObject()).Typeface((android.graphics.Typeface)(_tface.getObject())).Add();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("312320785",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
// Logged-out users always get the plain messages item, with no badge and no parse of _mesc.
_md.PrimaryDrawerItem().Identifier((long) (1)).Name("پیام ها").TextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (106),(int) (106))).IconDrawable(_cod._text_tobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe554))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())).getObject()).Typeface((android.graphics.Typeface)(_tface.getObject())).Add();
 };
_md.addDividerDrawerItem(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (63),(int) (81),(int) (181)));
// Ids 2 to 5 share one icon character and differ only in label. Their clicks all open allpost with
// a different type text.
_md.PrimaryDrawerItem().Identifier((long) (2)).Name("پیشنهاد ویژه آنی شاپ").TextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (106),(int) (106))).IconDrawable(_cod._text_tobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe838))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())).getObject()).Typeface((android.graphics.Typeface)(_tface.getObject())).Add();
_md.PrimaryDrawerItem().Identifier((long) (3)).Name("پرفروشترین ها").TextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (106),(int) (106))).IconDrawable(_cod._text_tobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe838))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())).getObject()).Typeface((android.graphics.Typeface)(_tface.getObject())).Add();
_md.PrimaryDrawerItem().Identifier((long) (4)).Name("پربازدید ترین ها").TextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (106),(int) (106))).IconDrawable(_cod._text_tobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe838))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())).getObject()).Typeface((android.graphics.Typeface)(_tface.getObject())).Add();
_md.PrimaryDrawerItem().Identifier((long) (5)).Name("جدیدترین ها").TextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (106),(int) (106))).IconDrawable(_cod._text_tobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe838))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())).getObject()).Typeface((android.graphics.Typeface)(_tface.getObject())).Add();
_md.addDividerDrawerItem(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (63),(int) (81),(int) (181)));
_md.PrimaryDrawerItem().Identifier((long) (8)).Name("حریم خصوصی").TextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (106),(int) (106))).IconDrawable(_cod._text_tobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe32a))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())).getObject()).Typeface((android.graphics.Typeface)(_tface.getObject())).Add();
// An empty _main._appversion gives the about item (id 10) no badge. Otherwise the version text is
// shown on a white badge with red text, the reverse of the messages badge colors.
if ((_main._appversion).equals("") == false) { 
_md.PrimaryDrawerItem().Identifier((long) (10)).Name("درباره ما").TextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (106),(int) (106))).IconDrawable(_cod._text_tobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05a))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME())).getObject()).Typeface((android.graphics.Typeface)(_tface.getObject())).Badge(_main._appversion,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (183),(int) (28),(int) (28))).Add();
 }else {
_md.PrimaryDrawerItem().Identifier((long) (10)).Name("درباره ما").TextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (106),(int) (106))).IconDrawable(_cod._text_tobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05a))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME())).getObject()).Typeface((android.graphics.Typeface)(_tface.getObject())).Add();
 };
// The logout item (id 11) and its divider, which uses its own color, exist only for logged-in
// users.
if ((_profileset.GetString("username")).equals("") == false) { 
_md.addDividerDrawerItem((int) (0xffd52f82));
_md.PrimaryDrawerItem().Identifier((long) (11)).Name("خارج شدن از پروفایل").TextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (106),(int) (106),(int) (106))).IconDrawable(_cod._text_tobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf011))),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME())).getObject()).Typeface((android.graphics.Typeface)(_tface.getObject())).Add();
 };
// The header is configured after all items and before Headerbuild, and Build runs last, once the
// header and every item are in place.
_md.AddAccountHeader();
_md.withTypefaceAccountHeader((android.graphics.Typeface)(_tface.getObject()));
_md.withTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_md.withHeaderBackground((android.graphics.drawable.Drawable)(_xml.GetDrawable("header")));
_md.withCompactStyleAccountHeader(anywheresoftware.b4a.keywords.Common.True);
_md.withActionBarDrawerToggleAnimated(anywheresoftware.b4a.keywords.Common.True);
_md.withTranslucentStatusBar(anywheresoftware.b4a.keywords.Common.False);
_md.withStatusBarPadding(anywheresoftware.b4a.keywords.Common.True);
// stored profile when both values exist, placeholder texts otherwise
if ((_profileset.GetString("username")).equals("") == false && (_profileset.GetString("names")).equals("") == false) { 
// Profile id 100 is the id a profile image click passes to _menu_onprofileimageclick.
_md.addProfiles((long) (100),_profileset.GetString("username"),_profileset.GetString("names"),(android.graphics.drawable.Drawable)(_xml.GetDrawable("profile1")));
 }else {
_md.addProfiles((long) (100),_username,_names,(android.graphics.drawable.Drawable)(_xml.GetDrawable("profile1")));
 };
_md.Headerbuild();
_md.Build();
return "";
}
/**
 * Raised by the drawer with the clicked item's Identifier; _position is not used. Every branch
 * except logout first checks the network and shows the same toast when it fails.
 */
public String  _menu_onitemclick(long _id,int _position) throws Exception{
// cases are positions in the id list below, so 9 is id 10 and 10 is id 11
switch (BA.switchObjectToInt(_id,(long) (0),(long) (1),(long) (2),(long) (3),(long) (4),(long) (5),(long) (6),(long) (7),(long) (8),(long) (10),(long) (11))) {
case 0: {
if (_cod._checknetwork(ba)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_firspage.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
// Logged-out users go to registration without a network check. Logged-in users go to the profile
// with tab value 1, whereas the header image handler uses 2.
case 1: {
if ((_profileset.GetString("username")).equals("")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_regester.getObject());
 }else {
if (_cod._checknetwork(ba)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_profile.getObject());
// The tab value is assigned after StartActivity returns.
_profile._tabt = (int) (1);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 break; }
// Cases 2 to 5 set the type text before calling allpost's finishactivity sub and then starting
// allpost. The text passed here is not always the drawer label: case 4 spaces its words
// differently and case 5 uses a different phrase.
case 2: {
if (_cod._checknetwork(ba)) { 
_allpost._typename = "پیشنهاد ویژه آنی شاپ";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_allpost.getObject(),"finishactivity");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_allpost.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 3: {
if (_cod._checknetwork(ba)) { 
_allpost._typename = "پرفروشترین ها";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_allpost.getObject(),"finishactivity");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_allpost.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 4: {
if (_cod._checknetwork(ba)) { 
_allpost._typename = "پر بازدید ترین ها";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_allpost.getObject(),"finishactivity");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_allpost.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 5: {
if (_cod._checknetwork(ba)) { 
_allpost._typename = "تازه ها";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_allpost.getObject(),"finishactivity");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_allpost.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
// Id 8 opens the policy page in an external browser through a view intent rather than an app
// activity.
case 8: {
if (_cod._checknetwork(ba)) { 
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_p.OpenBrowser("https://store.example/policy.html")));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 9: {
if (_cod._checknetwork(ba)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_aboute.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
// Logout (id 11) clears every stored preference, not only the login keys, and has no network
// check.
case 10: {
_profileset.ClearAll();
_closeactivities();
 break; }
}
;
return "";
}
/**
 * Raised when the header's profile image is clicked. Logged-in users go to the profile with tab
 * value 2 if the network check passes, and logged-out users go to registration. Any exception is
 * stored and logged, so a failed start never reaches the drawer.
 */
public String  _menu_onprofileimageclick(long _id) throws Exception{
try {
if ((_profileset.GetString("username")).equals("") == false) { 
if (_cod._checknetwork(ba)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_profile.getObject());
_profile._tabt = (int) (2);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_regester.getObject());
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("312517389",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
}

/*
 * Shows a list of choices as a window of buttons drawn over the current activity, and reports the
 * chosen item to a callback object through delayed calls. _initialize turns the items into button
 * labels and optional icon names; the items may be a String[] array, line-broken text, a List, a
 * Map of text to image file, a Spinner, or a map's text form. _initialize also resets colors,
 * sizes, edge width and corner radius, so the setters belong after it and before _show. _show
 * builds the views in a resumable sub: a full-screen shade panel, two stacked window panels with
 * shadows, a title bar, and a scroll view holding one button per item. A button click, the back
 * key, a shade tap or _menu_cancel_click stores the result in _retorno and calls _hide, which
 * hides the shade, clears the views through _activity_destroy and posts the Close events.
 */
package Roldan.WindowChoice;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class roldanwindowchoice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance. The first instance's BA fills it from the class's methods, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is built only the first time for this instance, but _class_globals runs on every
     * call. Calling _initialize again therefore discards every value set earlier.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Roldan.WindowChoice.roldanwindowchoice");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell-mode runtime _class_globals is invoked directly by reflection; otherwise it is
        // raised through the BA by its name.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", roldanwindowchoice.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Scroll view placed in the main panel below the title bar. Its inner panel becomes
 * _painelcombotoes, so the buttons scroll with it.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewtelas = null;
/**
 * Result delivered by the Close events. It holds the clicked button's tag as text, or "Quit" for
 * the back key, a shade tap or a cancel.
 */
public String _retorno = "";
/**
 * Button text color, kept as the decimal text of an int color and parsed back with
 * Double.parseDouble. It must hold a number when _show runs.
 */
public String _cor_fonte_botão = "";
/**
 * Running y coordinate in _show. It is first the list's top under the bar, then each button's top,
 * and finally the height given to the button panel.
 */
public double _xtop = 0;
/**
 * Vertical gap between buttons: 2.3%y, or the helper's spread value when every button fits without
 * scrolling.
 */
public double _xtopdiferenca = 0;
/**
 * Button width, 90% of the scroll view's width; _xleft centers it.
 */
public double _xcomprimentobotão = 0;
public double _xleft = 0;
/**
 * Button height in pixels, 10%y by default, e.g. 192 on a screen 1920 pixels high.
 */
public double _xalturabotão = 0;
/**
 * Upper of two window panels of the same size and place. It holds the scroll view and gets a
 * transparent fill with the border.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _painelprincipal = null;
/**
 * Lower window panel. It gets the background fill and hosts the title bar.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _painelprincipal2 = null;
/**
 * Full-screen panel over the activity that contains the window. Its visibility is what _isvisible
 * reports, its touches reach _painelsombra_touch, and its keys reach _activity_class_keypress.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _painelsombra = null;
public anywheresoftware.b4a.objects.PanelWrapper _painelcombotoes = null;
/**
 * A single wrapper reused for every button and re-initialized per item. After _show it refers only
 * to the last button.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _buttonnovo = null;
public String _nom_jan = "";
public String _meventname = "";
/**
 * Object that receives the Show, Close and cancel events. Each call is guarded by SubExists, so a
 * callback lacking a sub simply misses that event.
 */
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Margin in pixels between each screen edge and the window, used on all four sides. It is 7%x by
 * default and is derived by _set_widthwindow.
 */
public double _esp_bord_transp = 0;
/**
 * Button labels in item order, one button per entry.
 */
public anywheresoftware.b4a.objects.collections.List _nomebotoes = null;
/**
 * When true, each button's tag is its Integer index, so the result reads e.g. "2"; otherwise the
 * tag is the item itself.
 */
public boolean _returntypeindex = false;
/**
 * When true, the title bar gets a Cancel button ahead of the title.
 */
public boolean _backarrowvisible = false;
/**
 * Lowercased icon file names, matched to _nomebotoes by index. Only Map input fills it, and when
 * it has entries _show reads it at every button index.
 */
public anywheresoftware.b4a.objects.collections.List _nomeimgbotoes = null;
/**
 * Title bar height in pixels, 7%y by default.
 */
public double _esp_barra = 0;
/**
 * True by default. While true, back key presses and shade taps are absorbed without closing the
 * window.
 */
public boolean _windows_moldal = false;
/**
 * Color or image name handed to the title bar object.
 */
public String _cor_nom_img_barr = "";
/**
 * Background fill of the window, passed to the rounded-border helper.
 */
public String _cor_nom_img_fund = "";
/**
 * Button background. Empty text uses the helper's default bitmap, a number is a color, and any
 * other text is an asset file name. A file that is missing or fails to load is logged and cleared,
 * so the default bitmap is used instead.
 */
public String _cor_nom_img_botoes = "";
/**
 * Border width in pixels, kept as decimal text. _show parses it for the list's offset and height
 * and for the border itself.
 */
public String _width_edge = "";
/**
 * Corner radius in pixels, kept as decimal text and parsed in _show and _getcornerradius.
 */
public String _corner_radius = "";
/**
 * Border color as decimal text; it stays blue unless changed.
 */
public String _cor_bord = "";
public String _cor_font_title = "";
public String _cor_font_barra = "";
/**
 * Activity that hosts the shade, fetched from the helper when _show builds the window.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _xactivity = null;
/**
 * Button text size; _setbuttontextsize keeps it at 8 or above.
 */
public double _xtamanhofontebotao = 0;
public double _xtamanhofontebarra = 0;
public b4a.example.dateutils _dateutils = null;
public Roldan.FunLibrary.funlibrary _funlibrary = null;
/**
 * Each container's children are removed before its wrapper is set to null, because the views can
 * no longer be reached afterward. The shade itself stays in the activity, hidden by _hide
 * beforehand. _retorno and the numeric sizes survive, so _hide can still send the result. The
 * lists and wrappers end up null, so another _show needs a fresh _initialize to rebuild them.
 */
public String  _activity_destroy() throws Exception{
__c.LogImpl("53801090","Activity_Destroy",0);
_scrollviewtelas = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView) (__c.Null));
_cor_fonte_botão = BA.ObjectToString(__c.Null);
_painelprincipal.RemoveAllViews();
_painelprincipal2.RemoveAllViews();
_painelprincipal = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), __c.Null);
_painelprincipal2 = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), __c.Null);
_painelsombra.RemoveAllViews();
_painelsombra = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), __c.Null);
_painelcombotoes.RemoveAllViews();
_painelcombotoes = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Null));
_buttonnovo.RemoveView();
_buttonnovo = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(__c.Null));
_nom_jan = BA.ObjectToString(__c.Null);
_meventname = BA.ObjectToString(__c.Null);
_xui = (anywheresoftware.b4a.objects.B4XViewWrapper.XUI) (__c.Null);
_nomebotoes = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(__c.Null));
_nomeimgbotoes = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(__c.Null));
_cor_nom_img_barr = BA.ObjectToString(__c.Null);
_cor_nom_img_fund = BA.ObjectToString(__c.Null);
_cor_nom_img_botoes = BA.ObjectToString(__c.Null);
_width_edge = BA.ObjectToString(__c.Null);
_corner_radius = BA.ObjectToString(__c.Null);
_cor_bord = BA.ObjectToString(__c.Null);
_cor_font_title = BA.ObjectToString(__c.Null);
_cor_font_barra = BA.ObjectToString(__c.Null);
_xactivity = (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(__c.Null));
return "";
}
/**
 * Acts only when the user closes the activity: it posts both Close events with the current result,
 * and those delayed calls run after this event returns.
 */
public String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
__c.LogImpl("51572869","Activity_Pause in RoldanWindowChoice",0);
if (__c.SubExists(ba,_mcallback,"RoldanWindowChoice_Close")) { 
__c.CallSubDelayed2(ba,_mcallback,"RoldanWindowChoice_Close",(Object)(_retorno));
 };
if (__c.SubExists(ba,_mcallback,"Close_RoldanWindowChoice")) { 
__c.CallSubDelayed2(ba,_mcallback,"Close_RoldanWindowChoice",(Object)(_retorno));
 };
 };
return "";
}
public String  _activity_resume() throws Exception{
__c.LogImpl("51638401","Activity_Resume in RoldanWindowChoice",0);
return "";
}
/**
 * Key listener that _show installs on the shade; returning true keeps the key. While the window is
 * modal, every key, back included, is kept and the window stays. Otherwise the result becomes
 * "Quit" before the key is checked. Back then hides the window and returns false, any other key is
 * kept, and an error (for example from _isvisible once the shade is released) is logged and
 * returns false.
 */
public boolean  _activity_class_keypress(Object _tag,int _keycode,Object _event) throws Exception{
if (_windows_moldal) { 
if (true) return __c.True;};
if (_isvisible()==__c.False) { 
if (true) return __c.True;};
_retorno = "Quit";
try {
__c.LogImpl("53735560","RoldanWindowChoice_Hide",0);
if (_keycode==__c.KeyCodes.KEYCODE_BACK) {
// _hide sends the Close events with the Quit result.
_hide();
if (true) return __c.False;
 };
if (true) return __c.True;
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.LogImpl("53735588",BA.ObjectToString(__c.LastException(ba)),0);
if (true) return __c.False;
 };
return false;
}
/**
 * Click handler that the Reflection listener attaches to every button. The animation distance is
 * the mean of 1%y and 1%x, with a time value of 100; on a 1080x1920 screen this is (19.2 + 10.8) /
 * 2 = 15 pixels.
 */
public String  _btn_click(Object _tag) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(__c.Sender(ba)));
double _distancia = 0;
int _tempo = 0;
_tempo = (int) (100);
_distancia = (__c.PerYToCurrent((float) (1),ba)+__c.PerXToCurrent((float) (1),ba))/(double)2;
_funlibrary._animarlabel(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject())),_tempo,_distancia,0,0,(double)(0),(double)(0));
_funlibrary._gettypeobject(ba,_tag);
// The button's tag (the item's text, or its index) is what the Close events deliver.
_retorno = BA.ObjectToString(_tag);
_hide();
return "";
}
/**
 * Defaults for a new instance. The sizes are screen percentages measured at the moment this runs,
 * and modal mode starts on.
 */
public String  _class_globals() throws Exception{
_scrollviewtelas = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_retorno = "";
_cor_fonte_botão = "";
_xtop = 0;
_xtopdiferenca = 0;
_xcomprimentobotão = 0;
_xleft = 0;
_xalturabotão = __c.PerYToCurrent((float) (10),ba);
_painelprincipal = new anywheresoftware.b4a.objects.B4XViewWrapper();
_painelprincipal2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_painelsombra = new anywheresoftware.b4a.objects.B4XViewWrapper();
_painelcombotoes = new anywheresoftware.b4a.objects.PanelWrapper();
_buttonnovo = new anywheresoftware.b4a.objects.ButtonWrapper();
_nom_jan = "";
_meventname = "";
_mcallback = new Object();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_esp_bord_transp = __c.PerXToCurrent((float) (7),ba);
_nomebotoes = new anywheresoftware.b4a.objects.collections.List();
_returntypeindex = false;
_backarrowvisible = false;
_nomeimgbotoes = new anywheresoftware.b4a.objects.collections.List();
_esp_barra = __c.PerYToCurrent((float) (7),ba);
_windows_moldal = __c.True;
_cor_nom_img_barr = "";
_cor_nom_img_fund = "";
_cor_nom_img_botoes = "";
_width_edge = "";
_corner_radius = "";
_cor_bord = BA.NumberToString(__c.Colors.Blue);
_cor_font_title = "";
_cor_font_barra = "";
_xactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_xtamanhofontebotao = 0;
_xtamanhofontebarra = 0;
return "";
}
/**
 * Raises the given panel's elevation to 1 plus the thickness. It then adds the count plus one
 * white panels to the panel's container, because the loop runs from 0 to the count inclusive. Each
 * white panel is inset by 2%x and 2%y, 4%x and 4%y smaller, and sits at an elevation equal to the
 * thickness, just under the panel. The container must be a BALayout for the cast. _show passes 4,
 * so each call adds five panels; with a thickness of 200 the panel sits at 201. The method always
 * returns null.
 */
public Object  _colocasombra(anywheresoftware.b4a.objects.ConcreteViewWrapper _parent,double _espessurasombra,int _geranumcaixa) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _painel1 = null;
anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
anywheresoftware.b4a.objects.B4XViewWrapper _painel2 = null;
_painel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_painel1 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_parent.getObject()));
_painel1.setElevation((float) (1+_espessurasombra));
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_activity = (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_parent.getParent()));
{
final int step6 = 1;
final int limit6 = _geranumcaixa;
for (int _i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_painel2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_painel2 = _xui.CreatePanel(ba,"");
_activity.AddView((android.view.View)(_painel2.getObject()),_parent.getLeft()+__c.PerXToCurrent((float) (2),ba),_parent.getTop()+__c.PerYToCurrent((float) (2),ba),(int) (_parent.getWidth()-__c.PerXToCurrent((float) (4),ba)),(int) (_parent.getHeight()-__c.PerYToCurrent((float) (4),ba)));
_painel2.setColor(__c.Colors.White);
((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_painel2.getObject()))).setElevation((float) (_espessurasombra));
 }
};
_painel1 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Null));
_activity = (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(__c.Null));
_painel2 = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), __c.Null);
return null;
}
public int  _getbuttontextsize() throws Exception{
if (true) return (int) (_xtamanhofontebotao);
return 0;
}
public int  _getcoloredge() throws Exception{
// Parses the stored decimal text. It is blue until changed, because _class_globals sets it.
if (true) return (int) (Double.parseDouble(_cor_bord));
return 0;
}
public int  _getcolorfontbuttons() throws Exception{
// Empty until _initialize sets it, and Double.parseDouble throws on empty text, so call this only
// after _initialize.
if (true) return (int) (Double.parseDouble(_cor_fonte_botão));
return 0;
}
public int  _getcolorfonttitlebar() throws Exception{
// Empty until _initialize stores white, so a call before _initialize throws while parsing.
if (true) return (int) (Double.parseDouble(_cor_font_barra));
return 0;
}
public int  _getcornerradius() throws Exception{
// Empty until _initialize stores 9 dip in pixels, so a call before _initialize throws while
// parsing.
if (true) return (int) (Double.parseDouble(_corner_radius));
return 0;
}
public double  _getheightbar() throws Exception{
if (true) return _esp_barra;
return 0;
}
public int  _getheightbuttons() throws Exception{
// The stored pixel height, truncated to int.
if (true) return (int) (_xalturabotão);
return 0;
}
public int  _gettitlebartextsize() throws Exception{
// Set to the helper's adjusted 12 by _initialize and stored unadjusted by _settitlebartextsize.
if (true) return (int) (_xtamanhofontebarra);
return 0;
}
public int  _getwidthedge() throws Exception{
// Empty until _initialize stores 3 dip in pixels, so a call before _initialize throws while
// parsing.
if (true) return (int) (Double.parseDouble(_width_edge));
return 0;
}
/**
 * An empty result becomes Quit. A hidden window returns early; once hidden its shade is released,
 * so a second call stops in the catch (logged). Either way it sends no further events.
 */
public String  _hide() throws Exception{
try {
__c.LogImpl("53604482","RoldanWindowChoice_Hide",0);
if (_retorno.equals("")) { 
_retorno = "Quit";};
if (_isvisible()==__c.False) { 
if (true) return "";};
// The shade is hidden before _activity_destroy empties it. _retorno survives that teardown and
// goes to both Close events, each posted only if the callback has that sub.
_painelsombra.setVisible(__c.False);
_activity_destroy();
if (__c.SubExists(ba,_mcallback,"RoldanWindowChoice_Close")) { 
__c.CallSubDelayed2(ba,_mcallback,"RoldanWindowChoice_Close",(Object)(_retorno));
 };
if (__c.SubExists(ba,_mcallback,"Close_RoldanWindowChoice")) { 
__c.CallSubDelayed2(ba,_mcallback,"Close_RoldanWindowChoice",(Object)(_retorno));
 };
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("53604500",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Runs innerInitialize first, which resets every field. It then stores the callback and the
 * default look and fills the button lists according to the type name the helper reports for the
 * items.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _title,Object _listitems) throws Exception{
innerInitialize(_ba);
String _tipo = "";
String _texto = "";
String _listas = "";
String[] _aparsetexto = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.SpinnerWrapper _mylist = null;
int _x = 0;
__c.DoEvents();
// An empty title is replaced by the default text.
_nom_jan = BA.ObjectToString((_title.equals("")?"Choose a Item":_title));
_cor_nom_img_fund = BA.NumberToString(__c.Colors.RGB((int) (188),(int) (199),(int) (234)));
_width_edge = BA.NumberToString(__c.DipToCurrent((int) (3)));
_corner_radius = BA.NumberToString(__c.DipToCurrent((int) (9)));
_cor_font_title = BA.NumberToString(__c.Colors.Black);
_mcallback = _callback;
_cor_font_barra = BA.NumberToString(__c.Colors.White);
_xtamanhofontebotao = _funlibrary._acertatamanhofonte(ba,(double) (12));
_xtamanhofontebarra = _funlibrary._acertatamanhofonte(ba,(double) (12));
_backarrowvisible = __c.True;
__c.DoEvents();
_cor_bord = BA.NumberToString(__c.Colors.Blue);
_cor_fonte_botão = BA.NumberToString(__c.Colors.White);
_nomebotoes.Initialize();
_nomeimgbotoes.Initialize();
// The handled type names are "Array", "String", "List", "Map" and "Spinner"; any other name leaves
// the window with no buttons.
_tipo = _funlibrary._gettypeobject(ba,_listitems);
_texto = BA.ObjectToString(_listitems);
// A map given in its text form ("(MyMap) {key=value, ...}") is rebuilt as a real Map
if (_texto.contains("MyMap")) { 
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata.Initialize();
// Strips the quotes, the marker and the braces. For example, (MyMap) {a=x.png, b=y.png} becomes "
// a=x.png, b=y.png", which splits on '=' into " a", "x.png, b" and "y.png".
_listas = BA.ObjectToString(_listitems).replace(__c.QUOTE,"").replace("(MyMap)","").replace("{","").replace("}","");
_aparsetexto = __c.Regex.Split("=",_listas);
if (_listas.contains(", ")) { 
{
final int step19 = 1;
final int limit19 = (int) (_aparsetexto.length-1);
for (_x = (int) (1) ; (step19 > 0 && _x <= limit19) || (step19 < 0 && _x >= limit19); _x = ((int)(0 + _x + step19)) ) {
// A key is the trimmed text after the last ", " of the previous piece, and a value is the text
// before the last ", " of its own piece. In the example, "a" gets "x.png" and "b" gets "y.png".
// Keys and values must not contain '=' or ", ", and with a single entry there is no ", ", so the
// map stays empty.
int _inicio = _aparsetexto[_x-1].lastIndexOf(", ");
int _fim = _aparsetexto[_x].lastIndexOf(", ");
String _valor = BA.ObjectToString((_fim==-1?_aparsetexto[_x].substring(0):_aparsetexto[_x].substring(0,_fim)));
_mapdata.Put((Object)(_aparsetexto[_x-1].substring(_inicio+1).trim()),(Object)(_valor));
 }
};
 };
// The rebuilt map replaces the input so that the Map branch below handles it.
_listitems = (Object)(_mapdata.getObject());
_tipo = "Map";
 };
if (_tipo.equals("Array")) { 
// The cast requires a String[]; each element becomes one button.
String[] _itens = (String[])_listitems;
{
final int step42 = 1;
final int limit42 = (int) (_itens.length-1);
for (_x = (int) (0) ; (step42 > 0 && _x <= limit42) || (step42 < 0 && _x >= limit42); _x = ((int)(0 + _x + step42)) ) {
_nomebotoes.Add((Object)(_itens[_x]));
 }
};
 }else if(_tipo.equals("String")) { 
// Each line of the text becomes one button.
_aparsetexto = __c.Regex.Split(__c.CRLF,_texto);
if (_aparsetexto.length==0) { 
_aparsetexto = __c.Regex.Split("\n",_texto);};
{
final int step47 = 1;
final int limit47 = (int) (_aparsetexto.length-1);
for (_x = (int) (0) ; (step47 > 0 && _x <= limit47) || (step47 < 0 && _x >= limit47); _x = ((int)(0 + _x + step47)) ) {
_nomebotoes.Add((Object)(_aparsetexto[_x]));
 }
};
 }else if(_tipo.equals("List")) { 
// The given List is used directly as the label list.
_nomebotoes = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_listitems));
 }else if(_tipo.equals("Map")) { 
// Keys become labels and values become lowercased icon file names, in the map's order.
_mapdata = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_listitems));
{
final int step60 = 1;
final int limit60 = (int) (_mapdata.getSize()-1);
for (_x = (int) (0) ; (step60 > 0 && _x <= limit60) || (step60 < 0 && _x >= limit60); _x = ((int)(0 + _x + step60)) ) {
_nomebotoes.Add(_mapdata.GetKeyAt(_x));
_nomeimgbotoes.Add((Object)(BA.ObjectToString(_mapdata.GetValueAt(_x)).toLowerCase()));
 }
};
 }else if(_tipo.equals("Spinner")) { 
// Labels are read from the spinner by index.
_mylist = new anywheresoftware.b4a.objects.SpinnerWrapper();
_mylist = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_listitems));
{
final int step69 = 1;
final int limit69 = (int) (_mylist.getSize()-1);
for (_x = (int) (0) ; (step69 > 0 && _x <= limit69) || (step69 < 0 && _x >= limit69); _x = ((int)(0 + _x + step69)) ) {
_nomebotoes.Add((Object)(_mylist.GetItem(_x)));
 }
};
 };
// Hides any progress dialog still showing.
__c.ProgressDialogHide();
return "";
}
/**
 * False while _show is still building the window. After _activity_destroy has released the shade,
 * this call throws.
 */
public boolean  _isvisible() throws Exception{
if (true) return _painelsombra.getVisible();
return false;
}
/**
 * _hide posts the Close events first and the cancel click event is posted after them. If the
 * window was already hidden, only the cancel event goes out.
 */
public String  _menu_cancel_click() throws Exception{
_retorno = "Quit";
_hide();
__c.LogImpl("53538948","Running the Event->Btn_Cancel_RoldanWindowChoice_Click",0);
if (__c.SubExists(ba,_mcallback,"Btn_Cancel_RoldanWindowChoice_Click")) { 
__c.CallSubDelayed2(ba,_mcallback,"Btn_Cancel_RoldanWindowChoice_Click",(Object)(_retorno));
 };
return "";
}
/**
 * Only a touch-down counts, and only when the window is not modal; it then closes with "Quit", as
 * _menu_cancel_click does.
 */
public String  _painelsombra_touch(int _action,float _x,float _y) throws Exception{
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
if (_windows_moldal) { 
if (true) return "";};
_retorno = "Quit";
_hide();
__c.LogImpl("53670023","Running the Event->Btn_Cancel_RoldanWindowChoice_Click",0);
if (__c.SubExists(ba,_mcallback,"Btn_Cancel_RoldanWindowChoice_Click")) { 
__c.CallSubDelayed2(ba,_mcallback,"Btn_Cancel_RoldanWindowChoice_Click",(Object)(_retorno));
 };
 };
return "";
}
public String  _set_backarrowvisible(boolean _visible) throws Exception{
_backarrowvisible = _visible;
return "";
}
public String  _set_colororimagenamebar(String _value) throws Exception{
_cor_nom_img_barr = _value;
return "";
}
public String  _set_colorornameofimagebackground(String _value) throws Exception{
_cor_nom_img_fund = _value;
return "";
}
public String  _set_colorornameofimagebackgroundbutton(String _value) throws Exception{
_cor_nom_img_botoes = _value;
return "";
}
public String  _set_returntypeindex(boolean _value) throws Exception{
_returntypeindex = _value;
return "";
}
/**
 * Derives the margin from the width. On a 1080-pixel screen, 900 gives (1080 - 900) / 2 = 90.
 * _show subtracts the same margin twice from the height as well, so this also shrinks the window
 * vertically.
 */
public String  _set_widthwindow(double _width) throws Exception{
_esp_bord_transp = (__c.PerXToCurrent((float) (100),ba)-_width)/(double)2;
return "";
}
public String  _setbuttontextsize(int _size) throws Exception{
// Passed through the helper's adjustment, then raised to 8 if smaller.
_xtamanhofontebotao = _funlibrary._acertatamanhofonte(ba,(double) (_size));
if (_xtamanhofontebotao<8) { 
_xtamanhofontebotao = 8;};
return "";
}
public String  _setcoloredge(int _color) throws Exception{
// Stored as decimal text, which _show and _getcoloredge parse back.
_cor_bord = BA.NumberToString(_color);
return "";
}
public String  _setcolorfontbuttons(int _color) throws Exception{
_cor_fonte_botão = BA.NumberToString(_color);
return "";
}
public String  _setcolorfonttitlebar(int _color) throws Exception{
_cor_font_barra = BA.NumberToString(_color);
return "";
}
public String  _setcornerradius(int _radius) throws Exception{
_corner_radius = BA.NumberToString(_radius);
return "";
}
public String  _setheightbar(double _height) throws Exception{
_esp_barra = _height;
return "";
}
public String  _setheightbuttons(int _height) throws Exception{
// Button height in pixels; it also feeds the scroll test and the icon size in _show.
_xalturabotão = _height;
return "";
}
public String  _setmoldal(boolean _value) throws Exception{
// False lets the back key and shade taps close the window.
_windows_moldal = _value;
return "";
}
public String  _settitlebartextsize(int _size) throws Exception{
// Stored as given, without the helper adjustment that _initialize applies.
_xtamanhofontebarra = _size;
return "";
}
public String  _setwidthedge(int _width) throws Exception{
_width_edge = BA.NumberToString(_width);
return "";
}
/**
 * Starts the build and returns at its first Sleep(0), before any view exists. Callers learn the
 * window is ready from the Show event.
 */
public void  _show() throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this);
rsub.resume(ba, null);
}
/**
 * Keeps _show's locals as fields so they survive each Sleep. In resume, every case sets the next
 * state and breaks, and a return pauses the machine until the Sleep resumes it.
 */
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(Roldan.WindowChoice.roldanwindowchoice parent) {
this.parent = parent;
}
Roldan.WindowChoice.roldanwindowchoice parent;
int limit85;
int step85;
anywheresoftware.b4a.objects.LabelWrapper _xlabimgbotoes = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlimage = null;
double _xesp_bord = 0;
double _xwidth = 0;
double _xheight = 0;
double _xelevation = 0;
boolean _xusandoscrollviewtelas = false;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
double _xporcentagem = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
float _xtamanho = 0f;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _x = 0;
String _xnomeimgbotoes = "";
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
Roldan.BarButtons.roldanbarbuttons _roldanbarbuttons = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;

// Builds the window step by step; each Sleep(0) resumes at the state set before it.
@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("51835009","Entrou no RoldanWindowChoice.Show",0);
// Yields once before building, so the caller's current event finishes first.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 78;
return;
case 78:
this.state = 1;
parent.__c.DoEvents();
parent._xactivity = parent._funlibrary._pegaactivityativa(ba);
parent._xtop = 0;
parent._xleft = 0;
_xlabimgbotoes = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlimage = new anywheresoftware.b4a.objects.PanelWrapper();
_xlabimgbotoes.Initialize(ba,"");
_xesp_bord = 0;
_xwidth = 0;
_xheight = 0;
_xelevation = 0;
_xusandoscrollviewtelas = parent.__c.False;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_xporcentagem = 0;
_bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_xelevation = parent.__c.DipToCurrent((int) (60));
// The list's top is the bar height plus 2 dip.
parent._xtop = parent._esp_barra+parent.__c.DipToCurrent((int) (2));
_xesp_bord = parent.__c.PerXToCurrent((float) (0.6),ba);
_xtamanho = (float) (0);
// The event name "PainelSombra" routes the shade's touches to _painelsombra_touch; the shade stays
// hidden while it is being built.
parent._painelsombra = parent._xui.CreatePanel(ba,"PainelSombra");
parent._xactivity.AddView((android.view.View)(parent._painelsombra.getObject()),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (100),ba));
parent._painelsombra.setVisible(parent.__c.False);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._painelsombra.getObject()));
_p.setElevation((float) (_xelevation));
// Example on a 1080x1920 screen with the default margin of 75.6: 1080 - 151.2 = 928.8 wide and
// 1920 - 151.2 = 1768.8 high.
_xwidth = parent.__c.PerXToCurrent((float) (100),ba)-parent._esp_bord_transp*2;
_xheight = parent.__c.PerYToCurrent((float) (100),ba)-parent._esp_bord_transp*2;
parent._buttonnovo.Initialize(ba,"");
parent._painelprincipal2 = parent._xui.CreatePanel(ba,"PainelPrincipal");
parent._painelprincipal = parent._xui.CreatePanel(ba,"PainelPrincipal");
// Both panels are placed at the margin plus 0.6%x, e.g. 75.6 + 6.48 = 82.08, truncated to 82.
parent._painelsombra.AddView((android.view.View)(parent._painelprincipal2.getObject()),(int) (parent._esp_bord_transp+_xesp_bord),(int) (parent._esp_bord_transp+_xesp_bord),(int) (_xwidth),(int) (_xheight));
parent._painelsombra.AddView((android.view.View)(parent._painelprincipal.getObject()),(int) (parent._esp_bord_transp+_xesp_bord),(int) (parent._esp_bord_transp+_xesp_bord),(int) (_xwidth),(int) (_xheight));
_xelevation = _xelevation+20;
// At scale 3 the elevation is 180 + 20 = 200: each window panel goes to 201 and its five shadow
// panels stay at 200.
parent._colocasombra((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._painelprincipal2.getObject())),_xelevation,(int) (4));
parent._colocasombra((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._painelprincipal.getObject())),_xelevation,(int) (4));
// Read back as whole pixels for the rest of the layout.
_xwidth = parent._painelprincipal.getWidth();
_xheight = parent._painelprincipal.getHeight();
parent._painelcombotoes = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._xui.CreatePanel(ba,"PainelComBotoes").getObject()));
parent._painelcombotoes.setWidth(parent._painelprincipal.getWidth());
parent._scrollviewtelas.Initialize(ba,(int) (0));
parent._scrollviewtelas.BringToFront();
// The scroll view's inner panel replaces the panel created above, so the buttons land in the
// scrolling content.
parent._painelcombotoes = parent._scrollviewtelas.getPanel();
// At scale 3 on 1920 pixels, the bar is 134.4, plus 6 gives 140.4, and the edge is 9. The top is
// then about 149, and the height is 1768 - 140.4 - 27, about 1600.
parent._painelprincipal.AddView((android.view.View)(parent._scrollviewtelas.getObject()),(int) (0),(int) (parent._xtop+Double.parseDouble(parent._width_edge)),(int) (_xwidth),(int) (_xheight-parent._xtop-Double.parseDouble(parent._width_edge)*3));
parent._painelcombotoes.BringToFront();
parent._scrollviewtelas.setColor(parent.__c.Colors.Transparent);
if (true) break;

case 1:
this.state = 20;
// Empty text skips straight to the default bitmap at case 20.
if (parent._cor_nom_img_botoes.equals("")==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 19;
// A numeric value is a color, so no file is loaded.
if (parent.__c.IsNumber(parent._cor_nom_img_botoes)==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
// The name is lowercased for the asset lookup.
if (parent.__c.File.Exists(parent.__c.File.getDirAssets(),parent._cor_nom_img_botoes.toLowerCase())) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// With catchState 14, an exception while loading jumps to the logging case instead of escaping.
this.catchState = 14;
this.state = 12;
if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
_bitmap1 = parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),parent._cor_nom_img_botoes.toLowerCase());
if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
parent.__c.LogImpl("51835150","Error: Could not load image '"+parent._cor_nom_img_botoes+"', the name has to be exactly as it is in Files.",0);
// Clearing the name lets case 20 fall back to the default bitmap.
parent._cor_nom_img_botoes = "";
if (true) break;

case 15:
this.state = 18;
this.catchState = 0;
 if (true) break;

case 17:
this.state = 18;
parent.__c.LogImpl("51835154","Error: Could not load image '"+parent._cor_nom_img_botoes+"', the name has to be exactly as it is in Files.",0);
parent._cor_nom_img_botoes = "";
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 23;
if (parent._cor_nom_img_botoes.equals("")) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_bitmap1 = parent._funlibrary._pegaimagemdefauemstring(ba,(int) (3));
 if (true) break;

case 23:
this.state = 24;
// Ten above the shadow elevation, so the button panel is drawn over the shadow panels.
_xelevation = (_xelevation+10);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = parent._painelcombotoes;
_p.setElevation((float) (_xelevation));
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent.__c.Null));
parent._scrollviewtelas.BringToFront();
_xwidth = parent._scrollviewtelas.getWidth()-_xesp_bord*3;
// With a scroll view 928 wide, each button is 835.2 wide and starts at 46.4.
parent._xcomprimentobotão = parent._funlibrary._porcentagem(ba,(double) (90),parent._scrollviewtelas.getWidth());
parent._xleft = (parent._scrollviewtelas.getWidth()-parent._xcomprimentobotão)/(double)2;
parent._xtop = 0;
parent._xtopdiferenca = parent.__c.PerYToCurrent((float) (2.3),ba);
if (true) break;

case 24:
this.state = 29;
// With h = 192 and a gap of 44.16, five items need 1 + 236.16 × 5 = 1181.8, which is under 1600,
// so they fit; seven need 1654.1, so the list scrolls.
if (1+(parent._xalturabotão+parent._xtopdiferenca)*parent._nomebotoes.getSize()<parent._scrollviewtelas.getHeight()) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_xusandoscrollviewtelas = parent.__c.False;
// The gap is recomputed from the view height, the button height and the count.
parent._xtopdiferenca = parent._funlibrary._mat_cal_diferencaentrebotoes(ba,parent._scrollviewtelas.getHeight(),parent._xalturabotão,parent._nomebotoes.getSize());
if (true) break;

case 28:
this.state = 29;
_xusandoscrollviewtelas = parent.__c.True;
if (true) break;

case 29:
this.state = 30;
// Starts one button height above zero, so the first step at 703 places the first button at the
// gap.
parent._xtop = parent._xtop-parent._xalturabotão;
 if (true) break;

case 30:
this.state = 33;
// More than five items shows a progress dialog, which case 57 hides.
if (parent._nomebotoes.getSize()>5) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
parent.__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Aguarde...."));
if (true) break;

case 33:
this.state = 57;
this.step85 = 1;
// The limit is size minus one; an empty list gives -1, so the loop body never runs.
this.limit85 = (int) (parent._nomebotoes.getSize()-1);
_x = (int) (0) ;
this.state = 79;
if (true) break;

case 79:
this.state = 57;
if ((this.step85 > 0 && _x <= this.limit85) || (this.step85 < 0 && _x >= this.limit85)) this.state = 35;
if (true) break;

case 80:
this.state = 79;
_x = ((int)(0 + _x + this.step85)) ;
if (true) break;

case 35:
this.state = 36;
parent.__c.LogImpl("51835276","Carregando o botao("+BA.NumberToString(_x)+") = "+BA.ObjectToString(parent._nomebotoes.Get(_x)),0);
// With a gap of 44.16 and h = 192, the buttons start at 44.16, 280.32, 516.48 and so on.
parent._xtop = parent._xtop+parent._xtopdiferenca+parent._xalturabotão;
parent._buttonnovo.Initialize(ba,"");
parent._buttonnovo.setText(BA.ObjectToCharSequence(parent._nomebotoes.Get(_x)));
parent._buttonnovo.setPadding(new int[]{parent.__c.DipToCurrent((int) (4)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (4))});
parent._buttonnovo.setTextSize((float) (parent._xtamanhofontebotao));
parent._buttonnovo.setTextColor((int) (Double.parseDouble(parent._cor_fonte_botão)));
// This tag becomes the result that _btn_click passes on.
parent._buttonnovo.setTag(parent._returntypeindex?(Object)(Integer.valueOf(_x)):parent._nomebotoes.Get(_x));
parent._buttonnovo.setGravity(parent.__c.Gravity.CENTER);
parent._painelcombotoes.AddView((android.view.View)(parent._buttonnovo.getObject()),(int) (parent._xleft),(int) (parent._xtop),(int) (parent._xcomprimentobotão),(int) (parent._xalturabotão));
if (true) break;

case 36:
this.state = 41;
// An initialized bitmap becomes the button image; otherwise the stored text is parsed as a color.
if (_bitmap1.IsInitialized()) { 
this.state = 38;
}else {
this.state = 40;
}if (true) break;

case 38:
this.state = 41;
parent._buttonnovo.SetBackgroundImageNew((android.graphics.Bitmap)(_bitmap1.getObject()));
parent._buttonnovo.setPadding(new int[]{_bitmap1.getWidth(),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (2))});
parent._buttonnovo.setPadding(new int[]{parent.__c.DipToCurrent((int) (4)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (2))});
if (true) break;

case 40:
this.state = 41;
parent._buttonnovo.setColor((int) (Double.parseDouble(parent._cor_nom_img_botoes)));
 if (true) break;

case 41:
this.state = 56;
// Icons are used only when Map input supplied names; each button index then reads its matching
// entry.
if (parent._nomeimgbotoes.getSize()>0) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
 if (true) break;

case 44:
this.state = 55;
// An icon is drawn only for a non-empty name containing ".jpg" or ".png" that exists in the
// assets.
if (!parent._nomeimgbotoes.Get(_x).equals("")) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
_xnomeimgbotoes = BA.ObjectToString(parent._nomeimgbotoes.Get(_x));
 if (true) break;

case 47:
this.state = 54;
if (_xnomeimgbotoes.contains(".jpg") || _xnomeimgbotoes.contains(".png")) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
parent.__c.LogImpl("51835302","Passa por todo verifica se tem imagem do botao "+_xnomeimgbotoes,0);
 if (true) break;

case 50:
this.state = 53;
if (parent.__c.File.Exists(parent.__c.File.getDirAssets(),BA.ObjectToString(parent._nomeimgbotoes.Get(_x)))) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
// The icon box starts square at the button height, then its width is rescaled from the bitmap's
// dimensions through two helper calls.
_xheight = parent._xalturabotão;
_xwidth = parent._xalturabotão;
_bmp.Initialize(parent.__c.File.getDirAssets(),BA.ObjectToString(parent._nomeimgbotoes.Get(_x)));
_xporcentagem = parent._funlibrary._porcentagem_quantoporcentoxdey(ba,_bmp.getWidth(),_bmp.getHeight());
_xwidth = parent._funlibrary._porcentagem(ba,_xporcentagem,_xwidth);
_pnlimage.Initialize(ba,"");
// Inset 1%x from the button's top-left corner. It is added after the button, and its elevation, one
// above the list's, keeps it drawn over the button.
parent._painelcombotoes.AddView((android.view.View)(_pnlimage.getObject()),(int) (parent._xleft+parent.__c.PerXToCurrent((float) (1),ba)),(int) (parent._xtop+parent.__c.PerXToCurrent((float) (1),ba)),(int) (_xwidth-parent.__c.PerXToCurrent((float) (1),ba)),(int) (_xheight-parent.__c.PerXToCurrent((float) (1),ba)));
_pnlimage.SetBackgroundImageNew((android.graphics.Bitmap)(parent.__c.LoadBitmapSample(parent.__c.File.getDirAssets(),BA.ObjectToString(parent._nomeimgbotoes.Get(_x)),(int) (_xwidth),(int) (_xheight)).getObject()));
_pnlimage.setElevation((float) (_xelevation+1));
// A left padding equal to the icon width keeps the text clear of the icon.
parent._buttonnovo.setPadding(new int[]{(int) (_xwidth),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (2))});
if (true) break;

case 53:
this.state = 54;
 if (true) break;

case 54:
this.state = 55;
 if (true) break;

case 55:
this.state = 56;
 if (true) break;

case 56:
this.state = 80;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = parent._buttonnovo.getObject();
// Each button's clicks go to _btn_click.
_reflector.SetOnClickListener(ba,"Btn_Click");
_reflector = (anywheresoftware.b4a.agraham.reflection.Reflection) (parent.__c.Null);
_pnlimage = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent.__c.Null));
parent._painelcombotoes.Invalidate();
 if (true) break;

case 57:
this.state = 58;
parent.__c.ProgressDialogHide();
if (true) break;

case 58:
this.state = 63;
if (parent.__c.Not(_xusandoscrollviewtelas)) { 
this.state = 60;
}else {
this.state = 62;
}if (true) break;

case 60:
this.state = 63;
// Without scrolling, this value becomes the content height set below: the main panel's height
// minus the bar.
parent._xtop = parent._painelprincipal.getHeight()-parent._esp_barra;
 if (true) break;

case 62:
this.state = 63;
// When scrolling, this is the last button's top plus two gaps and one height. For seven items: 7 ×
// 44.16 + 6 × 192 = 1461.1, then plus 88.3 and 192 gives 1741.4.
parent._xtop = parent._xtop+parent._xtopdiferenca*2+parent._xalturabotão;
 if (true) break;

case 63:
this.state = 64;
parent.__c.Sleep(ba,this,(int) (0));
this.state = 81;
return;
case 81:
this.state = 64;
// The lower panel gets the background fill with no border. Then the upper panel gets a
// transparent fill with the border, so the border is drawn over the list.
parent._funlibrary._criabordaarredondada(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._painelprincipal2.getObject())),(Object)(parent._cor_nom_img_fund),Double.parseDouble(parent._corner_radius),0,(int) (0));
parent._painelprincipal.setVisible(parent.__c.True);
parent._painelsombra.setVisible(parent.__c.True);
parent._funlibrary._criabordaarredondada(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._painelprincipal.getObject())),(Object)(parent.__c.Colors.Transparent),Double.parseDouble(parent._corner_radius),Double.parseDouble(parent._width_edge),(int) (Double.parseDouble(parent._cor_bord)));
parent._painelprincipal.setVisible(parent.__c.True);
parent._painelprincipal.BringToFront();
parent._painelsombra.setVisible(parent.__c.True);
// Subtracts the radius and four edge widths, e.g. 1741.4 - 27 - 36 = 1678, which is taller than
// the 1600 view, so the content scrolls.
parent._painelcombotoes.setHeight((int) (parent._xtop-Double.parseDouble(parent._corner_radius)-Double.parseDouble(parent._width_edge)*4));
parent.__c.ProgressDialogHide();
parent._painelsombra.setVisible(parent.__c.True);
parent._painelsombra.BringToFront();
_roldanbarbuttons = new Roldan.BarButtons.roldanbarbuttons();
// The bar is hosted in the lower panel with the bar height and bar color or image, and it receives
// this instance.
_roldanbarbuttons._initialize(ba,parent,parent._painelprincipal2.getObject(),parent._esp_barra,parent._cor_nom_img_barr);
_roldanbarbuttons._setcornerradius((int) (Double.parseDouble(parent._corner_radius)));
_roldanbarbuttons._settop(_roldanbarbuttons._gettop());
_roldanbarbuttons._setleft(_roldanbarbuttons._getleft());
_roldanbarbuttons._setwidth(_roldanbarbuttons._getwidth());
_roldanbarbuttons._setsizefontbutton((int) (parent._xtamanhofontebarra));
_bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmap1 = parent._funlibrary._pegaimagemdefauemstring(ba,(int) (1));
if (true) break;

case 64:
this.state = 69;
// With the back arrow, the Cancel button carrying the helper bitmap goes at index 1 and the title
// at index 2; otherwise the title alone goes at index 1.
if (parent._backarrowvisible) { 
this.state = 66;
}else {
this.state = 68;
}if (true) break;

case 66:
this.state = 69;
_roldanbarbuttons._createbutton("Cancel",_bitmap1.getObject(),parent._cor_font_barra,(int) (1));
_roldanbarbuttons._createbutton(parent._nom_jan,"",parent._cor_font_barra,(int) (2));
 if (true) break;

case 68:
this.state = 69;
_roldanbarbuttons._createbutton(parent._nom_jan,"",parent._cor_font_barra,(int) (1));
 if (true) break;

case 69:
this.state = 70;
_roldanbarbuttons = (Roldan.BarButtons.roldanbarbuttons) (parent.__c.Null);
_pnlimage = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent.__c.Null));
_bitmap1 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null));
// Cuts the stored button text size to 80% after the buttons are built, so only later reads such as
// _getbuttontextsize see the smaller value.
parent._xtamanhofontebotao = parent._funlibrary._porcentagem(ba,(double) (80),parent._xtamanhofontebotao);
_xheight = parent.__c.PerXToCurrent((float) (10),ba);
_xwidth = 0;
parent._xleft = 0;
if (true) break;

case 70:
this.state = 73;
if (parent.__c.Not(_xusandoscrollviewtelas)) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
// Without scrolling, the content height becomes the scroll view's height, replacing the value set
// at 851.
parent._painelcombotoes.setHeight(parent._scrollviewtelas.getHeight());
 if (true) break;

case 73:
this.state = 74;
// A transparent content panel lets the lower panel's fill show through.
parent._painelcombotoes.setColor(parent.__c.Colors.Transparent);
if (true) break;

case 74:
this.state = 77;
// The Show event is posted only if the callback has that sub.
if (parent.__c.SubExists(ba,parent._mcallback,"RoldanWindowChoice_Show")) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 77;
parent.__c.CallSubDelayed(ba,parent._mcallback,"RoldanWindowChoice_Show");
 if (true) break;

case 77:
this.state = -1;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = parent._painelsombra.getObject();
// The key listener plus focus on the shade lets the back key reach _activity_class_keypress.
_r.SetOnKeyListener(ba,"Activity_Class_KeyPress");
_r.RunMethod2("setFocusable","True","java.lang.boolean");
_r.RunMethod2("setFocusableInTouchMode","True","java.lang.boolean");
_r = (anywheresoftware.b4a.agraham.reflection.Reflection) (parent.__c.Null);
parent._painelsombra.RequestFocus();
if (true) break;

            }
        }
        catch (Exception e0) {
            // With catchState 0 the exception escapes resume; otherwise it is recorded and the
            // loop continues at the handler state.
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Stores the sender and returns SubNotFound for every name, leaving dispatch to the method table
 * loaded into htSubs.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

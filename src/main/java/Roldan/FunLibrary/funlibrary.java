package Roldan.FunLibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.InputStream;
import java.text.Normalizer;

/**
 * Code module shared by the Roldan libraries and the app: sizes, percentages, backgrounds and
 * rounded borders, the active activity, text measuring and type names.
 */
public class funlibrary {
private static funlibrary mostCurrent = new funlibrary();
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
public static class _mdadostamanhotexto {
public boolean IsInitialized;
public String Height_Todas_linhas;
public void Initialize() {
IsInitialized = true;
Height_Todas_linhas = "0";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static String  _process_globals() throws Exception{
return "";
}
/** A font size scaled to the screen: a 360 dip wide screen keeps it, others scale within 0.85..1.5. */
public static double  _acertatamanhofonte(BA _ba,double _tamanho) throws Exception{
android.util.DisplayMetrics _dm = BA.applicationContext.getResources().getDisplayMetrics();
double _menor = Math.min(_dm.widthPixels,_dm.heightPixels)/(double)_dm.density;
return _tamanho*Math.max(0.85,Math.min(1.5,_menor/360.0));
}
/**
 * With left, top, width and height all 0 the view is pressed: it moves _distancia down and back
 * within _tempo ms. Otherwise the view takes the given position and size.
 */
public static String  _animarlabel(BA _ba,ConcreteViewWrapper _view,int _tempo,double _distancia,double _left,double _top,double _width,double _height) throws Exception{
final View _v = (View) _view.getObject();
if (_left==0 && _top==0 && _width==0 && _height==0) {
final long _meio = Math.max(1,_tempo/2);
_v.animate().translationY((float) _distancia).setDuration(_meio).withEndAction(() -> _v.animate().translationY(0).setDuration(_meio));
} else {
_v.setLayoutParams(new BALayout.LayoutParams((int) _left,(int) _top,(int) _width,(int) _height));
}
return "";
}
/**
 * Gives the view a background of the colour, asset image or bitmap in _cor, with corner radius
 * _raio and, when _largura is above 0, an edge of that width in _corborda.
 */
public static String  _criabordaarredondada(BA _ba,ConcreteViewWrapper _view,Object _cor,double _raio,double _largura,int _corborda) throws Exception{
final View _v = (View) _view.getObject();
final float _r = (float) _raio;
GradientDrawable _gd = new GradientDrawable();
_gd.setCornerRadius(_r);
if (_largura>0) _gd.setStroke((int) _largura,_corborda);
Bitmap _bmp = _pegabitmap(_ba,_cor);
if (_bmp==null) {
_gd.setColor(_pegacor(_cor));
_v.setBackground(_gd);
} else {
_gd.setColor(0);
_v.setBackground(new LayerDrawable(new Drawable[]{new BitmapDrawable(_v.getResources(),_bmp),_gd}));
if (_r>0) {
_v.setOutlineProvider(new ViewOutlineProvider() {
@Override
public void getOutline(View view, Outline outline) {
outline.setRoundRect(0,0,view.getWidth(),view.getHeight(),_r);
}});
_v.setClipToOutline(true);
}
}
return "";
}
/** A round view of radius _raio centred on (_x, _y) inside the panel _painel, filled with _cor. */
public static ImageViewWrapper  _criacirculo(BA _ba,Object _painel,String _nome,double _x,double _y,double _raio,double _cor) throws Exception{
ImageViewWrapper _circulo = new ImageViewWrapper();
_circulo.Initialize(_ba,"");
GradientDrawable _gd = new GradientDrawable();
_gd.setShape(GradientDrawable.OVAL);
_gd.setColor((int) (long) _cor);
((View) _circulo.getObject()).setBackground(_gd);
((View) _circulo.getObject()).setContentDescription(_nome);
PanelWrapper _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _painel);
_p.AddView((View) _circulo.getObject(),(int) (_x-_raio),(int) (_y-_raio),(int) (_raio*2),(int) (_raio*2));
return _circulo;
}
/** The type name of an object as the libraries compare it: Label, CheckBox, WebView, List, Map, Array, String, ... */
public static String  _gettypeobject(BA _ba,Object _obj) throws Exception{
if (_obj==null) return "Null";
if (_obj instanceof AbsObjectWrapper) _obj = ((AbsObjectWrapper<?>) _obj).getObjectOrNull();
if (_obj==null) return "Null";
if (_obj instanceof String) return "String";
if (_obj.getClass().isArray()) return "Array";
if (_obj instanceof java.util.List) return "List";
if (_obj instanceof java.util.Map) return "Map";
if (_obj instanceof Number) return "Number";
if (_obj instanceof Boolean) return "Boolean";
if (_obj instanceof Bitmap) return "Bitmap";
if (_obj instanceof android.widget.CheckBox) return "CheckBox";
if (_obj instanceof android.widget.EditText) return "EditText";
if (_obj instanceof android.widget.Button) return "Button";
if (_obj instanceof TextView) return "Label";
if (_obj instanceof android.widget.Spinner) return "Spinner";
if (_obj instanceof android.webkit.WebView) return "WebView";
if (_obj instanceof android.widget.ImageView) return "ImageView";
if (_obj instanceof ViewGroup) return "Panel";
return _obj.getClass().getSimpleName();
}
/** True for null, blank text and the text "null". */
public static boolean  _isnull(BA _ba,String _string) throws Exception{
return _string==null || _string.trim().equals("") || _string.trim().equals("null");
}
/** The gap between _quantidade items of size _tamanho spread over _espaco: one gap before, between and after them. */
public static double  _mat_cal_diferencaentrebotoes(BA _ba,double _espaco,double _tamanho,int _quantidade) throws Exception{
return (_espaco-_tamanho*_quantidade)/(_quantidade+1);
}
public static String  _memorialivre(BA _ba) throws Exception{
Runtime _rt = Runtime.getRuntime();
Common.LogImpl("","Memoria livre: "+BA.NumberToString((_rt.maxMemory()-_rt.totalMemory()+_rt.freeMemory())/1024)+" KB",0);
return "";
}
/** The layout of the activity that is in front for _ba. */
public static ActivityWrapper  _pegaactivityativa(BA _ba) throws Exception{
BA _a = _ba;
if (_a.vg==null && _a.processBA==null && _a.sharedProcessBA!=null && _a.sharedProcessBA.activityBA!=null) _a = _a.sharedProcessBA.activityBA.get();
if (_a!=null && _a.vg==null) _a = _a.getActivityBA();
return (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) (_a==null ? null : _a.vg));
}
/** Built-in images: 1 a back arrow, 3 a button background; other numbers a blank image. */
public static CanvasWrapper.BitmapWrapper  _pegaimagemdefauemstring(BA _ba,int _numero) throws Exception{
Bitmap _bmp = Bitmap.createBitmap(96,96,Bitmap.Config.ARGB_8888);
Canvas _cv = new Canvas(_bmp);
Paint _p = new Paint(Paint.ANTI_ALIAS_FLAG);
if (_numero==1) {
_p.setColor(0xFFFFFFFF);
_p.setStrokeWidth(10);
_p.setStyle(Paint.Style.STROKE);
Path _seta = new Path();
_seta.moveTo(52,20);
_seta.lineTo(24,48);
_seta.lineTo(52,76);
_seta.moveTo(26,48);
_seta.lineTo(78,48);
_cv.drawPath(_seta,_p);
} else if (_numero==3) {
_p.setColor(0xFFE0E0E0);
_cv.drawRoundRect(2,2,94,94,16,16,_p);
}
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),_bmp);
}
/** The height of all the lines of a TextView's text at its width. */
public static _mdadostamanhotexto  _pegatamanhotexto(BA _ba,Object _view) throws Exception{
_mdadostamanhotexto _dados = new _mdadostamanhotexto();
_dados.Initialize();
if (_view instanceof TextView) {
TextView _tv = (TextView) _view;
int _largura = _tv.getWidth();
if (_largura<=0 && _tv.getLayoutParams()!=null) _largura = _tv.getLayoutParams().width;
if (_largura<=0) _largura = BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
_largura = Math.max(1,_largura-_tv.getPaddingLeft()-_tv.getPaddingRight());
CharSequence _t = _tv.getText()==null ? "" : _tv.getText();
StaticLayout _sl = StaticLayout.Builder.obtain(_t,0,_t.length(),_tv.getPaint(),_largura).build();
_dados.Height_Todas_linhas = BA.NumberToString(_sl.getHeight()+_tv.getPaddingTop()+_tv.getPaddingBottom());
}
return _dados;
}
/** _porcento percent of _valor. */
public static double  _porcentagem(BA _ba,double _porcento,double _valor) throws Exception{
return _valor*_porcento/100.0;
}
/** How many percent _x is of _y (0 when _y is 0). */
public static double  _porcentagem_quantoporcentoxdey(BA _ba,double _x,double _y) throws Exception{
return _y==0 ? 0 : _x*100.0/_y;
}
/** Sets a Bitmap, an asset image name or a colour number as the view's background and returns the view. */
public static ConcreteViewWrapper  _setcolor_or_imagename_or_bitmap_in_object(BA _ba,ConcreteViewWrapper _view,Object _valor) throws Exception{
View _v = (View) _view.getObject();
Bitmap _bmp = _pegabitmap(_ba,_valor);
if (_bmp!=null) {
_v.setBackground(new BitmapDrawable(_v.getResources(),_bmp));
} else if (_valor instanceof Number || Common.IsNumber(BA.ObjectToString(_valor))) {
_v.setBackgroundColor(_pegacor(_valor));
}
return _view;
}
/** The text without accents. */
public static String  _tiraacento(BA _ba,String _texto) throws Exception{
return Normalizer.normalize(_texto,Normalizer.Form.NFD).replaceAll("\\p{M}","");
}
/** A colour from a number or a number text; anything else is transparent. */
private static int  _pegacor(Object _valor) {
if (_valor instanceof Number) return (int) ((Number) _valor).longValue();
try {
return (int) (long) Double.parseDouble(BA.ObjectToString(_valor).trim());
} catch (Exception e) {
return 0;
}
}
/** A Bitmap itself or the asset image named by the text (as written, then lower case); null otherwise. */
private static Bitmap  _pegabitmap(BA _ba,Object _valor) {
if (_valor instanceof CanvasWrapper.BitmapWrapper) _valor = ((CanvasWrapper.BitmapWrapper) _valor).getObjectOrNull();
if (_valor instanceof Bitmap) return (Bitmap) _valor;
if (!(_valor instanceof String) || ((String) _valor).indexOf('.')<0) return null;
String _nome = (String) _valor;
for (String _n : new String[]{_nome,_nome.toLowerCase(BA.cul)}) {
try (InputStream _in = BA.applicationContext.getAssets().open(_n)) {
Bitmap _b = BitmapFactory.decodeStream(_in);
if (_b!=null) return _b;
} catch (Exception e) {
}
}
return null;
}
}

package Roldan.Translator;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Translates the texts of a layout through a translation database (table Translation: Language,
 * Original, Translated). Without the database, or without an entry, a text stays as it is.
 */
public class roldantranslator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "Roldan.Translator.roldantranslator");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
private String _idioma = "";
private java.io.File _arquivodb = null;
public String  _class_globals() throws Exception{
_idioma = Locale.getDefault().getLanguage();
return "";
}
/** Takes _arquivo from _pasta (from the assets it is first copied to the internal folder). */
public String  _initialize(BA _ba,String _pasta,String _arquivo) throws Exception{
innerInitialize(_ba);
java.io.File _f = new java.io.File(_pasta,_arquivo);
if (_pasta.equals(File.getDirAssets())) {
_f = new java.io.File(File.getDirInternal(),_arquivo);
if (!_f.exists()) {
try (InputStream _in = BA.applicationContext.getAssets().open(_arquivo); OutputStream _out = new java.io.FileOutputStream(_f)) {
byte[] _buf = new byte[8192];
for (int n; (n = _in.read(_buf)) > 0;) _out.write(_buf,0,n);
} catch (java.io.IOException e) {
_f.delete();
BA.LogInfo("Translator: "+_arquivo+" not found; texts stay as they are.");
}
}
}
if (_f.exists()) _arquivodb = _f;
return "";
}
/** Translates into _lingua instead of the device language. */
public String  _forcelanguage(String _lingua) throws Exception{
_idioma = _lingua;
return "";
}
/** The translation of _texto into the current language, or _texto when there is none. */
private String  _translate(SQLiteDatabase _db,String _texto) throws Exception{
if (_texto == null || _texto.length() == 0) return _texto;
try (Cursor _c = _db.rawQuery("SELECT Translated FROM Translation WHERE Language = ? AND Original = ?",new String[]{_idioma,_texto})) {
return _c.moveToFirst() ? _c.getString(0) : _texto;
}
}
/** Translates the text of every TextView inside the panel. */
public String  _translatelayout(PanelWrapper _painel) throws Exception{
Object _v = _painel.getObjectOrNull();
if (_arquivodb == null || !(_v instanceof View)) return "";
try (SQLiteDatabase _db = SQLiteDatabase.openDatabase(_arquivodb.getPath(),null,SQLiteDatabase.OPEN_READONLY)) {
_traduzir(_db,(View) _v);
}
return "";
}
private void _traduzir(SQLiteDatabase _db,View _v) throws Exception {
if (_v instanceof TextView) {
String _t = String.valueOf(((TextView) _v).getText());
String _novo = _translate(_db,_t);
if (!_novo.equals(_t)) ((TextView) _v).setText(_novo);
}
if (_v instanceof ViewGroup) {
for (int i = 0; i < ((ViewGroup) _v).getChildCount(); i++) _traduzir(_db,((ViewGroup) _v).getChildAt(i));
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

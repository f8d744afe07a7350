package pritevia.app;

import Roldan.FunLibrary.funlibrary;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;

/**
 * The app's general code module: shared globals, settings kept in settings.map in the internal
 * folder, text and date helpers, view builders and the XML readers.
 */
public class funcoes {
private static funcoes mostCurrent = new funcoes();
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
public static String _nome_sistema = "";
public static String _nome_empresa = "";
public static String _lastmessage = "";
public static String _chavegoogleapi = "";
public static double _bar_height = 0;
public static String _cordabarra = "";
public static String _cordabarraopcoes = "";
/** The module or page that an opened screen answers to (its Close_* sub). */
public static Object _modulochamador = null;
public static String[] _resultadosconsulta = null;
private static Properties _settings = null;
public Common __c = null;
public static class _estruturacampo {
public boolean IsInitialized;
public String xNome;
public String xType;
public String xTamanho;
public boolean xNulo;
public String xDefaut;
public boolean xAutonuméric;
public void Initialize() {
IsInitialized = true;
xNome = "";
xType = "";
xTamanho = "";
xNulo = false;
xDefaut = "";
xAutonuméric = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static String  _process_globals() throws Exception{
_nome_sistema = "";
_nome_empresa = "";
_lastmessage = "";
_chavegoogleapi = "";
_bar_height = 0;
_cordabarra = "";
_cordabarraopcoes = "";
_modulochamador = null;
_resultadosconsulta = new String[0];
_settings = null;
return "";
}
/** A label at (_left, _top) showing _texto; its click raises Lab<_texto>_Click. */
public static LabelWrapper  _addlabel(BA _ba,PanelWrapper _painel,String _texto,double _left,double _top) throws Exception{
LabelWrapper _lab = new LabelWrapper();
_lab.Initialize(_ba,"Lab"+_texto);
_lab.setText(BA.ObjectToCharSequence(_texto));
_painel.AddView((View) _lab.getObject(),(int) _left,(int) _top,-2,-2);
return _lab;
}
/** A label named _nome with the asset image or colour _imagemoucor as background. */
public static LabelWrapper  _addlabel(BA _ba,PanelWrapper _painel,String _nome,double _left,double _top,double _width,double _height,String _imagemoucor) throws Exception{
LabelWrapper _lab = new LabelWrapper();
_lab.Initialize(_ba,_nome);
_painel.AddView((View) _lab.getObject(),(int) _left,(int) _top,(int) _width,(int) _height);
funlibrary._setcolor_or_imagename_or_bitmap_in_object(_ba,_concreto(_lab.getObject()),_imagemoucor);
return _lab;
}
/** A text label with no events at (_left, _top); callers set its size and colours. */
public static LabelWrapper  _addtextlabel(BA _ba,PanelWrapper _painel,String _texto,double _left,double _top) throws Exception{
LabelWrapper _lab = new LabelWrapper();
_lab.Initialize(_ba,"");
_lab.setText(BA.ObjectToCharSequence(_texto));
_painel.AddView((View) _lab.getObject(),(int) _left,(int) _top,-2,-2);
return _lab;
}
/** Runs the press animation of funlibrary._animarlabel. */
public static String  _animateview(BA _ba,ConcreteViewWrapper _view,int _tempo,double _distancia,double _left,double _top,double _width,double _height) throws Exception{
return funlibrary._animarlabel(_ba,_view,_tempo,_distancia,_left,_top,_width,_height);
}
/** Trims the text. */
public static String  _apagaespacoembranco(BA _ba,String _texto) throws Exception{
return _texto==null ? "" : _texto.trim();
}
/** Sets an asset image name or a colour number as the background of the activity or panel. */
public static String  _background(BA _ba,ActivityWrapper _tela,String _imagemoucor) throws Exception{
funlibrary._setcolor_or_imagename_or_bitmap_in_object(_ba,_concreto(_tela.getObject()),_imagemoucor);
return "";
}
/**
 * A button of the given size: a panel with the background image or colour, an icon label in the
 * icon font and a text label. A click anywhere on it raises <_nome>_Click on the module or class
 * of _ba, with the text label as Sender.
 */
public static LabelWrapper  _createbuttonwithicon(BA _ba,PanelWrapper _painel,String _nome,String _texto,double _left,double _top,double _width,double _height,String _imagemoucor,String _icone) throws Exception{
PanelWrapper _botao = new PanelWrapper();
_botao.Initialize(_ba,"");
_painel.AddView((View) _botao.getObject(),(int) _left,(int) _top,(int) _width,(int) _height);
funlibrary._setcolor_or_imagename_or_bitmap_in_object(_ba,_concreto(_botao.getObject()),_imagemoucor);
LabelWrapper _labicone = new LabelWrapper();
_labicone.Initialize(_ba,"");
_labicone.setTypeface(_icone.length()>0 && _icone.charAt(0)<60000 ? Common.Typeface.getMATERIALICONS() : Common.Typeface.getFONTAWESOME());
_labicone.setText(BA.ObjectToCharSequence(_icone));
_labicone.setTextSize((float) funlibrary._acertatamanhofonte(_ba,22));
_labicone.setTextColor(Colors.White);
_labicone.setGravity(Gravity.CENTER);
_botao.AddView((View) _labicone.getObject(),0,0,(int) _height,(int) _height);
LabelWrapper _labtexto = new LabelWrapper();
_labtexto.Initialize(_ba,_nome);
_labtexto.setText(BA.ObjectToCharSequence(_texto));
_labtexto.setTextSize((float) funlibrary._acertatamanhofonte(_ba,18));
_labtexto.setTextColor(Colors.White);
_labtexto.setGravity(Gravity.CENTER);
_botao.AddView((View) _labtexto.getObject(),(int) (_height*0.8),0,(int) (_width-_height*0.9),(int) _height);
final TextView _tv = (TextView) _labtexto.getObject();
View.OnClickListener _repassa = v -> _tv.performClick();
((View) _botao.getObject()).setOnClickListener(_repassa);
((View) _labicone.getObject()).setOnClickListener(_repassa);
return _labtexto;
}
/** A label named _nome filled with _cor, with rounded corners _raio and an edge of _largura in _corborda. */
public static LabelWrapper  _createlabel(BA _ba,PanelWrapper _painel,String _nome,double _left,double _top,double _width,double _height,double _cor,int _corborda,double _largura,double _raio) throws Exception{
LabelWrapper _lab = new LabelWrapper();
_lab.Initialize(_ba,_nome);
_painel.AddView((View) _lab.getObject(),(int) _left,(int) _top,(int) _width,(int) _height);
funlibrary._criabordaarredondada(_ba,_concreto(_lab.getObject()),(int) (long) _cor,_raio,_largura,_corborda);
return _lab;
}
/** Fills the TextView with _cor, rounds it by _raio, draws an edge of _largura in _corborda and returns it. */
public static Object  _createroundedborder(BA _ba,Object _view,int _cor,int _raio,int _largura,int _corborda) throws Exception{
funlibrary._criabordaarredondada(_ba,_concreto(_view),_cor,_raio,_largura,_corborda);
return _view;
}
/** Fills the view with _cor and rounds its corners by _raio. */
public static String  _createroundedcorner(BA _ba,ConcreteViewWrapper _view,int _cor,int _raio) throws Exception{
return funlibrary._criabordaarredondada(_ba,_view,_cor,_raio,0,0);
}
/** Now, in ticks. */
public static long  _currentdate(BA _ba) throws Exception{
return System.currentTimeMillis();
}
/** Field names: the columns of a "Select ... From" text, the keys of a Map, the items of a List or array. */
public static String[]  _extraicampos(BA _ba,Object _dados) throws Exception{
if (_dados instanceof AbsObjectWrapper) _dados = ((AbsObjectWrapper<?>) _dados).getObjectOrNull();
ArrayList<String> _campos = new ArrayList<String>();
if (_dados instanceof String) {
String _s = (String) _dados;
int _ini = _s.toUpperCase(BA.cul).indexOf("SELECT ");
int _fim = _s.toUpperCase(BA.cul).indexOf(" FROM ");
_s = _fim<0 ? _s.substring(_ini<0 ? 0 : _ini+7) : _s.substring(_ini<0 ? 0 : _ini+7,_fim);
for (String _c : _s.split(",")) _campos.add(_c.trim());
} else if (_dados instanceof java.util.Map) {
for (Object _k : ((java.util.Map<?,?>) _dados).keySet()) _campos.add(String.valueOf(_k));
} else if (_dados instanceof java.util.List) {
for (Object _o : (java.util.List<?>) _dados) _campos.add(String.valueOf(_o));
} else if (_dados instanceof Object[]) {
for (Object _o : (Object[]) _dados) _campos.add(String.valueOf(_o));
}
return _campos.toArray(new String[0]);
}
/** The table name after FROM in a select text (the text itself when it has no FROM). */
public static String  _extraitabela(BA _ba,String _sql) throws Exception{
int _p = _sql.toUpperCase(BA.cul).indexOf(" FROM ");
if (_p<0) return _sql.trim();
String _resto = _sql.substring(_p+6).trim();
int _fim = _resto.indexOf(' ');
return (_fim<0 ? _resto : _resto.substring(0,_fim)).trim();
}
/** The 0-based position of _procura in _texto, or -1. */
public static int  _findposition(BA _ba,String _texto,String _procura) throws Exception{
return _texto==null || _procura==null ? -1 : _texto.indexOf(_procura);
}
/** A text size scaled to the screen. */
public static double  _fittextsize(BA _ba,double _tamanho) throws Exception{
return funlibrary._acertatamanhofonte(_ba,_tamanho);
}
/** A text for a CSV field: line breaks become spaces and double quotes single quotes. */
public static String  _formatatextocsv(BA _ba,String _texto) throws Exception{
return _texto==null ? "" : _texto.replace("\r\n"," ").replace('\r',' ').replace('\n',' ').replace('"','\'');
}
/** A date text in one of the known forms, written with _formato; "" when it is not a date. */
public static String  _formatadata(BA _ba,String _campo,String _formato) throws Exception{
java.util.Date _d = _lerdata(_campo);
return _d==null ? "" : new SimpleDateFormat(_formato,Locale.US).format(_d);
}
/** A number written with a decimal comma; other values unchanged. */
public static String  _formatavalor(BA _ba,String _valor) throws Exception{
if (_valor==null) return "";
return _isnumber(_ba,_valor) ? _valor.trim().replace('.',',') : _valor;
}
/** The date of the ticks as dd/MM/yyyy. */
public static String  _formatdate(BA _ba,long _ticks) throws Exception{
return new SimpleDateFormat("dd/MM/yyyy",Locale.US).format(new java.util.Date(_ticks));
}
/** The integer as text with no separators. */
public static String  _formatinteger(BA _ba,int _numero) throws Exception{
return String.valueOf(_numero);
}
public static String  _getbuildmode(BA _ba) throws Exception{
return BA.debugMode ? "Debug" : "Release";
}
/** The device's ANDROID_ID, else a UUID made once and kept in the settings. */
public static String  _getdeviceidentifier(BA _ba) throws Exception{
String _id = Settings.Secure.getString(BA.applicationContext.getContentResolver(),Settings.Secure.ANDROID_ID);
if (!_isblank(_ba,_id)) return _id;
_id = _getsetting(_ba,"DeviceId","");
if (_isblank(_ba,_id)) _id = _savesetting(_ba,"DeviceId",UUID.randomUUID().toString());
return _id;
}
public static String  _getmemorystats(BA _ba) throws Exception{
return funlibrary._memorialivre(_ba);
}
public static String  _getobjecttype(BA _ba,Object _obj) throws Exception{
return funlibrary._gettypeobject(_ba,_obj);
}
/** The saved value of _chave, or _padrao when it was never saved. */
public static synchronized String  _getsetting(BA _ba,String _chave,String _padrao) throws Exception{
return _lersettings().getProperty(_chave,_padrao);
}
/** True when the active network is connected. */
public static boolean  _isconnected(BA _ba) throws Exception{
ConnectivityManager _cm = (ConnectivityManager) BA.applicationContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
NetworkInfo _ni = _cm==null ? null : _cm.getActiveNetworkInfo();
return _ni!=null && _ni.isConnected();
}
public static boolean  _isblank(BA _ba,String _texto) throws Exception{
return _texto==null || _texto.trim().length()==0;
}
public static boolean  _isnumber(BA _ba,String _texto) throws Exception{
if (_isblank(_ba,_texto)) return false;
try {
Double.parseDouble(_texto.trim());
return true;
} catch (NumberFormatException e) {
return false;
}
}
public static boolean  _isvaliddate(BA _ba,String _texto) throws Exception{
return _lerdata(_texto)!=null;
}
public static int  _lengthof(BA _ba,String _texto) throws Exception{
return _texto==null ? 0 : _texto.length();
}
/**
 * The names of the files in _pasta (the assets too) that match _padrao, where * stands for any
 * text, sorted when asked, with the folder in front when _caminhocompleto.
 */
public static List  _listfilesfiltered(BA _ba,String _pasta,boolean _subpastas,String _padrao,boolean _ordenar,boolean _crescente,boolean _ignoramaiusculas,boolean _caminhocompleto) throws Exception{
ArrayList<String> _nomes = new ArrayList<String>();
_listararquivos(_pasta,"",_subpastas,_nomes);
StringBuilder _rx = new StringBuilder();
String[] _partes = _padrao.split("\\*",-1);
for (int i = 0;i < _partes.length;i++) _rx.append(i>0 ? ".*" : "").append(java.util.regex.Pattern.quote(_partes[i]));
java.util.regex.Pattern _p = java.util.regex.Pattern.compile(_rx.toString(),_ignoramaiusculas ? java.util.regex.Pattern.CASE_INSENSITIVE : 0);
List _lista = new List();
_lista.Initialize();
ArrayList<String> _achados = new ArrayList<String>();
for (String _n : _nomes) if (_p.matcher(_n.substring(_n.lastIndexOf('/')+1)).matches()) _achados.add(_n);
if (_ordenar) {
java.util.Collections.sort(_achados,_ignoramaiusculas ? String.CASE_INSENSITIVE_ORDER : null);
if (!_crescente) java.util.Collections.reverse(_achados);
}
for (String _n : _achados) _lista.Add(_caminhocompleto ? new java.io.File(_pasta,_n).getPath() : _n);
return _lista;
}
/** True when the app holds the module named _nome (any case). */
public static boolean  _loadformclass(BA _ba,String _nome,boolean _avisar) throws Exception{
try {
Class.forName("pritevia.app."+_nome.toLowerCase(BA.cul));
return true;
} catch (ClassNotFoundException e) {
if (_avisar) Common.LogImpl("","A tela "+_nome+" não existe neste aplicativo.",0);
return false;
}
}
/** The 1-based position of _procura in _texto, or 0. */
public static int  _localizar(BA _ba,String _texto,String _procura) throws Exception{
return _texto==null || _procura==null ? 0 : _texto.indexOf(_procura)+1;
}
/** The text in upper case, for case-free searching. */
public static String  _maiusculaeminuscula(BA _ba,String _texto) throws Exception{
return _texto==null ? "" : _texto.toUpperCase(BA.cul);
}
/** The gap between _quantidade buttons of size _tamanho over _espaco: one gap before, between and after them. */
public static double  _mat_cal_diferencaentrebotoes(BA _ba,double _espaco,double _tamanho,int _quantidade) throws Exception{
return funlibrary._mat_cal_diferencaentrebotoes(_ba,_espaco,_tamanho,_quantidade);
}
/** The text cut or filled with spaces to _tamanho: "E" fills on the left, any other side on the right. */
public static String  _padtext(BA _ba,String _texto,int _tamanho,String _lado) throws Exception{
String _t = _texto==null ? "" : _texto;
if (_t.length()>=_tamanho) return _t.substring(0,_tamanho);
StringBuilder _sb = new StringBuilder();
for (int i = _t.length();i < _tamanho;i++) _sb.append(' ');
return "E".equalsIgnoreCase(_lado) ? _sb+_t : _t+_sb;
}
/** A whole number from a text written in any locale; 0 when there is none. */
public static int  _parselocaleint(BA _ba,String _texto) throws Exception{
if (_isblank(_ba,_texto)) return 0;
try {
return (int) Double.parseDouble(_texto.trim());
} catch (NumberFormatException e) {
try {
return java.text.NumberFormat.getInstance().parse(_texto.trim()).intValue();
} catch (Exception e2) {
return 0;
}
}
}
/** The first whole number in the text, without sign; 0 when there is none. */
public static int  _positive_val(BA _ba,String _texto) throws Exception{
java.util.regex.Matcher _m = java.util.regex.Pattern.compile("\\d+").matcher(_texto==null ? "" : _texto);
return _m.find() ? Integer.parseInt(_m.group()) : 0;
}
/** A colour number kept as a double, back as a colour (opaque when it has no alpha). */
public static int  _rebuildcolor(BA _ba,double _cor) throws Exception{
int _c = (int) (long) _cor;
return (_c & 0xFF000000)==0 ? _c | 0xFF000000 : _c;
}
/** The text without _item. */
public static String  _removelistitems(BA _ba,String _texto,String _item) throws Exception{
return _texto==null ? "" : _texto.replace(_item,"").trim();
}
/** Saves _valor under _chave in settings.map and returns it. */
public static synchronized String  _savesetting(BA _ba,String _chave,String _valor) throws Exception{
String _v = _valor==null ? "" : _valor;
Properties _p = _lersettings();
_p.setProperty(_chave,_v);
try (java.io.FileOutputStream _out = new java.io.FileOutputStream(new java.io.File(File.getDirInternal(),"settings.map"))) {
_p.store(_out,null);
}
return _v;
}
/** The text split at every _separador. */
public static String[]  _splittext(BA _ba,String _texto,String _separador) throws Exception{
return _texto==null ? new String[0] : _texto.split(java.util.regex.Pattern.quote(_separador));
}
/** The text with every _de replaced by _para. */
public static String  _substituir(BA _ba,String _texto,String _de,String _para) throws Exception{
return _texto==null ? "" : _texto.replace(_de,_para);
}
/** _tamanho characters from the 0-based _inicio, never past either end of the text. */
public static String  _substringsafe(BA _ba,String _texto,int _inicio,int _tamanho) throws Exception{
if (_texto==null) return "";
int _i = Math.max(0,Math.min(_inicio,_texto.length()));
return _texto.substring(_i,Math.max(_i,Math.min(_texto.length(),_i+Math.max(0,_tamanho))));
}
/** _tamanho characters from the 0-based _inicio; a _tamanho of 0 or less takes the rest of the text. */
public static String  _subtexto(BA _ba,String _texto,int _inicio,int _tamanho) throws Exception{
if (_texto==null) return "";
return _tamanho<=0 ? _substringsafe(_ba,_texto,_inicio,_texto.length()) : _substringsafe(_ba,_texto,_inicio,_tamanho);
}
/** The week of the year of the ticks given as text. */
public static String  _weeknumber(BA _ba,String _ticks) throws Exception{
Calendar _c = Calendar.getInstance();
_c.setTimeInMillis((long) Double.parseDouble(_ticks));
return BA.NumberToString(_c.get(Calendar.WEEK_OF_YEAR));
}
/** The content of <_classe>Result (else <_classe>Response) in a SOAP reply, with entities decoded; "" when absent. */
public static String  _xml_pegaclassedoxml(BA _ba,String _xml,String _classe) throws Exception{
String _r = _xml_pegasubclassedoxml(_ba,_xml,_classe+"Result");
if (_r.equals("")) _r = _xml_pegasubclassedoxml(_ba,_xml,_classe+"Response");
return _r.replace("&lt;","<").replace("&gt;",">").replace("&quot;","\"").replace("&apos;","'").replace("&amp;","&");
}
/** The content of the first <_tag> element in the text; "" when absent. */
public static String  _xml_pegasubclassedoxml(BA _ba,String _xml,String _tag) throws Exception{
if (_xml==null) return "";
java.util.regex.Matcher _m = java.util.regex.Pattern.compile("<"+java.util.regex.Pattern.quote(_tag)+"(\\s[^>]*)?>(.*?)</"+java.util.regex.Pattern.quote(_tag)+">",java.util.regex.Pattern.DOTALL).matcher(_xml);
return _m.find() ? _m.group(2) : "";
}
private static ConcreteViewWrapper  _concreto(Object _view) {
return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _view);
}
private static java.util.Date  _lerdata(String _texto) {
if (_texto==null || _texto.trim().length()==0) return null;
for (String _f : new String[]{"dd/MM/yyyy HH:mm:ss","dd/MM/yyyy","yyyy/MM/dd HH:mm:ss","yyyy/MM/dd","yyyy-MM-dd HH:mm:ss","yyyy-MM-dd","MM/dd/yyyy"}) {
SimpleDateFormat _sdf = new SimpleDateFormat(_f,Locale.US);
_sdf.setLenient(false);
java.text.ParsePosition _pp = new java.text.ParsePosition(0);
java.util.Date _d = _sdf.parse(_texto.trim(),_pp);
if (_d!=null && _pp.getIndex()==_texto.trim().length()) return _d;
}
return null;
}
private static void  _listararquivos(String _pasta,String _prefixo,boolean _subpastas,ArrayList<String> _nomes) throws Exception{
if (_pasta.equals(File.getDirAssets())) {
for (String _n : BA.applicationContext.getAssets().list(_prefixo.endsWith("/") ? _prefixo.substring(0,_prefixo.length()-1) : _prefixo)) {
String[] _filhos = _subpastas ? BA.applicationContext.getAssets().list(_prefixo+_n) : null;
if (_filhos!=null && _filhos.length>0) _listararquivos(_pasta,_prefixo+_n+"/",true,_nomes);
else _nomes.add(_prefixo+_n);
}
return;
}
java.io.File[] _arqs = new java.io.File(_pasta,_prefixo).listFiles();
if (_arqs==null) return;
for (java.io.File _a : _arqs) {
if (_a.isDirectory()) {
if (_subpastas) _listararquivos(_pasta,_prefixo+_a.getName()+"/",true,_nomes);
} else _nomes.add(_prefixo+_a.getName());
}
}
/** The settings of the internal folder, read once per process (process globals clear the copy). */
private static Properties  _lersettings() throws Exception{
if (_settings==null) {
_settings = new Properties();
java.io.File _f = new java.io.File(File.getDirInternal(),"settings.map");
if (_f.exists()) {
try (java.io.FileInputStream _in = new java.io.FileInputStream(_f)) {
_settings.load(_in);
}
}
}
return _settings;
}
}

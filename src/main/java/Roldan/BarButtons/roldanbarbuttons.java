/*
 * Builds and runs a horizontal bar of clickable buttons inside a B4A activity, with a hidden
 * search text box on the same bar. _initialize works out the bar thickness, button size, fonts and
 * spacing from the screen, then calls _criabarra, which creates the bar panel or rebuilds it and
 * moves existing buttons onto the new one. _createbutton fills slot 1 to 8 with a label that shows
 * an image, a font glyph or text, and puts a hidden circle view behind it. Each click goes to
 * _menu_click, which plays the circle effect, opens or closes the search box for certain names,
 * and calls Menu_<name>_Click on the callback. The three parallel arrays _labbotao, _sombrabotão
 * and _nomebotao are indexed by slot, and buttons can be looked up by number or by a
 * case-insensitive part of their stored name.
 */
package Roldan.BarButtons;

import Roldan.FunLibrary.funlibrary;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class roldanbarbuttons extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Table of the class's sub methods, shared by all instances; innerInitialize fills it once,
	 * through loadHtSubs on the first instance.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public PanelWrapper _mbase = null;
	public int _defaultcolorconstant = 0;
	public PanelWrapper _painelbarra = null;
	public EditTextWrapper _txtpesquisa = null;
	/**
	 * Button labels by slot; _class_globals sizes these arrays to 9, and _createbutton never fills
	 * slot 0.
	 */
	public LabelWrapper[] _labbotao = null;
	/**
	 * Stored button names with dots, spaces and accents removed; they feed the event sub name
	 * Menu_<name>_Click and the name lookups.
	 */
	public String[] _nomebotao = null;
	/**
	 * One circle view per slot, shown during the click effect and while a button is disabled;
	 * _menu_click also reads its visibility to tell whether an effect is running.
	 */
	public ImageViewWrapper[] _sombrabotão = null;
	/**
	 * Bar thickness in pixels; it is both the bar panel's height and the base for all other sizes.
	 */
	public double _mespessura_da_barra = 0;
	public double _malturainicialbotão = 0;
	public double _mespessura_do_botão = 0;
	/**
	 * Horizontal step per slot, used in _createbutton's left position.
	 */
	public double _mleftbotão = 0;
	public double _mcorner_radius = 0;
	public double _mtamanhofonte18 = 0;
	public String _mcolor_background_bar = "";
	public double _mtamanhofontetitulo = 0;
	public ActivityWrapper _mactivity = null;
	public double _mdiferencaalturainicialbotãodocreate = 0;
	public funlibrary._mdadostamanhotexto _mdadostexto = null;
	/**
	 * Search text captured when the box closes, cleared when it opens; _menu_click returns it.
	 */
	public String _returntxtsearch = "";
	public String _cor_padrão_da_barra = "";
	public dateutils _dateutils = null;
	public funlibrary _funlibrary = null;
/**
 * Small record holding a slot number and a flag; Initialize marks it initialized and resets both
 * fields.
 */
public static class _tipoefeito {
public boolean IsInitialized;
public int Botão;
public boolean Efieto_Aumentando;
public void Initialize() {
IsInitialized = true;
Botão = 0;
Efieto_Aumentando = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Creates the BA context only once per instance, loading the shared sub table on first use. It
 * then runs class_globals, by reflection in shell mode or through raiseEvent2 otherwise, which
 * resets every field. This must run before any other member touches the arrays.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "Roldan.BarButtons.roldanbarbuttons");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", roldanbarbuttons.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * _botao is either a slot number as text or part of a button name. A name is resolved to the first
 * slot from 1 upward whose stored name contains it in any case: with "Voltar" in slot 3, "volt"
 * becomes "3". After that the value is applied as an image, an asset file or text.
 */
public String  _change_text_or_image_of_button(String _botao,String _colortextorimage) throws Exception{
String _tipo = "";
int _i = 0;
String _cpath = "";
_tipo = anywheresoftware.b4a.keywords.Common.GetType(_colortextorimage);
// a button name was given instead of an index: look the index up
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_botao))==anywheresoftware.b4a.keywords.Common.True) { 
{
final int step10 = 1;
final int limit10 = (int) (_nomebotao.length-1);
_i = (int) (1) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10);_i = ((int)(0 + _i + step10))  ) {
if ((_nomebotao[_i].toLowerCase().indexOf(_botao.toLowerCase())>-1)) { 
_botao = BA.NumberToString(_i);
if (true) break;
 }
else if (_i==limit10) {
anywheresoftware.b4a.keywords.Common.LogImpl("43080204","Text_ou_Imagem Não foi possível encontrar o Botão "+_botao,0);
return "";
 };
 }
};
 };
// A bitmap value is drawn onto the label by funlibrary, which then gives the label a rounded
// border of 1.2% of the screen width.
if (_tipo.indexOf("Bitmap")!=-1) { 
_labbotao[(int) (Double.parseDouble(_botao))] = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(funlibrary._setcolor_or_imagename_or_bitmap_in_object(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_labbotao[(int) (Double.parseDouble(_botao))].getObject())),_colortextorimage).getObject()));
funlibrary._criabordaarredondada(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_labbotao[(int) (Double.parseDouble(_botao))].getObject())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),ba),0,0,(int) (0));
 }
else {
// A value naming an existing asset file goes through the same image-and-border path as a bitmap.
_cpath = _colortextorimage;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_cpath)==anywheresoftware.b4a.keywords.Common.True && (_cpath.equals("") == false)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("43080217","Height = "+BA.NumberToString(_labbotao[(int) (Double.parseDouble(_botao))].getHeight()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("43080218","Width = "+BA.NumberToString(_labbotao[(int) (Double.parseDouble(_botao))].getWidth()),0);
_labbotao[(int) (Double.parseDouble(_botao))] = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(funlibrary._setcolor_or_imagename_or_bitmap_in_object(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_labbotao[(int) (Double.parseDouble(_botao))].getObject())),_colortextorimage).getObject()));
funlibrary._criabordaarredondada(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_labbotao[(int) (Double.parseDouble(_botao))].getObject())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),ba),0,0,(int) (0));
 }
else {
// Any other value is shown as text, but only when _botao is still numeric, which is always the
// case after a successful name lookup.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_botao)==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(_colortextorimage)==anywheresoftware.b4a.keywords.Common.True) { 
// Numeric text is set as plain text, with no typeface change.
_labbotao[(int) (Double.parseDouble(_botao))].setText(BA.ObjectToCharSequence(_colortextorimage));
 }
else {
// icon characters: FontAwesome above 60000, Material Icons above 50000
if (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_colortextorimage))>60000) { 
_labbotao[(int) (Double.parseDouble(_botao))].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
// Glyphs use the icon font size computed in _initialize.
_labbotao[(int) (Double.parseDouble(_botao))].setTextSize((float) (_mtamanhofonte18));
 }
else if(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_colortextorimage))>50000) { 
_labbotao[(int) (Double.parseDouble(_botao))].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_labbotao[(int) (Double.parseDouble(_botao))].setTextSize((float) (_mtamanhofonte18));
 };
_labbotao[(int) (Double.parseDouble(_botao))].setText(BA.ObjectToCharSequence(_colortextorimage));
 };
_labbotao[(int) (Double.parseDouble(_botao))].setText(BA.ObjectToCharSequence(_colortextorimage));
 };
 };
 }
;
return "";
}
/**
 * Resets every field to its start value. The label and image-view arrays get fresh wrappers that
 * stay uninitialized until _createbutton calls Initialize, and _criabarra relies on this to skip
 * empty slots.
 */
public String  _class_globals() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("42752513","Class_Globals RoldanBarButtons",0);
_meventname = "";
_mcallback = new Object();
_mbase = new PanelWrapper();
_defaultcolorconstant = -984833;
_painelbarra = new PanelWrapper();
_txtpesquisa = new EditTextWrapper();
// Nine slots: index 0 stays unused by _createbutton, so the bar holds up to eight buttons, at
// orders 1 to 8.
_labbotao = new LabelWrapper[(int) (9)];
{
int d0 = _labbotao.length;
for (int i0 = 0;i0 < d0;i0++) {
_labbotao[i0] = new LabelWrapper();
}
}
;
_nomebotao = new String[(int) (9)];
Arrays.fill(_nomebotao,"");
_sombrabotão = new ImageViewWrapper[(int) (9)];
{
int d0 = _sombrabotão.length;
for (int i0 = 0;i0 < d0;i0++) {
_sombrabotão[i0] = new ImageViewWrapper();
}
}
;
_mespessura_da_barra = 0;
_malturainicialbotão = 0;
_mespessura_do_botão = 0;
_mleftbotão = 0;
_mcorner_radius = 0;
_mtamanhofonte18 = 0;
_mcolor_background_bar = "";
_mtamanhofontetitulo = 0;
_mactivity = new ActivityWrapper();
_mcallback = new Object();
_mdiferencaalturainicialbotãodocreate = 0;
_mdadostexto = new funlibrary._mdadostamanhotexto();
_returntxtsearch = "";
_cor_padrão_da_barra = "";
return "";
}
/**
 * Creates or replaces the button at slot _order and always returns null. The second argument may
 * be a bitmap, a string or another value: a string holding an asset file name, a glyph or a title,
 * or empty to get a default chosen from the name. _colortext must be a numeric color string, and
 * "" or "0" means white.
 */
public LabelWrapper  _createbutton(String _name,Object _imagename_or_color_or_picket,String _colortext,int _order) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
double _leftbotao = 0;
Reflection _r = null;
String _tipo = "";
double _border_margin = 0;
String _cpath = "";
String _titulo = "";
// The check catches an instance whose globals were never set, meaning _initialize was not called
// first.
if (_txtpesquisa == null) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Antes de chamar BarraBotão CreateButton tem que chamar o Menubarra.Initialize"),BA.ObjectToCharSequence("Erro Interno"),ba);
return null;
 };
// Out-of-range orders are clamped after a message: 0 becomes 1 and 12 becomes 8.
if (_order<1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("A ordem do botão não pode ser menor que 1"),BA.ObjectToCharSequence(""),ba);
_order = (int) (1);
 };
if (_order>_labbotao.length-1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("A ordem do botão não pode ser maior que "+BA.NumberToString(_labbotao.length-1)),BA.ObjectToCharSequence(""),ba);
_order = (int) (_labbotao.length-1);
 };
// Dots and spaces are stripped and accents removed through funlibrary, so "Sa ir." is stored as
// "Sair"; the stored form is what lookups and event names use.
_name = _name.replace(".","");
_nomebotao[_order] = _name.replace(" ","");
_nomebotao[_order] = funlibrary._tiraacento(ba,_nomebotao[_order]);
if ((_colortext).equals("") || (_colortext).equals("0")) { 
_colortext = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
// The argument's type name picks a kind: anything neither Bitmap nor String counts as "Picket",
// which the text path shows as a glyph.
_tipo = anywheresoftware.b4a.keywords.Common.GetType(_imagename_or_color_or_picket);
if ((_tipo.indexOf("Bitmap")!=-1)) { 
_tipo = "Bitmap";
 }
else if((_tipo.indexOf("String")!=-1)) { 
_tipo = "String";
 }
else {
_tipo = "Picket";
 };
if ((_tipo).equals("Bitmap")) { 
_titulo = "";
 }
else {
_titulo = BA.ObjectToString(_imagename_or_color_or_picket);
 };
// The lowercased string form of the argument decides below between a file, a glyph and the default
// icons.
_cpath = BA.ObjectToString(_imagename_or_color_or_picket).toLowerCase();
// nothing given: choose a default icon from the button name
if ((_cpath).equals("")) { 
// Known names get a fixed glyph character and are switched to the glyph path.
if ((_nomebotao[_order].toLowerCase()).equals("voltar") || (_nomebotao[_order].toLowerCase()).equals("sair")) { 
_titulo = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (58135)));
_cpath = _titulo;
_tipo = "Picket";
 }
else if((_nomebotao[_order].toLowerCase()).equals("help")) { 
// Only a four-character original name qualifies, so "Help" gets the glyph but "He lp" falls
// through as plain text.
if (_name.length()==4) { 
_titulo = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61736)));
_cpath = _titulo;
_tipo = "Picket";
 };
 }
else if((_nomebotao[_order].toLowerCase()).equals("lupa")) { 
_titulo = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (59574)));
_cpath = _titulo;
_tipo = "Picket";
 }
else if((_nomebotao[_order].toLowerCase()).equals("excluir") || (_nomebotao[_order].toLowerCase()).equals("lixeira")) { 
_titulo = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61460)));
_cpath = _titulo;
_tipo = "Picket";
 }
else if((_nomebotao[_order].toLowerCase()).equals("menu")) { 
_cpath = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61641)));
_titulo = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (58834)));
_cpath = _titulo;
_tipo = "Picket";
 }
else {
// Other names with no image or text end up showing the raw name as the button text.
if ((_cpath).equals("")) { 
_cpath = _name;
 }
else {
_cpath = _nomebotao[_order];
 };
 };
 };
// Each slot is one step of _mleftbotão plus 2.5% of the width further right, starting at 2.3%.
// With a width of 1080 px and _mleftbotão 107, order 3 gives (107 + 27) * 2 + 24.84 = 292.84 px.
_leftbotao = (_mleftbotão+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),ba))*(_order-1)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.3),ba);
// translucent gray circle used as the click effect behind the button
_sombrabotão[_order] = funlibrary._criacirculo(ba,(Object)(_painelbarra.getObject()),"Circulo",_leftbotao+_mespessura_do_botão/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),(_mespessura_da_barra/(double)2),(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba))/(double)2,(double) (0x7e808080));
// The circle stays hidden until a click or _setdisabledbutton shows it.
_sombrabotão[_order].setVisible(anywheresoftware.b4a.keywords.Common.False);
// A value containing a dot is treated as a file: an existing asset is loaded as a square bitmap of
// the button size and handled as an image.
if (_cpath.indexOf(".")>-1) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_cpath)) { 
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_cpath,(int) (_mespessura_do_botão),(int) (_mespessura_do_botão),anywheresoftware.b4a.keywords.Common.False);
_imagename_or_color_or_picket = _bmp.getObject();
_tipo = "Bitmap";
 };
if ((_tipo).equals("Bitmap")) { 
// This margin centres the square vertically: a bar of 100 px with a button of 80 px gives 10 px
// above and below.
_border_margin = (_mespessura_da_barra-_mespessura_do_botão)/(double)2;
// The event name is built from the stored name, but the Reflection listener set at the end is what
// handles clicks.
_labbotao[_order].Initialize(ba,"Menu_"+_nomebotao[_order]);
_painelbarra.AddView((View)(_labbotao[_order].getObject()),(int) (_leftbotao),(int) (_border_margin),(int) (_mespessura_do_botão),(int) (_mespessura_do_botão));
_labbotao[_order].SetBackgroundImageNew((Bitmap)(_imagename_or_color_or_picket));
// An image button shows no text: its name is what accessibility services read.
((View)_labbotao[_order].getObject()).setContentDescription(_name);
 }
else if(_tipo.equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Não foi possível carregar a imagem "+_cpath),BA.ObjectToCharSequence("Erro"),ba);
return null;
 };
 }
else {
// The text path adds the label with full parent size at _leftbotao and then narrows its width.
_labbotao[_order].Initialize(ba,"Menu_Novo");
// Parsing fails with an exception if _colortext is not numeric.
_labbotao[_order].setTextColor((int) (Double.parseDouble(_colortext)));
_labbotao[_order].setSingleLine(anywheresoftware.b4a.keywords.Common.False);
if ((_tipo).equals("Picket")) { 
// An icon button shows a font glyph: its name is what accessibility services read.
((View)_labbotao[_order].getObject()).setContentDescription(_name);
// Glyphs below 60000 use Material Icons and move 1.8% of the width to the left; higher ones use
// FontAwesome.
if (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_cpath))<60000) { 
_labbotao[_order].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_labbotao[_order].setTextSize((float) (_mtamanhofonte18));
_leftbotao = _leftbotao-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.8),ba);
 }
else {
_labbotao[_order].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labbotao[_order].setTextSize((float) (_mtamanhofonte18));
 };
// Only the first character is shown as the icon.
_labbotao[_order].setText(BA.ObjectToCharSequence(_cpath.substring(0,1)));
// The measured text size of the icon is kept in _mdadostexto.
_mdadostexto = funlibrary._pegatamanhotexto(ba,(Object)(_labbotao[_order].getObject()));
if (_cpath.substring(1,1).equals("") == false) { 
_labbotao[_order].Initialize(ba,"Menu_"+_nomebotao[_order]);
_labbotao[_order].setTextColor((int) (Double.parseDouble(_colortext)));
if (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_cpath))<60000) { 
_labbotao[_order].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_leftbotao = _leftbotao-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.8),ba);
 }
else {
_labbotao[_order].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
 };
_labbotao[_order].setText(BA.ObjectToCharSequence(_cpath.substring(1,1)));
 };
 }
else {
// Strings show their own text as the title, and other values fall back to the name, at the smaller
// title font size.
if ((_titulo).equals("") == false) { 
_labbotao[_order].setText(BA.ObjectToCharSequence(_titulo));
 }
else {
_labbotao[_order].setText(BA.ObjectToCharSequence(_name));
 };
_labbotao[_order].setTextSize((float) (_mtamanhofontetitulo));
 };
// Negative sizes -1 are Android's MATCH_PARENT, so the label fills the bar's height.
_painelbarra.AddView((View)(_labbotao[_order].getObject()),(int) (_leftbotao),(int) (0),(int) (-1),(int) (-1));
_labbotao[_order].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The width reaches from the label's left edge to 1% of the width before the bar's end: 1080 -
// 292.84 - 10.8 is about 776 px.
_labbotao[_order].setWidth((int) (_painelbarra.getWidth()-_leftbotao-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)));
 };
// The tag holds the slot number; the Reflection click listener passes it to _menu_click, which
// uses it as the index into all three arrays.
_labbotao[_order].setTag((Object)(_order));
_labbotao[_order].Invalidate();
_r = new Reflection();
_r.Target = (Object)(_labbotao[_order].getObject());
_r.SetOnClickListener(ba,"Menu_Click");
return null;
}
/**
 * Creates the bar panel, or rebuilds it when it already exists, then reattaches every created
 * button.
 */
public String  _criabarra() throws Exception{
PanelWrapper _painelbase = null;
double _largbarra = 0;
double _left = 0;
double _top = 0;
PanelWrapper _lb = null;
LabelWrapper _lab = null;
int _i = 0;
// width of the bar: activity panel, then activity, then the whole screen
try {
// The width comes from the activity viewed as a panel, or from the activity itself if that cast
// fails, or from 100% of the screen width if both fail.
_painelbase = new PanelWrapper();
_painelbase = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_mactivity.getObject()));
_largbarra = _painelbase.getWidth();
_painelbase = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
 }
catch (Exception e8) {
			ba.setLastException(e8);
try {
// Any exception from these two calls falls through to the full-screen width.
_mactivity.GetStartingIntent();
_largbarra = _mactivity.getWidth();
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
_largbarra = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba);
anywheresoftware.b4a.keywords.Common.LogImpl("42883599",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// an existing bar is removed and its size and position kept
if (_painelbarra.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_painelbarra.RemoveView();
_largbarra = _painelbarra.getWidth();
_top = _painelbarra.getTop();
_left = _painelbarra.getLeft();
 };
// The panel is transparent, so the visible background comes from the child filler and the border
// drawn below.
_painelbarra.Initialize(ba,"PainelBarra");
_painelbarra.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// a background containing "." is an image file name, otherwise a color
if (_mcolor_background_bar.indexOf(".")>-1) { 
// With rounded corners, a child fills the lower half of the bar. Its image label is moved up by
// half the thickness, so the image's lower half lines up with the bar's own lower half.
if (_mcorner_radius>0) { 
_lb = new PanelWrapper();
_lb.Initialize(ba,"");
_painelbarra.AddView((View)(_lb.getObject()),(int) (0),(int) (_mespessura_da_barra/(double)2),(int) (_largbarra),(int) (_mespessura_da_barra/(double)2));
_lab = new LabelWrapper();
_lab.Initialize(ba,"");
_lab.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_mcolor_background_bar,(int) (_largbarra),(int) (_mespessura_da_barra)).getObject()));
_lb.AddView((View)(_lab.getObject()),(int) (0),(int) (0),(int) (_largbarra),(int) (_mespessura_da_barra));
_lab.setTop((int) (-(_mespessura_da_barra/(double)2)));
// The local references are dropped once the views belong to the bar.
_lb = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(anywheresoftware.b4a.keywords.Common.Null)));
_lab = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(anywheresoftware.b4a.keywords.Common.Null)));
 };
 }
else {
// In colour mode the same lower-half strip is filled with the parsed colour, so the background
// must be a numeric string here.
if (_mcorner_radius>0) { 
_lab = new LabelWrapper();
_lab.Initialize(ba,"");
_painelbarra.AddView((View)(_lab.getObject()),(int) (0),(int) (_mespessura_da_barra/(double)2),(int) (_largbarra),(int) (_mespessura_da_barra/(double)2));
_lab.setColor((int) (Double.parseDouble(_mcolor_background_bar)));
_lab = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(anywheresoftware.b4a.keywords.Common.Null)));
 };
 };
// On the first build left and top are 0; a rebuild reuses the old panel's position.
_mactivity.AddView((View)(_painelbarra.getObject()),(int) (_left),(int) (_top),(int) (_largbarra),(int) (_mespessura_da_barra));
_mactivity.Invalidate();
// The raised elevation draws the bar above sibling views.
_painelbarra.setElevation((float) (20));
// The whole bar gets its background and corner radius from funlibrary.
funlibrary._criabordaarredondada(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_painelbarra.getObject())),_mcolor_background_bar,_mcorner_radius,0,(int) (0));
// The search box is recreated on every build, hidden, full width and just under the bar's height;
// _menu_click animates it open.
_txtpesquisa.Initialize(ba,"TxtPesquisa");
_painelbarra.AddView((View)(_txtpesquisa.getObject()),(int) (0),(int) (_malturainicialbotão),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_mespessura_da_barra-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba)));
_txtpesquisa.setVisible(anywheresoftware.b4a.keywords.Common.False);
_txtpesquisa.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_txtpesquisa.setTextColor((int) (0xff1a1e2c));
_txtpesquisa.setTag((Object)("TxtPesquisa"));
_txtpesquisa.BringToFront();
_txtpesquisa.setTextSize((float) (funlibrary._acertatamanhofonte(ba,16)));
_txtpesquisa.setGravity(99);
_txtpesquisa.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))});
// Buttons made before a rebuild move from the old bar to the new one, at the same place.
{
final int step63 = 1;
final int limit63 = (int) (_labbotao.length-1);
_i = (int) (1) ;
for (;(step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63);_i = ((int)(0 + _i + step63))  ) {
// Only slots where both views were initialized, which means slots filled by _createbutton, are
// moved. On the first build after _class_globals nothing qualifies.
if (_sombrabotão[_i].IsInitialized() && _labbotao[_i].IsInitialized()) { 
_sombrabotão[_i].RemoveView();
_painelbarra.AddView((View)(_sombrabotão[_i].getObject()),_sombrabotão[_i].getLeft(),_sombrabotão[_i].getTop(),_sombrabotão[_i].getWidth(),_sombrabotão[_i].getHeight());
_labbotao[_i].RemoveView();
_painelbarra.AddView((View)(_labbotao[_i].getObject()),_labbotao[_i].getLeft(),_labbotao[_i].getTop(),_labbotao[_i].getWidth(),_labbotao[_i].getHeight());
 };
 }
};
return "";
}
public int  _getcornerradius() throws Exception{
// The getters read the stored radius and font size, or the live bar panel's position and width.
return (int) (_mcorner_radius);
}
public int  _getleft() throws Exception{
return (int) (_painelbarra.getLeft());
}
public int  _getsizefontbutton() throws Exception{
return (int) (_mtamanhofontetitulo);
}
public int  _gettop() throws Exception{
return (int) (_painelbarra.getTop());
}
public boolean  _getvisiblebartitle() throws Exception{
// A panel whose string form funlibrary counts as null reports the bar as not visible.
if (funlibrary._isnull(ba,BA.ObjectToString(_painelbarra))==anywheresoftware.b4a.keywords.Common.False) { 
return _painelbarra.getVisible();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public int  _getwidth() throws Exception{
return (int) (_painelbarra.getWidth());
}
/**
 * Must be called before _createbutton. The order matters: innerInitialize resets all globals, the
 * sizes are computed next, and _criabarra last uses them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _activity,Object _layout,double _espessuradabarrainicial,String _corbarrabackground) throws Exception{
innerInitialize(_ba);
_mcallback = _activity;
anywheresoftware.b4a.keywords.Common.LogImpl("42818050","Initialize RoldanBarButtons",0);
funlibrary._memorialivre(ba);
_mcallback = _activity;
_mactivity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_layout));
_mespessura_da_barra = _espessuradabarrainicial;
if (_espessuradabarrainicial==0) { 
// A thickness of 0 means 7% of the screen height, for example 140 px on a 2000 px screen.
_mespessura_da_barra = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),ba);
 };
_mespessura_do_botão = _mespessura_da_barra-funlibrary._porcentagem(ba,20,_mespessura_da_barra);
// A null colour or "0" is replaced by the default bar colour string.
if (funlibrary._isnull(ba,_corbarrabackground)==anywheresoftware.b4a.keywords.Common.True || (_corbarrabackground).equals(BA.NumberToString(0))) { 
_mcolor_background_bar = BA.NumberToString(0xff3dc38e);
 }
else {
_mcolor_background_bar = _corbarrabackground;
 };
// The button offset uses the first button size, before the size is recomputed from the font below.
_malturainicialbotão = (_mespessura_da_barra-_mespessura_do_botão)/(double)2;
// The icon font starts as twice the button's share of the screen height. funlibrary then adjusts
// it, the title font and the final button size are derived from it, and the button size overwrites
// the value from the earlier step.
_mtamanhofonte18 = (funlibrary._porcentagem_quantoporcentoxdey(ba,_mespessura_do_botão,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)))*2;
_mtamanhofonte18 = funlibrary._acertatamanhofonte(ba,_mtamanhofonte18);
_mtamanhofonte18 = funlibrary._porcentagem(ba,250,_mtamanhofonte18);
_mtamanhofontetitulo = funlibrary._porcentagem(ba,65,_mtamanhofonte18);
_mespessura_do_botão = funlibrary._porcentagem(ba,285,_mtamanhofonte18);
_mdiferencaalturainicialbotãodocreate = -funlibrary._porcentagem(ba,5,_mtamanhofonte18);
// Spacing is 90% of the width divided by the array length, then minus 1: 972 / 9 - 1 = 107 px on a
// 1080 px screen.
_mleftbotão = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba)/(double)_labbotao.length-1;
_criabarra();
funlibrary._memorialivre(ba);
return "";
}
/**
 * _btn is the slot number taken from the label tag. The callback sub runs later through
 * CallSubDelayed, and the return value is the last search text captured.
 */
public String  _menu_click(Object _btn) throws Exception{
double _dist = 0;
String _sub = "";
IME _ime = null;
// the click effect of this button is still running
if (_sombrabotão[(int) (BA.ObjectToNumber(_btn))].getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
return "";
 };
// The circle is shown, animated by funlibrary and hidden again. The animation distance is half of
// 0.5% of the height plus 0.5% of the width.
_sombrabotão[(int) (BA.ObjectToNumber(_btn))].BringToFront();
_sombrabotão[(int) (BA.ObjectToNumber(_btn))].setVisible(anywheresoftware.b4a.keywords.Common.True);
_dist = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),ba)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),ba);
funlibrary._animarlabel(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_sombrabotão[(int) (BA.ObjectToNumber(_btn))].getObject())),(int) (90),_dist/(double)2,(double) (0),(double) (0),(double) (0),(double) (0));
_sombrabotão[(int) (BA.ObjectToNumber(_btn))].setVisible(anywheresoftware.b4a.keywords.Common.False);
// A stored name "Sair" gives the sub name "Menu_Sair_Click".
_sub = "Menu_"+_nomebotao[(int) (BA.ObjectToNumber(_btn))]+"_Click";
anywheresoftware.b4a.keywords.Common.LogImpl("43014670","Executando o Evento->"+_sub,0);
// Names containing lupa, ok or voltar in any case, or the lowercase text sair, open or close the
// search box.
if (_nomebotao[(int) (BA.ObjectToNumber(_btn))].toLowerCase().indexOf("lupa")>-1 || _nomebotao[(int) (BA.ObjectToNumber(_btn))].toLowerCase().indexOf("ok")>-1 || _nomebotao[(int) (BA.ObjectToNumber(_btn))].indexOf("sair")>-1 || _nomebotao[(int) (BA.ObjectToNumber(_btn))].toLowerCase().indexOf("voltar")>-1) { 
try {
// an open search box is closed and its text kept as the result
if (_txtpesquisa.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_txtpesquisa.BringToFront();
funlibrary._animarlabel(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_txtpesquisa.getObject())),(int) (400),(double) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.6),ba),(double) (_txtpesquisa.getTop()),(double) (_txtpesquisa.getHeight()));
_returntxtsearch = _txtpesquisa.getText();
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(ba);
_txtpesquisa.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
else if(_nomebotao[(int) (BA.ObjectToNumber(_btn))].toLowerCase().indexOf("lupa")>-1) { 
_txtpesquisa.setVisible(anywheresoftware.b4a.keywords.Common.True);
_txtpesquisa.BringToFront();
funlibrary._animarlabel(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_txtpesquisa.getObject())),(int) (400),(double) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.6),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),ba),(double) (_mespessura_da_barra-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.2),ba)));
_txtpesquisa.RequestFocus();
_txtpesquisa.setText(BA.ObjectToCharSequence(""));
_ime = new IME();
_ime.Initialize("");
_ime.ShowKeyboard((View)(_txtpesquisa.getObject()));
_returntxtsearch = "";
return "";
 };
 } 
       catch (Exception e77) {
			ba.setLastException(e77);
anywheresoftware.b4a.keywords.Common.LogImpl("43014699",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
;
 };
// The sub is looked up on the callback object; a missing sub is only logged.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_sub)) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_mcallback,_sub);
 }
else {
anywheresoftware.b4a.keywords.Common.LogImpl("43014706","Erro:  não foi possível encontrar a Sub '"+_sub+"' no Activity ",0);
 };
return _returntxtsearch;
}
public String  _setcornerradius(int _radius) throws Exception{
// Both branches store the radius and rebuild the bar, so the new radius applies right away.
if (funlibrary._isnull(ba,BA.ObjectToString(_painelbarra))==anywheresoftware.b4a.keywords.Common.False) { 
_mcorner_radius = _radius;
_criabarra();
 }
else {
_mcorner_radius = _radius;
_criabarra();
 };
return "";
}
public String  _setdisabledbutton(int _index) throws Exception{
try {
// An int always converts to numeric text, so the index branch runs. A disabled button gets its
// circle shown in front as a cover, and every typeface case does the same.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_index))==anywheresoftware.b4a.keywords.Common.True) { 
_labbotao[_index].setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sombrabotão[_index].BringToFront();
if (_labbotao[_index].getTypeface()!= null) { 
if (_labbotao[_index].getTypeface().equals(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME())) { 
_sombrabotão[_index].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.False));
 }
else {
_sombrabotão[_index].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.False));
 };
 }
else {
_sombrabotão[_index].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.False));
 };
 }
else {
{
final int step6 = 1;
// The name loop, reached only for non-numeric values, returns after the first slot whose name
// contains the text.
final int limit6 = (int) (_nomebotao.length);
int _i = (int) (1) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6);_i = ((int)(0 + _i + step6))  ) {
if ((_nomebotao[_i].toLowerCase().indexOf(BA.NumberToString(_index))>-1)) { 
_labbotao[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sombrabotão[_i].BringToFront();
if (_labbotao[_i].getTypeface()!= null) { 
if (_labbotao[_i].getTypeface().equals(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME())) { 
_sombrabotão[_i].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.False));
 }
else {
_sombrabotão[_i].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.False));
 };
 }
else {
_sombrabotão[_i].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.False));
 };
return "";
 };
 }
};
 };
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("43407917",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _setenabledbutton(int _index) throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_index))==anywheresoftware.b4a.keywords.Common.True) { 
// Enabling hides the covering circle again, the reverse of _setdisabledbutton.
_labbotao[_index].setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sombrabotão[_index].BringToFront();
if (_labbotao[_index].getTypeface()!= null) { 
if (_labbotao[_index].getTypeface().equals(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME())) { 
_sombrabotão[_index].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True));
 }
else {
_sombrabotão[_index].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True));
 };
 }
else {
_sombrabotão[_index].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True));
 };
 }
else {
{
final int step6 = 1;
final int limit6 = (int) (_nomebotao.length);
int _i = (int) (1) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6);_i = ((int)(0 + _i + step6))  ) {
if ((_nomebotao[_i].toLowerCase().indexOf(BA.NumberToString(_index))>-1)) { 
_labbotao[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sombrabotão[_i].BringToFront();
if (_labbotao[_i].getTypeface()!= null) { 
if (_labbotao[_i].getTypeface().equals(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME())) { 
_sombrabotão[_i].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True));
 }
else {
_sombrabotão[_i].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True));
 };
 }
else {
_sombrabotão[_i].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True));
 };
return "";
 };
 }
};
 };
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("43473454",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _setleft(int _left) throws Exception{
// Both paths only move the bar; unlike width or radius changes, no rebuild happens.
if (_mcorner_radius>0 && funlibrary._isnull(ba,BA.ObjectToString(_painelbarra))==anywheresoftware.b4a.keywords.Common.False) { 
_painelbarra.setLeft(_left);
return "";
 };
_painelbarra.setLeft(_left);
return "";
}
public String  _setsizefontbutton(int _size) throws Exception{
// Only the stored sizes change: the font scaled from _size, the title font and a button size from
// a factor of 288. Buttons already created keep their look.
_mtamanhofonte18 = funlibrary._porcentagem(ba,250,_size);
_mtamanhofontetitulo = funlibrary._porcentagem(ba,65,_mtamanhofonte18);
_mespessura_do_botão = funlibrary._porcentagem(ba,288,_mtamanhofonte18);
return "";
}
public String  _settop(int _top) throws Exception{
// Moves the live bar panel without a rebuild.
_painelbarra.setTop(_top);
return "";
}
public String  _setvisiblebartitle(boolean _visible) throws Exception{
// The visibility changes only when the bar panel exists and is initialized.
if (funlibrary._isnull(ba,BA.ObjectToString(_painelbarra))==anywheresoftware.b4a.keywords.Common.False && _painelbarra.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_painelbarra.setVisible(_visible);
 };
return "";
}
public String  _setvisiblebuttonfalse(String _btn) throws Exception{
// A numeric value hides that slot, and an out-of-range index is caught and logged. A name hides
// only the first slot whose stored name contains it in any case.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_btn)==anywheresoftware.b4a.keywords.Common.True) { 
try {
_labbotao[(int) (Double.parseDouble(_btn))].setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("43342344",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
else {
{
final int step3 = 1;
final int limit3 = (int) (_nomebotao.length-1);
int _i = (int) (1) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3);_i = ((int)(0 + _i + step3))  ) {
if ((_nomebotao[_i].toLowerCase().indexOf(_btn.toLowerCase())>-1)) { 
_labbotao[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
 };
 }
};
 };
return "";
}
public String  _setvisiblebuttontrue(String _btn) throws Exception{
// Works like _setvisiblebuttonfalse, but shows the button instead of hiding it.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_btn)==anywheresoftware.b4a.keywords.Common.True) { 
try {
_labbotao[(int) (Double.parseDouble(_btn))].setVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("43276807",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
else {
{
final int step3 = 1;
final int limit3 = (int) (_nomebotao.length-1);
int _i = (int) (1) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3);_i = ((int)(0 + _i + step3))  ) {
if ((_nomebotao[_i].toLowerCase().indexOf(_btn.toLowerCase())>-1)) { 
_labbotao[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
 };
 }
};
 };
return "";
}
public String  _setwidth(int _width) throws Exception{
// _criabarra reads the old panel's width during a rebuild, so setting the width first makes the
// new width carry into the new bar.
_painelbarra.setWidth(_width);
_criabarra();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then returns SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Shows a dialog built in code on top of the active activity. A hidden full-screen shadow panel
 * holds a bordered window with a title bar and a scroll view; the scroll view lists title/body
 * pairs from a map, with an optional acceptance checkbox and Cancel/Continue buttons. The caller
 * runs _initialize first, then any setters, then _show; _hide, _menu_cancela_click and
 * _btn_continuar_click close the dialog. Results go back to the callback object by sub name
 * through the shared two-element _xretorno array. The shadow panel's visibility is the only record
 * of whether the dialog is open.
 */
package Roldan.TelaComTexto;

import Roldan.BarButtons.roldanbarbuttons;
import Roldan.FunLibrary.funlibrary;
import Roldan.Translator.roldantranslator;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class roldantelacomtexto extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	/**
	 * Creates the BA context only on the first call, and fills the static sub table once for all
	 * instances. It then resets the fields through _class_globals, by reflection in shell mode or
	 * by raising the class_globals event otherwise.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "Roldan.TelaComTexto.roldantelacomtexto");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", roldantelacomtexto.class).invoke(this, new Object[] { null });
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Record with four text fields that Initialize sets to empty strings and flags as initialized;
	 * toString hands the formatting to BA.TypeToString.
	 */
	public static class _xdadostamanhotexto3 {
		public boolean IsInitialized;
		public String Height_1_linha;
		public String Height_Todas_linhas;
		public String Qtde_Linhas;
		public String Width_Comprimento_Total_Texto;

		public void Initialize() {
			IsInitialized = true;
			Height_1_linha = "";
			Height_Todas_linhas = "";
			Qtde_Linhas = "";
			Width_Comprimento_Total_Texto = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public Common __c = null;
	public B4XViewWrapper _painelprincipal;
	public B4XViewWrapper _painelborda;
	public B4XViewWrapper _painelsombra;
	public B4XViewWrapper _painelcomtexto;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewtelas;
	/**
	 * Result array sent to every callback: index 0 is "Ok" or "Cancel" and index 1 is "True" or
	 * "False" for the acceptance checkbox.
	 */
	public String[] _xretorno;
	public anywheresoftware.b4a.objects.ButtonWrapper _labbtnok;
	/**
	 * Holds the event name passed to _initialize, which _show later uses as the title bar text.
	 */
	public String _nom_jan = "";
	public String _meventname = "";
	public Object _mcallback;
	public B4XViewWrapper.XUI _xui;

	public double _width_da_janela;
	public double _heigth_da_janela;
	/**
	 * Each key is a section title and each value is its body text; _show lays the entries out in
	 * the map's order.
	 */
	public anywheresoftware.b4a.objects.collections.Map _maptexto_exibir;
	public double _esp_do_titulo;
	public boolean _exibir_seta;
	/**
	 * A non-empty value puts the dialog in acceptance mode: a checkbox with this text plus two
	 * buttons, no back arrow, and the back key no longer closes the dialog.
	 */
	public String _exibir_aceite = "";
	public boolean _exibir_botão_continuar;
	public String _cor_nom_img_barr = "";
	public String _cor_nom_img_fund = "";
	/**
	 * Border colour kept as the decimal string of a colour int, because _show parses it with
	 * Double.parseDouble; a non-numeric value makes that parse throw.
	 */
	public String _cor_bord = "";
	public double _xtamanhofontetexto;
	/**
	 * Kept as a numeric string and parsed wherever it is used; _initialize sets it to 3% of the
	 * screen width.
	 */
	public String _corner_radius = "";
	/**
	 * When true, the back key and presses on the shadow panel are ignored, so the dialog closes
	 * only through its buttons.
	 */
	public boolean _windows_moldal;
	/**
	 * Border thickness, set by _show to 0.6% of the screen width; the main panel is inset by this
	 * amount on every side.
	 */
	public double _width_edge;
	public anywheresoftware.b4a.objects.ButtonWrapper _labbtncalcel;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxaceite;
	public anywheresoftware.b4a.objects.ActivityWrapper _xactivity;
	public funlibrary _funlibrary;
	public dateutils _dateutils;

	/**
	 * _show attaches this as the key listener of the shadow panel. It returns true (consumed) for
	 * every key, so the back key that closes the dialog does not also close the activity.
	 */
	public boolean _activity_class_keypress(Object _tag, int _keycode, Object _event) throws Exception {
		if (_windows_moldal) {
			return true;
		}
		if (__c.Not(_isvisible())) {
			return true;
		}
		try {
			// A tecla voltar só fecha a janela quando não existe texto de aceite
			if (_keycode == __c.KeyCodes.KEYCODE_BACK) {
				// In acceptance mode the user has to press a button, so the back key leaves the
				// dialog open there.
				if (_exibir_aceite.equals("")) {
					_hide();
				}

				return true;
			}
			return true;

		} catch (Exception e) {
			ba.setLastException(e);
			anywheresoftware.b4a.keywords.Common.LogImpl("83080217",
					BA.ObjectToString(__c.LastException(ba)), 0);
			return false;

		}
	}

	/**
	 * When the user closes the activity, both close callbacks are queued with the current result,
	 * in the same order _hide uses.
	 */
	public String _activity_pause(boolean _userclosed) throws Exception {
		if (_userclosed == true) {
			try {
				__c.LogImpl("81900550", "Executando o Evento->TelaComTexto_Close", 0);
				if (__c.SubExists(ba, _mcallback, "TelaComTexto_Close")) {
					__c.CallSubDelayed2(ba, _mcallback, "TelaComTexto_Close", _xretorno);
				}
				__c.LogImpl("81900555", "Retornado para Close_TelaComTexto", 0);
				if (__c.SubExists(ba, _mcallback, "Close_TelaComTexto")) {
					__c.CallSubDelayed2(ba, _mcallback, "Close_TelaComTexto", _xretorno);
				}

			} catch (Exception e) {
				ba.setLastException(e);
				__c.LogImpl("81900560", BA.ObjectToString(__c.LastException(ba)), 0);
			}
		}
		return "";
	}

	/**
	 * Runs the press animation on the cancel button and then follows the same cancel path as the
	 * Menu_Cancela button.
	 */
	public String _btn_cancelar_click() throws Exception {
		funlibrary._animarlabel(ba,
				(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper
						.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),
								(android.view.View) (_labbtncalcel.getObject())),
				100, __c.PerXToCurrent((float) (2), ba), 0, 0, 0, 0);
		_menu_cancela_click();
		return "";
	}

	/**
	 * Continue button handler, reached through the "Btn_Continuar" event name that _show gives the
	 * button.
	 */
	public String _btn_continuar_click() throws Exception {
		funlibrary._animarlabel(ba,
				(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper
						.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),
								(android.view.View) (_labbtnok.getObject())),
				100, __c.PerXToCurrent((float) (2), ba), 0, 0, 0, 0);

		_xretorno[(int) (0)] = "Ok";
		// Index 1 becomes "True" only when acceptance text exists and the box is ticked; otherwise
		// it keeps the "False" that _show wrote.
		if (!_exibir_aceite.equals("") && _checkboxaceite.getChecked()) {
			_xretorno[(int) (1)] = "True";

		}

		// _hide queues the close callbacks before the continue callback, so the caller gets
		// TelaComTexto_Close and Close_TelaComTexto (both with "Ok") first.
		_hide();
		__c.LogImpl("82818060", "Executando o Evento->Btn_Continuar_TelaComTexto_Click", 0);
		try {
			if (__c.SubExists(ba, _mcallback, "Btn_Continuar_TelaComTexto_Click")) {
				__c.CallSubDelayed2(ba, _mcallback, "Btn_Continuar_TelaComTexto_Click", _xretorno);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			__c.LogImpl("82818067",
					"Não executou o Evento->TelaComTexto_Show -> provavelmente voce não passou o parametro 'Me' corretamente",
					0);
			__c.LogImpl("82818068", BA.ObjectToString(__c.LastException(ba)), 0);
		}

		return "";
	}

	/**
	 * Resets every field. The back arrow, the continue button and modal mode all start enabled,
	 * and the result array starts as two empty strings until _initialize or _show fills it.
	 */
	public String _class_globals() throws Exception {
		_painelprincipal = new B4XViewWrapper();
		_painelborda = new B4XViewWrapper();
		_painelsombra = new B4XViewWrapper();
		_painelcomtexto = new B4XViewWrapper();
		_scrollviewtelas = new anywheresoftware.b4a.objects.ScrollViewWrapper();
		_xretorno = new String[(int) (2)];
		java.util.Arrays.fill(_xretorno, "");
		_labbtnok = new anywheresoftware.b4a.objects.ButtonWrapper();
		_nom_jan = "";
		_meventname = "";
		_mcallback = new Object();
		_xui = new B4XViewWrapper.XUI();

		_width_da_janela = 0;
		_heigth_da_janela = 0;
		_maptexto_exibir = new anywheresoftware.b4a.objects.collections.Map();
		_esp_do_titulo = 0;
		_exibir_seta = true;
		_exibir_aceite = "";
		_exibir_botão_continuar = true;
		_cor_nom_img_barr = "";
		_cor_nom_img_fund = "";
		_cor_bord = "";
		_xtamanhofontetexto = 0;
		_corner_radius = "";
		_windows_moldal = true;
		_width_edge = 0;
		_labbtncalcel = new anywheresoftware.b4a.objects.ButtonWrapper();
		_checkboxaceite = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
		_xactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
		return "";
	}

	/**
	 * Draws a soft edge around a panel by stacking 1-dip white strips with falling elevations into
	 * the panel's parent. The parent is cast to BALayout, so the cast throws if the panel sits in
	 * any other kind of parent.
	 */
	public Object _colocasombra(anywheresoftware.b4a.objects.ConcreteViewWrapper _xpainel, double _brilho,
			int _qtdemaxcamada) throws Exception {
		double _xrecuo = 0.0;
		B4XViewWrapper _xview = null;
		anywheresoftware.b4a.objects.ActivityWrapper _xactivity2 = null;
		anywheresoftware.b4a.objects.PanelWrapper _xpanel = null;
		anywheresoftware.b4a.objects.PanelWrapper _xpanel2 = null;
		int _i = 0;
		double _xLeftPos = 0;
		double _xTopPos = 0;
		double _xAmplia = 0;
		double _xAltura = 0;

		_xpanel = new anywheresoftware.b4a.objects.PanelWrapper();
		_xpanel.setObject((android.view.ViewGroup) (_xpainel.getObject()));
		_xpanel.setElevation((float) (1 + _brilho));

		_xrecuo = 0;
		_xui = new B4XViewWrapper.XUI();

		// ** Existe o recurso DUMMY para simular a borda
		if ((_cor_bord.equals(BA.NumberToString(__c.Colors.Transparent)))) {
			_xrecuo = _width_edge;
		}

		_xactivity2 = (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper
				.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(),
						(anywheresoftware.b4a.BALayout) (_xpainel.getParent()));

		// The loop is inclusive, so qtdemaxcamada 8 gives 9 passes of three strips (left, right,
		// top), which is 27 views. Side strips start 4% of screen height below the top and are 10%
		// shorter; top strips are inset 4% of width on each side.
		for (_i = 0; _i <= _qtdemaxcamada; _i++) {
			// Lado esquerdo
			_xview = _xui.CreatePanel(ba, "");
			_xLeftPos = _xpainel.getLeft() + _xrecuo;
			_xTopPos = _xpainel.getTop() + __c.PerYToCurrent((float) (4), ba);
			_xAmplia = __c.DipToCurrent((int) (1));
			_xAltura = _xpainel.getHeight() - __c.PerYToCurrent((float) (10), ba);
			_xactivity2.AddView((android.view.View) (_xview.getObject()), (int) (_xLeftPos), (int) (_xTopPos),
					(int) (_xAmplia), (int) (_xAltura));

			_xview.setColor(__c.Colors.White);

			_xpanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
			_xpanel2.setObject((android.view.ViewGroup) (_xview.getObject()));
			_xpanel2.setElevation((float) (_brilho));

			// Lado direito
			_xview = _xui.CreatePanel(ba, "");
			_xLeftPos = _xpainel.getLeft() + _xpainel.getWidth() - __c.DipToCurrent((int) (1)) - _xrecuo;
			_xTopPos = _xpainel.getTop() + __c.PerYToCurrent((float) (4), ba);
			_xAmplia = __c.DipToCurrent((int) (1));
			_xAltura = _xpainel.getHeight() - __c.PerYToCurrent((float) (10), ba);
			_xactivity2.AddView((android.view.View) (_xview.getObject()), (int) (_xLeftPos), (int) (_xTopPos),
					(int) (_xAmplia), (int) (_xAltura));

			_xview.setColor(__c.Colors.White);

			_xpanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
			_xpanel2.setObject((android.view.ViewGroup) (_xview.getObject()));
			_xpanel2.setElevation((float) (_brilho));

			// Lado superior
			_xview = _xui.CreatePanel(ba, "");
			_xLeftPos = _xpainel.getLeft() + __c.PerXToCurrent((float) (4), ba);
			_xTopPos = _xpainel.getTop() + _xrecuo;
			_xAmplia = _xpainel.getWidth() - __c.PerXToCurrent((float) (8), ba);
			_xAltura = __c.DipToCurrent((int) (1));
			_xactivity2.AddView((android.view.View) (_xview.getObject()), (int) (_xLeftPos), (int) (_xTopPos),
					(int) (_xAmplia), (int) (_xAltura));

			_xview.setColor(__c.Colors.White);

			_xpanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
			_xpanel2.setObject((android.view.ViewGroup) (_xview.getObject()));
			_xpanel2.setElevation((float) (_brilho));

		}

		// Camadas da parte inferior
		for (_i = 0; _i <= (double) _qtdemaxcamada / 2; _i++) {
			_xview = _xui.CreatePanel(ba, "");
			_xLeftPos = _xpainel.getLeft() + __c.PerXToCurrent((float) (4), ba);
			_xTopPos = _xpainel.getTop() + _xpainel.getHeight() - __c.DipToCurrent((int) (1)) - _xrecuo;
			_xAmplia = _xpainel.getWidth() - __c.PerXToCurrent((float) (8), ba);
			_xAltura = __c.DipToCurrent((int) (1));
			_xactivity2.AddView((android.view.View) (_xview.getObject()), (int) (_xLeftPos), (int) (_xTopPos),
					(int) (_xAmplia), (int) (_xAltura));

			_xview.setColor(__c.Colors.White);
			_xpanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
			_xpanel2.setObject((android.view.ViewGroup) (_xview.getObject()));
			_xpanel2.setElevation((float) (_brilho / 8));

			// 2a camada
			_xview = _xui.CreatePanel(ba, "");
			_xLeftPos = _xpainel.getLeft() + __c.PerXToCurrent((float) (4), ba);
			_xTopPos = _xpainel.getTop() + _xpainel.getHeight() - __c.DipToCurrent((int) (1)) - _xrecuo;
			_xAmplia = _xpainel.getWidth() - __c.PerXToCurrent((float) (8), ba);
			_xAltura = __c.DipToCurrent((int) (1));
			_xactivity2.AddView((android.view.View) (_xview.getObject()), (int) (_xLeftPos), (int) (_xTopPos),
					(int) (_xAmplia), (int) (_xAltura));

			_xview.setColor(__c.Colors.White);

			_xpanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
			_xpanel2.setObject((android.view.ViewGroup) (_xview.getObject()));
			_xpanel2.setElevation((float) (_brilho / 6));
			// 3a camada

			_xview = _xui.CreatePanel(ba, "");
			_xLeftPos = _xpainel.getLeft() + __c.PerXToCurrent((float) (4), ba);
			_xTopPos = _xpainel.getTop() + _xpainel.getHeight() - __c.DipToCurrent((int) (1)) - _xrecuo;
			_xAmplia = _xpainel.getWidth() - __c.PerXToCurrent((float) (8), ba);
			_xAltura = __c.DipToCurrent((int) (1));
			_xactivity2.AddView((android.view.View) (_xview.getObject()), (int) (_xLeftPos), (int) (_xTopPos),
					(int) (_xAmplia), (int) (_xAltura));

			_xview.setColor(__c.Colors.White);

			_xpanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
			_xpanel2.setObject((android.view.ViewGroup) (_xview.getObject()));
			_xpanel2.setElevation((float) (_brilho / 4));

			// 4a camada

			_xview = _xui.CreatePanel(ba, "");
			_xLeftPos = _xpainel.getLeft() + __c.PerXToCurrent((float) (4), ba);
			_xTopPos = _xpainel.getTop() + _xpainel.getHeight() - __c.DipToCurrent((int) (1)) - _xrecuo;
			_xAmplia = _xpainel.getWidth() - __c.PerXToCurrent((float) (8), ba);
			_xAltura = __c.DipToCurrent((int) (1));
			_xactivity2.AddView((android.view.View) (_xview.getObject()), (int) (_xLeftPos), (int) (_xTopPos),
					(int) (_xAmplia), (int) (_xAltura));

			_xview.setColor(__c.Colors.White);

			_xpanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
			_xpanel2.setObject((android.view.ViewGroup) (_xview.getObject()));
			_xpanel2.setElevation((float) (_brilho / 3));
			// 5a camada
			_xview = _xui.CreatePanel(ba, "");
			_xLeftPos = _xpainel.getLeft() + __c.PerXToCurrent((float) (4), ba);
			_xTopPos = _xpainel.getTop() + _xpainel.getHeight() - __c.DipToCurrent((int) (1)) - _xrecuo;
			_xAmplia = _xpainel.getWidth() - __c.PerXToCurrent((float) (8), ba);
			_xAltura = __c.DipToCurrent((int) (1));
			_xactivity2.AddView((android.view.View) (_xview.getObject()), (int) (_xLeftPos), (int) (_xTopPos),
					(int) (_xAmplia), (int) (_xAltura));

			_xview.setColor(__c.Colors.White);

			_xpanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
			_xpanel2.setObject((android.view.ViewGroup) (_xview.getObject()));
			_xpanel2.setElevation((float) (_brilho / 2));

		}

		return null;
	}

	/**
	 * Truncates the stored radius string to an int; it throws if the string is not numeric.
	 */
	public int _getcornerradius() throws Exception {
		// Pega o tamanho do Corner Radius
		return (int) (Double.parseDouble(_corner_radius));
	}

	/**
	 * The early return for a hidden dialog means the close callbacks fire at most once per
	 * opening. The views are hidden and taken off the activity; the next _show builds new ones.
	 */
	public String _hide() throws Exception {
		try {

			if (!(_isvisible())) {
				return "";
			}

			_painelsombra.setVisible(false);
			((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_painelsombra.getObject()))).RemoveView();

			// parte para o usuario
			__c.LogImpl("83014662", "Executando o Evento->TelaComTexto_Close", 0);
			if (__c.SubExists(ba, _mcallback, "TelaComTexto_Close")) {
				__c.CallSubDelayed2(ba, _mcallback, "TelaComTexto_Close", _xretorno);
			}
			__c.LogImpl("83014667", "Retornado para Close_TelaComTexto", 0);
			if (__c.SubExists(ba, _mcallback, "Close_TelaComTexto")) {
				__c.CallSubDelayed2(ba, _mcallback, "Close_TelaComTexto", _xretorno);
			}

		} catch (Exception e) {
			ba.setLastException(e);
			__c.LogImpl("83014673",
					"Não executou o Evento->TelaComTexto_Show -> provavelmente voce não passou o parametro 'Me' corretamente",
					0);
			__c.LogImpl("83014674", BA.ObjectToString(__c.LastException(ba)), 0);
		}

		return "";
	}

	/**
	 * Must run before any other method, because it creates the BA context and resets the fields.
	 * It also sets the default window to 85% of the screen in each direction and the result to
	 * Cancel/False.
	 */
	public String _initialize(BA ba, Object _callback, String _eventname, anywheresoftware.b4a.objects.collections.Map _map_texto)
			throws Exception {
		innerInitialize(ba);

		__c.ProgressDialogHide();
		_nom_jan = _eventname;
		_mcallback = _callback;
		_maptexto_exibir = _map_texto;
		_width_da_janela = __c.PerXToCurrent((float) (85), this.ba);
		_heigth_da_janela = __c.PerYToCurrent((float) (85), this.ba);
		_xretorno[(int) (0)] = "Cancel";
		_xretorno[(int) (1)] = "False";

		_corner_radius = BA.NumberToString(__c.PerXToCurrent((float) (3), this.ba));
		return "";
	}

	/**
	 * Treats null, blank-after-trim, the literal "null", the string form of Common.Null and any
	 * text containing the "Attributes={space=preserve}" marker as empty.
	 */
	public boolean _isnull(String _string) throws Exception {
		// ** Is NULL
		if (_string == null) {
			return true;
		}
		if (_string.trim().equals("")) {
			return true;
		}
		if (_string.equals("null")) {
			return true;
		}
		if (_string.compareTo(BA.ObjectToString(__c.Null)) == 0) {
			return true;
		}
		if (_string.indexOf("Attributes={space=preserve}") > -1) {
			return true;
		}
		return false;
	}

	/**
	 * Reads the shadow panel's visibility, which _show and _hide switch and which every handler
	 * uses as the open/closed state.
	 */
	public boolean _isvisible() throws Exception {
		// *** is visible
		return _painelsombra.getVisible();

	}

	/**
	 * Writes Cancel/False before _hide so the close callbacks report a cancel, then queues
	 * Btn_Cancela_TelaComTexto_Click with the same array.
	 */
	public String _menu_cancela_click() throws Exception {

		_xretorno[(int) (0)] = "Cancel";
		_xretorno[(int) (1)] = "False";
		_hide();

		__c.LogImpl("82883589", "Executando o Evento->Btn_Cancela_TelaComTexto_Click", 0);
		try {
			if (__c.SubExists(ba, _mcallback, "Btn_Cancela_TelaComTexto_Click")) {
				__c.CallSubDelayed2(ba, _mcallback, "Btn_Cancela_TelaComTexto_Click", _xretorno);
			}

		} catch (Exception e) {
			ba.setLastException(e);
			__c.LogImpl("82883596", BA.ObjectToString(__c.LastException(ba)), 0);

		}
		return "";
	}

	/**
	 * Receives touches on the shadow panel through its "PainelSombra" event name. When the dialog
	 * is not modal, a press (action 0) anywhere on it cancels the dialog.
	 */
	public String _painelsombra_touch(int _action, float _x, float _y) throws Exception {

		if (_action == android.view.MotionEvent.ACTION_DOWN) {
			if (_windows_moldal) {
				return "";
			}
			_menu_cancela_click();
		}
		return "";
	}

	/**
	 * Measures the full text height of a Label or CheckBox in pixels. A WebView or any other type
	 * gives 0.
	 */
	public double _pegatamanhotextoheighttotal(Object _view) throws Exception {
		StringUtils _measure = new StringUtils();
		anywheresoftware.b4a.objects.LabelWrapper _label = new LabelWrapper();

		anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _check = new CompoundButtonWrapper.CheckBoxWrapper();
		anywheresoftware.b4a.objects.ActivityWrapper _xactivity = new ActivityWrapper();

		double _altura = 0;
		if (funlibrary._gettypeobject(ba, _view).equals("Label")) {
			_label.setObject((android.widget.TextView) (_view));
			_altura = _measure.MeasureMultilineTextHeight((android.widget.TextView) _label.getObject(),
					BA.ObjectToCharSequence(_label.getText()));

		} else if (funlibrary._gettypeobject(ba, _view).equals("CheckBox")) {
			// A CheckBox cannot be measured directly, so its text and text size go into a
			// temporary full-screen label on the active activity. That label is measured and then
			// removed.
			_check.setObject((android.widget.CheckBox) (_view));
			_label = new anywheresoftware.b4a.objects.LabelWrapper();
			_label.Initialize(ba, "");
			_xactivity = funlibrary._pegaactivityativa(ba);
			_xactivity.AddView(_label.getObject(), (int) (0), (int) (0), __c.PerXToCurrent(100, ba),
					__c.PerYToCurrent(100, ba));
			_label.setTextSize((float) (_check.getTextSize()));
			_label.setText(BA.ObjectToCharSequence(_check.getText()));

			_altura = _measure.MeasureMultilineTextHeight((android.widget.TextView) _label.getObject(),
					BA.ObjectToCharSequence(_label.getText()));
			_label.RemoveView();

		} else if (funlibrary._gettypeobject(ba, _view).equals("WebView")) {
			_altura = 0;

		}

		return _altura;
	}

	public String _setbox_heigth(double _xheigth) throws Exception {
		_heigth_da_janela = _xheigth;
		return "";
	}

	public String _setbox_width(double _xwidth) throws Exception {
		_width_da_janela = _xwidth;
		return "";
	}

	public String _setcor_borda(String _nom_imagem_ou_cor) throws Exception {
		_cor_bord = _nom_imagem_ou_cor;

		return "";
	}

	public String _setcor_ou_nome_imagem_da_barra(String _nom_imagem_ou_cor) throws Exception {
		_cor_nom_img_barr = _nom_imagem_ou_cor;

		return "";
	}

	public String _setcor_ou_nome_imagem_do_fundo(String _nom_imagem_ou_cor) throws Exception {
		_cor_nom_img_fund = _nom_imagem_ou_cor;
		return "";
	}

	/**
	 * Stores the int as a string so the parsing in _show and _getcornerradius sees the same format
	 * as the default.
	 */
	public String _setcornerradius(int _xcornerradius) throws Exception {
		_corner_radius = BA.NumberToString(_xcornerradius);

		return "";
	}

	/**
	 * Passed to the title bar in _show as its thickness.
	 */
	public String _setespessura_do_titulo(double _in_espessura_em_pixel) throws Exception {

		_esp_do_titulo = _in_espessura_em_pixel;

		return "";
	}

	public String _setexibirbotaocontinuar(boolean _partebotaocontinuar) throws Exception {
		_exibir_botão_continuar = _partebotaocontinuar;
		return "";
	}

	public String _setexibirsetavoltar(boolean _voltar) throws Exception {
		_exibir_seta = _voltar;

		return "";
	}

	public String _setmoldal(boolean _valor_moldal) throws Exception {
		_windows_moldal = _valor_moldal;
		return "";
	}

	public String _settexto_do_exibir_aceite(String _texto_perf_aceitar) throws Exception {
		_exibir_aceite = _texto_perf_aceitar;

		return "";
	}

	/**
	 * Builds every view from scratch on each call, so setters called after _show only take effect
	 * at the next _show.
	 */
	public String _show() throws Exception {
		// ** Show

		// An open dialog is left as it is: no second one is built over it.
		if (_painelsombra.IsInitialized() && _isvisible()) {
			return "";
		}
		_xretorno[(int) (0)] = "Cancel";
		_xretorno[(int) (1)] = "False";
		_xactivity = funlibrary._pegaactivityativa(this.ba);

		// With no border colour set, the border defaults to blue.
		if (_cor_bord.equals("")) {
			_cor_bord = BA.NumberToString(__c.Colors.Blue);
		}
		// With no background colour or image set, the window is white.
		if (_cor_nom_img_fund.equals("")) {
			_cor_nom_img_fund = BA.NumberToString(__c.Colors.White);
		}

		funlibrary._mdadostamanhotexto _dados = new funlibrary._mdadostamanhotexto();

		anywheresoftware.b4a.objects.LabelWrapper _labtexto = new LabelWrapper();
		anywheresoftware.b4a.objects.LabelWrapper _labtitulo = new LabelWrapper();

		double _elevacao = 0;
		double _alturabarra = 0;
		double _ypos = 0;

		// _elevacao is the base elevation (50 dip); later layers add 1 each so they stack above the
		// shadow. _alturabarra, 7% of screen height, is the space reserved for the title bar, and the
		// content scroll view starts below it.
		_elevacao = __c.DipToCurrent((int) (50));
		_alturabarra = __c.PerYToCurrent((float) (7), this.ba);
		_ypos = _alturabarra;

		_width_edge = __c.PerXToCurrent((float) (0.6), this.ba); // ** Espessura do DUMY

		// H2----Painel da Sombra

		_painelsombra = _xui.CreatePanel(this.ba, "PainelSombra");

		// The shadow panel covers the whole screen and stays hidden while the rest of the layout
		// is built.
		_xactivity.AddView((android.view.View) (_painelsombra.getObject()), 0, 0, (int) (__c.PerXToCurrent((float) (100), this.ba)), (int) (__c.PerYToCurrent((float) (100), this.ba)));

		_painelsombra.setVisible(false);
		anywheresoftware.b4a.objects.PanelWrapper _xpanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
		_xpanel2.setObject((android.view.ViewGroup) (_painelsombra.getObject()));
		_xpanel2.setElevation((float) (_elevacao));
		// Fim do H2

		anywheresoftware.b4a.objects.ButtonWrapper _btnfundo = new anywheresoftware.b4a.objects.ButtonWrapper();
		_btnfundo.Initialize(this.ba, "");
		// Nesta parte do hr é fixo no centro
		double _leftpos = 0;
		double _toppos = 0;

		// ** Colocando no centro da Tela
		_leftpos = (__c.PerXToCurrent((float) (100), this.ba) - _width_da_janela) / 2;
		_toppos = (__c.PerYToCurrent((float) (100), this.ba) - _heigth_da_janela) / 2;
		// A transparent button fills the window's rectangle underneath the border panel, which is
		// added next with the same bounds.
		_painelsombra.AddView((android.view.View) (_btnfundo.getObject()), (int) (_leftpos), (int) (_toppos), (int) (_width_da_janela), (int) (_heigth_da_janela));
		_btnfundo.setColor(__c.Colors.Transparent);

		_painelborda = _xui.CreatePanel(this.ba, "PainelBorda");
		// H3 criando o painel que vai ter o borda
		_painelsombra.AddView((android.view.View) (_painelborda.getObject()), (int) (_leftpos), (int) (_toppos), (int) (_width_da_janela),
				(int) (_heigth_da_janela));

		_painelborda.setColor((int) (Double.parseDouble(_cor_bord)));
		_xpanel2.setObject((android.view.ViewGroup) (_painelborda.getObject()));
		// At a density of 2 the elevations come out as 100 for the shadow panel, 101 for the
		// border and 131 for the edge strips; the main panel then gets 132 and the text panel 133.
		_elevacao = _elevacao + 1;
		_xpanel2.setElevation((float) (_elevacao));

		_elevacao = _elevacao + 30;
		_colocasombra(
				(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper
						.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),
								(android.view.View) (_painelborda.getObject())),
				_elevacao, 8);

		// H4 -----Criando o Painel principal
		double _principal_width = 0;
		double _principal_height = 0;
		// The main panel is the border panel shrunk by the border thickness on each side, so the
		// border colour shows as a frame.
		_principal_width = _painelborda.getWidth() - _width_edge * 2;
		_principal_height = _painelborda.getHeight() - _width_edge * 2;

		_painelprincipal = _xui.CreatePanel(this.ba, "PainelPrincipal");
		_painelsombra.AddView((android.view.View) (_painelprincipal.getObject()), (int) (_leftpos + _width_edge),
				(int) (_toppos + _width_edge), (int) (_principal_width), (int) (_principal_height));

		_elevacao = _elevacao + 1;
		_xpanel2.setObject((android.view.ViewGroup) (_painelprincipal.getObject()));
		_xpanel2.setElevation((float) (_elevacao));

		// Reads back the real size of the main panel for the rest of the layout.
		_principal_width = _painelprincipal.getWidth();
		_principal_height = _painelprincipal.getHeight();
		// Fim do H4

		// Inicio da Parte textual
		// H5
		_scrollviewtelas.Initialize(this.ba, (int) (0));
		_scrollviewtelas.BringToFront();

		// The scroll view's inner panel becomes the text panel that all content is added to.
		_painelcomtexto = (B4XViewWrapper) (B4XViewWrapper
				.ConvertToWrapper((anywheresoftware.b4a.objects.B4XViewWrapper) new B4XViewWrapper(),
						(android.view.View) (_scrollviewtelas.getPanel().getObject())));
		_scrollviewtelas.setColor(__c.Colors.Transparent);
		_painelcomtexto.setColor(__c.Colors.Transparent);

		// The scroll view starts 1% of height below the title area and ends a third of the corner
		// radius plus 2% of height above the bottom, so the rounded corners do not clip it.
		_painelprincipal.AddView((android.view.View) (_scrollviewtelas.getObject()), (int) (0),
				(int) (_ypos + __c.PerYToCurrent((float) (1), this.ba)),
				(int) (_principal_width),
				(int) (_principal_height - _ypos - Double.parseDouble(_corner_radius) / 3 - __c.PerYToCurrent((float) (2), this.ba)));

		_painelcomtexto.BringToFront();

		anywheresoftware.b4a.objects.PanelWrapper _xpaneltexto = new anywheresoftware.b4a.objects.PanelWrapper();
		_xpaneltexto.setObject((android.view.ViewGroup) (_painelcomtexto.getObject()));
		_elevacao = _elevacao + 1;
		_xpaneltexto.setElevation((float) (_elevacao));

		double _largura_texto = 0;
		// Vertical cursor inside the text panel. It starts at -2% of height, so the first title,
		// after its 4.2% step, lands at 2.2%.
		_ypos = -__c.PerYToCurrent((float) (2), this.ba); // Espaçamento
		// Colocando os textos na tela

		_xtamanhofontetexto = funlibrary._acertatamanhofonte(this.ba, 14);
		double _xtam_font_titulo = 0;
		double _leftpos_txt = 0;

		_xtam_font_titulo = funlibrary._acertatamanhofonte(this.ba, 16);
		_leftpos_txt = __c.PerXToCurrent((float) (2.5), this.ba);
		// _largura_texto, the scroll view width minus twice the border thickness, is the width of the
		// titles and of the checkbox.
		_largura_texto = _scrollviewtelas.getWidth() - _width_edge * 2;

		funlibrary._mdadostamanhotexto _medida = null;
		double _alturatxt = 0;
		_alturatxt = 0;

		String _textoexib = "";

		double _altura_total_label = 0;
		int _xi1 = 0;
		// Each map entry adds a title label and then either a body label or, for HTML, a WebView.
		// The cursor moves down by each item's measured height.
		for (_xi1 = 0; _xi1 <= _maptexto_exibir.getSize() - 1; _xi1++) {
			_textoexib = BA.ObjectToString(_maptexto_exibir.GetKeyAt(_xi1));

			// An empty title moves the cursor back 5% before the 4.2% step, so the empty label
			// takes a net -0.8% of height instead of a line.
			if (_isnull(_textoexib)) {
				// Titulo vazio: recua a posição
				_ypos = _ypos - __c.PerYToCurrent((float) (5), this.ba);
				__c.LogImpl("81835112", BA.NumberToString(_ypos), 0);
				_textoexib = "";

			}
			_ypos = _ypos + __c.PerYToCurrent((float) (4.2), this.ba);
			_labtitulo.Initialize(this.ba, "");

			_labtitulo.setText(BA.ObjectToCharSequence(_textoexib));
			_labtitulo.setTextSize((float) (_xtam_font_titulo));
			_labtitulo.setTextColor(__c.Colors.Blue);
			_labtitulo.setSingleLine(false);

			_painelcomtexto.AddView((android.view.View) (_labtitulo.getObject()), (int) (_leftpos_txt), (int) (_ypos),
					(int) (_largura_texto), (int) (-2));

			// The height comes back as a string in the record's Height_Todas_linhas field and is
			// parsed to a double.
			_medida = funlibrary._pegatamanhotexto(this.ba, _labtitulo.getObject());
			_altura_total_label = Double.parseDouble(_medida.Height_Todas_linhas);

			_ypos = _ypos + _altura_total_label;

			_textoexib = BA.ObjectToString(_maptexto_exibir.GetValueAt(_xi1));

			// An empty body moves the cursor up by 5% of height, which cancels most of the 3% gap
			// added before the body label.
			if (_isnull(_textoexib)) {
				// Texto vazio: recua a posição
				_ypos = _ypos - __c.PerYToCurrent((float) (5), this.ba);
				__c.LogImpl("81835132", BA.NumberToString(_ypos), 0);
				_textoexib = "";

			}

			// A body containing "</div>" is shown as HTML in a WebView; any other body becomes a
			// plain label.
			if (_textoexib.indexOf("</div>") == -1) {
				_labtexto.Initialize(this.ba, "");

				_labtexto.setText(BA.ObjectToCharSequence(_textoexib));
				_labtexto.setTextSize((float) (_xtamanhofontetexto));
				_labtexto.setTextColor(__c.Colors.DarkGray);
				_labtexto.setSingleLine(false);

				_ypos = _ypos + __c.PerYToCurrent((float) (3), this.ba); // Espaço

				_painelcomtexto.AddView((android.view.View) (_labtexto.getObject()), (int) (_leftpos_txt), (int) (_ypos),
						(int) (_largura_texto - _leftpos_txt), (int) (-2));

				_medida = funlibrary._pegatamanhotexto(this.ba, _labtexto.getObject());
				_altura_total_label = Double.parseDouble(_medida.Height_Todas_linhas);

				_ypos = _ypos + _altura_total_label;

			} else

			{
				// Conteúdo em HTML -> WebView
				anywheresoftware.b4a.objects.WebViewWrapper _webview = new WebViewWrapper();
				_webview.Initialize(this.ba, "WebView1");

				_painelcomtexto.AddView((android.view.View) (_webview.getObject()), (int) (__c.PerXToCurrent((float) (1), this.ba)),
						(int) (_ypos), (int) (-1), (int) (-2));
				_webview.LoadHtml(_textoexib);

				// Zooms out until Zoom reports no further change.
				while (_webview.Zoom(false)) {

				}

				// A hidden label holding the raw HTML is measured to estimate how tall the WebView
				// needs to be.
				_labtexto.Initialize(this.ba, "");

				_labtexto.setVisible(false);
				_labtexto.setText(BA.ObjectToCharSequence(_maptexto_exibir.GetValueAt(_xi1)));
				_labtexto.setTextSize((float) (_xtamanhofontetexto));
				_labtexto.setSingleLine(false);
				_painelcomtexto.AddView((android.view.View) (_labtexto.getObject()),
						(int) (__c.PerXToCurrent((float) (1), this.ba)), (int) (_ypos), -1, -2);

				_dados = funlibrary._pegatamanhotexto(this.ba, _labtexto.getObject());

				__c.DoEvents();
				_alturatxt = Double.parseDouble(_dados.Height_Todas_linhas);
				// The WebView height is funlibrary._porcentagem(13, measured height) plus 1200
				// pixels, and the cursor then moves past that height.
				_webview.setHeight((int) (funlibrary._porcentagem(this.ba, 13, _alturatxt) + 1200));

				_ypos = _ypos + _webview.getHeight();

			}

		}

		// Adds 14% of height below the last entry, then sizes the text panel to the final cursor.
		_ypos = _ypos + __c.PerYToCurrent((float) (14), this.ba);
		_painelcomtexto.setHeight((int) (_ypos));

		// *****exibindo a parte da visao
		// The dialog becomes visible before the rounded backgrounds are applied. The main panel
		// gets the background colour or image; the border panel gets a transparent fill with an
		// edge of _width_edge in the border colour.
		_painelsombra.setVisible(true);
		funlibrary._criabordaarredondada(this.ba,
				(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper
						.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),
								(android.view.View) (_painelprincipal.getObject()))),
				_cor_nom_img_fund, Double.parseDouble(_corner_radius), 0, 0);

		funlibrary._criabordaarredondada(this.ba,
				(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper
						.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),
								(android.view.View) (_painelborda.getObject()))),
				__c.Colors.Transparent, Double.parseDouble(_corner_radius), _width_edge,
				(int) (Double.parseDouble(_cor_bord)));
		// Keeps the border's edge drawn above the main panel's corners.
		_painelborda.BringToFront();

		// The title bar is built inside the main panel with the stored thickness and bar colour or
		// image, shares the corner radius, and sits 2 dip higher.
		roldanbarbuttons _barra_bt = new roldanbarbuttons();
		_barra_bt._initialize(this.ba, this, _painelprincipal.getObject(), _esp_do_titulo, _cor_nom_img_barr);
		_barra_bt._setcornerradius((int) (Double.parseDouble(_corner_radius)));
		_barra_bt._settop(-__c.DipToCurrent((int) (2)));

		_exibir_aceite = _exibir_aceite.trim();
		// A back-arrow "Cancela" button with default image 1 goes in slot 1 and the title in slot
		// 2 only when there is no acceptance text and the arrow is enabled. Otherwise the title
		// alone takes slot 1.
		if (_exibir_aceite.equals("") && _exibir_seta) {

			_barra_bt._createbutton("Cancela", funlibrary._pegaimagemdefauemstring(ba, 1).getObject(), "",
					1);

			_barra_bt._createbutton(_nom_jan, "", "", 2);
		} else {
			_barra_bt._createbutton(_nom_jan, "", "", 1);

		}

		// Buttons and the checkbox use funlibrary._porcentagem(80, body font size).
		_xtamanhofontetexto = funlibrary._porcentagem(this.ba, 80, _xtamanhofontetexto);

		double _leftbtn = 0;
		double _btnalt = 0;
		double _btntop = 0;

		_btnalt = __c.PerXToCurrent((float) (10), this.ba);

		// *** Checar se tem área suficiente para botão
		if (_painelcomtexto.getHeight() < _scrollviewtelas.getHeight()) {
			_painelcomtexto.setHeight(_scrollviewtelas.getHeight() - __c.PerXToCurrent((float) (10), this.ba));
		}

		CanvasWrapper.BitmapWrapper _btn_bitmap = new CanvasWrapper.BitmapWrapper();
		_btn_bitmap = funlibrary._pegaimagemdefauemstring(ba, 3);

		// The default button top is 8% of screen height above the bottom of the text panel.
		_btntop = _painelcomtexto.getHeight() - __c.PerYToCurrent((float) (8), this.ba);

		double _larg_principal = 0;

		_larg_principal = _largura_texto;
		// --Checkbox
		double _posi_inicial = 0;
		// Acceptance mode puts the checkbox 2% above the button line, then two buttons 6% of
		// height below its measured text. Each button is 35% of width wide, with three equal gaps:
		// a 900-px scroll view on a 1080-px screen gives (900 - 2*378)/3 = 48, so Cancel sits at
		// 48 and Continue at 2*48 + 378 = 474.
		if (!(_exibir_aceite.equals(""))) {

			_posi_inicial = _btntop - __c.PerYToCurrent((float) (2), this.ba);
			_checkboxaceite.Initialize(this.ba, "");

			_painelcomtexto.AddView((android.view.View) (_checkboxaceite.getObject()),
					(int) (__c.PerXToCurrent((float) (2), this.ba)), (int) (_posi_inicial), (int) (_larg_principal),
					(int) (-2));

			_checkboxaceite.setText(BA.ObjectToCharSequence(_exibir_aceite));
			_checkboxaceite.setTextSize((float) (_xtamanhofontetexto));

			_alturatxt = _pegatamanhotextoheighttotal(_checkboxaceite.getObject());

			_larg_principal = __c.PerXToCurrent((float) (35), this.ba);
			_leftbtn = (_scrollviewtelas.getWidth() - _larg_principal * 2) / 3;
			_btntop = _posi_inicial + _alturatxt + __c.PerYToCurrent((float) (6), this.ba);
			// The text panel grows to reach 14% of width below the button top, so the buttons can
			// be scrolled into view.
			_painelcomtexto.setHeight((int) (__c.PerXToCurrent((float) (14), this.ba) + _btntop));

			// The event name "Menu_Cancela" sends this button's clicks straight to
			// _menu_cancela_click.
			_labbtncalcel.Initialize(this.ba, "Menu_Cancela");

			_labbtncalcel.setText(BA.ObjectToCharSequence("Cancelar"));
			_labbtncalcel.setPadding(new int[] { (int) (__c.DipToCurrent((int) (4))), (int) (__c.DipToCurrent((int) (1))),
					(int) (__c.DipToCurrent((int) (1))), (int) (__c.DipToCurrent((int) (4))) });
			_labbtncalcel.setTextSize((float) (_xtamanhofontetexto));

			_labbtncalcel.SetBackgroundImageNew(_btn_bitmap.getObject());

			_painelcomtexto.AddView((android.view.View) (_labbtncalcel.getObject()), (int) (_leftbtn), (int) (_btntop),
					(int) (_larg_principal), (int) (_btnalt));

			_labbtncalcel.setGravity(__c.Gravity.CENTER_VERTICAL + __c.Gravity.CENTER_HORIZONTAL);

			_leftbtn = 2 * _leftbtn + _larg_principal;

		} else {

			// Without acceptance text, the continue button spans the scroll view minus a
			// 10%-of-width margin on each side. If continue is disabled, no button is placed.
			if (_exibir_botão_continuar) {

				_larg_principal = _scrollviewtelas.getWidth() - __c.PerXToCurrent((float) (10 * 2), this.ba);
				_leftbtn = _scrollviewtelas.getLeft() + __c.PerXToCurrent((float) (10), this.ba);
			} else {
				_leftbtn = 0;
			}
		}

		if (_exibir_botão_continuar) {
			_labbtnok.Initialize(this.ba, "Btn_Continuar");

			_labbtnok.setText(BA.ObjectToCharSequence("Continuar"));
			_labbtnok.setPadding(new int[] { (int) (__c.DipToCurrent((int) (4))), (int) (__c.DipToCurrent((int) (1))),
					(int) (__c.DipToCurrent((int) (1))), (int) (__c.DipToCurrent((int) (4))) });
			_labbtnok.setTextSize((float) (_xtamanhofontetexto));

			_labbtnok.SetBackgroundImageNew(_btn_bitmap.getObject());

			_painelcomtexto.AddView((android.view.View) (_labbtnok.getObject()), (int) (_leftbtn), (int) (_btntop),
					(int) (_larg_principal), (int) (_btnalt));
			_labbtnok.setGravity(__c.Gravity.CENTER_VERTICAL + __c.Gravity.CENTER_HORIZONTAL);

		}

		// A failure while queuing TelaComTexto_Show is only logged, and the rest of _show still
		// runs.
		try {
			__c.LogImpl("81835275", "Executando o Evento->TelaComTexto_Show", 0);
			if (__c.SubExists(this.ba, _mcallback, "TelaComTexto_Show")) {
				__c.CallSubDelayed(this.ba, _mcallback, "TelaComTexto_Show");
			}
		} catch (Exception e) {
			this.ba.setLastException(e);
			__c.LogImpl("81835281",
					"Não executou o Evento->TelaComTexto_Show -> provavelmente voce não passou o parametro 'Me' corretamente",
					0);
			__c.LogImpl("81835283", BA.ObjectToString(__c.LastException(this.ba)), 0);
		}

		// Sends key events from the shadow panel to _activity_class_keypress. The panel must be
		// focusable and hold the focus to receive the back key.
		anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		_r.Target = _painelsombra.getObject();
		_r.SetOnKeyListener(this.ba, "Activity_Class_KeyPress");

		_r.RunMethod2("setFocusable", "True", "java.lang.boolean");
		_r.RunMethod2("setFocusableInTouchMode", "True", "java.lang.boolean");
		_painelsombra.RequestFocus();

		// Reads translations from translation.db in the assets. If an internal "Translator" map
		// file has a Language key, that language is forced before the activity, the text panel and
		// the main panel are translated.
		roldantranslator _tran_cl = new roldantranslator();
		_tran_cl._initialize(this.ba, anywheresoftware.b4a.keywords.Common.File.getDirAssets(),
				"translation.db");

		if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),
				"Translator")) {

			anywheresoftware.b4a.objects.collections.Map _out = new anywheresoftware.b4a.objects.collections.Map();
			_out.Initialize();
			_out = anywheresoftware.b4a.keywords.Common.File.ReadMap(
					anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "Translator");
			if (_out.ContainsKey("Language")) {
				_tran_cl._forcelanguage(BA.ObjectToString(_out.Get("Language")));
			}
		}
		_tran_cl._translatelayout(
				(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
						new anywheresoftware.b4a.objects.PanelWrapper(),
						(android.view.ViewGroup) (_xactivity.getObject())));

		_tran_cl._translatelayout(
				(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
						new anywheresoftware.b4a.objects.PanelWrapper(),
						(android.view.ViewGroup) (_painelcomtexto.getObject())));

		_tran_cl._translatelayout(
				(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
						new anywheresoftware.b4a.objects.PanelWrapper(),
						(android.view.ViewGroup) (_painelprincipal.getObject())));

		return "";
	}

	/**
	 * Records the sender and returns SubNotFound, so no sub is dispatched here.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	public String _activity_resume() throws Exception {
		return "";
	}
}

/*
 * Shows a records screen with two switchable panels: a local list of the six best scores kept in
 * settings, and a paged global ranking read through a roldanfirestore collection into a SQL
 * cursor. The Activity lifecycle methods hand each Android callback to the BA runtime, which
 * raises the lowercase subs further down. Views are not built in Activity_Create; Sub_Main builds
 * the button bar, both panels, the lists and the paging arrows, then waits for the first global
 * page. Loading a page runs CarregaRankPanelGlobal, which waits on Busca_Rank to refresh the
 * shared _rank_cursor before it fills _list_global. The trophy bitmaps, the cursor and the
 * position counters are static state shared by these steps.
 */
package pritevia.app;

import Roldan.BarButtons.roldanbarbuttons;
import Roldan.FunLibrary.funlibrary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class frmtelarecords extends Activity implements B4AActivity{
	/**
	 * Highlight name and score shown in the global panel title. Sub_Main fills them from its
	 * arguments, falling back to local record 1 and then to fixed defaults.
	 */
	public static String _nome_destaque = "";
	public static String _recorde_destaque = "";
	/**
	 * Written only by Busca_Rank, which closes the previous cursor before replacing it, and read
	 * row by row by CarregaRankPanelGlobal.
	 */
	public static SQL.CursorWrapper _rank_cursor;
	public static double _pos_y;
	/**
	 * Reset to 0 by _globals. Menu_Pessoal_Click treats 0 as having no rank.
	 */
	public static int _user_rank;
	/**
	 * Running global position, seeded per page from _currentpage and _pagesize and incremented
	 * once for each cursor row.
	 */
	public static int _rank_position;
	/**
	 * Index into _trofeu_imagens for the row being added. It is only valid from 1 to 10, because
	 * slot 0 is never loaded from assets.
	 */
	public static int _trofeu_index;
	/**
	 * Compared with each cursor row's DocumentId to mark this device's own entry in the global
	 * list.
	 */
	public static String _device_id = "";
	public static String _temp_text = "";
	/**
	 * Set to 0 in _globals, so the bar and the global list are placed flush with the screen edges.
	 */
	public static double _margin;
	/**
	 * Set by WaitForLayout once the root layout has a non-zero width; onCreate clears it for each
	 * new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * When true, onPause still raises activity_pause but neither marks the process paused nor
	 * clears mostCurrent.
	 */
	public static boolean dontPause;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
	/**
	 * True until the first activity_create has been raised in this process, and passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
	/**
	 * The instance that callbacks and the static subs act on; every static sub reads views through
	 * it.
	 */
	public static frmtelarecords mostCurrent;
	/**
	 * Instance that was paused without finishing; the next onCreate finishes it if it is still
	 * alive and is not the new instance.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Process-wide BA, created once by the first onCreate and reused by later instances.
	 */
	public static BA processBA;
	private static boolean processGlobalsRun;
	ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
	ArrayList<B4AMenuItem> menuItems;
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public LabelWrapper _label_title = null;
	public ListViewWrapper _list_global = null;
	public ListViewWrapper _list_local = null;
	public roldanbarbuttons _barbuttons = null;
	public PanelWrapper _panel_local = null;
	public PanelWrapper _panel_global = null;
	/**
	 * Eleven slots, of which Sub_Main loads 1 to 10 from assets: 1 to 3 for the top three ranks
	 * and 4 to 10 for rank ranges.
	 */
	public CanvasWrapper.BitmapWrapper[] _trofeu_imagens = null;
	/**
	 * Firestore paging helper. Its _currentpage, _pagesize, tokens and _errorcode drive the global
	 * list.
	 */
	public roldanfirestore _firestorerank = null;
	public dateutils _dateutils = null;
	public funlibrary _funlibrary = null;
	public main _main = null;
	public frmpergunta _frmpergunta = null;
	public frmmeusgraficos _frmmeusgraficos = null;
	public frmtelasobre _frmtelasobre = null;
	public funbanco _funbanco = null;
	public funcoes _funcoes = null;
	public funcoes_locais _funcoes_locais = null;
	public exemplos _exemplos = null;
	public funtelas _funtelas = null;
	public funpropagandas _funpropagandas = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		mostCurrent = this;
		// The first instance creates the process BA and loads its subs. Later instances instead
		// finish a leftover previous instance so that only one stays alive.
		if (processBA == null) {
			(processBA = new BA(getApplicationContext(), null, null, "pritevia.app",
					"pritevia.app.frmtelarecords")).loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else {
			WeakReference<Activity> previousOne = frmtelarecords.previousOne;
			if (previousOne != null) {
				Activity activity = previousOne.get();
				if (activity != null && activity != this) {
					BA.LogInfo("Killing previous instance (frmtelarecords).");
					activity.finish();
				}
			}
		}
		// Marked paused until afterFirstLayout runs, so events are not delivered before the
		// activity BA exists.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(1024, 1024);
		// Cleared here and set again in afterFirstLayout, once the activity BA has been built over
		// the measured layout.
		processBA.sharedProcessBA.activityBA = null;
		setContentView(this.layout = new BALayout(this));
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// When startFromActivity returns true, layout polling begins right away; otherwise it is
		// left to the starter helper, which was given the same WaitForLayout.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	/**
	 * Runs once the root layout has a size. It builds the activity BA, runs the globals and create
	 * events, then resumes.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent) {
			return;
		}
		// The activity BA is bound to the measured BALayout. Creating it sooner would leave views
		// with no size to work from.
		activityBA = new BA(this, layout, processBA, "pritevia.app",
				"pritevia.app.frmtelarecords");
		// Held weakly so that the process BA does not keep a destroyed activity alive.
		processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// In shell mode, SHELL and CREATE are raised and the wrapper is re-initialised before the
		// normal create flow.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			processBA.raiseEvent2(null, true, "CREATE", true, "pritevia.app.frmtelarecords", processBA,
					activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals run before activity globals, so _globals can rely on anything they set
		// up.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (frmtelarecords) Create " + (isFirst ? "(first time)" : "") + " **");
		// activity_create may finish this activity or start another one, which changes
		// mostCurrent. The check after it stops the resume for a replaced instance.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent) {
			return;
		}
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (frmtelarecords) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu is invoked through reflection so that menu items added during
		// create are shown. A failure is only printed.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily. It stays null when no item is added, and onCreateOptionsMenu
		// then returns false and shows no menu.
		if (menuItems == null) {
			menuItems = new ArrayList<>();
		}
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The ActionBar home button is enabled through reflection, and only when an
			// activity_actionbarhomeclick sub exists; failures are printed and ignored.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true takes over the menu completely and skips the stored items.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
			return true;
		}
		if (menuItems == null) {
			return false;
		}
		for (B4AMenuItem item : menuItems) {
			MenuItem menuItem = menu.add(item.title);
			if (item.drawable != null) {
				menuItem.setIcon(item.drawable);
			}
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (item.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventname>_click" in lower case, using the runtime's culture for
			// the case change.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The ActionBar home button raises activity_actionbarhomeclick; all other items go to the
		// platform default.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged")) {
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
		}
	}

	public static Class<?> getObject() {
		return frmtelarecords.class;
	}

	@Override
	public boolean onKeyDown(int kc, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
			return true;
		}
		// Whether activity_keypress exists is looked up once and cached for later key presses.
		if (onKeySubExist == null) {
			onKeySubExist = processBA.subExists("activity_keypress");
		}
		if (onKeySubExist) {
			// Key code 4 on SDK 18 and later is posted to the handler and reported as consumed at
			// once, so the sub runs after the key callback returns.
			if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed delayed = new HandleKeyDelayed();
				delayed.kc = kc;
				BA.handler.post(delayed);
				return true;
			}
			// Other keys are raised synchronously. The key falls through to the platform only when
			// the sub returns false and the key is not back.
			if (new HandleKeyDelayed().runDirectly(kc)) {
				return true;
			}
		}
		return super.onKeyDown(kc, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
			return true;
		}
		// The lookup result is cached in the same way as onKeySubExist.
		if (onKeyUpSubExist == null) {
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		}
		if (onKeyUpSubExist) {
			Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result counts as handled, so only an explicit false lets the platform process
			// the key-up.
			if (handled == null || handled) {
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent before hooks see it.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// An instance that never reached afterFirstLayout, or that has already been replaced,
		// raises no pause event.
		if (_activity == null) {
			return;
		}
		if (this != mostCurrent) {
			return;
		}
		Msgbox.dismiss(true);
		// Only this log line differs with dontPause; the pause event below is raised in both
		// cases.
		if (!dontPause) {
			BA.LogInfo("** Activity (frmtelarecords) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		} else {
			BA.LogInfo("** Activity (frmtelarecords) Pause event (activity is not paused). **");
		}
		if (mostCurrent != null) {
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		}
		// Clearing mostCurrent here makes a later WaitForLayout or ResumeMessage for this instance
		// do nothing.
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		// A paused instance that is not finishing is remembered so that the next onCreate can
		// finish it.
		if (!activityBA.activity.isFinishing()) {
			previousOne = new WeakReference<>(this);
		}
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// activityBA is null until afterFirstLayout runs. The first resume is raised there, and
		// this path handles only later resumes.
		if (activityBA != null) {
			ResumeMessage message = new ResumeMessage(mostCurrent);
			BA.handler.post(message);
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are passed to the BA first, then to hooks. The hooks get only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// One activity_permissionresult event is raised per permission, pairing it with whether
		// its grant result equals PERMISSION_GRANTED.
		for (int i = 0; i < permissions.length; i++) {
			Object[] args = {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
		}
	}

	/**
	 * The process globals of the app's main class are invoked through reflection; any failure is
	 * rethrown as a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
					.invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Only logs. The views for this screen are built by Sub_Main.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
Common.LogImpl("32818049","X*X*X \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0  Activity_Create  FrmTemlaRecords  \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0 X*X*X",Colors.Green);
return "";
}
/**
 * The back key finishes the activity and returns true. Any other key also finishes it but returns
 * false, so HandleKeyDelayed lets the platform see that key too.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
return true;
}
mostCurrent._activity.Finish();
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// On a user close, Close_Records is queued on the caller module (_modulochamador) with "1"; a plain pause only logs.
if (_userclosed) { 
Common.CallSubDelayed2(processBA,mostCurrent._funcoes._modulochamador,"Close_Records","1");
}else {
Common.LogImpl("33014661","Activity_Pause FrmTelaRecords:Foi s\u00f3 Pausado",0);
}
return "";
}
/**
 * Starts Busca_Rank with the page direction and returns a wrapper that callers can WaitFor; the
 * result arrives through its "complete" event.
 */
public static Common.ResumableSubWrapper  _busca_rank(String _pagina_proxime_anterior) throws Exception{
ResumableSub_Busca_Rank rsub = new ResumableSub_Busca_Rank(null,_pagina_proxime_anterior);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts a page load in the given direction; "Proxima" and "Anterior" are the values passed by the
 * code shown.
 */
public static Common.ResumableSubWrapper  _carrega_rank_panel_global(String _pagina_proxime_anterior) throws Exception{
ResumableSub_CarregaRankPanelGlobal rsub = new ResumableSub_CarregaRankPanelGlobal(null,_pagina_proxime_anterior);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Raised through initializeGlobals for each new instance. It replaces every view wrapper and
 * resets the static counters before Sub_Main uses them.
 */
public static String  _globals() throws Exception{
mostCurrent._label_title = new LabelWrapper();
mostCurrent._list_global = new ListViewWrapper();
mostCurrent._list_local = new ListViewWrapper();
_pos_y = 0;
_device_id = "";
_user_rank = 0;
_rank_position = 0;
_temp_text = "";
_nome_destaque = "";
_recorde_destaque = "";
mostCurrent._barbuttons = new roldanbarbuttons();
mostCurrent._panel_local = new PanelWrapper();
mostCurrent._panel_global = new PanelWrapper();
_trofeu_index = 0;
// Each slot gets an empty bitmap wrapper; Sub_Main later loads images into slots 1 to 10 only.
mostCurrent._trofeu_imagens = new CanvasWrapper.BitmapWrapper[11];
{
int d0 = mostCurrent._trofeu_imagens.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._trofeu_imagens[i0] = new CanvasWrapper.BitmapWrapper();
}
}
// This result is discarded, and _margin is set to 0 on the next line.
Common.PerXToCurrent(1.5F,mostCurrent.activityBA);
_margin = 0;
mostCurrent._firestorerank = new roldanfirestore();
return "";
}
/**
 * No earlier page is requested while on page 1.
 */
public static String  _labanterior_click() throws Exception{
if (mostCurrent._firestorerank._currentpage==1) { 
return "";}
Common.LogImpl("33211268","PageAtual = "+BA.NumberToString(mostCurrent._firestorerank._currentpage),0);
_carrega_rank_panel_global("Anterior");
return "";
}
public static String  _labproximo_click() throws Exception{
// No further page is requested once _currentpage is above 7; up to and including 7, a tap loads
// the next page.
if (mostCurrent._firestorerank._currentpage>7) { 
return "";}
Common.LogImpl("33276803","PageAtual = "+BA.NumberToString(mostCurrent._firestorerank._currentpage),0);
_carrega_rank_panel_global("Proxima");
return "";
}
/**
 * Scrolls the global list to its top before showing the global panel.
 */
public static String  _menu_global_click() throws Exception{
mostCurrent._list_global.SetSelection(0);
mostCurrent._panel_global.setVisible(true);
mostCurrent._panel_local.setVisible(false);
return "";
}
public static String  _menu_local_click() throws Exception{
mostCurrent._panel_local.setVisible(true);
mostCurrent._panel_global.setVisible(false);
return "";
}
/**
 * The message is shown when there is no rank, but the code still goes on to select an entry and
 * switch panels.
 */
public static String  _menu_pessoal_click() throws Exception{
if (_user_rank==0) { 
Common.Msgbox(BA.ObjectToCharSequence("Infelizmente voc\u00ea n\u00e3o possui um Rank."),BA.ObjectToCharSequence("Rank Pessoal"),mostCurrent.activityBA);
}
// Selects _user_rank in the local list, then shows the global panel.
mostCurrent._list_local.SetSelection(_user_rank);
mostCurrent._panel_global.setVisible(true);
mostCurrent._panel_local.setVisible(false);
return "";
}
public static String  _menu_voltar_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
_rank_cursor = new SQL.CursorWrapper();
return "";
}
/**
 * Entry point that builds the whole screen; the two arguments become the highlight shown in the
 * global title.
 */
public static void  _sub_main(String _nome_de_destaque,String _recorde_de_destaque) throws Exception{
new ResumableSub_Sub_Main(null,_nome_de_destaque,_recorde_de_destaque).resume(processBA, null);
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _complete(SQL _successs) throws Exception{
}
/**
 * Resumable state machine: resume runs the block chosen by state until a WaitFor returns early,
 * then re-enters with the awaited result. Cases 7/40/41, 11/42/43 and 14/44/45 are counted
 * for-loops.
 */
public static class ResumableSub_Sub_Main extends BA.ResumableSub {
public ResumableSub_Sub_Main(frmtelarecords parent,String _nome_de_destaque,String _recorde_de_destaque) {
this.parent = parent;
this._nome_de_destaque = _nome_de_destaque;
this._recorde_de_destaque = _recorde_de_destaque;
}
frmtelarecords parent;
String _nome_de_destaque;
String _recorde_de_destaque;
double _xtamanhotexto = 0;
int _xvez = 0;
int[] _records = null;
String[] _nome = null;
int _x = 0;
String _xleft1 = "";
String _xtop1 = "";
String _xcompr = "";
String _xleft2 = "";
String _xalt = "";
String _xtop2 = "";
double _xesp = 0;
LabelWrapper _labanterior = null;
LabelWrapper _labproximo = null;
String _mresponse = "";
/**
 * Step and limit for each of the three loops, held as fields so that they survive between resume
 * calls.
 */
int step38;
int limit38;
int step43;
int limit43;
int step47;
int limit47;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("32949121","X*X*X \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0  Activity_Sub_Main  FrmTemlaRecords  \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0 X*X*X",Colors.Green);
continue;

case 1:
//if
this.state = 6;
// An empty system name is replaced by the app label cut to at most 20 characters; Busca_Rank uses
// the same name as its collection and table.
if (mostCurrent._funcoes._nome_sistema.equals("")) { 
this.state = 3;
}
continue;

case 3:
this.state = 6;
mostCurrent._funcoes._nome_sistema = mostCurrent._funcoes._substringsafe(mostCurrent.activityBA,B4AApplication.getLabelName(),0,20);
continue;

case 6:
this.state = 7;
mostCurrent._activity.setColor(2122350720);
// Global rows come from the "CadGeralN-Records" collection, sorted by points in descending order.
mostCurrent._firestorerank._initialize(processBA,"CadGeralN-Records");
mostCurrent._firestorerank._setorderby("Pontos Desc");
// Row positions in CarregaRankPanelGlobal depend on this page size.
mostCurrent._firestorerank._pagesize = 20;
mostCurrent._barbuttons._initialize(mostCurrent.activityBA,frmtelarecords.getObject(),mostCurrent._activity.getObject(),mostCurrent._funcoes._bar_height,"recordfundobarra.png");
mostCurrent._barbuttons._setleft((int) _margin);
mostCurrent._barbuttons._settop((int) _margin);
// With _margin at 0 the bar spans the full screen width.
mostCurrent._barbuttons._setwidth((int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*2.0));
_trofeu_index = 0;
// The buttons Voltar, Local and Global are added in this order. Their clicks presumably reach the
// Menu_*_Click subs, judging by their names.
mostCurrent._barbuttons._createbutton("Voltar","","",2);
mostCurrent._barbuttons._createbutton("Local",Common.Chr(61461),BA.NumberToString(Colors.Green),6);
mostCurrent._barbuttons._createbutton("Global",Common.Chr(61612),BA.NumberToString(-12564526),7);
// Read once per Sub_Main and matched against DocumentId while the global rows are added.
_device_id = mostCurrent._funcoes._getdeviceidentifier(mostCurrent.activityBA);
_nome_destaque = _nome_de_destaque;
_recorde_destaque = _recorde_de_destaque;
_xtamanhotexto = mostCurrent._funcoes._fittextsize(mostCurrent.activityBA,15.0);
_pos_y = Common.PerYToCurrent(2.0F,mostCurrent.activityBA);
// The local panel sits under the bar and fills the rest of the screen; it is hidden at the end of
// this setup.
mostCurrent._panel_local.Initialize(mostCurrent.activityBA,"PanelLocal");
mostCurrent._activity.AddView(mostCurrent._panel_local.getObject(),0,(int) mostCurrent._funcoes._bar_height,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._funcoes._bar_height));
mostCurrent._list_local.Initialize(mostCurrent.activityBA,"ListLocal");
mostCurrent._list_local.setColor(-11904372);
mostCurrent._list_local.setFastScrollEnabled(true);
// Row height is 10% of screen height, the same as in the global list.
mostCurrent._list_local.getTwoLinesAndBitmap().setItemHeight(Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._list_local.getTwoLinesAndBitmap().Label.setLeft(Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
mostCurrent._list_local.getTwoLinesAndBitmap().Label.setTop(Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
mostCurrent._list_local.getTwoLinesAndBitmap().Label.setHeight(Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._list_local.getTwoLinesAndBitmap().Label.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._list_local.getTwoLinesAndBitmap().Label.setTextSize((float) _xtamanhotexto);
mostCurrent._list_local.getTwoLinesAndBitmap().Label.setTextColor(Colors.Yellow);
mostCurrent._list_local.getTwoLinesAndBitmap().Label.setTypeface(TypefaceWrapper.SERIF);
mostCurrent._list_local.getTwoLinesAndBitmap().Label.setTypeface(TypefaceWrapper.MONOSPACE);
mostCurrent._list_local.getTwoLinesAndBitmap().Label.setTypeface(TypefaceWrapper.SANS_SERIF);
mostCurrent._list_local.getTwoLinesAndBitmap().Label.setTypeface(TypefaceWrapper.LoadFromAssets("recordcour.TTF"));
mostCurrent._list_local.getTwoLinesAndBitmap().ImageView.SetLayout(Common.PerXToCurrent(1.0F,mostCurrent.activityBA),Common.PerYToCurrent(3.0F,mostCurrent.activityBA),Common.PerXToCurrent(8.0F,mostCurrent.activityBA),Common.PerXToCurrent(8.0F,mostCurrent.activityBA));
mostCurrent._list_local.getTwoLinesAndBitmap().ImageView.setGravity(Gravity.CENTER_VERTICAL);
continue;

case 7:
//for
this.state = 10;
step38 = 1;
limit38 = 10;
_xvez = 1;
this.state = 40;
continue;

case 9:
this.state = 41;
// Loads recordtrofeu1.png to recordtrofeu10.png into slots 1 to 10, since _xvez runs from 1 to 10.
mostCurrent._trofeu_imagens[_xvez].Initialize(File.getDirAssets(),"recordtrofeu"+BA.NumberToString(_xvez)+".png");
continue;

case 10:
this.state = 11;
// Size 7 so that records can be indexed 1 to 6; slot 0 stays 0 and "".
_records = new int[7];
_nome = new String[7];
Arrays.fill(_nome,"");
continue;

case 11:
//for
this.state = 14;
step43 = 1;
limit43 = 6;
_x = 1;
this.state = 42;
continue;

case 13:
this.state = 43;
// Reads settings "Record1".."Record6" and "Nome1".."Nome6". A missing setting is read as "" and
// goes through _parselocaleint.
_records[_x] = mostCurrent._funcoes._parselocaleint(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._funcoes._getsetting(mostCurrent.activityBA,"Record"+BA.NumberToString(_x),"")));
_nome[_x] = BA.ObjectToString(mostCurrent._funcoes._getsetting(mostCurrent.activityBA,"Nome"+BA.NumberToString(_x),""));
continue;

case 14:
//for
this.state = 23;
step47 = 1;
limit47 = 6;
_xvez = 1;
this.state = 44;
continue;

case 16:
this.state = 17;
// Local trophies: entries 1 to 3 use trophies 1 to 3, and entries 4 to 6 are capped to trophy 4.
_trofeu_index = _xvez;
continue;

case 17:
//if
this.state = 22;
if (_trofeu_index>3) { 
this.state = 19;
}
continue;

case 19:
this.state = 22;
_trofeu_index = 4;
continue;

case 22:
this.state = 45;
// Each row is the position padded to 4 ("E"), the name padded to 17 ("D") and the score padded to
// 6 ("E"), all in one line.
mostCurrent._list_local.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._funcoes._padtext(mostCurrent.activityBA,BA.NumberToString(_xvez),4,"E")+" "+mostCurrent._funcoes._padtext(mostCurrent.activityBA,_nome[_xvez],17,"D")+mostCurrent._funcoes._padtext(mostCurrent.activityBA,BA.NumberToString(_records[_xvez]),6,"E")),BA.ObjectToCharSequence(""),mostCurrent._trofeu_imagens[_trofeu_index].getObject());
continue;

case 23:
this.state = 24;
_pos_y = Common.PerYToCurrent(10.0F,mostCurrent.activityBA);
// The layout values are kept as strings and parsed back with Double.parseDouble below, so they
// must stay numeric text.
_xleft1 = BA.NumberToString(Common.PerXToCurrent(1.5F,mostCurrent.activityBA));
_xtop1 = BA.NumberToString(_pos_y);
// Width is the screen minus 1.5%x on each side; on a 1000 px wide screen, _xleft1 is 15 and
// _xcompr is 970.
_xcompr = BA.NumberToString(Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Double.parseDouble(_xleft1)*2.0);
_xleft2 = BA.NumberToString(Double.parseDouble(_xcompr)+Double.parseDouble(_xleft1));
// Usable height: 99%y minus the 10%y offset minus 50 dip. The local and global lists size
// themselves from it.
_xalt = BA.NumberToString(Common.PerYToCurrent(99.0F,mostCurrent.activityBA)-_pos_y-Common.DipToCurrent(50));
_xtop2 = BA.NumberToString(Common.PerYToCurrent(98.0F,mostCurrent.activityBA)-_pos_y-Common.PerYToCurrent(11.0F,mostCurrent.activityBA));
_xesp = 0;
_xesp = Common.PerXToCurrent(98.0F,mostCurrent.activityBA);
// This value is overwritten on the next line, so the frame label starts 1%x from the panel top.
_pos_y = mostCurrent._funcoes._bar_height+Common.PerXToCurrent(1.0F,mostCurrent.activityBA);
_pos_y = Common.PerXToCurrent(1.0F,mostCurrent.activityBA);
// A rounded background label spans the local panel inside 1%x margins; its height leaves room for
// the bar and the 50 dip strip.
mostCurrent._funcoes._createlabel(mostCurrent.activityBA,mostCurrent._panel_local,"Retangulo",Common.PerXToCurrent(1.0F,mostCurrent.activityBA),_pos_y,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_pos_y-Common.DipToCurrent(50)-Common.PerXToCurrent(1.0F,mostCurrent.activityBA)-mostCurrent._funcoes._bar_height,-1.1904372E07,mostCurrent._funcoes._rebuildcolor(mostCurrent.activityBA,-1.1904372E07),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),Common.PerXToCurrent(3.0F,mostCurrent.activityBA));
_pos_y = _pos_y+Common.PerYToCurrent(1.5F,mostCurrent.activityBA);
// The local list is placed inside that frame, indented 2%x beyond _xleft1 and shrunk by 3%x in
// width and 3%y in height.
mostCurrent._panel_local.AddView(mostCurrent._list_local.getObject(),(int) (Double.parseDouble(_xleft1)+Common.PerXToCurrent(2.0F,mostCurrent.activityBA)),(int) _pos_y,(int) (Double.parseDouble(_xcompr)-Common.PerXToCurrent(3.0F,mostCurrent.activityBA)),(int) (Double.parseDouble(_xalt)-Common.PerYToCurrent(3.0F,mostCurrent.activityBA)));
mostCurrent._funpropagandas.showBannerAd(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) mostCurrent._activity.getObject()),"Banner",-1);
// The local panel starts hidden, so the global panel is what shows first.
mostCurrent._panel_local.setVisible(false);
continue;

case 24:
//if: a blank highlight name or record falls back to the first local record
this.state = 27;
if (!mostCurrent._funcoes._isblank(mostCurrent.activityBA,_nome_destaque) && !mostCurrent._funcoes._isblank(mostCurrent.activityBA,_recorde_destaque)) { 
continue;
}
this.state = 26;
continue;

case 26:
this.state = 27;
_nome_destaque = _nome[1];
_recorde_destaque = BA.NumberToString(_records[1]);
continue;

case 27:
this.state = 28;
_pos_y = Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
mostCurrent._panel_global.Initialize(mostCurrent.activityBA,"PanelGlobal");
mostCurrent._activity.AddView(mostCurrent._panel_global.getObject(),0,(int) mostCurrent._funcoes._bar_height,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._funcoes._bar_height));
continue;

case 28:
//if
this.state = 33;
// After the fallback, an empty name becomes a fixed placeholder and an empty record becomes "0".
if (_nome_destaque.equals("")) { 
this.state = 30;
}
continue;

case 30:
this.state = 33;
_nome_destaque = "Sem Nome Cadastrado";
continue;

case 33:
this.state = 34;
continue;

case 34:
//if
this.state = 39;
if (_recorde_destaque.equals("")) { 
this.state = 36;
}
continue;

case 36:
this.state = 39;
_recorde_destaque = "0";
continue;

case 39:
this.state = -1;
// The title reads "<name> - <record> Pontos" across the full global panel width, 5%y high.
mostCurrent._label_title = mostCurrent._funcoes._addlabel(mostCurrent.activityBA,mostCurrent._panel_global,_nome_destaque+" - "+_recorde_destaque+" Pontos",0.0,Common.PerYToCurrent(2.0F,mostCurrent.activityBA));
mostCurrent._label_title.setPadding(new int[]{0,-Common.PerYToCurrent(2.0F,mostCurrent.activityBA),0,0});
mostCurrent._label_title.setGravity(Gravity.CENTER);
mostCurrent._label_title.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._label_title.setGravity(Gravity.FILL);
// Among the repeated gravity and color calls, the last ones remain in effect: centred both ways
// and blue.
mostCurrent._label_title.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
mostCurrent._label_title.setTextColor(-35072);
mostCurrent._label_title.setTextColor(Colors.Blue);
mostCurrent._label_title.setTextSize((float) _xtamanhotexto);
mostCurrent._label_title.setWidth(mostCurrent._panel_global.getWidth());
mostCurrent._label_title.setHeight(Common.PerYToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._list_global.Initialize(mostCurrent.activityBA,"ListGlobal");
mostCurrent._list_global.setColor(-11904372);
mostCurrent._list_global.getTwoLinesAndBitmap().setItemHeight(Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._list_global.getTwoLinesAndBitmap().SecondLabel.setGravity(Gravity.TOP);
mostCurrent._list_global.getTwoLinesAndBitmap().Label.setTextColor(Colors.White);
mostCurrent._list_global.getTwoLinesAndBitmap().Label.setPadding(new int[]{0,0,0,0});
mostCurrent._list_global.getTwoLinesAndBitmap().SecondLabel.setLeft(Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
mostCurrent._list_global.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) _xtamanhotexto);
mostCurrent._list_global.getTwoLinesAndBitmap().SecondLabel.setPadding(new int[]{0,0,0,0});
mostCurrent._list_global.getTwoLinesAndBitmap().Label.setGravity(Gravity.BOTTOM);
mostCurrent._list_global.getTwoLinesAndBitmap().SecondLabel.setTextColor(Colors.Yellow);
mostCurrent._list_global.getTwoLinesAndBitmap().SecondLabel.setTypeface(TypefaceWrapper.LoadFromAssets("recordcour.TTF"));
mostCurrent._list_global.getTwoLinesAndBitmap().ImageView.SetLayout(Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.4F,mostCurrent.activityBA),Common.PerXToCurrent(8.0F,mostCurrent.activityBA),Common.PerXToCurrent(8.0F,mostCurrent.activityBA));
mostCurrent._list_global.getTwoLinesAndBitmap().ImageView.setGravity(Gravity.BOTTOM);
// The global list starts under the title. Its height is _xalt plus 3%y, minus the title height and
// a further 4%y.
mostCurrent._panel_global.AddView(mostCurrent._list_global.getObject(),(int) _margin,(int) (_pos_y+mostCurrent._label_title.getHeight()),(int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_margin*2.0),(int) (Double.parseDouble(_xalt)+Common.PerYToCurrent(3.0F,mostCurrent.activityBA)-mostCurrent._label_title.getHeight()-Common.PerYToCurrent(4.0F,mostCurrent.activityBA)));
mostCurrent._list_global.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),"recordfundoprincipal.png",mostCurrent._list_global.getWidth(),mostCurrent._list_global.getHeight()).getObject());
mostCurrent._list_global.setFastScrollEnabled(true);
_labanterior = new LabelWrapper();
// The previous and next arrows sit 14%y above the bottom of the global panel, one near each side,
// and are labelled for accessibility.
_labanterior = mostCurrent._funcoes._addlabel(mostCurrent.activityBA,mostCurrent._panel_global,"Anterior",mostCurrent._panel_global.getLeft()+Common.PerXToCurrent(2.5F,mostCurrent.activityBA),mostCurrent._panel_global.getHeight()-Common.PerYToCurrent(14.0F,mostCurrent.activityBA));
_labanterior.setTypeface(TypefaceWrapper.getFONTAWESOME());
_labanterior.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61696))));
_labanterior.setTextSize((float) (_xtamanhotexto*3.0/2.0));
_labanterior.setTextColor(-15361010);
_labanterior.setWidth(Common.PerXToCurrent(8.0F,mostCurrent.activityBA));
_labanterior.setGravity(Gravity.CENTER);
((View) _labanterior.getObject()).setContentDescription("Anterior");
_labproximo = new LabelWrapper();
_labproximo = mostCurrent._funcoes._addlabel(mostCurrent.activityBA,mostCurrent._panel_global,"Proximo",mostCurrent._panel_global.getWidth()-Common.PerXToCurrent(9.5F,mostCurrent.activityBA),mostCurrent._panel_global.getHeight()-Common.PerYToCurrent(14.0F,mostCurrent.activityBA));
_labproximo.setTypeface(TypefaceWrapper.getFONTAWESOME());
_labproximo.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61697))));
_labproximo.setTextSize((float) (_xtamanhotexto*3.0/2.0));
_labproximo.setTextColor(-15361010);
_labproximo.setWidth(Common.PerXToCurrent(8.0F,mostCurrent.activityBA));
_labproximo.setGravity(Gravity.CENTER);
((View) _labproximo.getObject()).setContentDescription("Proximo");
// Loads the first global page, then stops; the awaited result re-enters at case 46.
Common.WaitFor("complete", processBA, this, _carrega_rank_panel_global("Proxima"));
this.state = 46;
return;

case 40:
//for
this.state = 10;
// Loop test for trophies 1 to 10: while _xvez is at most 10 the load runs, otherwise the loop goes
// on to the records setup.
if ((step38 > 0 && _xvez <= limit38) || (step38 < 0 && _xvez >= limit38)) this.state = 9;
continue;

case 41:
this.state = 40;
_xvez = _xvez + step38 ;
continue;

case 42:
//for
this.state = 14;
if ((step43 > 0 && _x <= limit43) || (step43 < 0 && _x >= limit43)) this.state = 13;
continue;

case 43:
this.state = 42;
_x = _x + step43 ;
continue;

case 44:
//for
this.state = 23;
if ((step47 > 0 && _xvez <= limit47) || (step47 < 0 && _xvez >= limit47)) this.state = 16;
continue;

case 45:
this.state = 44;
_xvez = _xvez + step47 ;
continue;

case 46:
this.state = -1;
// The page load completes with null, so _mresponse is null here.
_mresponse = (String) result[0];
continue;

default:
continue;
            }
        }
    }
}
/**
 * Page loader: clears _list_global, waits for Busca_Rank, and stops early on a false result or an
 * uninitialised cursor. Otherwise it adds one row per cursor row.
 */
public static class ResumableSub_CarregaRankPanelGlobal extends BA.ResumableSub {
public ResumableSub_CarregaRankPanelGlobal(frmtelarecords parent,String _pagina_proxime_anterior) {
this.parent = parent;
this._pagina_proxime_anterior = _pagina_proxime_anterior;
}
frmtelarecords parent;
String _pagina_proxime_anterior;
boolean _mresponse = false;
int _xvez = 0;
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Cleared before the fetch, so a failed load leaves the global list empty.
mostCurrent._list_global.Clear();
Common.WaitFor("complete", processBA, this, _busca_rank(_pagina_proxime_anterior));
this.state = 38;
return;

case 1:
//if
this.state = 6;
// Busca_Rank completes with false on any error, and no rows are added then.
if (Common.Not(_mresponse)) { 
this.state = 3;
}
continue;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this,null);
return;

case 6:
this.state = 7;
continue;

case 7:
//if
this.state = 12;
// The cursor stays uninitialised if no fetch has ever succeeded.
if (Common.Not(_rank_cursor.IsInitialized())) { 
this.state = 9;
}
continue;

case 9:
this.state = 12;
Common.ReturnFromResumableSub(this,null);
return;

case 12:
this.state = 13;
// Positions go on from the pages before the one just loaded (page 1 starts at 1).
_rank_position = (mostCurrent._firestorerank._currentpage-1)*mostCurrent._firestorerank._pagesize;
continue;

case 13:
//for
this.state = 37;
step5 = 1;
// Cursor rows are visited from 0 to getRowCount() minus 1; with no rows the loop body never runs.
limit5 = _rank_cursor.getRowCount()-1;
_xvez = 0;
this.state = 39;
continue;

case 15:
this.state = 16;
_rank_cursor.setPosition(_xvez);
// _rank_position carries on from the pages before this one, so each row shows its global position,
// not its index in the cursor.
_rank_position++;
_trofeu_index = _rank_position;
continue;

case 16:
//if: trophy image by rank range
this.state = 31;
// Ranks 1 to 3 keep trophies 1 to 3. Each further band has its own trophy: 4 to 50 use 4, 51 to
// 100 use 5, and so on up to 251 to 300 using 9, with everything above 300 using 10. On page 3 at
// 20 rows per page, rows 41 to 50 get trophy 4 and rows 51 to 60 get trophy 5.
if (_rank_position>3 && _rank_position<51) { 
this.state = 18;
}else if(_rank_position>50 && _rank_position<101) { 
this.state = 20;
}else if(_rank_position>100 && _rank_position<151) { 
this.state = 22;
}else if(_rank_position>150 && _rank_position<201) { 
this.state = 24;
}else if(_rank_position>200 && _rank_position<251) { 
this.state = 26;
}else if(_rank_position>250 && _rank_position<301) { 
this.state = 28;
}else if(_rank_position>300) { 
this.state = 30;
}
continue;

case 18:
this.state = 31;
_trofeu_index = 4;
continue;

case 20:
this.state = 31;
_trofeu_index = 5;
continue;

case 22:
this.state = 31;
_trofeu_index = 6;
continue;

case 24:
this.state = 31;
_trofeu_index = 7;
continue;

case 26:
this.state = 31;
_trofeu_index = 8;
continue;

case 28:
this.state = 31;
_trofeu_index = 9;
continue;

case 30:
this.state = 31;
_trofeu_index = 10;
continue;

case 31:
//if: this device's own entry is marked
if (_device_id.equals(_rank_cursor.GetString("DocumentId"))) { 
this.state = 33;
}else {
this.state = 35;
}
continue;

case 33:
this.state = 36;
// The first line says "Seu Rank". The second line is the position padded to 4, the name to 16 and
// the points to 5.
mostCurrent._list_global.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Seu Rank"),BA.ObjectToCharSequence(mostCurrent._funcoes._padtext(mostCurrent.activityBA,BA.NumberToString(_rank_position),4,"E")+" "+mostCurrent._funcoes._padtext(mostCurrent.activityBA,_rank_cursor.GetString("Nome"),16,"D")+mostCurrent._funcoes._padtext(mostCurrent.activityBA,_rank_cursor.GetString("Pontos"),5,"E")),mostCurrent._trofeu_imagens[_trofeu_index].getObject());
continue;

case 35:
this.state = 36;
mostCurrent._list_global.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(mostCurrent._funcoes._padtext(mostCurrent.activityBA,BA.NumberToString(_rank_position),4,"E")+" "+mostCurrent._funcoes._padtext(mostCurrent.activityBA,_rank_cursor.GetString("Nome"),16,"D")+mostCurrent._funcoes._padtext(mostCurrent.activityBA,_rank_cursor.GetString("Pontos"),5,"E")),mostCurrent._trofeu_imagens[_trofeu_index].getObject());
continue;

case 36:
this.state = 40;
continue;

case 37:
this.state = -1;
continue;

case 38:
this.state = 1;
// The result of Busca_Rank is read here, then flow goes back to case 1 to test it.
_mresponse = (Boolean) result[0];
continue;

case 39:
//for
this.state = 37;
if ((step5 > 0 && _xvez <= limit5) || (step5 < 0 && _xvez >= limit5)) this.state = 15;
continue;

case 40:
this.state = 39;
_xvez = _xvez + step5 ;
continue;

default:
continue;
            }
        }
    }
}
/**
 * Fetch step: makes sure a system name exists, sets the previous-page flag when asked, and waits
 * for the collection to be copied into a SQL database. On success it rebuilds _rank_cursor and
 * completes with true.
 */
public static class ResumableSub_Busca_Rank extends BA.ResumableSub {
public ResumableSub_Busca_Rank(frmtelarecords parent,String _pagina_proxime_anterior) {
this.parent = parent;
this._pagina_proxime_anterior = _pagina_proxime_anterior;
}
frmtelarecords parent;
String _pagina_proxime_anterior;
SQL _sqlresponse = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
Common.LogImpl("33538945","Entrou no Busca_Rank      *************************************",0);
continue;

case 1:
//if
this.state = 6;
// Gives the same fallback name as Sub_Main, for calls made before that name is set.
if (mostCurrent._funcoes._nome_sistema.equals("")) { 
this.state = 3;
}
continue;

case 3:
this.state = 6;
mostCurrent._funcoes._nome_sistema = mostCurrent._funcoes._substringsafe(mostCurrent.activityBA,B4AApplication.getLabelName(),0,20);
continue;

case 6:
this.state = 7;
Common.LogImpl("33538948","PreviousPageToken = "+mostCurrent._firestorerank._previouspagetoken,0);
Common.LogImpl("33538949","NextPageToken = "+mostCurrent._firestorerank._nextpagetoken,0);
continue;

case 7:
//if
this.state = 10;
// Only the exact string "Anterior" sets the previous-page flag; any other value leaves it
// untouched before _getcollectiontosql.
if (_pagina_proxime_anterior.equals("Anterior")) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
mostCurrent._firestorerank._setprevious(true);
continue;

case 10:
this.state = 11;
// Waits for the collection named by _nome_sistema; the SQL object comes back at case 21.
Common.WaitFor("complete", processBA, this, mostCurrent._firestorerank._getcollectiontosql(mostCurrent._funcoes._nome_sistema));
this.state = 21;
return;

case 11:
//if
this.state = 20;
// True is returned only from the try branch, which is reached only when _errorcode is 0; any
// other count, or an exception inside the try, completes with false.
if (mostCurrent._firestorerank._errorcode==0) { 
this.state = 13;
}
continue;

case 13:
this.state = 14;
continue;

case 14:
//try
this.state = 19;
this.catchState = 18;
this.state = 16;
continue;

case 16:
this.state = 19;
this.catchState = 18;
// An exception from this statement, as from the query, jumps to case 18 and leaves the old cursor
// in place.
_sqlresponse.ExecNonQuery("ALTER TABLE '"+mostCurrent._funcoes._nome_sistema+"' ADD COLUMN Rank int AFTER Nome");
// The table name is _nome_sistema inside single quotes; the cursor built here is what
// CarregaRankPanelGlobal reads. The cursor of the page before is closed first.
if (_rank_cursor.IsInitialized()) {_rank_cursor.Close();};
_rank_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_sqlresponse.ExecQuery("SELECT * FROM '"+mostCurrent._funcoes._nome_sistema+"'"));
// Completes with true only after the new cursor is in place.
Common.ReturnFromResumableSub(this,true);
return;

case 18:
//catch
this.state = 19;
this.catchState = 0;
// The exception is logged and flow goes on to the false completion.
Common.LogImpl("33538965",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
continue;

case 19:
this.state = 20;
this.catchState = 0;
continue;

case 20:
this.state = -1;
Common.ReturnFromResumableSub(this,false);
return;

case 21:
this.state = 11;
// The awaited SQL object is kept for the try block at case 16.
_sqlresponse = (SQL) result[0];
Common.LogImpl("33538956","SQLResponse.IsInitialized = "+BA.ObjectToString(_sqlresponse.IsInitialized()),0);
continue;

default:
continue;
            }
        }
        }
       catch (Exception e) {
			// An exception outside a try region, where catchState is 0, is rethrown. Otherwise
			// state jumps to the catch block and the loop goes on.
			if (catchState == 0)
				throw e;
			this.state = catchState;
			processBA.setLastException(e);
       }
    }
}
}

	/**
	 * Posted by onResume so that activity_resume is raised after the platform callback returns.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			frmtelarecords current = frmtelarecords.mostCurrent;
			// The weak reference lets an instance that has since been replaced or destroyed skip
			// the event.
			if (current != null && current == activity.get()) {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (frmtelarecords) Resume **");
				// Checked again after the log line, so a resume is not raised for an instance that
				// stopped being current in the meantime.
				if (current != frmtelarecords.mostCurrent) {
					return;
				}
				processBA.raiseEvent(current._activity, "activity_resume", null);
			}
		}
	}

	/**
	 * Raises activity_keypress either when posted later or when called directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		/**
		 * Returns whether the key was consumed. A null result counts as consumed, and false on the
		 * back key finishes the activity and is also consumed.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean handled = (Boolean) processBA.raiseEvent2(frmtelarecords.this._activity, false,
					"activity_keypress", false, keyCode);
			if (handled != null && !handled) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					frmtelarecords.this.finish();
					return true;
				}
				return false;
			}
			return true;
		}
	}

	/**
	 * Turns a native menu click into the BA "<event>_click" event, passing the item title as the
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Every click is reported as handled, so the platform does no further processing.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	/**
	 * Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Stops once the flag is set, or when the activity has paused and mostCurrent was
			// cleared.
			if (afterFirstLayout) {
				return;
			}
			if (mostCurrent == null) {
				return;
			}
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// The measured size is fixed into the layout params so that later changes do not
			// resize the root.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before the call, so a WaitForLayout that is still queued returns at
			// once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}

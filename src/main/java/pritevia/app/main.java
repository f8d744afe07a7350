/*
 * Hosts the app's start screen on Android: the first onCreate builds a process-wide BA context,
 * then each instance installs an empty BALayout and polls through WaitForLayout until the view has
 * a width. Only then does afterFirstLayout create the activity-level BA and raise activity_create
 * and activity_resume. Lifecycle, menu, key, permission and result callbacks are forwarded to
 * processBA as hooks or named events. The handlers here mostly delegate to the b4xpages manager
 * and funpropagandas, and _activity_create fills shared module fields, opens the database and
 * starts the pages manager. The static mostCurrent marks the foreground instance, and deferred
 * runnables check it to drop stale work.
 */
package pritevia.app;

import Roldan.FunLibrary.funlibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can reach this instance, for example through addMenuItem;
 * event dispatch goes through the static processBA.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set to this in onCreate and onResume and cleared in onPause unless dontPause is set;
	 * WaitForLayout, ResumeMessage and the static handlers read it, so null means no instance of
	 * this activity is in the foreground.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width; onCreate resets it so each new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag and cleared after the first creation in
	 * this process; it also gates the SHELL event.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so module process globals run once per process, although
     * afterFirstLayout runs for every new instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built on the first onCreate with the application context, so it outlives individual activity
	 * instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout; it stays null until afterFirstLayout,
	 * and onResume uses that to tell whether creation has finished.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Created lazily by addMenuItem; while it is null, onCreateOptionsMenu returns false.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it,
     * and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps processBA active and leaves
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * True only while _activity_actionbarhomeclick is delegating to the pages manager.
     */
    public static boolean actionBarHomeRunning;
    /**
     * Cached result of subExists("activity_keypress"), filled on the first key-down; null means it
     * has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    /**
     * The same lazy cache for activity_keyup, filled on the first key-up.
     */
    private Boolean onKeyUpSubExist = null;
	
	 public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Sets up the process BA on first use, or finishes a stale earlier instance, then installs an
     * empty BALayout and defers real creation to WaitForLayout, because sizes are unknown until
     * the view is laid out.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so this branch runs once per process; later instances take the
		// previousOne branch instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pritevia.app", "pritevia.app.main");
			// Registers this class's handler methods (the underscore statics below) so raiseEvent
			// can find them by name.
			processBA.loadHtSubs(this.getClass());
			// The display density is stored in BALayout so layout code can scale dip values for
			// this device.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps the current instance from finishing itself when the
			// reference still points at it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marks the activity paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a false constant, so the title feature is always turned off;
		// requestFeature must run before setContentView, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops any earlier instance's activity BA from shared state until afterFirstLayout stores
        // a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so this instance's WaitForLayout does not return early because of a previous
		// activity's layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is scheduled here with a 5 ms
        // delay; when it returns false, nothing is posted from this method.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
		    BA.handler.postDelayed(wl, 5);
        }

	}
	/**
	 * Reposts itself every 5 ms on the main handler until the current layout has a non-zero width,
	 * then fixes its size and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops the poll if the layout was already handled, for example when the runnable was
			// posted twice.
			if (afterFirstLayout)
				return;
            // Stops polling if the activity paused and cleared mostCurrent before its first
            // layout.
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the view has not been measured yet, so the poll is rescheduled
			// rather than building the UI at zero size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writes the measured pixel size, such as 1080 by 1920, into the layout params in
			// place of their previous values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout runs, so a duplicate poll that arrives during creation
			// returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, runs the global initializers, then raises
	 * activity_create followed by activity_resume, checking mostCurrent between steps because a
	 * handler may pause or replace the activity.
	 */
	private void afterFirstLayout() {
        // A late poll from an older instance must not create over the current one.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "pritevia.app", "pritevia.app.main");
        
        // Publishes the new activity BA to shared process state as a weak reference, so the shared
        // state does not keep this activity reachable.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before activity_create builds views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode only, SHELL is raised on the first creation and CREATE is raised with the
        // context objects, after which the activity wrapper is rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true,
                "CREATE", true, "pritevia.app.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before globals and activity_create, so the handlers see module state
        // set by each _process_globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst arrives in _activity_create below as _firsttime.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish or replace this instance, so the resume steps are skipped
		// when it is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection, so the menu is
        // rebuilt with items added during activity_create; a failure only prints the stack trace.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items are kept in insertion order and become real menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when a home-click handler exists, lets a hook take over,
	 * and otherwise adds one entry per stored item.
	 */
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // The ActionBar is reached by reflection; any exception, such as a missing action
                // bar, is printed and menu creation continues.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }

        // When the hook returns true it owns the menu, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// setShowAsAction is called by reflection on API 11 and later, only for items with
			// addToBar, asking to show them in the bar if there is room.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so an item with event name "mnuSave"
			// raises "mnusave_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home button and raises activity_actionbarhomeclick;
    // other items go to the framework, since their clicks arrive through
    // B4AMenuItemsClickListener.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Returns true so the menu is shown; the hook's return value is ignored.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 
    /**
     * Raises activity_windowfocuschanged with the new focus state, but only when a handler exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender and consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Tries the hook first, then activity_keypress if a handler exists, and otherwise falls back
     * to the default Activity behaviour.
     */
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and the handler runs in a posted
            // runnable; its answer is applied later by runDirectly, which finishes the activity if
            // the handler returns false.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed hk = new HandleKeyDelayed();
                    hk.kc = keyCode;
                    BA.handler.post(hk);
                    return true;
            }
            else {
                // Other keys, and Back before API 18, are handled inline; a false result falls
                // through to super.onKeyDown.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for a key code and interprets the Boolean result; it is used both
     * inline and as a posted runnable with kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result counts as consumed; false with Back (key code 4) calls
            // finish() and still reports the key as handled.
            if (res == null || res == true) {
                    return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
		
    }
	/**
	 * Follows the onKeyDown pattern for activity_keyup, without the Back special case; true or
	 * null consumes the key.
	 */
	@Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early when creation has not finished (_activity is null) or this instance is no
     * longer current. Otherwise it dismisses any message box, raises activity_pause with the
     * finishing state, and unless dontPause is set marks processBA paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared for every destroyed instance, including one that is not the remembered previous
		// one.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before posting, so ResumeMessage can check that it still points at this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting defers activity_resume until after the current message; on first creation
        	// afterFirstLayout raises it instead.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a destroyed instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main current = mostCurrent;
			// Drops the resume when another instance became current or the activity paused before
			// the message ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    // Rechecked after setActivityPaused and logging, just before activity_resume is
		    // raised.
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
    }

	

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA handles the full result; the hook receives only the request and result codes,
		// without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Uses the non-short-circuit | so every check runs; the result is true when any of the five
     * listed activities has a non-null mostCurrent.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (frmpergunta.mostCurrent != null);
vis = vis | (frmmeusgraficos.mostCurrent != null);
vis = vis | (frmtelarecords.mostCurrent != null);
vis = vis | (frmtelasobre.mostCurrent != null);
return vis;}

@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Indexes grantResults with the same i, so the two arrays must be the same length. For
		// example, two permissions with results granted and denied give two events, with true and
		// then false.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}

public static void initializeProcessGlobals() {
    // The flag is set before any call, so a re-entrant call skips them; a checked exception is
    // wrapped in RuntimeException, and because the flag is already set, a later call does not
    // retry.
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		    dateutils._process_globals();
		    funlibrary._process_globals();
		    main._process_globals();
		    frmpergunta._process_globals();
		    frmmeusgraficos._process_globals();
		    frmtelarecords._process_globals();
		    frmtelasobre._process_globals();
		    funbanco._process_globals();
		    funcoes._process_globals();
		    funcoes_locais._process_globals();
		    exemplos._process_globals();
		    funtelas._process_globals();
		    funpropagandas._process_globals();
		    starter._process_globals();
		    b4xpages._process_globals();
		    b4xcollections._process_globals();
		    httputils2service._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
// Resets the home-click flag when process globals run.
actionBarHomeRunning = false;
return "";
}
/**
 * Not an override, because of the underscore; it raises create_menu, which _create_menu forwards
 * to the pages manager.
 */
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
    processBA.raiseEvent(null, "create_menu", menu);
    return true;
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * actionBarHomeRunning is true only while the manager handles the click.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
actionBarHomeRunning = true;
mostCurrent._b4xpages._manager._activity_actionbarhomeclick();
actionBarHomeRunning = false;
return "";
}
/**
 * The manager's boolean is what HandleKeyDelayed.runDirectly interprets: true consumes the key,
 * and false lets Back finish the activity.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
return mostCurrent._b4xpages._manager._activity_keypress(_keycode);
}
/**
 * _userclosed is received but not passed on; the manager is only told that the activity paused.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._b4xpages._manager._activity_pause();
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
mostCurrent._b4xpages._manager._activity_permissionresult(_permission,_result);
return "";
}
/**
 * After the manager resumes, showBannerAd is called twice on the activity's root view wrapped as a
 * panel, with 0 and then -1 as the last argument.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._b4xpages._manager._activity_resume();
mostCurrent._funpropagandas.showBannerAd(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),"Banner",0);
mostCurrent._funpropagandas.showBannerAd(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),"Banner",-1);
return "";
}
public static String  _create_menu(Object _menuobj) throws Exception{
mostCurrent._b4xpages._manager._create_menu(_menuobj);
return "";
}
/**
 * Fills shared module fields (images, text sizes, timings, database name, colours and help
 * topics), opens the database, then initializes a new b4xpagesmanager with this activity.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._funpropagandas.bannerAdUnitId = "";
mostCurrent._funpropagandas.bannerAdUnitId = "";
mostCurrent._funpropagandas.interstitialAdUnitId = "";
mostCurrent._funpropagandas.interstitialAdUnitId = "";
mostCurrent._funpropagandas.showBannerAd(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),"Banner",0);
mostCurrent._funpropagandas.showBannerAd(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),"Banner",-1);
// nome_sistema is filled from the application label, passed through substringsafe with 0 and 20,
// only when it is currently empty.
if ((mostCurrent._funcoes._nome_sistema).equals("")) { 
mostCurrent._funcoes._nome_sistema = mostCurrent._funcoes._substringsafe(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Application.getLabelName(),(int) (0),(int) (20));};
mostCurrent._funcoes_locais._imagemfundomenu = "fundomenu16.jpg";
mostCurrent._funcoes_locais._imagembotao = "BtnLaranja1.png";
mostCurrent._funcoes_locais._imagemfundotela = "fundotela348.jpg";
mostCurrent._funcoes_locais._imagembotaoresposta = "BtnLaranja1.png";
mostCurrent._funcoes_locais._tamanhotextoresposta = 22;
mostCurrent._funcoes_locais._tamanhotextotitulo = 24;
// PerYToCurrent turns a percentage of the activity height into pixels, so 12 on a 2000-pixel-high
// activity gives 240.
mostCurrent._funcoes_locais._alturabotaoresposta = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA);
mostCurrent._funcoes_locais._tempoinicial = (int) (80);
mostCurrent._funcoes_locais._tempolimite = (int) (110);
// The database name is set here, before _abrirconecao below reads dbConfig.
mostCurrent._funbanco.dbConfig.NomeBanco = "perguntastabuada.db";
mostCurrent._funcoes._lastmessage = "22";
// 7 percent of the height, for example 140 pixels on a 2000-pixel-high activity.
mostCurrent._funcoes._bar_height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA);
// The bar colours are stored as the decimal text of signed ints through NumberToString.
mostCurrent._funcoes._cordabarra = BA.NumberToString(-3866624);
mostCurrent._funcoes._cordabarraopcoes = BA.NumberToString(-3123909);
// Opens the connection with the dbConfig prepared above and keeps it in currentSql for other
// modules.
mostCurrent._funbanco.currentSql = mostCurrent._funbanco._abrirconecao(mostCurrent.activityBA,mostCurrent._funbanco.dbConfig,anywheresoftware.b4a.keywords.Common.True);
// Initialize starts an empty map, so a second activity_create rebuilds the topics rather than
// adding to old ones; each key is a topic title and its value the text shown.
mostCurrent._funcoes_locais._topicosajuda.Initialize();
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Objetivo do Aplicativo"),(Object)("     Este jogo serve para você analisar o quanto conhece de Tabuada."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Perguntas"),(Object)("     Você respode as perguntas de acordo com seu conhecimento sobre a Tabuada, existem vários níveis de perguntas justamente para poder diferenciar o conhecimento."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Aprendizado"),(Object)("     Este Jogo ajuda você, seus filhos, crianças e adolescente a aprender a Tabuada, assim aumentando o conhecimento."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Respostas"),(Object)("     As respostas são analisadas e você receberá uma pontuação de acordo com as respostas corretas."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Estatística"),(Object)("     Será exibido uma análise e um gráfico de pontuação com porcentagem de respostas e porcentagem de acerto."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Dica 1"),(Object)("     Lembre-se de que 1 x 4 é o mesmo que 4 x 1, portanto você só precisa aprender metade da tabuada, pois a outra será apenas escrita de outra maneira."+anywheresoftware.b4a.keywords.Common.CRLF+"   Observe que dessa forma você já consegue eliminar bastante a tabuada."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Dica 2"),(Object)("     Primeiramente aprenda as tabuadas mais fáceis por exemplo a do 1 e 2 depois vc vai para do 10 e 9 e depois a do 5."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Dica 3"),(Object)("     Depois aprenda as Intermediárias por exemplo a do 3 e 4."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Dica 4"),(Object)("     Observe que agora você já eliminou mais da metade da tabuada, pois eles se repetem. restando somente a do 6, 7 e 8, mas elas estão fáceis pois na do 6 por exemplo vc já aprendeu 6x1, 6x2, 6x3, 6x4, 6x5, 6x9, 6x10 faltando pouco pra terminar, somente 6x6, 6x7 e 6x8 e esse fenômeno acontece também com a do 7 e a do 8."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Dica 5"),(Object)("     Uma dica importante é que como já aprendemos as tabuadas mais fáceis e menores então em nosso pensamento colocamos sempre o número da tabuada menor na frente pra faciliar com a dica 1,  por exemplo, em vez de 6x4 pensamos em 4x6 pois já aprendemos a do 4."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Dica 6"),(Object)("     Aprenda agora a do 6, mas lembre-se da dica 4, então já aprendemos 6x1 que é 1x6, 2x6, 3x6, 4x6 5x6, 6x9 e 6x10 então na do 6 só falta aprender 6x6, 6x7 e 6x8"));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Dica 7"),(Object)("     Aprenda a do 7, nela já aprendemos quase inteira só faltando 7x7 e 7x8 então temos pra aprender 2 números, fácil né."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Dica 8"),(Object)("     Agora pra terminar aprenda a do 8, mas pra falar a verdade já fechamos a tabuada pois a do 8 que é a última e que vc deve estar pensado é a mais dificil já aprendemos ela quase inteira, so faltando a 8x8."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Alguns Truques 1"),(Object)(""));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Alguns Truques 2"),(Object)("\t Identifique o padrão da tabuada do 5. O último dígito do produto termina ou em 5 ou em 0. O padrão começa com o 5 e alterna com o 0: 5, 0, 5, 0. Por exemplo: "+anywheresoftware.b4a.keywords.Common.CRLF+"5x1 = 5"+anywheresoftware.b4a.keywords.Common.CRLF+"5x2 = 10"+anywheresoftware.b4a.keywords.Common.CRLF+"5x3 = 15"+anywheresoftware.b4a.keywords.Common.CRLF+"5x4 = 20"+anywheresoftware.b4a.keywords.Common.CRLF+"etc"));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Alguns Truques 3"),(Object)("\t Saiba que, quando multiplica um número por 6, ele termina no mesmo dígito. Uma dica útil para a tabuada do 6 é saber o último dígito Do produto. Esse truque só funciona para números pares. Quando você multiplica 6 por um número par, o último dígito do produto será aquele número. Por exemplo:"+anywheresoftware.b4a.keywords.Common.CRLF+"6x2 = 12"+anywheresoftware.b4a.keywords.Common.CRLF+"6x4 = 24"+anywheresoftware.b4a.keywords.Common.CRLF+"6x6 = 36"+anywheresoftware.b4a.keywords.Common.CRLF+"6x8 = 48"+anywheresoftware.b4a.keywords.Common.CRLF+"etc."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Alguns Truques 4"),(Object)("\t Multiplique o número por 10 e subtraia-o do resultado para obter a tabuada do 9. Um truque rápido para aprender a tabuada do 9 é multiplicar o número por 10 e subtraí-lo do produto para obter a resposta final. Por exemplo: 9x4 => Primeiro, multiplique 4x10 = 40 => Em seguida, subtraia 4 de 40 para obter 36 Assim: 9x4 = 36 Exemplo:"+anywheresoftware.b4a.keywords.Common.CRLF+"9x8 => 8x10 = 80 => 80\u20138 = 72"+anywheresoftware.b4a.keywords.Common.CRLF+"9x7 => 7x10 = 70 -7 = 63"+anywheresoftware.b4a.keywords.Common.CRLF+"9x6 => (6x10)-6 = 54"+anywheresoftware.b4a.keywords.Common.CRLF+"9x4 => (4x10)-4 = 36"+anywheresoftware.b4a.keywords.Common.CRLF+"   Note que a soma dos dois números do produto dará 9, Para 9x4 = 36 => 3+6 = 9 essa é uma maneira de saber se a resposta está correta. Para 9x8 = 72, 7+2 = 9. Esse dado funciona para os números 2 a 9."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Alguns Truques 5"),(Object)("\t Repetição e Prática: A repetição é a mãe da retenção. Pratique regularmente e, com o tempo, a tabuada se tornará uma segunda natureza."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Tabuada do 1"),(Object)("     A Tabuada do 1 é a mais fácil, sempre qualquer número multiplicado por 1 é ele mesmo, então:"+anywheresoftware.b4a.keywords.Common.CRLF+"1x1 = 1"+anywheresoftware.b4a.keywords.Common.CRLF+"1x2 = 2"+anywheresoftware.b4a.keywords.Common.CRLF+"1x3 = 3"+anywheresoftware.b4a.keywords.Common.CRLF+"1x4 = 4"+anywheresoftware.b4a.keywords.Common.CRLF+"1x5 = 6"+anywheresoftware.b4a.keywords.Common.CRLF+"1x6 = 6"+anywheresoftware.b4a.keywords.Common.CRLF+"1x7 = 7"+anywheresoftware.b4a.keywords.Common.CRLF+"1x8 = 8"+anywheresoftware.b4a.keywords.Common.CRLF+"1x9 = 9"+anywheresoftware.b4a.keywords.Common.CRLF+"1x10 = 10"));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Tabuada do 2"),(Object)("     A Tabuada do 2 muito fácil também, sempre qualquer número multiplicado por 2 é o dobro dele mesmo, seguindo as regras acima como já aprendemos a do 1 não é preciso repeti-la, então começamos na do 2, então:"+anywheresoftware.b4a.keywords.Common.CRLF+"2x2 = 4"+anywheresoftware.b4a.keywords.Common.CRLF+"2x3 = 6"+anywheresoftware.b4a.keywords.Common.CRLF+"2x4 = 8"+anywheresoftware.b4a.keywords.Common.CRLF+"2x5 = 10"+anywheresoftware.b4a.keywords.Common.CRLF+"2x6 = 12"+anywheresoftware.b4a.keywords.Common.CRLF+"2x7 = 14"+anywheresoftware.b4a.keywords.Common.CRLF+"2x8 = 16"+anywheresoftware.b4a.keywords.Common.CRLF+"2x9 = 18"+anywheresoftware.b4a.keywords.Common.CRLF+"2x10 = 20"));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Tabuada do 10"),(Object)("     A Tabuada do 10 muito fácil também, basta acrescentar um zero no final conforme a 'Alguns Truques 4', seguindo As regra acima como já aprendemos a do 1 não é preciso repeti-la, então começamos na do 3, então:"+anywheresoftware.b4a.keywords.Common.CRLF+"3x10 = 30"+anywheresoftware.b4a.keywords.Common.CRLF+"4x10 = 40"+anywheresoftware.b4a.keywords.Common.CRLF+"5x10 = 50"+anywheresoftware.b4a.keywords.Common.CRLF+"6x10 = 60"+anywheresoftware.b4a.keywords.Common.CRLF+"7x10 = 70"+anywheresoftware.b4a.keywords.Common.CRLF+"8x10 = 80"+anywheresoftware.b4a.keywords.Common.CRLF+"9x10= 90"+anywheresoftware.b4a.keywords.Common.CRLF+"10x10 = 100"));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Tabuada do 9"),(Object)("     A Tabuada do 9 vamos imaginar o número que está sendo muliplicado, por exemplo o 6, 6x9 então imagine 6 acrescentado de um o que fica 60 como ja demos a dica acima, então tire ele mesmo, 60-6 sendo 54, pronto 6x9=54, essa regra vale pra todos, então:"+anywheresoftware.b4a.keywords.Common.CRLF+"9x1=9 pois 1 com 0 = 10 tira ele mesmo que é 1 é 9"+anywheresoftware.b4a.keywords.Common.CRLF+"9x2=18 pois 2 com 0 = 20 tira ele mesmo 2 é 18"+anywheresoftware.b4a.keywords.Common.CRLF+"9x3=27 pois 30 tira 3 = 27"+anywheresoftware.b4a.keywords.Common.CRLF+"9x4=36 pois 40-4 = 36"+anywheresoftware.b4a.keywords.Common.CRLF+"9x5=45 pois (50-5) = 45 "+anywheresoftware.b4a.keywords.Common.CRLF+"9X6=54 => (60-6) = 54"+anywheresoftware.b4a.keywords.Common.CRLF+"9X7=63 => (70-7) = 63"+anywheresoftware.b4a.keywords.Common.CRLF+"9X8=72 => (80-8) = 72"+anywheresoftware.b4a.keywords.Common.CRLF+"9X9=81 => (90-9) = 81"));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Tabuada do 5"),(Object)("     A Tabuada do 5 vamos imaginar o número que está sendo muliplicado por exemplo o 6, 6x5 então imagine 6 com um zero fica 60 dividido por 2 = 30 ou se preferir esse outro método a metade dele, (60/2) = 30, pronto 6x5 = 30, essa regra vale pra todos, então:"+anywheresoftware.b4a.keywords.Common.CRLF+"5x1 = 5 pois 1 com 0 = 10 dividido por 2 é 5"+anywheresoftware.b4a.keywords.Common.CRLF+"5x2 = 10 pois 2 com 0 = 20 dividido por 2 é 10"+anywheresoftware.b4a.keywords.Common.CRLF+"5x3 = 15 pois 30 dividido por 2 = 15"+anywheresoftware.b4a.keywords.Common.CRLF+"5x4 = 20 pois (40/2) = 20"+anywheresoftware.b4a.keywords.Common.CRLF+"5x5 = 25 pois (50/2) = 25"+anywheresoftware.b4a.keywords.Common.CRLF+"5x6 = 30 => (60/2) = 30"+anywheresoftware.b4a.keywords.Common.CRLF+"5x7 = 35 => (70/2) = 35"+anywheresoftware.b4a.keywords.Common.CRLF+"5x8 = 40 => (80/2) = 40"+anywheresoftware.b4a.keywords.Common.CRLF+"5x9 = 45 => (90/2) = 45"+anywheresoftware.b4a.keywords.Common.CRLF+"5x10 = 50"));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Tabuada do 3"),(Object)("     A Tabuada do 3 vamos imaginar o número que está sendo muliplicado somando 3 vezes por exemplo o 2, então fica 2+2+2 = 6, Não esquecer que já aprendemos as tabuada do 1, 2, 5 , 9 e 10 então não precisamos mais aprende-las, então:"+anywheresoftware.b4a.keywords.Common.CRLF+"3x3 = 9 pois 3+3+3 é 9"+anywheresoftware.b4a.keywords.Common.CRLF+"3x4 = 12 => 4+4+4 = 12"+anywheresoftware.b4a.keywords.Common.CRLF+"3x6 = 18 => 6+6+6 = 18"+anywheresoftware.b4a.keywords.Common.CRLF+"3x7 = 21 => 7+7+7 = 21"+anywheresoftware.b4a.keywords.Common.CRLF+"3x8 = 24 => 8+8+8 = 24"));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Tabuada do 4"),(Object)("     A Tabuada do 4 acho melhor aprender diretamente ou lembrar do número com a tabuada do 2 e pensar no dobro dele, ex: 4x6, ficaria 2x6 = 12 e o dobro de 12 é 24, Não esquecer que já aprendemos as tabuada do 1, 2, 3, 5, 9 e 10 então:"+anywheresoftware.b4a.keywords.Common.CRLF+"4x4 = 16 pois 2x4 é 8, e dobro é 16"+anywheresoftware.b4a.keywords.Common.CRLF+"4x6 = 28 pois 2x6 é 12, e dobro é 24"+anywheresoftware.b4a.keywords.Common.CRLF+"4x7 = 28 pois 2x7 é 14, e dobro é 28"+anywheresoftware.b4a.keywords.Common.CRLF+"4x8 = 32 pois 2x8 é 16, e dobro é 32"));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Tabuada do 6"),(Object)("     A Tabuada do 6 acho melhor aprender diretamente ou lembrar do número com a tabuada do 3 e pensar no dobro dele, ex: 6x7, ficaria 3x7 = 21 e o dobro de 21 é 41, Não esquecer que já aprendemos as tabuada do 1, 2, 3, 4, 5, 9 e 10 então:"+anywheresoftware.b4a.keywords.Common.CRLF+"6x6 = 36 pois 3x6 é 18. e dobro é 36"+anywheresoftware.b4a.keywords.Common.CRLF+"6x7 = 42 pois 3x7 é 21, e dobro é 42"+anywheresoftware.b4a.keywords.Common.CRLF+"6x8 = 48 pois 3x8 = 24, e dobro é 48"));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Tabuada do 7"),(Object)("     A Tabuada do 7 acho melhor aprender diretamente, Não esquecer que já aprendemos as tabuada do 1, 2, 3, 4, 5, 6, 9 e 10 então:"+anywheresoftware.b4a.keywords.Common.CRLF+"7x7 = 49"+anywheresoftware.b4a.keywords.Common.CRLF+"7x8 = 56"));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Tabuada do 8"),(Object)("     A Tabuada do 8 já aprendemos todas só faltando mesmo a do 8x8 então:"+anywheresoftware.b4a.keywords.Common.CRLF+"8x8 = 64"));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Ranking"),(Object)("     No final é exibido o seu resultado e um Ranking de todos os participantes."));
mostCurrent._funcoes_locais._topicosajuda.Put((Object)("Avalie o App"),(Object)("     E se você gostou do jogo indique para os amigos e avalie o app prestigiando nosso trabalho."));
// Created last, after every module field above is set and the database is open.
b4xpagesmanager pagesManagerInstance = new b4xpagesmanager();
pagesManagerInstance._initialize(mostCurrent.activityBA,mostCurrent._activity);
return "";
}
/**
 * Raised by name as the globals event from initializeGlobals; it sets nothing.
 */
public static String  _globals() throws Exception{
return "";
}
/**
 * Module references that the handlers reach through mostCurrent, such as _b4xpages and
 * _funpropagandas; they start as null here.
 */
public dateutils _dateutils = null;
public funlibrary _funlibrary = null;
public pritevia.app.frmpergunta _frmpergunta = null;
public pritevia.app.frmmeusgraficos _frmmeusgraficos = null;
public pritevia.app.frmtelarecords _frmtelarecords = null;
public pritevia.app.frmtelasobre _frmtelasobre = null;
public pritevia.app.funbanco _funbanco = null;
public pritevia.app.funcoes _funcoes = null;
public pritevia.app.funcoes_locais _funcoes_locais = null;
public pritevia.app.exemplos _exemplos = null;
public pritevia.app.funtelas _funtelas = null;
public pritevia.app.funpropagandas _funpropagandas = null;
public pritevia.app.starter _starter = null;
public pritevia.app.b4xpages _b4xpages = null;
public pritevia.app.b4xcollections _b4xcollections = null;
public pritevia.app.httputils2service _httputils2service = null;
/**
 * Key parts for decodeString cached per process: package name, version name and version code are
 * read once, and the fourth slot is rebuilt on each call from the seed.
 */
private static byte[][] keyBytes;
    private static void initializeGlobals () {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }
	// Decodes an obfuscated string in place by XOR with the package name, version name,
	// version code and a key derived from the seed.
	public static String decodeString(byte[] data, int seed) throws Exception {
        // The work runs in the anonymous Runnable's instance initializer when the object is
        // constructed; run() is empty, and the object is discarded right away.
        new Runnable() {
        	// Integer division, so seed 60 gives 60 / 6 + 907730 = 907740.
        	int key = seed / 6 + 907730;
            {
                if (null == keyBytes) {
                    keyBytes  = new byte[4][];
                    keyBytes[0] = BA.packageName.getBytes("UTF8");
                    keyBytes[1] = BA.applicationContext.getPackageManager()
                        .getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
                    if (keyBytes[1].length == 0)
                        keyBytes[1] = "".getBytes("UTF8");
                    // Only the low byte of versionCode is kept.
                    keyBytes[2] = new byte[] { (byte)BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
                }
                // Splits key into four big-endian bytes, most significant first.
                keyBytes[3] = new byte[] { (byte)(key >>> 24), (byte)(key >>> 16), (byte)(key >>> 8), (byte)key};
                // XORs each of the four parts over the whole array in turn, repeating each part
                // cyclically through j % length; data is changed in place, so the caller's array
                // holds the result.
                for (int i = 0; i < 4; i++) {
                    try {
                        for (int j = 0; j < data.length; j++) {
                            data[j] ^= keyBytes[i][j % keyBytes[i].length];
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            public void run() {
            }
        };
        
        // Builds the result from the modified bytes as UTF-8.
        return new String(data, "UTF8");
	}
}

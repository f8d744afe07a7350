/*
 * Android activity for a quiz question screen: it shows an intro text and two buttons, and each
 * press of the next button loads the first unanswered row of the Perguntas table, shows it in a
 * choice window next to a gauge driven by a 400 ms timer, then scores and stores the answer. The
 * lifecycle methods forward to a shared BA object, which dispatches named events such as
 * activity_create and activity_resume to the static underscore-prefixed methods below. Those
 * events start only after WaitForLayout has polled until the root layout has a real size. Screen
 * state lives mostly in static fields reached through mostCurrent, so _globals must allocate the
 * wrappers before _activity_create initializes them. The next-button handler is a resumable state
 * machine that suspends while the choice window is open and continues with the window's result.
 */
package pritevia.app;

import Roldan.FunLibrary.funlibrary;
import Roldan.WindowChoice.roldanwindowchoice;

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
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import sydario.sydaRio;

/**
 * Every static field below outlives any one instance, so a recreated activity sees the values left
 * by the previous one until _globals resets them.
 */
public class frmpergunta extends Activity implements B4AActivity {
    /**
     * Horizontal gap between buttons; after _activity_create it holds the result of the gap
     * calculation for two buttons.
     */
    public static double _celulavert;
    public static double _largurabotoes;
    public static double _shape_x;
    /**
     * ID column of the question on screen, set in state 10 and used as the key of the UPDATE in
     * state 19.
     */
    public static int _idquestao;
    /**
     * Set once in _activity_create to four times the first computed button width; nothing in this
     * class reads it afterwards.
     */
    public static double _quatrocelulas;
    /**
     * Y coordinate reused for each row placed in _activity_create, reassigned before every group
     * of views.
     */
    public static double _msglinha;
    /**
     * Correct option taken from RespostaCorreta, counted from 1, unlike the zero-based index the
     * choice window returns.
     */
    public static int _xrespostacorreta;
    /**
     * SQL text rebuilt for each query and update in turn; the last statement built is what
     * remains.
     */
    public static String _sqlperguntas = "";
    /**
     * Explanation text for the current question, shown in _xlblabout once the answer is scored.
     */
    public static String _xexplicacao = "";
    /**
     * Counts next-button presses since the last extra interstitial; the state machine checks it in
     * state 20 and resets it in state 22.
     */
    public static int _callcount;
    /**
     * Set true by WaitForLayout once layout has run, so later posts of the poll return at once;
     * onCreate clears it for each new instance.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause raises activity_pause but leaves the process marked active and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    static boolean isFirst = true;
    /**
     * The instance that events should act on; set in onCreate and onResume, and cleared in onPause
     * unless dontPause is set.
     */
    public static frmpergunta mostCurrent;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * and keep only one live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide event dispatcher, created on the first onCreate and reused by every later
     * instance.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Lazily cached results of subExists, so the handler lookups run only on the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public AdViewWrapper.InterstitialAdWrapper _xadinterstitial = null;
    public LabelWrapper _xlresposta_ok = null;
    public LabelWrapper _xlresposta_errada = null;
    public LabelWrapper _xlblabout = null;
    public Timer _xtimer_tempo_resposta = null;
    public roldanwindowchoice _ropcoes = null;
    public sydaRio _xgvtempo_resposta = null;
    public dateutils _dateutils = null;
    public funlibrary _funlibrary = null;
    public main _main = null;
    public frmmeusgraficos _frmmeusgraficos = null;
    public frmtelarecords _frmtelarecords = null;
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
    public void onCreate(Bundle savedInstanceState) {
        // mostCurrent is set before anything else so that WaitForLayout, posted below, finds this
        // instance.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds processBA and loads the handler methods of this
        // class; later instances reuse it and instead finish any previous instance still alive.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "pritevia.app",
                    "pritevia.app.frmpergunta")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = frmpergunta.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (frmpergunta).");
                    activity.finish();
                }
            }
        }
        // The process stays marked as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The no-title feature must be requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Clears the shared activity link so nothing reaches the previous instance's BA before
        // afterFirstLayout creates a new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // The layout poll is scheduled here only when the starter helper returns true; otherwise
        // the runnable is left to the helper it was passed to.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was pending, in which
        // case this one sets up nothing.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, frmpergunta.processBA, "pritevia.app",
                "pritevia.app.frmpergunta");
        frmpergunta.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Resets the view id counter so the views created for this instance are numbered from
        // scratch.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode re-raises creation through SHELL and CREATE events and then re-initializes
        // the activity wrapper for that runtime.
        if (BA.isShellModeRuntimeCheck(frmpergunta.processBA)) {
            if (isFirst) {
                frmpergunta.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = frmpergunta.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "pritevia.app.frmpergunta", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then _globals which allocates the view wrappers, then
        // activity_create which initializes and places them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (frmpergunta) Create " + (isFirst ? "(first time)" : "") + " **");
        frmpergunta.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Only the first creation in the process passes true to activity_create; every later one
        // passes false.
        isFirst = false;
        // The create handler can finish the activity or start another, so the instance is checked
        // again before resume is raised.
        if (this != mostCurrent) {
            return;
        }
        frmpergunta.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmpergunta) Resume **");
        frmpergunta.processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection so that items added
        // during create appear.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection keeps older platforms working, and any failure is just
            // printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        // With no items added, returning false leaves the menu unshown.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem mi = menu.add(item.title);
            if (item.drawable != null) {
                mi.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items flagged for the bar are shown there when room allows; this needs API
                    // 11, so it is called through reflection.
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with the library's culture so it matches the lowercase
            // handler names the dispatcher uses.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button raises its own event and is consumed; any other item goes to
        // the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true so the menu is shown whatever the hook does.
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
        // The focus event is raised only when a handler is defined, avoiding a dispatch per focus
        // change.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns the class object that is passed to the choice window in state 10 when it is
     * initialized.
     */
    public static Class<?> getObject() {
        return frmpergunta.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that consumes the key stops all further handling.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled asynchronously on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys, and back on older platforms, run the handler synchronously, and its
            // reply decides whether the key is consumed.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A handler reply of null or true consumes the key; only an explicit false lets the
            // platform handle it.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later calls to getIntent return it rather than the one that
        // started the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null wrapper means afterFirstLayout never ran for this instance, so there is nothing
        // to pause.
        if (_activity == null) {
            return;
        }
        // An instance already replaced by a newer one raises no pause event.
        if (this != mostCurrent) {
            return;
        }
        // Open message boxes are dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (frmpergunta) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (frmpergunta) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // The isFinishing flag is passed as the UserClosed argument of activity_pause.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is remembered, so that if a new instance is created
        // the old one is finished in onCreate.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the weak link so a destroyed instance is not finished again on the next onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until afterFirstLayout has run; the first resume is raised from
        // there, so only later resumes are posted here.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to processBA first, so a waiting request receives them before the hook runs.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, which lands in _globals and recreates the per-instance
        // wrappers.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission raises its own event. Empty arrays raise nothing.
        for (int index = 0; index < permissions.length; index++) {
            // Each permission is paired with whether it was granted and sent as its own
            // activity_permissionresult event.
            Object[] args = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // The main class of the same package is found by name; any failure, including a
            // missing method, is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // First layout pass: with a 1000 px wide screen and _maxim of 4, _shape_x is 10,
        // celulahori is 1000 minus 0 minus 20, that is 980, each width is 245, and _quatrocelulas
        // is 980.
        _shape_x = Common.PerXToCurrent(1.0F, mostCurrent.activityBA);
        _celulavert = 0.0;
        double celulahori = Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                - _celulavert * funcoes_locais._maxim - _shape_x * 2.0;
        _largurabotoes = celulahori / funcoes_locais._maxim;
        _quatrocelulas = _largurabotoes * 4.0;
        // The same banner call runs again in _activity_resume, which is called after each answered
        // question.
        funpropagandas.showBannerAd(mostCurrent.activityBA,
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) mostCurrent._activity.getObject()), "Banner", 0);
        funpropagandas.showBannerAd(mostCurrent.activityBA,
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) mostCurrent._activity.getObject()), "Banner", -1);
        // The background uses the same image name that state 10 gives the choice window.
        funcoes._background(mostCurrent.activityBA, mostCurrent._activity, funcoes_locais._imagemfundotela);
        // From here _shape_x and _msglinha are redefined as the left margin and top of the labels,
        // 10% of the width and 10% of the height.
        _msglinha = Common.PerYToCurrent(10.0F, mostCurrent.activityBA);
        _shape_x = Common.PerXToCurrent(10.0F, mostCurrent.activityBA);

        // Label shown after a correct answer
        mostCurrent._xlresposta_ok = funcoes._addtextlabel(mostCurrent.activityBA,
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) mostCurrent._activity.getObject()), "RESPOSTA CORRETA!", _shape_x, _msglinha);
        mostCurrent._xlresposta_ok.setTextColor(Colors.White);
        mostCurrent._xlresposta_ok.setTextSize((float) funcoes._fittextsize(mostCurrent.activityBA, 18.0));
        mostCurrent._xlresposta_ok.setWidth(Common.PerXToCurrent(80.0F, mostCurrent.activityBA));
        mostCurrent._xlresposta_ok.setHeight(Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._xlresposta_ok.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        // Both result labels are built hidden at the same spot; state 16 or 18 shows one of them,
        // and the next press hides both again.
        mostCurrent._xlresposta_ok.setVisible(false);
        funcoes._createroundedcorner(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) mostCurrent._xlresposta_ok.getObject()),
                -13200297, Common.PerXToCurrent(5.0F, mostCurrent.activityBA));

        // Label shown after a wrong answer
        mostCurrent._xlresposta_errada = funcoes._addtextlabel(mostCurrent.activityBA,
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) mostCurrent._activity.getObject()), "RESPOSTA ERRADA!", _shape_x, _msglinha);
        mostCurrent._xlresposta_errada.setTextColor(Colors.White);
        mostCurrent._xlresposta_errada.setTextSize((float) funcoes._fittextsize(mostCurrent.activityBA, 18.0));
        mostCurrent._xlresposta_errada.setWidth(Common.PerXToCurrent(80.0F, mostCurrent.activityBA));
        mostCurrent._xlresposta_errada.setHeight(Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._xlresposta_errada.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        mostCurrent._xlresposta_errada.setVisible(false);
        funcoes._createroundedcorner(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) mostCurrent._xlresposta_errada.getObject()),
                -5228744, Common.PerXToCurrent(5.0F, mostCurrent.activityBA));

        // The intro label starts at 22% of the height and runs 57% down; state 19 replaces its
        // text with the explanation.
        _msglinha = Common.PerYToCurrent(22.0F, mostCurrent.activityBA);
        mostCurrent._xlblabout = funcoes._addtextlabel(mostCurrent.activityBA,
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) mostCurrent._activity.getObject()),
                "Teste seu conhecimento, n\u00e3o fique decepcionado se errar pois existem perguntas f\u00e1ceis e perguntas mais dif\u00edceis, voc\u00ea pode parar a qualquer momento e contunuar depois e isso n\u00e3o interfere na sua pontua\u00e7\u00e3o, Para iniciar o quiz click em Pr\u00f3xima.",
                _shape_x, _msglinha);
        mostCurrent._xlblabout.setTextColor(Colors.DarkGray);
        mostCurrent._xlblabout.setTextSize((float) funcoes._fittextsize(mostCurrent.activityBA, 16.0));
        mostCurrent._xlblabout.setWidth(Common.PerXToCurrent(80.0F, mostCurrent.activityBA));
        mostCurrent._xlblabout.setPadding(new int[]{Common.DipToCurrent(4), Common.DipToCurrent(1),
                Common.DipToCurrent(1), Common.DipToCurrent(4)});
        mostCurrent._xlblabout.setHeight(Common.PerYToCurrent(57.0F, mostCurrent.activityBA));
        mostCurrent._xlblabout.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        // The wrapper is reassigned from the view returned by the rounded-border helper, so later
        // setText calls reach that view.
        mostCurrent._xlblabout = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) funcoes._createroundedborder(mostCurrent.activityBA, mostCurrent._xlblabout.getObject(),
                        Colors.White, Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                        Common.PerXToCurrent(1.0F, mostCurrent.activityBA), Colors.Blue));

        // Two buttons side by side at the bottom of the screen
        _largurabotoes = Common.PerXToCurrent(40.0F, mostCurrent.activityBA);
        // With a 1000 px screen each button is 400 px wide; for a gap g the back button sits at x
        // = g and the next button at g + 400 + g, both at 82% of the height.
        _celulavert = funcoes._mat_cal_diferencaentrebotoes(mostCurrent.activityBA,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _largurabotoes, 2);
        _msglinha = Common.PerYToCurrent(82.0F, mostCurrent.activityBA);
        _shape_x = _celulavert;
        funcoes._createbuttonwithicon(mostCurrent.activityBA,
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) mostCurrent._activity.getObject()),
                "Menu_Voltar", "Voltar", _shape_x, _msglinha, _largurabotoes,
                Common.PerYToCurrent(8.0F, mostCurrent.activityBA), funcoes_locais._imagembotao,
                BA.ObjectToString(Common.Chr(0xF060)));
        // The second button's x is the first button's x plus one button width plus one gap.
        _shape_x = _shape_x + _largurabotoes + _celulavert;
        funcoes._createbuttonwithicon(mostCurrent.activityBA,
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) mostCurrent._activity.getObject()),
                "BtnProxima", "Pr\u00f3xima", _shape_x, _msglinha, _largurabotoes,
                Common.PerYToCurrent(8.0F, mostCurrent.activityBA), funcoes_locais._imagembotao,
                BA.ObjectToString(Common.Chr(0xF061)));

        // The timer is created disabled and raises Timer_Tempo_Resposta every 400 ms once state 10
        // enables it.
        mostCurrent._xtimer_tempo_resposta.Initialize(processBA, "Timer_Tempo_Resposta", 400L);
        mostCurrent._xtimer_tempo_resposta.setEnabled(false);
        _msglinha = Common.PerYToCurrent(10.0F, mostCurrent.activityBA);

        // Gauge that shows the time spent on the current question
        mostCurrent._xgvtempo_resposta.Initialize(mostCurrent.activityBA, "kdgvVelocimeter");
        // The gauge is 70% of the width on both sides, placed 15% from the left and 1% of the
        // width above the top edge.
        mostCurrent._activity.AddView(mostCurrent._xgvtempo_resposta.getObject(),
                Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
                -Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(70.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(70.0F, mostCurrent.activityBA));
        mostCurrent._xgvtempo_resposta.setVisible(false);
        // The gauge starts hidden at zero and with animation time 0, so each speed set by the
        // timer tick shows at once.
        mostCurrent._xgvtempo_resposta.setSpeed(0.0F);
        mostCurrent._xgvtempo_resposta.setSafeSpeedLimit(90.0F);
        mostCurrent._xgvtempo_resposta.setAnimationTime(0);
        mostCurrent._xgvtempo_resposta.setDialSpeedColor(Colors.Green);
        mostCurrent._xgvtempo_resposta.setDialSpeedAlertColor(Colors.Red);
        mostCurrent._xgvtempo_resposta.RequestFocus();
        mostCurrent._xgvtempo_resposta.BringToFront();

        // The interstitial is loaded once here; state 0 and state 22 show it through
        // funpropagandas.
        mostCurrent._xadinterstitial.Initialize(mostCurrent.activityBA, "mwadi", funpropagandas.interstitialAdUnitId);
        mostCurrent._xadinterstitial.LoadAd(mostCurrent.activityBA);
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Re-shows the banners on every resume and at the end of each answered question through
        // the call in state 23.
        funpropagandas.showBannerAd(mostCurrent.activityBA,
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) mostCurrent._activity.getObject()), "Banner", 0);
        funpropagandas.showBannerAd(mostCurrent.activityBA,
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) mostCurrent._activity.getObject()), "Banner", -1);
        return "";
    }

    public static void _btnproxima_click() throws Exception {
        // The parent passed is null; all state the handler needs is reached through the static
        // fields and mostCurrent.
        ResumableSub_BtnProxima_Click rsub = new ResumableSub_BtnProxima_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Each press of the next button runs one pass: show an ad, load the first unanswered question,
     * wait for the choice window, score the reply, save it, and update the record and the text.
     */
    public static class ResumableSub_BtnProxima_Click extends BA.ResumableSub {
        /**
         * Fields hold values across the suspension in WaitFor, since resume returns and is called
         * again later.
         */
        LabelWrapper _xcmdnovo = null;
        String _xpergunta = "";
        List _xresposta = null;
        String _retornotipo = "";
        int _tempopontos = 0;
        boolean _xresp = false;
        int _xqtderespondidas = 0;
        frmpergunta parent;

        public ResumableSub_BtnProxima_Click(frmpergunta parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA _ba, Object[] _result) throws Exception {
            // Each case sets the next state and breaks to loop on; only case -1, the end, and the
            // suspensions in states 3 and 10 return.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // An interstitial is requested on every press; state 22 may request a
                        // second one.
                        funpropagandas.showInterstitialAd(mostCurrent.activityBA, mostCurrent._xadinterstitial);
                        _xcmdnovo = new LabelWrapper();
                        // The sender is the clicked button, cast to a TextView so it can be
                        // animated.
                        _xcmdnovo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) Common.Sender(mostCurrent.activityBA));
                        funcoes._animateview(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                        (View) _xcmdnovo.getObject()), 200,
                                Common.PerYToCurrent(2.0F, mostCurrent.activityBA), 0.0, 0.0, 0.0, 0.0);
                        _xpergunta = "";
                        _xresposta = new List();
                        _xresposta.Initialize();
                        _xpergunta = "";
                        // Clears the previous question's id and answer and hides both result
                        // labels before the new question loads.
                        _idquestao = 0;
                        _xrespostacorreta = 0;
                        mostCurrent._xlresposta_ok.setVisible(false);
                        mostCurrent._xlresposta_errada.setVisible(false);
                        // Rows with Respondida still NULL are the questions not yet answered;
                        // state 19 sets it for the question answered, so each question is asked
                        // once.
                        _sqlperguntas = funbanco.sqlSelectPrefix + " * FROM Perguntas Where Respondida is NULL";
                        funbanco.currentResult = funbanco._abrirtabela(mostCurrent.activityBA, _sqlperguntas,
                                funbanco.currentSql, false);
                        Common.LogImpl("32097169", BA.NumberToString(funbanco.currentResult.getRowCount()), 0);
                        break;

                    case 1:
                        this.state = 4;
                        // An empty result means every question has an answer; state 3 reports it
                        // and finishes the activity.
                        if (funbanco.currentResult.getRowCount() == 0) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        Common.Msgbox(BA.ObjectToCharSequence("Voce j\u00e1 respondeu todas as perguntas"),
                                BA.ObjectToCharSequence("Perguntas Respondidas"), mostCurrent.activityBA);
                        // Returns without reaching state -1; the activity closes and this pass is
                        // left at state 4.
                        mostCurrent._activity.Finish();
                        return;

                    case 4:
                        this.state = 5;
                        Common.LogImpl("32097176", "MemoriaLivre 1", 0);
                        funcoes._getmemorystats(mostCurrent.activityBA);
                        _xresposta.Initialize();
                        _xresposta.Clear();
                        // Only the first row of the result is used; the order is whatever the
                        // query returns.
                        funbanco.currentResult.setPosition(0);
                        // The question text becomes the title of the choice window in state 10.
                        _xpergunta = funbanco.currentResult.GetString("Pergunta");
                        break;

                    case 5:
                        this.state = 10;
                        // Answers already prefixed with "a)" are shown as stored
                        if (funcoes._findposition(mostCurrent.activityBA,
                                funbanco.currentResult.GetString("Resposta1").toLowerCase(), "a)") < 0) {
                            // Only Resposta1 is tested; the prefix decision then holds for all
                            // four options.
                            this.state = 7;
                        } else {
                            this.state = 9;
                        }
                        break;

                    case 7:
                        this.state = 10;
                        _xresposta.Add("A) " + funbanco.currentResult.GetString("Resposta1"));
                        _xresposta.Add("B) " + funbanco.currentResult.GetString("Resposta2"));
                        _xresposta.Add("C) " + funbanco.currentResult.GetString("Resposta3"));
                        _xresposta.Add("D) " + funbanco.currentResult.GetString("Resposta4"));
                        break;

                    case 9:
                        this.state = 10;
                        _xresposta.Add(funbanco.currentResult.GetString("Resposta1"));
                        _xresposta.Add(funbanco.currentResult.GetString("Resposta2"));
                        _xresposta.Add(funbanco.currentResult.GetString("Resposta3"));
                        _xresposta.Add(funbanco.currentResult.GetString("Resposta4"));
                        break;

                    case 10:
                        this.state = 11;
                        _xexplicacao = funbanco.currentResult.GetString("Explica\u00e7\u00e3o");
                        _idquestao = funbanco.currentResult.GetInt("ID");
                        // Parsed as a double first, so a stored "3" or "3.0" both give the int 3.
                        _xrespostacorreta = (int) Double.parseDouble(funbanco.currentResult.GetString("RespostaCorreta"));
                        mostCurrent._ropcoes._initialize(mostCurrent.activityBA, frmpergunta.getObject(), _xpergunta,
                                _xresposta.getObject());
                        mostCurrent._ropcoes._set_colororimagenamebar(funcoes._cordabarraopcoes);
                        mostCurrent._ropcoes._setcornerradius(Common.PerXToCurrent(3.0F, mostCurrent.activityBA));
                        mostCurrent._ropcoes._settitlebartextsize((int) funcoes_locais._tamanhotextotitulo);
                        mostCurrent._ropcoes._setheightbar(Common.PerYToCurrent(27.0F, mostCurrent.activityBA));
                        mostCurrent._ropcoes._setheightbuttons(funcoes_locais._alturabotaoresposta);
                        mostCurrent._ropcoes._set_widthwindow(Common.PerXToCurrent(94.0F, mostCurrent.activityBA));
                        mostCurrent._ropcoes._setcolorfontbuttons(Colors.Black);
                        mostCurrent._ropcoes._setbuttontextsize((int) funcoes_locais._tamanhotextoresposta);
                        mostCurrent._ropcoes._set_backarrowvisible(false);
                        mostCurrent._ropcoes._set_colorornameofimagebackground(funcoes_locais._imagemfundotela);
                        mostCurrent._ropcoes._set_colorornameofimagebackgroundbutton(funcoes_locais._imagembotaoresposta);
                        // With the index return type on, the window's result is the position of
                        // the chosen option as text, counted from 0.
                        mostCurrent._ropcoes._set_returntypeindex(true);
                        mostCurrent._ropcoes._show();
                        // The tag is the tick counter and starts at _tempoinicial. The timer adds
                        // 1 to it every 400 ms, and state 16 subtracts it from the limit.
                        mostCurrent._xgvtempo_resposta.setTag(funcoes_locais._tempoinicial);
                        mostCurrent._xgvtempo_resposta.setSpeed(0.0F);
                        mostCurrent._xgvtempo_resposta.Invalidate();
                        mostCurrent._xtimer_tempo_resposta.setEnabled(true);
                        mostCurrent._xgvtempo_resposta.setVisible(true);
                        mostCurrent._xgvtempo_resposta.RequestFocus();
                        mostCurrent._xgvtempo_resposta.BringToFront();
                        // Resumes in state 24 with the index of the chosen answer
                        Common.WaitFor("close_roldanwindowchoice", processBA, this, null);
                        // The next resume call arrives with the event arguments in _result and
                        // goes to state 24.
                        this.state = 24;
                        return;

                    case 11:
                        this.state = 14;
                        // A result of Quit is treated as running out of time: it becomes -1 and
                        // the explanation gets the too-slow text in front.
                        if (_retornotipo.equals("Quit")) {
                            this.state = 13;
                        }
                        break;

                    case 13:
                        this.state = 14;
                        _retornotipo = BA.NumberToString(-1);
                        _xexplicacao = "Voc\u00ea demorou muito para responder\n\n\n" + _xexplicacao;
                        break;

                    case 14:
                        this.state = 19;
                        // The zero-based index plus 1 is compared with the stored answer: index
                        // "2" gives 3 and matches RespostaCorreta 3. Quit, turned into -1, gives
                        // 0.
                        if (Double.parseDouble(_retornotipo) + 1.0 == _xrespostacorreta) {
                            this.state = 16;
                        } else {
                            this.state = 18;
                        }
                        break;

                    case 16:
                        this.state = 19;
                        mostCurrent._xlresposta_ok.setVisible(true);
                        // Points are taken from the gauge tag, which state 24 left as it was when
                        // the window closed.
                        _tempopontos = 0;
                        // Points are the tick limit minus the ticks counted so far. With
                        // _tempolimite at 25 and the tag at 10, the answer scores 15. The timer
                        // closes the window once the tag goes past the limit, so a correct answer
                        // scores at least 0.
                        _tempopontos = (int) (funcoes_locais._tempolimite
                                - BA.ObjectToNumber(mostCurrent._xgvtempo_resposta.getTag()));
                        break;

                    case 18:
                        this.state = 19;
                        mostCurrent._xlresposta_errada.setVisible(true);
                        // A wrong answer, or a timeout turned into -1, scores zero.
                        _tempopontos = 0;
                        break;

                    case 19:
                        this.state = 20;
                        Common.LogImpl("32097254", "Tempo : " + BA.ObjectToString(mostCurrent._xgvtempo_resposta.getTag())
                                + "  Pontos : " + BA.NumberToString(_tempopontos), 0);
                        // Respondida is set to the index plus 1, so even a timeout stores 0, which
                        // is not NULL, and the question drops out of the state 0 query.
                        _sqlperguntas = funbanco.sqlCommandPrefix + " Perguntas Set Respondida = "
                                + BA.NumberToString(Double.parseDouble(_retornotipo) + 1.0) + ", Pontos = "
                                + BA.NumberToString(_tempopontos) + " Where ID = " + BA.NumberToString(_idquestao);
                        _xresp = false;
                        _xresp = funbanco._executesql(mostCurrent.activityBA, _sqlperguntas, funbanco.currentSql, false);
                        _sqlperguntas = funbanco.sqlSelectPrefix + " Sum(Pontos) As Pontos FROM Perguntas";
                        funbanco.currentResult = funbanco._abrirtabela(mostCurrent.activityBA, _sqlperguntas,
                                funbanco.currentSql, false);
                        Common.LogImpl("32097263", BA.NumberToString(funbanco.currentResult.getRowCount()), 0);
                        funbanco.currentResult.setPosition(0);
                        // _retornotipo is reused to hold the total of all stored points as text,
                        // parsed to int for the record below.
                        _retornotipo = funbanco.currentResult.GetString("Pontos");
                        Common.LogImpl("32097266", "RetornoTipo : " + _retornotipo, 0);
                        _sqlperguntas = funbanco.sqlSelectPrefix + " * FROM Perguntas Where Respondida NOT NULL";
                        funbanco.currentResult = funbanco._abrirtabela(mostCurrent.activityBA, _sqlperguntas,
                                funbanco.currentSql, false);
                        // The count of answered questions now includes the one just saved.
                        _xqtderespondidas = funbanco.currentResult.getRowCount();
                        Common.LogImpl("32097271", "xQtdeRespondidas  " + BA.NumberToString(_xqtderespondidas), 0);
                        // One level for every ten answered questions
                        _xqtderespondidas = (int) (_xqtderespondidas / 10.0);
                        Common.LogImpl("32097273", "Level =  " + BA.NumberToString(_xqtderespondidas), 0);
                        funtelas._recordesgravar(mostCurrent.activityBA, (int) Double.parseDouble(_retornotipo),
                                _xqtderespondidas, "00:00:01", 0, BA.NumberToString(0));
                        // The intro label now shows this question's explanation, with the too-slow
                        // text in front after a timeout.
                        mostCurrent._xlblabout.setText(BA.ObjectToCharSequence(_xexplicacao));
                        _xresposta = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null);
                        Common.LogImpl("32097278", "VezesChamouProximo" + BA.NumberToString(_callcount), 0);
                        break;

                    case 20:
                        this.state = 23;
                        // The check runs before the increment in state 23, so counting from 0 the
                        // extra ad comes on the 7th press, then every 6th press after that: the
                        // 13th, the 19th and so on.
                        if (_callcount > 5) {
                            this.state = 22;
                        }
                        break;

                    case 22:
                        this.state = 23;
                        funpropagandas.showInterstitialAd(mostCurrent.activityBA, mostCurrent._xadinterstitial);
                        _callcount = 0;
                        break;

                    case 23:
                        this.state = -1;
                        _callcount++;
                        // Calls the resume handler directly, re-showing the banners without any
                        // lifecycle change.
                        _activity_resume();
                        Common.LogImpl("32097287", "MemoriaLivre 6", 0);
                        funcoes._getmemorystats(mostCurrent.activityBA);
                        break;

                    case 24:
                        this.state = 11;
                        // First argument of the close_roldanwindowchoice event: the chosen index
                        // as text, or Quit.
                        _retornotipo = (String) _result[0];
                        mostCurrent._xgvtempo_resposta.setVisible(false);
                        mostCurrent._xgvtempo_resposta.Invalidate();
                        mostCurrent._xgvtempo_resposta.setSpeed(0.0F);
                        mostCurrent._xgvtempo_resposta.Invalidate();
                        // The timer is stopped before scoring so the tag cannot move while state
                        // 16 reads it.
                        mostCurrent._xtimer_tempo_resposta.setEnabled(false);
                        mostCurrent._ropcoes._hide();
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * The WaitFor in state 10 resumes on this event's name; the state machine receives the
     * argument, and this handler has no body.
     */
    public static void _close_roldanwindowchoice(String _resposta) throws Exception {
    }

    public static String _globals() throws Exception {
        // Runs through the globals event each time afterFirstLayout runs, so every new instance
        // gets fresh view, timer, ad and window wrappers, and _callcount restarts from 0.
        _msglinha = 0.0;
        _shape_x = 0.0;
        _quatrocelulas = 0.0;
        _largurabotoes = 0.0;
        _sqlperguntas = "";
        _celulavert = 0.0;
        mostCurrent._xadinterstitial = new AdViewWrapper.InterstitialAdWrapper();
        _callcount = 0;
        mostCurrent._xlresposta_ok = new LabelWrapper();
        mostCurrent._xlresposta_errada = new LabelWrapper();
        mostCurrent._xlblabout = new LabelWrapper();
        _sqlperguntas = "";
        // The timer is only created here; _activity_create initializes it, so this method must run
        // first.
        mostCurrent._xtimer_tempo_resposta = new Timer();
        mostCurrent._ropcoes = new roldanwindowchoice();
        _xrespostacorreta = 0;
        _idquestao = 0;
        _xexplicacao = "";
        mostCurrent._xgvtempo_resposta = new sydaRio();
        return "";
    }

    public static String _menu_voltar_click() throws Exception {
        LabelWrapper _xcmdnovo = new LabelWrapper();
        // The sender is the back button; it is animated like the next button and then the activity
        // finishes.
        _xcmdnovo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        funcoes._animateview(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _xcmdnovo.getObject()), 200,
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA), 0.0, 0.0, 0.0, 0.0);
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _timer_tempo_resposta_tick() throws Exception {
        // Each tick adds 1 to the tag and copies it to the gauge speed, so the dial shows the
        // count of 400 ms ticks.
        mostCurrent._xgvtempo_resposta.setTag(BA.ObjectToNumber(mostCurrent._xgvtempo_resposta.getTag()) + 1.0);
        mostCurrent._xgvtempo_resposta.setSpeed((float) BA.ObjectToNumber(mostCurrent._xgvtempo_resposta.getTag()));
        // Time is up: close the question window
        if (BA.ObjectToNumber(mostCurrent._xgvtempo_resposta.getTag()) > funcoes_locais._tempolimite) {
            // The tag is reset to 0 before the window is hidden, so a scoring pass that follows
            // the close reads 0 from the tag.
            mostCurrent._xgvtempo_resposta.setTag(0);
            mostCurrent._xgvtempo_resposta.setVisible(false);
            mostCurrent._xtimer_tempo_resposta.setEnabled(false);
            mostCurrent._ropcoes._hide();
        }
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _sub_main(String _arg) throws Exception {
        return "";
    }

    /**
     * Resume raised from a posted message rather than from onResume itself.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            frmpergunta mostCurrent = frmpergunta.mostCurrent;
            // Runs only if the instance that posted the message is still the current one; an
            // instance replaced in the meantime raises nothing.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                frmpergunta.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (frmpergunta) Resume **");
                // The mostCurrent field is read again because the log call may run after it has
                // changed.
                if (mostCurrent != frmpergunta.mostCurrent) {
                    return;
                }
                frmpergunta.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        /**
         * Key code carried to the posted run, used for the back key on newer platforms.
         */
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) frmpergunta.processBA.raiseEvent2(frmpergunta.this._activity, false,
                    "activity_keypress", false, keyCode);
            // Only an explicit false from the handler passes the key on; for the back key that
            // means finishing the activity, and any other key returns false so onKeyDown calls
            // super.
            if (res != null && !res) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    frmpergunta.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is passed as the event sender and the handler name is the item's
            // event name plus _click.
            frmpergunta.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // The flag stops a second poll from running setup once a first one has done so.
            if (frmpergunta.afterFirstLayout) {
                return;
            }
            if (frmpergunta.mostCurrent == null) {
                return;
            }
            // A width of 0 means layout has not run yet, so the poll is posted again 5 ms later.
            if (frmpergunta.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the measured size as the layout's explicit size before afterFirstLayout
            // creates the views on it.
            frmpergunta.mostCurrent.layout.getLayoutParams().height = frmpergunta.mostCurrent.layout.getHeight();
            frmpergunta.mostCurrent.layout.getLayoutParams().width = frmpergunta.mostCurrent.layout.getWidth();
            frmpergunta.afterFirstLayout = true;
            frmpergunta.mostCurrent.afterFirstLayout();
        }
    }
}

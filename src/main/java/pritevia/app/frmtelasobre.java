/*
 * An Android about-screen activity under the B4A runtime, with static handlers for its lifecycle
 * events. onCreate builds the process-wide BA once and installs a BALayout. WaitForLayout polls
 * every 5 ms until that layout has a width, then afterFirstLayout creates the activity BA and
 * raises globals, activity_create and activity_resume in that order. The static fields mostCurrent
 * and previousOne track the live instance, and afterFirstLayout, onPause and ResumeMessage skip
 * their work for an instance that is no longer mostCurrent. _sub_main can rewrite the package line
 * only through mostCurrent._lblpacote, so that takes effect only once an instance exists.
 */
package pritevia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * About screen: the app's label, version and package, with a Voltar button. Opened through
 * Sub_Main(retorno, package); when the user closes it, Close_TelaSobre is sent to the caller.
 */
public class frmtelasobre extends Activity implements B4AActivity {
    /**
     * Set by _sub_main, read by _activity_pause on a user close, and reset to null by
     * _process_globals.
     */
    public static Object _retorno = null;
    /**
     * Cleared in onCreate and set by WaitForLayout, so a poll that was already posted does not run
     * afterFirstLayout a second time.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA paused.
     */
    public static boolean dontPause;
    /**
     * Passed to activity_create as FirstTime; it becomes false after the first create in the
     * process.
     */
    static boolean isFirst = true;
    /**
     * The instance in front: set in onCreate and onResume, cleared in onPause unless dontPause.
     * The static subs reach their views through it.
     */
    public static frmtelasobre mostCurrent;
    /**
     * An instance that was paused without finishing; the next onCreate finishes it, and onDestroy
     * clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    public Common __c = null;
    public LabelWrapper _lblpacote = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA and loads its subs from this class.
        // Later creations finish a still-live earlier instance instead.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "pritevia.app",
                    "pritevia.app.frmtelasobre")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (frmtelasobre).");
                activity.finish();
            }
        }
        // Stays marked paused until afterFirstLayout or ResumeMessage clears the mark.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Dropped so nothing reaches the earlier activity's BA before afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the first layout check runs after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while the layout was being awaited.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "pritevia.app", "pritevia.app.frmtelasobre");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Order matters: _globals gives _lblpacote a wrapper before activity_create replaces it
        // with the real label.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (frmtelasobre) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again after activity_create; if another instance took over, resume is not raised
        // and this one stays marked paused.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmtelasobre) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return frmtelasobre.class;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null _activity means afterFirstLayout never ran, so no pause event is raised.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (frmtelasobre) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (frmtelasobre) Pause event (activity is not paused). **");
        }
        // isFinishing is passed as UserClosed; it is true after Voltar calls Finish.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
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
        if (activityBA != null) {
            // A non-null activityBA means afterFirstLayout already raised the first resume, so
            // only later resumes are posted here.
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static void initializeProcessGlobals() {
        try {
            // Runs main's initializeProcessGlobals by reflection; any failure is rethrown
            // unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // The activity's root view is wrapped as a panel so the labels and button can be added to
        // it.
        PanelWrapper _tela = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) mostCurrent._activity.getObject());
        funcoes._background(mostCurrent.activityBA, mostCurrent._activity, funcoes_locais._imagemfundotela);
        String _pacote = B4AApplication.getPackageName();
        String _versao = "";
        try {
            _versao = BA.applicationContext.getPackageManager().getPackageInfo(_pacote, 0).versionName;
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        // Each label starts at 10% of the width, and _formatalinha makes it 80% wide, which leaves
        // equal margins. For example, on a 1080 px screen it spans 108 to 972.
        LabelWrapper _lbl = funcoes._addtextlabel(mostCurrent.activityBA, _tela, B4AApplication.getLabelName(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA), Common.PerYToCurrent(14.0F, mostCurrent.activityBA));
        _lbl.setTextSize((float) funcoes._fittextsize(mostCurrent.activityBA, 26.0));
        _formatalinha(_lbl, Colors.DarkGray);
        _lbl = funcoes._addtextlabel(mostCurrent.activityBA, _tela, "Vers\u00e3o " + _versao,
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA), Common.PerYToCurrent(25.0F, mostCurrent.activityBA));
        _formatalinha(_lbl, Colors.DarkGray);
        // Kept in a field so _sub_main can replace its text later.
        mostCurrent._lblpacote = funcoes._addtextlabel(mostCurrent.activityBA, _tela, "Pacote: " + _pacote,
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA), Common.PerYToCurrent(34.0F, mostCurrent.activityBA));
        _formatalinha(mostCurrent._lblpacote, Colors.White);
        // 0x80000000 fills the label with half-transparent black behind its white text, with
        // corners rounded by 3% of the width.
        funcoes._createroundedcorner(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) mostCurrent._lblpacote.getObject()), 0x80000000,
                Common.PerXToCurrent(3.0F, mostCurrent.activityBA));
        // The button sits at 30% and is 40% wide, so it is centred. Its clicks raise
        // Menu_Voltar_Click. The icon character 0xF060 (61536) is not below 60000, so
        // _createbuttonwithicon draws it in FONTAWESOME.
        funcoes._createbuttonwithicon(mostCurrent.activityBA, _tela, "Menu_Voltar", "Voltar",
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA), Common.PerYToCurrent(82.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.PerYToCurrent(8.0F, mostCurrent.activityBA),
                funcoes_locais._imagembotao, BA.ObjectToString(Common.Chr(0xF060)));
        return "";
    }

    private static void _formatalinha(LabelWrapper _lbl, int _cor) throws Exception {
        _lbl.setTextColor(_cor);
        _lbl.setWidth(Common.PerXToCurrent(80.0F, mostCurrent.activityBA));
        _lbl.setHeight(Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        // Centred both ways inside the fixed 80% by 8% box.
        _lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Banners are shown on every resume, the first one included.
     */
    public static String _activity_resume() throws Exception {
        PanelWrapper _tela = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) mostCurrent._activity.getObject());
        funpropagandas.showBannerAd(mostCurrent.activityBA, _tela, "Banner", 0);
        funpropagandas.showBannerAd(mostCurrent.activityBA, _tela, "Banner", -1);
        return "";
    }

    /**
     * On a user close, Close_TelaSobre("1") goes to the _retorno given to Sub_Main, or else to
     * funcoes._modulochamador, when that caller has such a sub.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        if (_userclosed) {
            // A null _retorno is not a String, so it is not replaced by _modulochamador, and the
            // null check skips the call.
            Object _destino = _retorno instanceof String && funcoes._isblank(processBA, (String) _retorno)
                    ? funcoes._modulochamador : _retorno;
            if (_destino != null && Common.SubExists(processBA, _destino, "Close_TelaSobre")) {
                // Delayed, so the caller's sub runs after this pause handler returns.
                Common.CallSubDelayed2(processBA, _destino, "Close_TelaSobre", "1");
            }
        }
        return "";
    }

    public static String _globals() throws Exception {
        // A placeholder wrapper; _activity_create replaces it with the label it adds.
        mostCurrent._lblpacote = new LabelWrapper();
        return "";
    }

    public static String _menu_voltar_click() throws Exception {
        // The Sender is always the text label, because clicks on the button panel and the icon are
        // forwarded to it with performClick.
        LabelWrapper _xcmdnovo = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        funcoes._animateview(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) _xcmdnovo.getObject()), 200,
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA), 0.0, 0.0, 0.0, 0.0);
        // Finishing makes onPause pass UserClosed as true, which sends Close_TelaSobre.
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _process_globals() throws Exception {
        _retorno = null;
        return "";
    }

    /**
     * Entry point: _retorno is the caller to answer on close; a non-blank _packag is shown as the
     * package instead of this app's.
     */
    public static String _sub_main(Object _retorno, String _packag) throws Exception {
        frmtelasobre._retorno = _retorno;
        // With no live instance, only the caller is stored. A blank _packag leaves this app's
        // package shown.
        if (mostCurrent != null && !funcoes._isblank(processBA, _packag)) {
            mostCurrent._lblpacote.setText(BA.ObjectToCharSequence("Pacote: " + _packag));
        }
        return "";
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            frmtelasobre current = mostCurrent;
            // The weak reference fails the check when the activity was collected or another
            // instance is now current.
            if (current == null || current != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmtelasobre) Resume **");
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops a poll that is already posted once the first layout has been handled or no
            // instance is current.
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet, so the check is posted
            // again after 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the layout to its measured size before any views are added.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}

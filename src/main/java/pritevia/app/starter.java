package pritevia.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;

/**
 * The starter service: an Android Service whose events run its static subs on processBA. It has
 * no work of its own beyond logging.
 */
public class starter extends Service {
	static starter mostCurrent;
	public static BA processBA;
	public Common __c = null;
	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "pritevia.app", "pritevia.app.starter");
			processBA.loadHtSubs(this.getClass());
			main.initializeProcessGlobals();
		}
		BA.LogInfo("** Service (starter) Create **");
		processBA.raiseEvent(null, "service_create");
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (starter) Start **");
		processBA.raiseEvent(null, "service_start", AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent));
		return START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		mostCurrent = null;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/** Returning true lets the default error handling run. */
public static boolean  _application_error(Exception _error,String _stacktrace) throws Exception{
Common.LogImpl("","Application_Error: "+_stacktrace,0);
return true;
}
/** Sends the data kept while offline; this app keeps none. */
public static String  _enviardadosoffline() throws Exception{
Common.LogImpl("","EnviarDadosOffLine: nada a enviar",0);
return "";
}
}

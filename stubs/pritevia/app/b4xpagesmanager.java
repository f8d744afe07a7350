// Stands in for the B4XPages manager class module: creates the main page on a root panel filling the activity and passes the activity's events to it.
package pritevia.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagesmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "pritevia.app.b4xpagesmanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public ActivityWrapper _mactivity = null;
public b4xmainpage _mainpage = null;
public B4XViewWrapper _root = null;
public String  _class_globals() throws Exception{
_mactivity = new ActivityWrapper();
_mainpage = new b4xmainpage();
_root = new B4XViewWrapper();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/** _ba is the activity's BA: the page is initialized with it and its root panel fills the activity. */
public String  _initialize(BA _ba,ActivityWrapper _activity) throws Exception{
innerInitialize(_ba);
b4xpages._manager = this;
_mactivity = _activity;
_mainpage._initialize(_ba);
BALayout _panel = new BALayout(_ba.context);
_mactivity.AddView(_panel,0,0,_mactivity.getObject().getWidth(),_mactivity.getObject().getHeight());
_root = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _panel);
raisePageEvent("B4XPage_Created",_root);
raisePageEvent("B4XPage_Appear");
return "";
}
public String  _activity_resume() throws Exception{
raisePageEvent("B4XPage_Resume");
return "";
}
public String  _activity_pause() throws Exception{
return "";
}
/** Only the main page is shown, so back (and any other key) is left to the activity, which closes on back. */
public boolean  _activity_keypress(int _keycode) throws Exception{
return false;
}
public String  _activity_actionbarhomeclick() throws Exception{
return "";
}
public String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
raisePageEvent("B4XPage_PermissionResult",_permission,_result);
return "";
}
public String  _create_menu(Object _menu) throws Exception{
return "";
}
private Object raisePageEvent(String event, Object... params) {
return _mainpage.getBA().raiseEvent2(_mainpage, true, event.toLowerCase(BA.cul), false, params);
}
}

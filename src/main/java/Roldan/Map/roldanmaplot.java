package Roldan.Map;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Map plotting class. The app only creates an instance (funcoes_locais._mapa) and calls none of
 * its subs.
 */
public class roldanmaplot extends B4AClass.ImplB4AClass implements BA.SubDelegator{
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

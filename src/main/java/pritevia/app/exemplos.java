package pritevia.app;

import anywheresoftware.b4a.keywords.Common;

/**
 * Code module of examples; the app uses none of them, so only its globals step remains.
 */
public class exemplos {
	private static exemplos mostCurrent = new exemplos();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
}

// Stand-in for the B4A DateUtils code module (only the globals sub its callers run).
package b4a.example;

public class dateutils {
	public static String _process_globals() throws Exception { return ""; }
}

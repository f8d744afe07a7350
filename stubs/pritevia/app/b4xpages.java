// Stands in for the B4XPages code module: holds the process's pages manager.
package pritevia.app;

public class b4xpages {
public static b4xpagesmanager _manager = null;
public static String  _process_globals() throws Exception{
return "";
}
}

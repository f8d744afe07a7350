// Stands in for the B4XCollections code module (the app calls only its globals sub).
package pritevia.app;

public class b4xcollections {
public static String  _process_globals() throws Exception{
return "";
}
}

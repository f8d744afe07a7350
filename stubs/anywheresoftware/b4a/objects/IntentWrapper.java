// Stand-in for the B4A runtime's Intent wrapper (over android.content.Intent).
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri == null || uri.length() == 0 ? null : Uri.parse(uri)));
	}

	public void Initialize2(String uri, int flags) throws java.net.URISyntaxException { setObject(Intent.parseUri(uri, flags)); }

	public void SetComponent(String component) { getObject().setComponent(ComponentName.unflattenFromString(component)); }
}

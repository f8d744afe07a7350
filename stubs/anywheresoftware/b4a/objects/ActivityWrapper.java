// Stand-in for the B4A runtime's ActivityWrapper: the root layout (BALayout) of an activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void Finish() { activity().finish(); }

    public Intent GetStartingIntent() { return activity().getIntent(); }

    private Activity activity() {
        return ba != null && ba.activity != null ? ba.activity : (Activity) getObject().getContext();
    }
}

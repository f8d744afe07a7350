// Stand-in for the B4A runtime's B4XViewWrapper: a cross-platform view wrapper over any View, and its XUI helper.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View v() { return (View) getObject(); }

    public int getWidth() { return ViewWrapper.geo(v(), 2); }
    public int getHeight() { return ViewWrapper.geo(v(), 3); }
    public void setHeight(int x) { ViewWrapper.geo(v(), 3, x); }
    public void setColor(int c) { v().setBackgroundColor(c); }
    public void setVisible(boolean b) { v().setVisibility(b ? View.VISIBLE : View.GONE); }
    public boolean getVisible() { return v().getVisibility() == View.VISIBLE; }

    public void AddView(View view, int left, int top, int width, int height) {
        ((ViewGroup) v()).addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() { ((ViewGroup) v()).removeAllViews(); }
    public void BringToFront() { v().bringToFront(); }
    public boolean RequestFocus() { return v().requestFocus(); }

    public static class XUI {
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return (B4XViewWrapper) ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }
    }
}

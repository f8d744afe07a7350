// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical scroll view around an inner panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /** Inner panel: as tall as its layout params say, whatever the scroll view offers. */
    static class Inner extends BALayout {
        Inner(Context c) { super(c); }

        @Override
        protected void onMeasure(int w, int h) {
            int lh = getLayoutParams() == null ? -1 : getLayoutParams().height;
            super.onMeasure(w, lh >= 0 ? MeasureSpec.makeMeasureSpec(lh, MeasureSpec.EXACTLY) : h);
        }
    }

    public void Initialize(BA ba, int innerHeight) {
        ScrollView s = new ScrollView(ba.context);
        s.addView(new Inner(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
        setObject(s);
        innerInitialize(ba, "");
    }

    public PanelWrapper getPanel() {
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
}

// Stand-in for the B4A runtime's ViewWrapper: base of the view wrappers (position, size, colours, events).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    protected T create(Context context) {
        throw new RuntimeException(getClass().getSimpleName() + " cannot be initialized here.");
    }

    public void Initialize(BA ba, String eventName) {
        setObject(create(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    /** Keeps the BA and the event name and wires the listeners whose subs exist. */
    protected void innerInitialize(final BA ba, final String ev) {
        this.ba = ba;
        this.eventName = ev;
        final T v = getObject();
        if (ev.length() == 0) return;
        if (ba.subExists(ev + "_click")) v.setOnClickListener(x -> ba.raiseEventFromUI(v, ev + "_click"));
        if (ba.subExists(ev + "_longclick")) v.setOnLongClickListener(x -> { ba.raiseEventFromUI(v, ev + "_longclick"); return true; });
        if (ba.subExists(ev + "_touch")) v.setOnTouchListener((x, e) -> {
            Object r = ba.raiseEvent2(v, false, ev + "_touch", false, e.getAction(), e.getX(), e.getY());
            return !(r instanceof Boolean) || (Boolean) r;
        });
    }

    // ---- geometry, read from and written to the layout params (BALayout.LayoutParams where the view has them)
    static int geo(View v, int i) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) return i == 0 ? v.getLeft() : i == 1 ? v.getTop() : i == 2 ? v.getWidth() : v.getHeight();
        if (i < 2) {
            if (p instanceof BALayout.LayoutParams) return i == 0 ? ((BALayout.LayoutParams) p).left : ((BALayout.LayoutParams) p).top;
            return i == 0 ? v.getLeft() : v.getTop();
        }
        return i == 2 ? p.width : p.height;
    }

    static void geo(View v, int i, int value) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) p = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (i == 2) p.width = value;
        else if (i == 3) p.height = value;
        else if (p instanceof BALayout.LayoutParams) {
            if (i == 0) ((BALayout.LayoutParams) p).left = value; else ((BALayout.LayoutParams) p).top = value;
        }
        v.setLayoutParams(p);
    }

    public int getLeft() { return geo(getObject(), 0); }
    public void setLeft(int v) { geo(getObject(), 0, v); }
    public int getTop() { return geo(getObject(), 1); }
    public void setTop(int v) { geo(getObject(), 1, v); }
    public int getWidth() { return geo(getObject(), 2); }
    public void setWidth(int v) { geo(getObject(), 2, v); }
    public int getHeight() { return geo(getObject(), 3); }
    public void setHeight(int v) { geo(getObject(), 3, v); }

    public void SetLayout(int left, int top, int width, int height) {
        View v = getObject();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof BALayout.LayoutParams || p == null) v.setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
        else { p.width = width; p.height = height; v.setLayoutParams(p); }
    }

    // ---- look
    public void setColor(int color) { getObject().setBackgroundColor(color); }


    public void SetBackgroundImageNew(Bitmap b) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), b));
    }

    public void setVisible(boolean b) { getObject().setVisibility(b ? View.VISIBLE : View.GONE); }
    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setEnabled(boolean b) { getObject().setEnabled(b); }
    public void setTag(Object o) { getObject().setTag(o); }
    public Object getTag() { return getObject().getTag(); }
    public void setElevation(float e) { getObject().setElevation(e); }

    public void setPadding(int[] p) { getObject().setPadding(p[0], p[1], p[2], p[3]); }

    // ---- tree
    public void BringToFront() {
        getObject().bringToFront();
    }

    public void RemoveView() {
        View v = getObjectOrNull();
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    public Object getParent() { return getObject().getParent(); }

    public boolean RequestFocus() { return getObject().requestFocus(); }

    public void Invalidate() { getObject().invalidate(); }
}

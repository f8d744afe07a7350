// Stand-in for the B4A runtime's TextViewWrapper: text members shared by labels, buttons, edit texts and check boxes.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public void setText(CharSequence s) { getObject().setText(s); }
    public String getText() { return String.valueOf(getObject().getText()); }
    public void setTextColor(int c) { getObject().setTextColor(c); }
    public void setTextSize(float sp) { getObject().setTextSize(sp); }
    public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }
    public void setTypeface(Typeface t) { getObject().setTypeface(t); }
    public Typeface getTypeface() { return getObject().getTypeface(); }
    public void setGravity(int g) { getObject().setGravity(g); }
    public void setSingleLine(boolean b) { getObject().setSingleLine(b); }
}

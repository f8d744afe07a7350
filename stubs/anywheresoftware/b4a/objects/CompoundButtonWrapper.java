// Stand-in for the B4A runtime's CompoundButtonWrapper: two-state buttons (CheckBoxWrapper).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

/**
 * Checked is read-only in this stub; B4A's CheckBox can also set it.
 */
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    protected void innerInitialize(final BA ba, final String ev) {
        super.innerInitialize(ba, ev);
        if (ev.length() > 0 && ba.subExists(ev + "_checkedchange"))
            getObject().setOnCheckedChangeListener((b, c) -> ba.raiseEventFromUI(b, ev + "_checkedchange", c));
    }

    public boolean getChecked() { return getObject().isChecked(); }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox create(Context context) {
            return new CheckBox(context);
        }
    }
}

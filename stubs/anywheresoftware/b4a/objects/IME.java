// Stand-in for the B4A runtime's IME: shows and hides the soft keyboard.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    /**
     * Ignores the event name, used by the real IME's HeightChanged and HandleAction events.
     */
    public void Initialize(String eventName) {
    }

    private static InputMethodManager imm() {
        return (InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void ShowKeyboard(View v) {
        v.requestFocus();
        imm().showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public void HideKeyboard(BA ba) {
        View f = ba.activity == null ? null : ba.activity.getCurrentFocus();
        if (f == null && ba.vg != null) f = ba.vg;
        if (f != null) imm().hideSoftInputFromWindow(f.getWindowToken(), 0);
    }
}

// Stand-in for the agraham Dialogs library's InputDialog: a modal dialog with one text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
    private String input = "", hint = "";

    public String getInput() {
        return input;
    }

    public void setInput(String s) {
        input = s;
    }

    public void setHint(String s) {
        hint = s;
    }

    /** Shows the dialog and waits for a button; returns its DialogResponse value, the typed text in Input. */
    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        Activity a = Msgbox.currentActivity(ba);
        final EditText edit = new EditText(a);
        edit.setText(input);
        edit.setHint(hint);
        edit.setSingleLine(true);
        final int[] result = {Integer.MIN_VALUE};
        DialogInterface.OnClickListener l = (d, which) -> result[0] = which;
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setView(edit);
        if (positive.length() > 0) b.setPositiveButton(positive, l);
        if (cancel.length() > 0) b.setNeutralButton(cancel, l);
        if (negative.length() > 0) b.setNegativeButton(negative, l);
        if (icon != null) b.setIcon(new BitmapDrawable(a.getResources(), icon));
        int r = Msgbox.showModal(b.create(), result);
        input = edit.getText().toString();
        return r;
    }
}

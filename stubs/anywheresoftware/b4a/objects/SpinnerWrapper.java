// Stand-in for the B4A runtime's SpinnerWrapper: a drop-down list of strings.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * ItemClick is never raised here, unlike the B4A Spinner, which raises it on each selection.
 */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public static class B4ASpinner extends Spinner {
        final ArrayAdapter<String> items;

        public B4ASpinner(Context context) {
            super(context, Spinner.MODE_DROPDOWN);
            items = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
            items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setAdapter(items);
        }
    }

    @Override
    protected B4ASpinner create(Context context) {
        return new B4ASpinner(context);
    }

    public void Add(String item) { getObject().items.add(item); }
    public void Clear() { getObject().items.clear(); }
    public int getSize() { return getObject().items.getCount(); }
    public String GetItem(int index) { return getObject().items.getItem(index); }
}

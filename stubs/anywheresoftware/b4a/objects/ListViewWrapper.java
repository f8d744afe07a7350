// Stand-in for the B4A runtime's ListViewWrapper: a list of single-line, two-line and two-line-with-bitmap rows.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ListViewWrapper extends ViewWrapper<ListViewWrapper.SimpleListView> {
    /** A row template: the views' looks and places are copied into every row of its kind. */
    public static class SingleLineLayout {
        public final LabelWrapper Label = new LabelWrapper();
        int itemHeight;

        SingleLineLayout(Context c, int height) {
            itemHeight = Common.DipToCurrent(height);
            Label.setObject(new TextView(c));
            Label.getObject().setTextSize(16);
            Label.getObject().setTextColor(0xffffffff);
            Label.getObject().setGravity(android.view.Gravity.CENTER_VERTICAL);
            Label.SetLayout(Common.DipToCurrent(5), 0, -1, itemHeight);
        }

        public void setItemHeight(int h) { itemHeight = h; }
        public int getItemHeight() { return itemHeight; }

        View row(Context c, Item it) {
            BALayout r = new BALayout(c);
            r.setLayoutParams(new AbsListView.LayoutParams(-1, itemHeight));
            r.addView(copy(c, Label, it.first));
            return r;
        }
    }

    public static class TwoLinesLayout extends SingleLineLayout {
        public final LabelWrapper SecondLabel = new LabelWrapper();

        TwoLinesLayout(Context c) {
            super(c, 60);
            Label.SetLayout(Common.DipToCurrent(5), Common.DipToCurrent(2), -1, Common.DipToCurrent(30));
            SecondLabel.setObject(new TextView(c));
            SecondLabel.getObject().setTextSize(14);
            SecondLabel.getObject().setTextColor(0xffd3d3d3);
            SecondLabel.SetLayout(Common.DipToCurrent(5), Common.DipToCurrent(32), -1, Common.DipToCurrent(26));
        }

        @Override
        View row(Context c, Item it) {
            ViewGroup r = (ViewGroup) super.row(c, it);
            r.addView(copy(c, SecondLabel, it.second));
            return r;
        }
    }

    public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
        public final ImageViewWrapper ImageView = new ImageViewWrapper();

        TwoLinesAndBitmapLayout(Context c) {
            super(c);
            ImageView.setObject(new ImageView(c));
            ImageView.getObject().setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            ImageView.SetLayout(Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(50), Common.DipToCurrent(50));
            Label.setLeft(Common.DipToCurrent(60));
            SecondLabel.setLeft(Common.DipToCurrent(60));
        }

        @Override
        View row(Context c, Item it) {
            ViewGroup r = (ViewGroup) super.row(c, it);
            ImageView t = ImageView.getObject(), i = new ImageView(c);
            i.setScaleType(t.getScaleType());
            i.setImageBitmap(it.bitmap);
            i.setLayoutParams(params(t));
            r.addView(i);
            return r;
        }
    }

    static BALayout.LayoutParams params(View t) {
        BALayout.LayoutParams p = (BALayout.LayoutParams) t.getLayoutParams();
        return new BALayout.LayoutParams(p.left, p.top, p.width, p.height);
    }

    static TextView copy(Context c, LabelWrapper w, CharSequence text) {
        TextView t = w.getObject(), v = new TextView(c);
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
        v.setTextColor(t.getTextColors());
        v.setTypeface(t.getTypeface());
        v.setGravity(t.getGravity());
        v.setPadding(t.getPaddingLeft(), t.getPaddingTop(), t.getPaddingRight(), t.getPaddingBottom());
        v.setLayoutParams(params(t));
        v.setText(text);
        return v;
    }

    static class Item {
        SingleLineLayout layout;
        CharSequence first, second;
        Bitmap bitmap;
        Object value;
    }

    public static class SimpleListView extends ListView {
        final ArrayList<Item> items = new ArrayList<>();
        final SingleLineLayout single;
        final TwoLinesLayout two;
        final TwoLinesAndBitmapLayout twoBitmap;
        final BaseAdapter adapter = new BaseAdapter() {
            public int getCount() { return items.size(); }
            public Object getItem(int i) { return items.get(i).value; }
            public long getItemId(int i) { return i; }
            // The recycled view old is ignored, so each call builds a new row; Android's ListView
            // passes it so that an adapter can reuse rows.
            public View getView(int i, View old, ViewGroup parent) {
                Item it = items.get(i);
                return it.layout.row(getContext(), it);
            }
        };

        public SimpleListView(Context c) {
            super(c);
            single = new SingleLineLayout(c, 50);
            two = new TwoLinesLayout(c);
            twoBitmap = new TwoLinesAndBitmapLayout(c);
            setAdapter(adapter);
        }
    }

    @Override
    protected SimpleListView create(Context context) {
        return new SimpleListView(context);
    }

    @Override
    protected void innerInitialize(final BA ba, final String ev) {
        super.innerInitialize(ba, ev);
        final SimpleListView l = getObject();
        // Only ItemClick is wired in this stub; B4A's ListView also raises ItemLongClick.
        if (ev.length() > 0 && ba.subExists(ev + "_itemclick"))
            l.setOnItemClickListener((p, v, i, id) -> ba.raiseEventFromUI(l, ev + "_itemclick", i, l.items.get(i).value));
    }

    private void add(SingleLineLayout layout, CharSequence first, CharSequence second, Bitmap b, Object value) {
        Item it = new Item();
        it.layout = layout;
        it.first = first;
        it.second = second;
        it.bitmap = b;
        it.value = value;
        getObject().items.add(it);
        getObject().adapter.notifyDataSetChanged();
    }

    public void AddSingleLine(CharSequence text) { add(getObject().single, text, null, null, text); }
    public void AddTwoLines(CharSequence text1, CharSequence text2) { add(getObject().two, text1, text2, null, text1); }
    public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap b) { add(getObject().twoBitmap, text1, text2, b, text1); }

    public void Clear() {
        getObject().items.clear();
        getObject().adapter.notifyDataSetChanged();
    }

    public void SetSelection(int position) { getObject().setSelection(position); }
    public void setFastScrollEnabled(boolean b) { getObject().setFastScrollEnabled(b); }
    public SingleLineLayout getSingleLineLayout() { return getObject().single; }
    public TwoLinesLayout getTwoLines() { return getObject().two; }
    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() { return getObject().twoBitmap; }
}

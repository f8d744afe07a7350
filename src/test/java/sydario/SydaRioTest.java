/*
 * Tests where the sydaRio view sits inside a 480 by 800 BALayout. In one test it is added through
 * AddToParent and then moved and resized by its setters. In the other it is created from the
 * designer, taking over a base panel's slot and size. Bounds are read only after layout() runs a
 * full measure and layout pass on the parent.
 */
package sydario;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SydaRioTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * With no process BA given, this context registers itself in BA.modules under
	 * sydario.SydaRioTest.
	 */
	private final BA ba = new BA(ctx, null, null, "sydario", "sydario.SydaRioTest");
	private final BALayout parent = new BALayout(ctx);

	private void layout() {
		parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		parent.layout(0, 0, 480, 800);
	}

	private static void assertBounds(View v, int left, int top, int width, int height) {
		assertEquals(Arrays.asList(left, top, width, height), Arrays.asList(v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()));
	}

	@Test
	public void addedToParentAndMovedBySetters() {
		sydaRio g = new sydaRio();
		g.Initialize(ba, "Gauge");
		g.AddToParent(parent, 10, 20, 200, 150);
		View v = g.getObject();
		assertSame(parent, v.getParent());
		layout();
		assertBounds(v, 10, 20, 200, 150);
		g.setSpeed(80);
		g.setSafeSpeedLimit(60);
		g.setLeft(30);
		g.setTop(40);
		g.setWidth(100);
		g.setHeight(90);
		// The setters only ask for a new layout; the new bounds appear after the next layout()
		// call.
		assertTrue(parent.isLayoutRequested());
		layout();
		assertBounds(v, 30, 40, 100, 90);
		assertEquals(30, g.getLeft());
		assertEquals(90, g.getHeight());
	}

	@Test
	public void designerViewTakesThePlaceOfItsBase() {
		PanelWrapper base = new PanelWrapper();
		base.Initialize(ba, "base");
		parent.addView(base.getObject(), new BALayout.LayoutParams(5, 6, 70, 80));
		sydaRio g = new sydaRio();
		g._initialize(ba, null, "Gauge");
		g.DesignerCreateView(base, null, null);
		// The base panel is detached, and the gauge's view takes its place as the only child,
		// keeping the 5, 6, 70, 80 params.
		assertNull(base.getObject().getParent());
		assertSame(g.getObject(), parent.getChildAt(0));
		assertEquals(1, parent.getChildCount());
		layout();
		assertBounds(g.getObject(), 5, 6, 70, 80);
	}
}

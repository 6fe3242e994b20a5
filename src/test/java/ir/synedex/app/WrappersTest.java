/*
 * Runs the wrapper examples with this test class as the module that receives events. Before each
 * test a plain activity is built with a BALayout root, plus an activity BA and a class BA whose
 * subs are this class's underscore methods. Each test builds a wrapper, drives its views or touch
 * input directly, runs the main looper so posted work and animations finish, and then compares the
 * recorded event list with the expected order.
 */
package ir.synedex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.example.B4ADropDownView.B4ADropDownView;
import com.priledor.Hitex_AhMaterialTabLayout;
import com.sylavio.zoom.Amir_ZoomHelper;

import de.amberhome.viewpager.AHViewPager;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's wrapper examples, run in a module (this class) whose subs get the events. */
@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
    /**
     * Filled in call order by the subs below; JUnit makes a new instance for each test, so every
     * test starts with an empty list.
     */
    final ArrayList<String> events = new ArrayList<>();
    Activity activity;
    BALayout root;
    BA ba;

    @Before
    public void module() {
        // setup() takes the activity through create, start and resume before the views are added.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before any test creates its views; AppCompat widgets need an AppCompat theme on
        // their context.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        root = new BALayout(activity);
        activity.setContentView(root);
        // With a null process BA, this BA gets its own SharedProcessBA and no subs; the class BA
        // below shares that state.
        BA activityBA = new BA(activity, root, null, "", "wrapperstest");
        // A new SharedProcessBA starts paused, and raiseEvent2 drops every event while paused, so
        // without this no sub below would ever run.
        activityBA.setActivityPaused(false);
        // Events go to this object: its processBA becomes activityBA, and the pause flag set above
        // is shared with it.
        ba = new BA(activityBA, this, null, "wrapperstest");
        // Only methods whose names start with an underscore are registered, under the lower-cased
        // name without it, so _dd_onitemselected is found as dd_onitemselected and the helpers and
        // tests are left out.
        ba.loadHtSubs(getClass());
    }

    public void _dd_onitemselected(int position, Object item) {
        events.add("selected " + position + " " + item);
    }

    public void _dd_onnothingselected() {
        events.add("nothing");
    }

    public void _tabs_tabselected(Hitex_AhMaterialTabLayout.Hitex_Tab tab) {
        events.add("tab " + tab.getPosition() + " " + tab.getText());
    }

    public void _zoom_onzoomstatechanged(ConcreteViewWrapper view, boolean started) {
        events.add("zoom " + started + " " + (view.getObject() instanceof ImageView));
    }

    public void _img_click() {
        events.add("click");
    }

    public void _img_doubleclick() {
        events.add("double");
    }

    void idle() {
        // Runs everything due on the main looper now, including events posted through the handler.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main loop a second on: animations end, clicks are no longer quick. */
    void aSecondLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void dropDownRaisesItemSelectedAndNothingSelected() {
        B4ADropDownView dd = new B4ADropDownView();
        dd.Initialize(ba, "DD_");
        List items = new List();
        items.Initialize();
        items.Add("Tea");
        items.Add("Coffee");
        dd.setItemsList(items);
        dd.AddToParent(root, 0, 0, 300, 60);
        idle();
        // The drop-down is the first view added to the empty root, so it is child 0; the assertion
        // below reads it as a TextView.
        View spinner = root.getChildAt(0);
        spinner.performClick();
        idle();
        // The click above opened a list popup; it is taken from Robolectric's record of the latest
        // one.
        ListView list = (ListView) shadowOf(activity.getApplication()).getLatestListPopupWindow().getListView();
        // Row 1 of the list ["Tea", "Coffee"] gives the event "selected 1 Coffee".
        list.performItemClick(list.getChildAt(1), 1, 1);
        idle();
        assertEquals("Coffee", ((TextView) spinner).getText().toString());
        // Opening the list and closing it again without a choice is expected to raise
        // onnothingselected once.
        spinner.performClick();
        idle();
        spinner.performClick();
        idle();
        // The choice comes first, then the close without a choice.
        assertEquals("[selected 1 Coffee, nothing]", events.toString());
    }

    @Test
    public void tabLayoutFollowsItsViewPager() {
        AHViewPager vp = new AHViewPager();
        vp.setObject(new ViewPager(activity));
        // Two pages titled Shops and Orders; the tabs take their count and text from this adapter.
        vp.getObject().setAdapter(new PagerAdapter() {
            public int getCount() { return 2; }
            public boolean isViewFromObject(View page, Object o) { return page == o; }
            public Object instantiateItem(ViewGroup pager, int i) {
                TextView page = new TextView(activity);
                pager.addView(page);
                return page;
            }
            public CharSequence getPageTitle(int i) { return i == 0 ? "Shops" : "Orders"; }
        });
        // The pager sits under the 60-pixel strip where the tabs are placed below.
        root.addView(vp.getObject(), new BALayout.LayoutParams(0, 60, 300, 300));
        Hitex_AhMaterialTabLayout tabs = new Hitex_AhMaterialTabLayout();
        // The event name "tabs" matches the sub _tabs_tabselected.
        tabs.Initialize(ba, vp, "tabs");
        root.addView(tabs.getObject(), new BALayout.LayoutParams(0, 0, 300, 60));
        idle();
        assertEquals(2, tabs.getTabCount());
        // The pager moves to page 1 first, which gives "tab 1 Orders"; selecting tab 0 then moves
        // the pager back and gives "tab 0 Shops".
        vp.getObject().setCurrentItem(1);
        tabs.GetTabAt(0).Select();
        assertEquals(0, vp.getObject().getCurrentItem());
        assertEquals("[tab 1 Orders, tab 0 Shops]", events.toString());
    }

    @Test
    public void zoomHelperRaisesStartAndEndOfAPinch() {
        ImageView img = new ImageView(activity);
        root.addView(img, new BALayout.LayoutParams(0, 0, 200, 200));
        Amir_ZoomHelper zoom = new Amir_ZoomHelper();
        zoom.Initialize(ba, "zoom", root);
        Amir_ZoomHelper.SetViewZoomable(img, true);
        idle();
        int[] at = new int[2];
        // Screen coordinates are used so that every touch built below falls inside the image.
        img.getLocationOnScreen(at);
        // First finger at x+90, then a second at x+110 (20 apart); both spread to x+50 and x+150
        // (100 apart), and the second finger is lifted, which makes a two-finger pinch.
        zoom.DispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, at, 90));
        // The pointer index 1 is carried in the action's high bits, so the event is read as the
        // second finger going down.
        zoom.DispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, at, 90, 110));
        zoom.DispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, at, 50, 150));
        zoom.DispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, at, 50, 150));
        // The end event is only expected once the main looper has run a second on.
        aSecondLater();
        // Each entry also shows that the view passed to the sub wraps the ImageView.
        assertEquals("[zoom true true, zoom false true]", events.toString());
    }

    /**
     * Builds one event with a pointer for each x offset, with ids 0, 1 and so on; all share the y
     * of at[1] + 100.
     */
    static MotionEvent touch(int action, int[] at, int... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[0] + xs[i];
            coords[i].y = at[1] + 100;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same; the trailing arguments are metaState 0,
        // buttonState 0, x and y precision 1, device 0, edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(now, now, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void doubleClickListenerTellsClicksFromDoubleClicks() {
        ImageView img = new ImageView(activity);
        root.addView(img, new BALayout.LayoutParams(0, 0, 200, 200));
        Amir_ZoomHelper.SetDoubleClickListener(ba, "img", img, 300);
        // The clock is run a second on first, so the first click below is not counted as quick
        // after anything earlier.
        aSecondLater();
        // Two clicks with no time between them: each raises click and the second also raises
        // double; after a second the third click raises only click, which gives [click, click,
        // double, click].
        img.performClick();
        img.performClick();
        aSecondLater();
        img.performClick();
        assertEquals("[click, click, double, click]", events.toString());
    }
}

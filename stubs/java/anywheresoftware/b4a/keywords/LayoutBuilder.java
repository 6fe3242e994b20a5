// Stand-in for the B4A runtime's LayoutBuilder (designer layouts and scripts): written from its callers in this project.
package anywheresoftware.b4a.keywords;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Loads the layout files assets/&lt;name&gt;.bal (a JSON array, one object per view: name, type, parent,
 * event, left/top/width/height in dip, text, textsize, class), binds each view to the module field
 * {@code _<name>}, then runs the designer script {@code designerscripts.LS_<name>.LS_general}.
 */
public class LayoutBuilder {
    private static double autoScale = 1;

    /** A designer view as handed to the designer scripts. */
    public static class ViewWrapperAndAnchor {
        /**
         * Only the view is kept; in B4A this also carries the designer anchors, which this stub
         * never applies.
         */
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /** AutoScaleRate: the scale factor grows with the screen size (in dip) against a 320x480 screen. */
    public static void setScaleRate(double rate) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        autoScale = 1 + rate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1);
    }

    /** AutoScaleAll: scales position, size and text size of every view. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * autoScale));
            w.setTop((int) (w.getTop() * autoScale));
            ViewGroup.LayoutParams lp = w.getObject().getLayoutParams();
            if (lp.width >= 0)
                w.setWidth((int) (lp.width * autoScale));
            if (lp.height >= 0)
                w.setHeight((int) (lp.height * autoScale));
            if (w.getObject() instanceof TextView) {
                TextView tv = (TextView) w.getObject();
                tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * autoScale));
            }
        }
    }

    public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String file, BA ba, ViewGroup parent) {
        String name = file.toLowerCase(BA.cul).replaceAll("\\.bal$", "");
        // Reads a JSON array from the asset; B4A's own .bal files are a binary designer format,
        // which this parser does not read.
        try (InputStream in = ba.context.getAssets().open(name + ".bal")) {
            JSONArray views = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
            Class<?> module = target.getClass();
            HashMap<String, ViewGroup> panels = new HashMap<>();
            LinkedHashMap<String, ViewWrapperAndAnchor> map = new LinkedHashMap<>();
            for (int i = 0; i < views.length(); i++) {
                JSONObject o = views.getJSONObject(i);
                String vname = o.getString("name").toLowerCase(BA.cul), type = o.getString("type");
                String event = o.optString("event", o.getString("name"));
                String parentName = o.optString("parent", "").toLowerCase(BA.cul);
                ViewGroup container = parentName.isEmpty() ? parent : panels.get(parentName);
                BALayout.LayoutParams lp = new BALayout.LayoutParams(dip(o, "left"), dip(o, "top"), dip(o, "width"), dip(o, "height"));
                ViewWrapper<?> vw;
                if (type.equals("CustomView")) {
                    vw = customView(o, ba, target, event, container, lp, module, vname);
                } else {
                    vw = type.equals("Label") ? new LabelWrapper() : type.equals("Button") ? new ButtonWrapper()
                            : type.equals("EditText") ? new EditTextWrapper() : type.equals("ImageView") ? new ImageViewWrapper()
                            : type.equals("Panel") ? new PanelWrapper() : type.equals("CheckBox") ? new CompoundButtonWrapper.CheckBoxWrapper()
                            : null;
                    if (vw == null)
                        throw new IllegalArgumentException("Unknown view type " + type + " in " + name + ".bal");
                    vw.Initialize(ba, event);
                    text(vw, o);
                    container.addView(vw.getObject(), lp);
                    if (vw instanceof PanelWrapper)
                        panels.put(vname, (ViewGroup) vw.getObject());
                    bind(module, target, vname, vw);
                }
                map.put(vname, new ViewWrapperAndAnchor(vw));
            }
            try {
                Class.forName(BA.packageName + ".designerscripts.LS_" + name)
                        .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                        .invoke(null, map, ViewWrapper.sizeOf(parent, true), ViewWrapper.sizeOf(parent, false), Common.Density);
            } catch (ClassNotFoundException e) {
                // no designer script for this layout
            }
            return map;
        } catch (InvocationTargetException e) {
            throw BA.unchecked(e.getCause());
        } catch (Exception e) {
            throw BA.unchecked(e);
        }
    }

    private static int dip(JSONObject o, String key) {
        int v = o.optInt(key, 0);
        return v < 0 ? v : Common.DipToCurrent(v);
    }

    private static void text(ViewWrapper<?> w, JSONObject o) throws Exception {
        if (!(w instanceof TextViewWrapper))
            return;
        if (o.has("text"))
            ((TextViewWrapper<?>) w).setText(o.getString("text"));
        if (o.has("textsize"))
            ((TextViewWrapper<?>) w).setTextSize((float) o.getDouble("textsize"));
    }

    /**
     * Library custom views: _initialize then DesignerCreateView(base, label, props); class modules:
     * _initialize then _designercreateview. Returns a wrapper of the view that ends up in the layout.
     */
    private static ViewWrapper<?> customView(JSONObject o, BA ba, Object target, String event, ViewGroup container,
            BALayout.LayoutParams lp, Class<?> module, String vname) throws Exception {
        PanelWrapper base = new PanelWrapper();
        base.Initialize(ba, "");
        container.addView(base.getObject(), lp);
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        text(label, o);
        Map props = new Map();
        props.Initialize();
        ArrayList<View> before = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++)
            before.add(container.getChildAt(i));
        Object cv = Class.forName(o.getString("class")).getDeclaredConstructor().newInstance();
        if (cv instanceof Common.DesignerCustomView) {
            ((Common.DesignerCustomView) cv)._initialize(ba, target, event);
            ((Common.DesignerCustomView) cv).DesignerCreateView(base, label, props);
        } else {
            cv.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv, ba, target, event);
            cv.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class)
                    .invoke(cv, base.getObject(), label, props);
        }
        bind(module, target, vname, cv);
        View shown = base.getObject();
        for (int i = 0; i < container.getChildCount(); i++)
            if (!before.contains(container.getChildAt(i))) {
                shown = container.getChildAt(i);
                break;
            }
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(shown);
        return w;
    }

    /** Sets the module field {@code _<name>} (static or of {@code target}) to the view's wrapper. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void bind(Class<?> module, Object target, String name, Object value) throws Exception {
        Field f;
        try {
            f = module.getField("_" + name);
        } catch (NoSuchFieldException e) {
            return;
        }
        Object owner = Modifier.isStatic(f.getModifiers()) ? null : target;
        if (f.getType().isInstance(value)) {
            f.set(owner, value);
        } else if (value instanceof ViewWrapper && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
            AbsObjectWrapper w = (AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
            w.setObject(((ViewWrapper<?>) value).getObject());
            f.set(owner, w);
        }
    }
}

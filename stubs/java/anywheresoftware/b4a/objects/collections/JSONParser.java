// Stand-in for the B4A runtime's JSONParser: written from its callers in this project.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Parses with org.json; objects become Map.MyMap, arrays java.util.List, JSON null becomes null. */
public class JSONParser {
    private String text;

    public void Initialize(String text) { this.text = text; }

    public List NextArray() throws JSONException {
        List l = new List();
        l.setObject(convertArray(new JSONArray(text)));
        return l;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject) return convertObject((JSONObject) o);
        if (o instanceof JSONArray) return convertArray((JSONArray) o);
        return o == JSONObject.NULL ? null : o;
    }

    private static Map.MyMap convertObject(JSONObject o) throws JSONException {
        Map.MyMap m = new Map.MyMap();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            m.put(k, convert(o.get(k)));
        }
        return m;
    }

    private static java.util.List<Object> convertArray(JSONArray a) throws JSONException {
        java.util.List<Object> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(convert(a.get(i)));
        return l;
    }
}

// Stand-in for the B4A runtime's List wrapper: written from its callers in this project.
package anywheresoftware.b4a.objects.collections;

import java.lang.reflect.Field;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() { setObject(new ArrayList<Object>()); }
    public void Add(Object item) { getObject().add(item); }
    public void AddAll(List list) { getObject().addAll(list.getObject()); }
    public void Clear() { getObject().clear(); }
    public Object Get(int index) { return getObject().get(index); }
    public void Set(int index, Object value) { getObject().set(index, value); }
    public void RemoveAt(int index) { getObject().remove(index); }
    public int getSize() { return getObject().size(); }

    /** Sorts custom-type items by the public field {@code field} (numbers by value, else by natural order). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void SortType(String field, boolean ascending) {
        getObject().sort((a, b) -> {
            try {
                Field f = a.getClass().getField(field);
                Object x = f.get(a), y = b.getClass().getField(field).get(b);
                int c = x instanceof Number && y instanceof Number
                        ? Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue())
                        : ((Comparable) x).compareTo(y);
                return ascending ? c : -c;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }
}

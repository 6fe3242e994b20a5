// Stand-in for the B4A runtime's AbsObjectWrapper: written from its callers in this project.
package anywheresoftware.b4a;

/** Base of every wrapper: holds the native object; equality is that of the wrapped objects. */
public class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    /** Sets the wrapper's object and hands the same wrapper back (callers cast it). */
    public static <T> ObjectWrapper<T> ConvertToWrapper(ObjectWrapper<T> w, T o) {
        w.setObject(o);
        return w;
    }

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() { return object; }

    public void setObject(T object) { this.object = object; }

    public boolean IsInitialized() { return object != null; }

    @Override
    public boolean equals(Object o) {
        return o == this || object != null && object.equals(o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).object : o);
    }

    @Override
    public int hashCode() { return object == null ? 0 : object.hashCode(); }

    @Override
    public String toString() { return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : object.toString(); }
}

// Stand-in for the B4A runtime's ObjectWrapper: written from its callers in this project.
package anywheresoftware.b4a;

/** A B4A object that wraps a native one. */
public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);
}

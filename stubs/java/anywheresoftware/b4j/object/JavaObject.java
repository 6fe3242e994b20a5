// Stand-in for the JavaObject library: written from its callers in this project.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Reflection over any object; after InitializeStatic the object is a Class and members are static. */
public class JavaObject extends AbsObjectWrapper<Object> {

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(findClass(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception {
        Object[] args = params == null ? new Object[0] : params;
        Constructor<?> c = (Constructor<?>) pick(findClass(className).getConstructors(), null, args);
        setObject(c.newInstance(convert(c, args)));
        return this;
    }

    /** The current Activity of the BA (else its context). */
    public JavaObject InitializeContext(BA ba) {
        BA live = ba.sharedProcessBA.activityBA != null ? ba.sharedProcessBA.activityBA.get() : null;
        setObject(ba.activity != null ? ba.activity : live != null && live.activity != null ? live.activity : ba.context);
        return this;
    }

    public Object RunMethod(String methodName, Object[] params) throws Exception {
        Object o = getObject();
        boolean isStatic = o instanceof Class;
        Object[] args = params == null ? new Object[0] : params;
        Method m = (Method) pick((isStatic ? (Class<?>) o : o.getClass()).getMethods(), methodName, args);
        m.setAccessible(true);
        return m.invoke(isStatic ? null : o, convert(m, args));
    }

    public JavaObject RunMethodJO(String methodName, Object[] params) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(methodName, params));
        return jo;
    }

    public Object GetField(String field) throws Exception {
        Field f = field(field);
        return f.get(getObject() instanceof Class ? null : getObject());
    }

    private Field field(String name) throws NoSuchFieldException {
        Object o = getObject();
        for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Accepts "a.b.Outer.Inner" as well as "a.b.Outer$Inner". */
    private static Class<?> findClass(String name) throws ClassNotFoundException {
        for (String n = name; ; ) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0) throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    /** First member with the name whose parameters take the arguments: exact types, then subtypes, then any number. */
    private static Executable pick(Executable[] all, String name, Object[] args) throws NoSuchMethodException {
        for (int level = 0; level < 3; level++)
            for (Executable e : all)
                if ((name == null || e.getName().equals(name)) && fits(e.getParameterTypes(), args, level))
                    return e;
        throw new NoSuchMethodException(name == null ? "constructor" : name);
    }

    private static boolean fits(Class<?>[] types, Object[] args, int level) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = box(types[i]);
            Object a = args[i];
            if (a == null ? types[i].isPrimitive() : !(t == a.getClass() || level > 0 && t.isInstance(a)
                    || level > 1 && a instanceof Number && Number.class.isAssignableFrom(t)))
                return false;
        }
        return true;
    }

    private static Object[] convert(Executable e, Object[] args) {
        Class<?>[] types = e.getParameterTypes();
        Object[] out = args.clone();
        for (int i = 0; i < out.length; i++) {
            Class<?> t = box(types[i]);
            if (out[i] instanceof Number && !t.isInstance(out[i])) {
                Number n = (Number) out[i];
                out[i] = t == Integer.class ? (Object) n.intValue() : t == Long.class ? (Object) n.longValue()
                        : t == Float.class ? (Object) n.floatValue() : t == Double.class ? (Object) n.doubleValue()
                        : t == Short.class ? (Object) n.shortValue() : (Object) n.byteValue();
            }
        }
        return out;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        return c == int.class ? Integer.class : c == long.class ? Long.class : c == float.class ? Float.class
                : c == double.class ? Double.class : c == boolean.class ? Boolean.class : c == char.class ? Character.class
                : c == short.class ? Short.class : c == byte.class ? Byte.class : Void.class;
    }
}

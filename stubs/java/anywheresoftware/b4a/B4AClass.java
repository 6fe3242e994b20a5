// Stand-in for the B4A runtime's B4AClass: written from its callers in this project.
package anywheresoftware.b4a;

/** Marker of class modules. */
public interface B4AClass {
    /** Base of class modules: {@code ba} is set by the module's innerInitialize. */
    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;
    }
}

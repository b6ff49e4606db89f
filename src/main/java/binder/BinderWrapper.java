/*
 * Carries a local object through a binder; unwrap casts back, so a proxy from another process
 * makes it throw ClassCastException.
 */
package binder;

/**
 * A binder that carries an object within this process.
 */
public final class BinderWrapper<T> extends WrappedObject.Stub {

    public final T object;

    public BinderWrapper(T object) {
        this.object = object;
    }

    /**
     * Returns the object a local wrapper carries.
     */
    public static Object unwrap(WrappedObject wrapped) {
        return ((BinderWrapper<?>) wrapped).object;
    }
}

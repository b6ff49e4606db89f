// A plain stand-in for one of the ads SDK's flags, not rebuilt: a holds its value.
package app.core;

public final class np {
    public final Object a;

    public np(Object a) {
        this.a = a;
    }
}

// A plain stand-in for the ads SDK's on/off flags, not rebuilt: f and i are both off.
package app.core;

public final class kr {
    public static final kr f = new kr(), i = new kr();

    public Object f() {
        return Boolean.FALSE;
    }
}

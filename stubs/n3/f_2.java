// A plain stand-in for the ads SDK's ad request base, not rebuilt: a is what the loaders take.
package n3;

public class f_2 {
    public final Object a;

    public f_2(Object a) {
        this.a = a;
    }
}

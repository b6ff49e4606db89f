// A plain stand-in for the ads SDK's initialisation listener, not rebuilt.
package s3;

public interface b_2 {
    void a();
}

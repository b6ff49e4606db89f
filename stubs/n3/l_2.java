// A plain stand-in for the ads SDK's load error, not rebuilt.
package n3;

public class l_2 {
}

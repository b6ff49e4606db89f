// A plain stand-in for the ads SDK's display helper, not rebuilt.
package app.core;

public final class wq1 {
}

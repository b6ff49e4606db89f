/*
 * Reports readiness through one boolean check.
 */
package status;

public interface StatusProvider {

    boolean isReady();
}

/*
 * Holds two shared error texts that parseJsonMaybeGzipped passes to DeviceException; both are null
 * until assigned.
 */
package app.transaction;

public class ErrorState {
    public static String defaultError;
    public static String lastError;
}

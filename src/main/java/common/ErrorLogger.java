package common;

/** The check M_Atm makes on the server's merchant id and PIN before the micro-ATM SDK opens. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }
}

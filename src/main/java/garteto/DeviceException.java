/*
 * Checked exception holding a code and detail; toString joins them without a separator.
 */
package garteto;

public final class DeviceException extends Exception {
    public DeviceException(String code, String detail) {
        this.code = code;
        this.detail = detail;
    }

    String code;
    String detail;

    @Override
    public final String toString() {
        return this.code + this.detail;
    }
}

package runtime;

/** Marks the constructor that a default argument reaches (Kotlin's constructor marker, whose own class Java cannot name); always passed as null. */
public final class DefaultMarker {
    /**
     * Private and never instantiated, so null is the only value a caller can pass.
     */
    private DefaultMarker() {
    }
}

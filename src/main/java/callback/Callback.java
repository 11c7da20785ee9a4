package callback;

/** A callback of the auth service's calls (EmptyCallback is the one that answers nothing). */
public interface Callback {
}

/*
 * Declares no members; it implements Callback and adds nothing.
 */
package app.auth;

import callback.Callback;

public final class EmptyCallback implements Callback {
}

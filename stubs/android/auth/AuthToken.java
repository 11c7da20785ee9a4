/* Stand-in for the Fingpay micro-ATM SDK's session token (not served) that garteto.SessionData holds; nothing reads its fields. */
package auth;

public class AuthToken {
}

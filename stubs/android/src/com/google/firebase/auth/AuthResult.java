// Stand-in for Firebase Authentication's AuthResult (firebase-auth is not served here). The
// stand-in never signs anyone in, so no AuthResult is ever produced; the app only names the type.
package com.google.firebase.auth;

/**
 * Result of a successful sign-in.
 */
public interface AuthResult {
}

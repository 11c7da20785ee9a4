package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Messaging's message type (stubs/, not the library).
 */
public class RemoteMessage {
}

package com.google.firebase.auth;

/** Stand-in for Firebase auth's signed-in user: a plain class, nobody signs in here. */
public class FirebaseUser {
}

package com.google.firebase.auth;

/** Stand-in for Firebase auth: a plain class, the code only holds a field of this type. */
public class FirebaseAuth {
}

package com.google.android.gms.tasks;

/** Stand-in for the Play services tasks library's Task: the result of work that completes later. */
public abstract class Task<T> {
	public abstract boolean isSuccessful();

	public abstract T getResult();
}

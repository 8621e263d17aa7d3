package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** Stand-in for the Play services tasks library's Task: the result of work that completes later. */
public abstract class Task<T> {
	public abstract boolean isSuccessful();

	public abstract T getResult();

	/** calls the listener on the executor once the task is complete */
	public abstract Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener);
}

package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the tasks library's task implementation: completed once with a result; each
 * listener runs on its executor once the task is complete.
 */
public class TaskImpl<T> extends Task<T> {
	private boolean complete;
	private T result;
	private final List<Runnable> waiting = new ArrayList<>();

	/** completes the task and runs the listeners added so far */
	public void setResult(T value) {
		List<Runnable> run;
		synchronized (this) {
			if (complete) throw new IllegalStateException("Task is already complete");
			complete = true;
			result = value;
			run = new ArrayList<>(waiting);
			waiting.clear();
		}
		for (Runnable r : run) r.run();
	}

	@Override
	public synchronized boolean isSuccessful() {
		return complete;
	}

	@Override
	public synchronized T getResult() {
		if (!complete) throw new IllegalStateException("Task is not yet complete");
		return result;
	}

	@Override
	public TaskImpl<T> addOnCompleteListener(final Executor executor, final OnCompleteListener<T> listener) {
		Runnable call = new Runnable() {
			@Override
			public void run() {
				executor.execute(new Runnable() {
					@Override
					public void run() {
						listener.onComplete(TaskImpl.this);
					}
				});
			}
		};
		synchronized (this) {
			if (!complete) {
				waiting.add(call);
				return this;
			}
		}
		call.run();
		return this;
	}
}

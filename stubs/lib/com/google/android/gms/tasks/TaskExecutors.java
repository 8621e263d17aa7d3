package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the tasks library's TaskExecutors: {@link #MAIN_THREAD} runs on the main thread. */
public class TaskExecutors {
	public static final Executor MAIN_THREAD = new Executor() {
		@Override
		public void execute(Runnable command) {
			new Handler(Looper.getMainLooper()).post(command);
		}
	};
}

package c.d.b.b.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the tasks library's TaskExecutors: {@link #a} runs on the main thread. */
public class k {
	public static final Executor a = new Executor() {
		@Override
		public void execute(Runnable command) {
			new Handler(Looper.getMainLooper()).post(command);
		}
	};
}

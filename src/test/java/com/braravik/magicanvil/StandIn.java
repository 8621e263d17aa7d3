package com.braravik.magicanvil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Runs the stand-in server from stubs/server in its own process, and does the host's part for the app. */
public class StandIn {
	static Process server;
	/** held while the stand-in runs, so that test runs beside each other take turns with its ports */
	static FileLock ports;
	/** What the stand-in printed: one line for each request it took (read while the stand-in adds to it) */
	public static final List<String> log = new CopyOnWriteArrayList<>();

	/** Starts the stand-in on the port of the app's login-server setting, with the given flags. */
	public static void start(String... flags) throws Exception {
		stop();
		log.clear();
		ports = FileChannel.open(Path.of(System.getProperty("java.io.tmpdir"), "standin.lock"), StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
		List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), "standin.GameServer", "--port",
				String.valueOf(java.net.URI.create(RuntimeEnvironment.getApplication().getString(R.string.login_server)).getPort())));
		command.addAll(Arrays.asList(flags));
		BufferedReader out = null;
		// another run on this machine may hold the port for a while: try again until it is free
		for (int tries = 0; out == null && tries < 60; tries++) {
			server = new ProcessBuilder(command).redirectErrorStream(true).start();
			out = new BufferedReader(new InputStreamReader(server.getInputStream()));
			String line;
			while ((line = out.readLine()) != null && !line.startsWith("ready")) { }
			if (line == null) {
				out = null;
				Thread.sleep(1000);
			}
		}
		if (out == null) throw new IllegalStateException("the stand-in did not start");
		BufferedReader output = out;
		Thread drain = new Thread(() -> {
			try {
				for (String line; (line = output.readLine()) != null; ) log.add(line);
			} catch (Exception e) {
				// the process ended
			}
		});
		drain.setDaemon(true);
		drain.start();
		network(true);
		// a device has an Android id; Robolectric's has none, and a request without it would lose its field
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		// Robolectric plays no sound; tell it what a sound is (a day long: once a looping sound
		// ends, Robolectric's player posts its end again and again at the same instant)
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
		// frames wait for the clock; else each frame of an endless animation moves the clock on by itself
		ShadowChoreographer.setPaused(true);
	}

	/** The device's networks (Wi-Fi and mobile), up or down. */
	public static void network(boolean connected) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : manager.getAllNetworkInfo()) {
			ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
			shadowOf(info).setConnectionStatus(connected);
		}
	}

	public static void stop() throws Exception {
		if (server != null) {
			server.destroyForcibly();
			server.waitFor();
			server = null;
		}
		if (ports != null) {
			ports.channel().close();
			ports = null;
		}
	}

	/** Runs the main looper until the condition holds (at most 60 s of real time), its clock passing 100 ms for each 20 ms of real time. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		waitFor(condition, 100);
	}

	/**
	 * Runs the main looper until the condition holds (at most 60 s of real time), passing its clock the given ms
	 * for each 20 ms of real time or more: 20 passes it no faster than real time.
	 */
	public static void waitFor(BooleanSupplier condition, long clock) throws InterruptedException {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				List<String> lines = new ArrayList<>(log);
				throw new AssertionError("timed out; the stand-in's last lines: " + lines.subList(Math.max(0, lines.size() - 8), lines.size()));
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clock));
			Thread.sleep(20);
		}
	}
}

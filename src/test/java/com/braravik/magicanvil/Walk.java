package com.braravik.magicanvil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.mainui.SessionHolder;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Walks the program's start the way a player does: stand-in server, Launcher, rules accepted, Kologin
 * built with the intent the launcher started, splash, server ARES, notice, login. {@link #game()} starts the
 * stand-in first; the other steps expect it running ({@link StandIn#start}). Call {@link #end()} in @After.
 */
public class Walk {
	/** the login screen of the last walk */
	public static Kologin kologin;
	/** the state replies (durum) the game socket brought since the last login, counted as they come in */
	public static final AtomicInteger states = new AtomicInteger();
	/** what the player does in the ready launcher before its start button (a test sets it; {@link #end()} forgets it) */
	public static Consumer<Launcher> inLauncher = launcher -> { };

	/** Starts the launcher (the stand-in runs) and its start button, accepting the rules the first time; the login screen starts its splash. */
	public static Kologin start() throws Exception {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		StandIn.waitFor(() -> launcher.oynatcik.isEnabled());
		inLauncher.accept(launcher);
		touch(launcher.oynatcik);
		Intent started = shadowOf(launcher).getNextStartedActivity();
		if (started == null) {
			idle(4000);
			touch(ShadowDialog.getLatestDialog().findViewById(R.id.kurallarikaydet));
			started = shadowOf(launcher).getNextStartedActivity();
		}
		kologin = Robolectric.buildActivity(Kologin.class, started).setup().get();
		return kologin;
	}

	/**
	 * Passes the given milliseconds on the main looper's clock, a frame at a time: a view waiting for its
	 * frame holds the looper's other tasks back until the clock moves again, and each frame moves a view's
	 * animation on by one frame's time.
	 */
	public static void idle(long ms) {
		long frame = ShadowChoreographer.getFrameDelay().toMillis();
		for (long passed = 0; passed < ms; passed += frame)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(frame, ms - passed)));
	}

	/**
	 * A player's tap: a touch down and up at the view's centre, dispatched to the window the view shows in
	 * (an activity's or a dialog's), then a frame passes so that the click runs. A frame passes first too, so that a
	 * window just opened is laid out, as a player sees it before tapping; a scrolling view around the view is scrolled
	 * to bring it into sight, as a player does. The view must have a size and its centre must lie in the window.
	 */
	public static void touch(View view) {
		press(view, 0);
	}

	/** A touch held for the given milliseconds before it is lifted (a long press past the long-press timeout), as {@link #touch}. */
	public static void press(View view, long hold) {
		idle(ShadowChoreographer.getFrameDelay().toMillis());
		if (view.getWidth() <= 0 || view.getHeight() <= 0 || !view.isShown()) throw new AssertionError("not on screen: " + view);
		scrollTo(view);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		View window = view.getRootView();
		if (x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) throw new AssertionError("off the window: " + view);
		long down = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			if (action == MotionEvent.ACTION_UP) idle(hold);
			MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
			window.dispatchTouchEvent(event);
			event.recycle();
		}
		idle(ShadowChoreographer.getFrameDelay().toMillis());
	}

	/** A player's scroll: the scrolling views around the view bring it into sight. */
	static void scrollTo(View view) {
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
	}

	/**
	 * Opens the named player's menu as a player does: the ranking (from the game screen's button), its list scrolled
	 * to the player's row, the name touched. Returns the menu.
	 */
	public static Dialog playerMenu(MainActivity game, String name) throws Exception {
		Dialog before = ShadowDialog.getLatestDialog();
		game.rankingButton.performClick();
		StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.liste);
		for (int i = 0; i < game.rankEntries.size(); i++)
			if (game.rankEntries.get(i).charId.equals(name)) list.setSelection(i);
		idle(2 * ShadowChoreographer.getFrameDelay().toMillis());
		touch(list.findViewWithTag(name));
		return ShadowDialog.getLatestDialog();
	}

	/** Touches the dialog's view with the given id. */
	public static void touch(Dialog dialog, int id) {
		touch(dialog.findViewById(id));
	}

	/** The text of the dialog's view with the given id. */
	public static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Waits out the splash; the server list shows. */
	public static Kologin serverList() throws Exception {
		start();
		StandIn.waitFor(() -> kologin.serverListLayout.getVisibility() == View.VISIBLE);
		return kologin;
	}

	/** Connects to ARES and passes the notice; the login panel shows. */
	public static Kologin toLogin() throws Exception {
		return toLogin(1);
	}

	/** Connects to the server with this number (1 ARES, 2 DIEZ) and passes the notice; the login panel shows. */
	public static Kologin toLogin(int server) throws Exception {
		serverList();
		(server == 1 ? kologin.server1Text : kologin.server2Text).performClick();
		kologin.connectServerButton.performClick();
		StandIn.waitFor(() -> kologin.noticeOkButton.isEnabled() && kologin.noticeLayout.getVisibility() == View.VISIBLE);
		kologin.noticeOkButton.performClick();
		return kologin;
	}

	/** Logs in on the login panel; returns the intent Kologin started (MainActivity's). */
	public static Intent login(String account, String password) throws Exception {
		kologin.accountField.setText(account);
		kologin.passwordField.setText(password);
		kologin.loginButton.performClick();
		StandIn.waitFor(() -> kologin.isFinishing());
		states.set(0);
		SessionHolder.primarySocket.on("durum", args -> states.incrementAndGet());
		return shadowOf(kologin).getNextStartedActivity();
	}

	/** The whole walk with the data file's account demo: MainActivity built from the intent Kologin started. */
	public static MainActivity game() throws Exception {
		return game("demo", "demo123");
	}

	/** The whole walk with the given account, the stand-in started with the given flags. */
	public static MainActivity game(String account, String password, String... flags) throws Exception {
		StandIn.start(flags);
		toLogin();
		return Robolectric.buildActivity(MainActivity.class, login(account, password)).setup().get();
	}

	/** Closes and forgets both sockets, stops the stand-in. */
	public static void end() throws Exception {
		if (SessionHolder.primarySocket != null) SessionHolder.primarySocket.disconnect();
		if (SessionHolder.secondarySocket != null) SessionHolder.secondarySocket.disconnect();
		SessionHolder.primarySocket = null;
		SessionHolder.secondarySocket = null;
		kologin = null;
		inLauncher = launcher -> { };
		StandIn.stop();
	}
}

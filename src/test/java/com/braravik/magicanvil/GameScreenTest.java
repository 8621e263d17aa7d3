/*
 * Walks from the server start through login to MainActivity using an ActivityController, so the
 * tests drive pause, resume, stop and destroy themselves. pass advances loop time, text reads
 * labels, and playing checks the ambient music's state. touched proves a touch became a click by
 * listening for the click's accessibility event. The tests cover intro loading, the tutorial and
 * tip, a touch on each main control, the launcher's animations setting, inventory slots and
 * filters, the back button and lifecycle, two watchdog endings, closing during the intro, and
 * messages and dialog actions. nothingDueWithinTheHour checks that a finished screen has no work
 * scheduled.
 */
package com.braravik.magicanvil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.TextView;

import app.mainui.SessionHolder;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The game screen's start: main screen, inventory, back/pause/resume/destroy, messages. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
	/**
	 * Kept so that tests can call pause, resume, stop and destroy on the activity directly.
	 */
	ActivityController<MainActivity> controller;
	MainActivity game;

	@After
	public void tearDown() throws Exception {
		Walk.end();
	}

	/** The walk to the game screen with the given account; its controller drives pause, resume and destroy. */
	void start(String account, String password) throws Exception {
		// The server must be started before the walk, because the login and the tables come from
		// it.
		StandIn.start();
		Walk.toLogin();
		// setup() runs create, start, postCreate, resume and visible on an activity built from the
		// login intent.
		controller = Robolectric.buildActivity(MainActivity.class, Walk.login(account, password)).setup();
		game = controller.get();
		tables();
	}

	/** Waits for the start answer's tables. */
	void tables() throws InterruptedException {
		StandIn.waitFor(() -> !game.itemData.isEmpty() && !game.skillData.isEmpty());
	}

	static void pass(double seconds) {
		// Converts to milliseconds and truncates: 1.6 becomes 1600 ms.
		Walk.idle((long) (seconds * 1000));
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static String text(Dialog dialog, int id) {
		return text(dialog.findViewById(id));
	}

	boolean playing() {
		// STARTED holds only between start and a pause or stop of the player.
		return shadowOf(game.ambientMusic).getState() == ShadowMediaPlayer.State.STARTED;
	}

	@Test
	public void mainScreenLoadsThenShowsTheTutorialAndATip() throws Exception {
		start("demo", "demo123");
		assertEquals("125,000", text(game.labelSlot058));
		assertEquals(View.INVISIBLE, game.adminIcon.getVisibility());
		// At 1.6 s the intro shows its percentage as "... %N".
		pass(1.6);
		assertEquals(View.VISIBLE, game.layoutSlot021.getVisibility());
		assertTrue(text(game.labelSlot005).matches("\\.\\.\\. %\\d+"));
		// By 5.6 s it reads 100 and the intro layout is GONE.
		pass(4);
		assertEquals("... %100", text(game.labelSlot005));
		assertEquals(View.GONE, game.layoutSlot021.getVisibility());
		assertEquals(View.VISIBLE, game.mainMenuLayout.getVisibility());
		assertEquals(View.INVISIBLE, game.iconSlot037.getVisibility());
		assertTrue(playing());
		assertEquals("7 Gün Bronze Pre", text(game.label027));
		assertEquals(View.VISIBLE, game.label027.getVisibility());
		assertEquals(51, game.prefs.getInt("innmaxitemslot", 0));
		assertEquals(View.INVISIBLE, game.cardImageFour.getVisibility());

		Dialog tutorial = ShadowDialog.getLatestDialog();
		Button next = tutorial.findViewById(R.id.ileri);
		// Twelve clicks take the tutorial from page 1 to page 13, where the button reads KAPAT;
		// one more click closes it and stores the flag.
		for (int page = 2; page <= 13; page++) next.performClick();
		assertEquals("KAPAT", next.getText().toString());
		next.performClick();
		assertFalse(tutorial.isShowing());
		assertTrue(game.prefs.getBoolean("oyuntanitimiyapildimi", false));

		// The tip appears 3 s later and disables the anvil icon while it shows.
		pass(3);
		assertEquals(View.VISIBLE, game.maxPopupLayout.getVisibility());
		assertTrue(text(game.maxTitleText).length() > 0);
		assertFalse(game.anvilIcon.isEnabled());
		// After 9 more seconds the tip is hidden and the anvil works again.
		pass(9);
		assertEquals(View.INVISIBLE, game.maxPopupLayout.getVisibility());
		assertTrue(game.anvilIcon.isEnabled());
	}

	/** A touch at the control's centre clicks that control (a click announces itself to accessibility). */
	static void touched(View control) {
		AtomicBoolean clicked = new AtomicBoolean();
		// performClick sends TYPE_VIEW_CLICKED, so the delegate notices a touch that reached the
		// click handler.
		control.setAccessibilityDelegate(new View.AccessibilityDelegate() {
			@Override
			public void sendAccessibilityEvent(View host, int type) {
				if (type == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked.set(true);
			}
		});
		Walk.touch(control);
		// The failure message is the view's toString, so it names the control that took no click.
		assertTrue(String.valueOf(control), clicked.get());
	}

	@Test
	public void eachMainScreenControlTakesATouch() throws Exception {
		start("demo", "demo123");
		// 5 s finishes the intro, the dismiss closes the tutorial, and 12 s lets the tip go.
		pass(5);
		ShadowDialog.getLatestDialog().dismiss();
		pass(12);
		// each page icon shows its word
		StringBuilder words = new StringBuilder();
		for (View icon : new View[] {game.anvilIcon, game.upgradeIcon, game.gemImage, game.gateIcon}) {
			// Each word is the second child of its icon's parent; isShown skips words that are
			// hidden.
			TextView word = (TextView) ((ViewGroup) icon.getParent()).getChildAt(1);
			if (word.isShown()) words.append(word.getText()).append(' ');
		}
		assertEquals("Örs Upgrade Compound Gate ", words.toString());
		for (int id : new int[] {R.id.goldImage, R.id.shopButton, R.id.firsatButton, R.id.rankingButton, R.id.clanListButton,
				R.id.mapListButton, R.id.chatButton, R.id.messageButton, R.id.buttonSlot25, R.id.sanskartiac, R.id.skillTreeButton,
				R.id.backButton2, R.id.allItemsButton, R.id.sellButton, R.id.categoryTabButton, R.id.skillbar1, R.id.skillbar9,
				R.id.itemslot1, R.id.busIcon, R.id.miningButton, R.id.anvilIcon, R.id.upgradeIcon, R.id.gemImage, R.id.gateIcon}) {
			touched(game.findViewById(id));
			// Closes every dialog the touch opened, newest first, so none of them covers the next
			// control.
			for (Dialog dialog; (dialog = ShadowDialog.getLatestDialog()) != null && dialog.isShowing(); ) dialog.dismiss();
		}
		// the pages and the gate's panel that the icons open (the last icon touched, the gate's, shows the zones)
		assertEquals(View.VISIBLE, game.zonePanel.getVisibility());
		// Zone entries are tagged "id#name#...", so Orman is found by its full tag.
		View orman = game.gateZoneLayout.findViewWithTag("1#Orman#1#orman");
		touched(orman);
		touched(game.zoneActionButton);
		StandIn.waitFor(() -> game.zoneId == 1);
		assertEquals(View.INVISIBLE, game.zonePanel.getVisibility());
		touched(game.anvilIcon);
		touched(game.filterSpinner);
		touched(game.gemImage);
		touched(game.compoundIcon);
		touched(game.upgradeIcon);
		touched(game.avatarViewOne);
	}

	/** The launcher's animations toggle, turned off, stores "false" where the game screen reads counts; the walk still reaches the game screen. */
	@Test
	public void animationsOffInTheLauncherThenPlay() throws Exception {
		// Walk.inLauncher runs against the launcher before login, so it must be set before start.
		Walk.inLauncher = launcher -> {
			Walk.touch(launcher.ayarlar);
			Dialog settings = ShadowDialog.getLatestDialog();
			// the dialog is laid out in its first frames
			pass(0.1);
			// One touch switches the animations setting to Kapalı.
			Walk.touch(settings.findViewById(R.id.ayar2));
			assertEquals("Kapalı", text(settings, R.id.ayar2));
			Walk.touch(settings.findViewById(R.id.ayarlarkapat));
		};
		start("demo", "demo123");
		pass(5);
		assertEquals(View.VISIBLE, game.mainMenuLayout.getVisibility());
	}

	@Test
	public void inventoryShowsSlotsFiltersAndDetails() throws Exception {
		start("depocu", "depocu123");
		// 4.5 s lets the intro finish before the slots are read.
		pass(4.5);
		assertEquals("(+3)", text(game.findViewById(R.id.itemslot1count)));
		assertEquals("(+7)", text(game.findViewById(R.id.itemslot2count)));
		assertEquals("(+0)", text(game.findViewById(R.id.itemslot3count)));
		// An empty slot shows no count text.
		assertEquals("", text(game.findViewById(R.id.itemslot6count)));
		assertEquals(View.INVISIBLE, game.findViewById(R.id.itemslot10).getVisibility());
		assertEquals("1", text(game.trinaCountText));
		assertEquals("20", text(game.busText));
		// each of the start's three requests (onCreate's, IntroSequence's two) brings the state, which redraws
		// the inventory unfiltered: the screen takes the last one in just after it comes
		StandIn.waitFor(() -> Walk.states.get() == 3);
		// 100 ms of real time, then 0.1 s of loop time, lets the third state's redraw finish
		// before the filter is applied.
		Thread.sleep(100);
		pass(0.1);
		// The "taki" filter dims items that do not match to alpha 0.3: slot 1's Raptor dims, slot
		// 3 stays at 1.
		game.refreshItemSlots("taki");
		pass(1);
		assertEquals(0.3f, game.findViewById(R.id.itemslot1).getAlpha(), 0.01);
		assertEquals(1f, game.findViewById(R.id.itemslot3).getAlpha(), 0.01);
		assertEquals(0.3f, game.trinaIcon.getAlpha(), 0.01);
		// "upgrade" reverses this: slot 1 and the bus icon stay bright and slot 3 dims.
		game.refreshItemSlots("upgrade");
		pass(1);
		assertEquals(1f, game.findViewById(R.id.itemslot1).getAlpha(), 0.01);
		assertEquals(0.3f, game.findViewById(R.id.itemslot3).getAlpha(), 0.01);
		assertEquals(1f, game.busIcon.getAlpha(), 0.01);

		// A long click opens the item's detail dialog.
		game.findViewById(R.id.itemslot1).performLongClick();
		Dialog detail = ShadowDialog.getLatestDialog();
		assertEquals("Raptor (+3)", text(detail, R.id.itemismi));
		assertEquals("(Unique Item)", text(detail, R.id.itemtur));
		// Job, hand and experience share one text, separated by a newline.
		assertEquals("[Warrior] - [Çift El]\nTecrübe Puanı: 1600", text(detail, R.id.verilenozellik));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.itemisil).getVisibility());
		detail.findViewById(R.id.detaykapa).performClick();
		assertFalse(detail.isShowing());
	}

	@Test
	public void backPauseResumeAndDestroy() throws Exception {
		start("demo", "demo123");
		pass(5);
		ShadowDialog.getLatestDialog().dismiss();
		// Back first hides the open private-message list.
		game.pmListView.setVisibility(View.VISIBLE);
		game.onBackPressed();
		assertEquals(View.INVISIBLE, game.pmListView.getVisibility());

		// Zone 13 with layoutSlot006 shown makes back ask about leaving the temple; iptal just
		// closes that question.
		game.zoneId = 13;
		game.layoutSlot006.setVisibility(View.VISIBLE);
		game.onBackPressed();
		Dialog temple = ShadowDialog.getLatestDialog();
		assertTrue(text(temple, R.id.textYazi).startsWith("Şu anda Forgotten Temple'desin."));
		temple.findViewById(R.id.iptal).performClick();
		assertFalse(temple.isShowing());
		game.layoutSlot006.setVisibility(View.INVISIBLE);

		// Otherwise back asks before exit, and iptal leaves the game running.
		game.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertEquals("Magic Anvil Simulator oyununu kapatmak istediğine emin misin?", text(exit, R.id.textYazi));
		exit.findViewById(R.id.iptal).performClick();
		assertFalse(game.isFinishing());

		// Pause stops the ambient music and resume starts it again.
		controller.pause();
		assertFalse(playing());
		controller.resume();
		assertTrue(playing());

		// The exit dialog's confirm button reads ALT+F4; confirming finishes the activity and
		// drops the socket.
		game.onBackPressed();
		exit = ShadowDialog.getLatestDialog();
		assertEquals("ALT+F4", text(exit, R.id.tamam));
		exit.findViewById(R.id.tamam).performClick();
		assertTrue(game.isFinishing());
		StandIn.waitFor(() -> !SessionHolder.primarySocket.connected());

		// Destroy writes "null" to itemslot1 and "O" to newkocoins, then kills the process.
		controller.pause().stop().destroy();
		assertEquals("null", game.prefs.getString("itemslot1", null));
		assertEquals("O", game.prefs.getString("newkocoins", null));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void watchdogEndsTheGameLeftInTheBackground() throws Exception {
		start("demo", "demo123");
		pass(5);
		controller.pause();
		// 4 × 65 = 260 s in the background still keeps the game; 65 s more, 325 s in all, brings
		// the 10059 dialog.
		pass(4 * 65);
		assertFalse(game.isFinishing());
		pass(65);
		Dialog lost = ShadowDialog.getLatestDialog();
		assertTrue(text(lost, R.id.textYazi).endsWith("(10059)"));
		lost.findViewById(R.id.tamam).performClick();
		assertTrue(game.isFinishing());
		StandIn.waitFor(() -> !SessionHolder.primarySocket.connected());
	}

	@Test
	public void watchdogEndsTheGameWhenTheServerIsGone() throws Exception {
		start("demo", "demo123");
		pass(5);
		// With the server gone, 5 × 65 s brings the 10058 dialog, and 3 s later the game finishes
		// without a touch.
		StandIn.stop();
		StandIn.waitFor(() -> !SessionHolder.primarySocket.connected());
		pass(5 * 65);
		Dialog lost = ShadowDialog.getLatestDialog();
		assertTrue(text(lost, R.id.textYazi).endsWith("(10058)"));
		pass(3);
		assertTrue(game.isFinishing());
		// the finished screen's checks and loops stop: no further message, nothing due within the hour
		pass(70);
		// The same dialog is still the latest, so no further message was opened.
		assertSame(lost, ShadowDialog.getLatestDialog());
		assertTrue(nothingDueWithinTheHour());
	}

	static boolean nothingDueWithinTheHour() {
		// True when the main looper's next task is more than 3,600,000 ms away from the current
		// uptime.
		return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 3600_000;
	}

	@Test
	public void closingDuringTheIntroOpensNothing() throws Exception {
		start("demo", "demo123");
		pass(1);
		// Finishing 1 s into the intro must never open the tutorial, whose next button is ileri.
		game.finish();
		controller.pause().stop().destroy();
		pass(70);
		for (Dialog shown : ShadowDialog.getShownDialogs()) assertEquals(null, shown.findViewById(R.id.ileri));
		assertTrue(nothingDueWithinTheHour());
	}

	@Test
	public void messagesBannerChatAndDialogActions() throws Exception {
		start("demo", "demo123");
		// The banner title is wrapped in "<< >>"; the banner shows after 1 s and hides after 5
		// more seconds.
		game.showTitleMessage("Duyuru", "Sunucu yarın bakımda.");
		assertEquals("<< Duyuru >>", text(game.labelSlot079));
		pass(1);
		assertEquals(View.VISIBLE, game.layoutSlot014.getVisibility());
		pass(5);
		assertEquals(View.INVISIBLE, game.layoutSlot014.getVisibility());

		game.addChatMessage("Ali: Selam", "#ecf0f1");
		game.addChatMessage("Veli: Merhaba", "#ecf0f1");
		assertEquals(2, game.chatList.getAdapter().getCount());

		// With maxincenesi off, the fading message appears as a toast with a "MAX: " prefix.
		game.prefsEditor.putBoolean("maxincenesi", false).commit();
		game.showFadingMessage("Coins bitti", "Tamam", "oneri", "max_chan");
		assertEquals("MAX: Coins bitti", ShadowToast.getTextOfLatestToast());

		// An enabled button with action 1 closes the dialog.
		game.showMessageDialog("Bilgi", "O K", 1, 1, 1);
		Dialog box = ShadowDialog.getLatestDialog();
		assertEquals("O K", text(box, R.id.tamam));
		box.findViewById(R.id.tamam).performClick();
		assertFalse(box.isShowing());
		// A first argument of 0 disables the confirm button, and a last argument of 0 hides iptal.
		game.showMessageDialog("Kapalı", "O K", 0, 1, 0);
		box = ShadowDialog.getLatestDialog();
		assertFalse(box.findViewById(R.id.tamam).isEnabled());
		assertEquals(View.GONE, box.findViewById(R.id.iptal).getVisibility());
		box.findViewById(R.id.iptal).performClick();
		// Action 2 opens the game's store page, action 5 the shop page, and action 3 restarts
		// MainActivity and finishes this one.
		game.showMessageDialog("Güncelle", "Güncelle", 1, 2, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tamam).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.braravik.magicanvil", shadowOf(game).getNextStartedActivity().getDataString());
		game.showMessageDialog("Mağaza", "Aç", 1, 5, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tamam).performClick();
		assertEquals("https://shop.example/store", shadowOf(game).getNextStartedActivity().getDataString());
		game.showMessageDialog("Yeniden", "Başlat", 1, 3, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tamam).performClick();
		Intent restart = shadowOf(game).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue(game.isFinishing());
		StandIn.waitFor(() -> !SessionHolder.primarySocket.connected());
	}
}

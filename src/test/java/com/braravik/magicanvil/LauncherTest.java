/*
 * Robolectric tests that drive the Launcher activity against a login server that StandIn starts,
 * stops or takes offline, and check what the screen shows, what it stores in prefs, which intents
 * it starts and which dialogs it opens. Most tests call ready(), which starts the server, builds
 * the activity and waits for the start button before clicking anything.
 * SessionHolder.secondarySocket is a static field shared across tests, so tearDown disconnects it,
 * clears it and stops the server after every test.
 */
package com.braravik.magicanvil;

import static com.braravik.magicanvil.Walk.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import app.mainui.SessionHolder;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	Launcher launcher;

	@After
	public void tearDown() throws Exception {
		// Disconnecting and then nulling the static socket keeps one test's connection out of the
		// next one; the final assertNull in the rooted-device test relies on starting from null.
		if (SessionHolder.secondarySocket != null) SessionHolder.secondarySocket.disconnect();
		SessionHolder.secondarySocket = null;
		StandIn.stop();
	}

	/**
	 * setup() takes the activity through create, start and resume, so any connection the launcher
	 * opens at startup is already under way when this returns; each call replaces the launcher
	 * field.
	 */
	Launcher launch() throws Exception {
		launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		return launcher;
	}

	/**
	 * The server must be up before launch(), because the launcher connects while it is being set
	 * up. An enabled oynatcik is the sign that the login exchange has finished.
	 */
	void ready() throws Exception {
		StandIn.start();
		launch();
		StandIn.waitFor(() -> launcher.oynatcik.isEnabled());
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Idling the main looper runs the handlers the click posted, so the text, prefs and dialogs it
	 * changes are in place before the caller asserts on them.
	 */
	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Each call takes the next queued intent from the shadow, so consecutive calls return
	 * successive launches; it returns null when nothing was started.
	 */
	Intent started() {
		return shadowOf(launcher).getNextStartedActivity();
	}

	@Test
	public void connectsToTheLoginServerAndEnablesStart() throws Exception {
		ready();
		assertEquals("Update Completed", launcher.oyunekran.getText().toString());
		assertEquals(R.drawable.launcher_loading_full, shadowOf(launcher.loadingBar.getBackground()).getCreatedFromResId());
		// The 99999 default lies outside the 60000 bound, so the assertion fails if saatFarki was
		// never written.
		assertTrue(Math.abs(launcher.prefs.getLong("saatFarki", 99999)) < 60000);
		assertEquals(Launcher.getWlanMacAddress(), launcher.prefs.getString("macaddress", null));
		StandIn.waitFor(() -> StandIn.log.contains("mac " + Launcher.getWlanMacAddress()));
	}

	@Test
	public void withoutNetworkSaysTheConnectionFailed() throws Exception {
		// The network is cut before launch() so the very first connection attempt fails.
		StandIn.network(false);
		launch();
		assertEquals("LogIn Server Connection failed! Please retry connecting!", launcher.oyunekran.getText().toString());
		assertFalse(launcher.oynatcik.isEnabled());
	}

	@Test
	public void newVersionTurnsStartIntoUpdate() throws Exception {
		StandIn.start("--yeniSurum");
		launch();
		StandIn.waitFor(() -> launcher.oynatcik.isEnabled());
		assertEquals("Update", launcher.oynatcik.getText().toString());
		assertTrue(launcher.oyunekran.getText().toString().startsWith("Yaşasın!"));
		// Waiting for the socket to close shows that the session ends after the new-version
		// answer; the click then opens the store page instead of logging in.
		StandIn.waitFor(() -> !SessionHolder.secondarySocket.connected());
		launcher.oynatcik.performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.example.game", started().getDataString());
	}

	@Test
	public void gameStatusIsShownAndTheSocketsClose() throws Exception {
		StandIn.start("--oyunDurumu", "Sunucular bakımda.");
		launch();
		StandIn.waitFor(() -> launcher.oyunekran.getText().toString().equals("Sunucular bakımda."));
		StandIn.waitFor(() -> !SessionHolder.secondarySocket.connected());
		assertFalse(launcher.oynatcik.isEnabled());
	}

	@Test
	public void firstStartShowsTheRulesThenOpensLogin() throws Exception {
		ready();
		launcher.oynatcik.performClick();
		Dialog rules = dialog();
		Button save = rules.findViewById(R.id.kurallarikaydet);
		assertFalse(save.isEnabled());
		// The save button starts disabled; idling the looper 4 seconds forward runs the delayed
		// callback that enables it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(save.isEnabled());
		Walk.touch(rules, R.id.kullanicisozlesmesi);
		assertEquals("http://www.game.example/kullanici.pdf", started().getDataString());
		Walk.touch(rules, R.id.gizliliksozlesmesi);
		assertEquals("http://www.game.example/gizlilik.pdf", started().getDataString());
		// Refusing the rules asks whether to close the app; iptal leaves the activity running and
		// the rules dialog still open.
		Walk.touch(rules, R.id.kurallarikabuletme);
		Dialog leave = dialog();
		assertEquals("Magic Anvil Simulator uygulamasını kapatmak istediğine emin misin?", text(leave, R.id.textYazi));
		Walk.touch(leave, R.id.iptal);
		assertFalse(launcher.isFinishing());

		Walk.touch(rules, R.id.kurallarikaydet);
		// Saving stores 2.496 under kurallariokudum; the next test writes the same value so the
		// rules dialog is skipped.
		assertEquals("2.496", launcher.prefs.getString("kurallariokudum", null));
		Intent login = started();
		assertEquals(Kologin.class.getName(), login.getComponent().getClassName());
		assertEquals("Sunucular açık. İyi oyunlar!", login.getStringExtra("notice1"));
		assertEquals("0", login.getStringExtra("arescount"));
		assertEquals("3", login.getStringExtra("duyurubekleme"));
		assertEquals("DIEZ", login.getStringExtra(""));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void laterStartsGoStraightToLoginUnlessDisconnected() throws Exception {
		ready();
		launcher.prefsEditor.putString("kurallariokudum", "2.496").commit();
		launcher.oynatcik.performClick();
		assertEquals(Kologin.class.getName(), started().getComponent().getClassName());

		// The second launch() builds a fresh activity on the running server. Stopping the server
		// after the button is enabled makes the later click find a closed socket.
		launch();
		StandIn.waitFor(() -> launcher.oynatcik.isEnabled());
		StandIn.stop();
		StandIn.waitFor(() -> !SessionHolder.secondarySocket.connected());
		launcher.oynatcik.performClick();
		Dialog lost = dialog();
		assertEquals("Disconnected From Server!", text(lost, R.id.textYazi));
		Walk.touch(lost, R.id.tamam);
		// A null here shows that the disconnect dialog's tamam finishes the activity without
		// starting login.
		assertNull(started());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void settingsTogglesFlipTheirTextAndPrefs() throws Exception {
		ready();
		launcher.ayarlar.performClick();
		Dialog settings = dialog();
		// Each toggle starts as Açık; one click apiece turns all four to Kapalı and writes the
		// prefs checked below.
		int[] toggles = { R.id.bildirimackapa, R.id.ayar1, R.id.ayar2, R.id.ayar3 };
		for (int id : toggles) assertEquals("Açık", text(settings, id));
		for (int id : toggles) click(settings, id);
		for (int id : toggles) assertEquals("Kapalı", text(settings, id));
		assertEquals("kapali", launcher.prefs.getString("bildirimler", null));
		assertFalse(launcher.prefs.getBoolean("maxincenesi", true));
		assertFalse(launcher.prefs.getBoolean("", true));
		assertFalse(launcher.prefs.getBoolean("arkaplansesleri", true));
		// A second click on bildirimackapa turns notifications back on and confirms it with a
		// toast.
		click(settings, R.id.bildirimackapa);
		assertEquals("acik", launcher.prefs.getString("bildirimler", null));
		assertEquals("Item satış/alış, oyun haberleri, etkinlik bilgilendirmelerinin tümü açıldı.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsButtonsOpenTheirPages() throws Exception {
		ready();
		launcher.ayarlar.performClick();
		Dialog settings = dialog();
		// ayar4 and ayar5 first open a confirmation; dialog() then returns that confirmation, and
		// its tamam starts the view intent while settings still points to the settings dialog.
		click(settings, R.id.ayar4);
		click(dialog(), R.id.tamam);
		assertEquals("https://www.instagram.com/example_game", started().getDataString());
		click(settings, R.id.ayar5);
		click(dialog(), R.id.tamam);
		assertEquals("https://play.google.com/store/apps/details?id=com.example.game", started().getDataString());
		click(settings, R.id.ayar7);
		assertEquals("mailto:destek@game.example", started().getDataString());
		// Trade toggling only answers with a toast while the player is outside the game.
		click(settings, R.id.tradeackapa);
		assertEquals("Oyunda olman gerekiyor.", ShadowToast.getTextOfLatestToast());
		click(settings, R.id.ayar6);
		Dialog about = dialog();
		click(about, R.id.hakkindakapat);
		assertFalse(about.isShowing());
		click(settings, R.id.ayar8);
		assertNotNull(dialog().findViewById(R.id.kurallarikaydet));
		click(settings, R.id.ayar11);
		assertEquals("http://www.game.example", started().getDataString());
		assertFalse(settings.isShowing());
	}

	@Test
	public void closeAndBackAskBeforeExit() throws Exception {
		ready();
		launcher.oyunock.performClick();
		Dialog ask = dialog();
		assertEquals("Magic Anvil Simulator oyununu kapatmak istediğine emin misin?", text(ask, R.id.textYazi));
		Walk.touch(ask, R.id.iptal);
		assertFalse(launcher.isFinishing());
		launcher.onBackPressed();
		ask = dialog();
		assertEquals("Vazgeç", text(ask, R.id.iptal));
		Walk.touch(ask, R.id.tamam);
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void rootedDevicesAndEmulatorsAreRefused() throws Exception {
		// test-keys build tags are refused at startup with the rooted-device message, and tamam
		// finishes the activity.
		ShadowBuild.setTags("test-keys");
		launch();
		Dialog refused = dialog();
		assertEquals("Disconnected From Server!\nRootlu cihazlar ile oyuna giriş kapalıdır.", text(refused, R.id.textYazi));
		Walk.touch(refused, R.id.tamam);
		assertTrue(launcher.isFinishing());

		ShadowBuild.setTags("release-keys");
		// A generic emulator fingerprint is refused with the test-device message; the socket
		// staying null shows that no connection was attempted.
		ShadowBuild.setFingerprint("generic/sdk/generic:15");
		launch();
		assertTrue(text(dialog(), R.id.textYazi).startsWith("Disconnected From Server!\nTest cihazları"));
		assertNull(SessionHolder.secondarySocket);
	}
}

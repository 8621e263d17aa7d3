/*
 * Drives the login activity, Kologin, under Robolectric against the StandIn server. Each test
 * reaches a screen through a Walk helper (start, serverList, toLogin, login), acts on Kologin's
 * views, and then polls with StandIn.waitFor for the dialog, toast, socket state or log line that
 * follows. The static helpers read Robolectric's global shadow state, so they see the latest
 * dialog or toast whichever activity raised it. Raw requests go out on SessionHolder.primarySocket
 * to reach server answers that the client's own checks would stop. Mailed codes and passwords are
 * read back from StandIn.log.
 */
package com.braravik.magicanvil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import io.socket.client.Socket;

import app.mainui.SessionHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each job of the login screen, reached from the program's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class KologinTest {
	/**
	 * The activity under test, assigned by each test from a Walk helper. The login and register
	 * Runnables read it only when run, so it must be set before they run.
	 */
	Kologin k;

	@Before
	public void setUp() throws Exception {
		// Every Walk helper needs a running server. closingServerSendsThePlayersAway destroys it
		// mid-test and starts it again itself.
		StandIn.start();
	}

	@After
	public void tearDown() throws Exception {
		Walk.end();
	}

	/**
	 * Robolectric's latest dialog can be null before any dialog has shown, which is why waitDialog
	 * checks for null first.
	 */
	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Fails with a NullPointerException on a dialog that has no textYazi view.
	 */
	static String text(Dialog d) {
		return ((TextView) d.findViewById(R.id.textYazi)).getText().toString();
	}

	static void waitDialog(String text) throws Exception {
		// Only the latest dialog counts, so a matching dialog that a newer one has replaced no
		// longer satisfies the wait.
		StandIn.waitFor(() -> dialog() != null && dialog().isShowing() && text.equals(text(dialog())));
	}

	/** Runs the action, then waits for the toast it brings. */
	static String toast(Runnable action) throws Exception {
		// Clearing first keeps an older toast from ending the wait. A toast with empty text still
		// ends it, which the login refusals rely on.
		ShadowToast.reset();
		action.run();
		StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Sends a request on the game socket as the client does. */
	static void send(String json) {
		try {
			// Checked exceptions from JSON parsing are rethrown unchecked so send can run inside
			// the Runnables given to toast. org.json accepts the single-quoted, unquoted-key text
			// the tests pass.
			SessionHolder.primarySocket.emit(SessionHolder.mainSession.b(""), new JSONObject(json));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The fields are filled before the click, so the login handler reads these values.
	 */
	Runnable login(String account, String password) {
		return () -> {
			k.accountField.setText(account);
			k.passwordField.setText(password);
			k.loginButton.performClick();
		};
	}

	/** The mail the stand-in sent last to the address: a code or a password. */
	static String mail(String address) throws Exception {
		// Waits for the first mail line, then scans the whole log so a later mail to the same
		// address, such as the new password after a code, wins.
		StandIn.waitFor(() -> StandIn.log.stream().anyMatch(l -> l.startsWith("mail " + address)));
		String last = null;
		for (String l : StandIn.log) if (l.startsWith("mail " + address)) last = l;
		// Takes the text after the line's last space, so a line ending in " abc" gives "abc".
		return last.substring(last.lastIndexOf(' ') + 1);
	}

	@Test
	public void splashEndsOnTheServerListAndLaterTwoTapsSkipIt() throws Exception {
		k = Walk.start();
		Walk.idle(600);
		assertTrue(k.blessMusic.isPlaying());
		StandIn.waitFor(() -> k.serverListLayout.getVisibility() == View.VISIBLE);
		// Stage 3 is the one the splash reaches when the server list shows.
		assertEquals(3, k.splashStage);
		assertTrue(k.introMusic.isPlaying());
		assertFalse(k.blessMusic.isPlaying());
		assertEquals("2 kere ekrana dokunarak splashı atlamak aktif edildi.", ShadowToast.getTextOfLatestToast());
		// The banner view depends on the random-looking bgNumber, so the test picks whichever one
		// is in use.
		ImageView banner = k.bgNumber == 1 ? k.karusTopImage : k.humanSacImage;
		assertEquals(View.VISIBLE, banner.getVisibility());
		Walk.idle(250);
		// Reading the frame's resource id at two times 450 ms apart shows the banner animation
		// advancing.
		int frame = shadowOf(banner.getBackground()).getCreatedFromResId();
		Walk.idle(450);
		assertNotEquals(frame, shadowOf(banner.getBackground()).getCreatedFromResId());
		assertEquals("DIEZ", k.server2Text.getText().toString());

		// A second launch with the same intent skips the splash on two taps of the root layout.
		Kologin again = Robolectric.buildActivity(Kologin.class, k.getIntent()).setup().get();
		again.rootLayout.performClick();
		again.rootLayout.performClick();
		assertEquals(View.VISIBLE, again.serverListLayout.getVisibility());

		// Built without the first activity's intent, the screen shows the server-info failure
		// dialog instead.
		Robolectric.buildActivity(Kologin.class).setup();
		assertTrue(text(dialog()).startsWith("Server bilgisi yüklenemedi."));
	}

	@Test
	public void chosenServerConnectsAndFillsTheSavedAccount() throws Exception {
		k = Walk.serverList();
		k.server2Text.performClick();
		assertEquals(Color.parseColor("#88ff33"), k.server2Text.getCurrentTextColor());
		assertEquals(Color.WHITE, k.server1Text.getCurrentTextColor());
		// Saved credentials are keyed by the server's name, here DIEZ, which the server list
		// showed.
		k.gamePrefsEditor.putString("saveAccountDIEZ", "demo").putString("savepasswordDIEZ", "demo123").commit();
		k.connectServerButton.performClick();
		// The connect button stays disabled until the connection attempt ends.
		assertFalse(k.connectServerButton.isEnabled());
		StandIn.waitFor(() -> k.noticeLayout.getVisibility() == View.VISIBLE);
		assertEquals("DIEZ", k.topTextLeft.getText().toString());
		// the touch cursor rests beside the name
		int[] cursor = new int[2], name = new int[2];
		k.cursorImage.getLocationInWindow(cursor);
		k.topTextLeft.getLocationInWindow(name);
		// The cursor's right edge must not pass the name's left edge.
		assertTrue(cursor[0] + k.cursorImage.getWidth() <= name[0]);
		assertEquals(View.GONE, k.serverListLayout.getVisibility());
		assertEquals("Sunucular açık. İyi oyunlar!", k.noticeText1.getText().toString());
		// The secondary socket closes once the notice is up. The OK button then stays disabled
		// until 3 s have passed.
		StandIn.waitFor(() -> !SessionHolder.secondarySocket.connected());
		assertFalse(k.noticeOkButton.isEnabled());
		Walk.idle(3000);
		k.noticeOkButton.performClick();
		assertEquals(View.VISIBLE, k.loginLayout.getVisibility());
		assertEquals("demo", k.accountField.getText().toString());
		assertEquals("demo123", k.passwordField.getText().toString());
	}

	@Test
	public void failedConnectionSaysSo() throws Exception {
		k = Walk.serverList();
		k.server1Text.performClick();
		k.connectServerButton.performClick();
		// the game server's address is on its way to the main thread: the server goes before the game socket connects
		for (int i = 0; i < 2000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(5);
		StandIn.stop();
		// The button is enabled again only after the failure is handled, so its state marks the
		// failure dialog as ready.
		StandIn.waitFor(() -> k.connectServerButton.isEnabled());
		assertEquals("Failed logging into the ARES server. (100061)", text(dialog()));
	}

	@Test
	public void rememberPasswordToggles() throws Exception {
		k = Walk.toLogin();
		k.gamePrefsEditor.putString("savepasswordARES", "eski123").commit();
		// Turning the option off both flips the boolean and blanks the saved password.
		assertEquals("Şifremi hatırla kapatıldı. Kayıtlı bilgin sıfırlandı.", toast(() -> k.rememberPasswordIcon.performClick()));
		assertFalse(k.serverPrefs.getBoolean("sifreHatirlama", true));
		assertEquals("", k.serverPrefs.getString("savepasswordARES", null));
		assertEquals(R.drawable.sifrekaydetme, shadowOf(k.rememberPasswordIcon.getBackground()).getCreatedFromResId());
		Walk.login("demo", "demo123");
		// With the option off, a good login leaves the saved password blank.
		assertEquals("", k.serverPrefs.getString("savepasswordARES", null));
		k.rememberPasswordIcon.performClick();
		assertTrue(k.serverPrefs.getBoolean("sifreHatirlama", false));
	}

	@Test
	public void loginChecksTheFieldsAndTellsEachRefusal() throws Exception {
		k = Walk.toLogin();
		assertEquals("ID ve şifre gir!", toast(login("", "")));
		assertEquals("ID en az 3 karakterli olmalı", toast(login("ab", "demo123")));
		assertEquals("Şifre en az 6 karakterli olmalı", toast(login("demo", "demo1")));
		// The unknown account and the wrong password both bring a toast with empty text.
		assertEquals("", toast(login("kimse", "demo123")));
		assertEquals("", toast(login("demo", "yanlis123")));
		assertEquals("Bu hesap yasaklanmış... Hile kullanımı", toast(login("yasakli", "yasak123")));
		assertEquals("Hesap askıya alınmış... Küfür, 3 gün", toast(login("askida", "askida123")));
		// The first login of an unconfirmed account mails a code and switches the shared dialog to
		// confirmation, filling in the account's mail.
		assertTrue(toast(login("onaysiz", "onay123")).startsWith("Hesap onaylanmamış. Tekrar onaysiz@gmail.com e-Posta"));
		assertEquals("Onayla", k.codeSubmitButton.getText().toString());
		assertEquals("onaysiz@gmail.com", k.mailField.getText().toString());
		// A second login only repeats the refusal; the mailed code then confirms the account, and
		// the next login leads to character creation.
		assertTrue(toast(login("onaysiz", "onay123")).startsWith("Bu hesap henüz onaylanmamış."));
		k.codeField.setText(mail("onaysiz@gmail.com"));
		assertEquals("Hesap onaylandı. Giriş yapabilirsin.", toast(() -> k.codeSubmitButton.performClick()));
		assertEquals("Yeni karakter kur.", toast(login("onaysiz", "onay123")));
		assertEquals(View.VISIBLE, k.createCharacterLayout.getVisibility());
	}

	@Test
	public void goodLoginStoresTheCharacterAndOpensTheGame() throws Exception {
		Kologin kologin = Walk.toLogin();
		// Walk.login returns the intent the login started, here for the game activity.
		Intent game = Walk.login("demo", "demo123");
		assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
		SharedPreferences prefs = kologin.serverPrefs;
		assertEquals("Demirci", prefs.getString("strKnightUser", null));
		assertEquals("demo", prefs.getString("strKnightAccount", null));
		assertEquals("demo", prefs.getString("saveAccountARES", null));
		assertEquals("demo123", prefs.getString("savepasswordARES", null));
		// The stored coins are compared both with encodeCoins and with the literal, which pins the
		// encoding's output for 125000.
		assertEquals(Kologin.encodeCoins(125000), prefs.getString("newkocoins", null));
		assertEquals("IZSOOO", prefs.getString("newkocoins", null));
		assertEquals(5000L, prefs.getLong("inncoins", 0));
		assertEquals(250, prefs.getInt("magiccash", 0));
		assertEquals(12, prefs.getInt("levelim", 0));
		assertEquals(3, prefs.getInt("goldenmattockbitis", 0));
		assertEquals(-1, prefs.getInt("valkyrietopbitis", 0));
		assertEquals(3, prefs.getInt("expscrollsure", 0));
		assertEquals(50, prefs.getInt("expscrollorani", 0));
		assertEquals(2, prefs.getInt("attackscrollsayisi", 0));
		assertEquals("null", prefs.getString("itemslot35", null));
		assertEquals(1, prefs.getInt("seciliserver", 0));
		// A good login finishes the login activity.
		assertTrue(kologin.isFinishing());
		// the finished screen's banner stands still
		View banner = kologin.bgNumber == 1 ? kologin.karusTopImage : kologin.humanSacImage;
		Drawable shown = banner.getBackground();
		Walk.idle(1000);
		// The same Drawable a second later shows the banner animation stopped once the screen
		// finished.
		assertSame(shown, banner.getBackground());
	}

	@Test
	public void connectTellsEachRefusal() throws Exception {
		k = Walk.toLogin();
		// These two accounts are refused on connect, each with its own dialog rather than a toast.
		login("inceleme", "incele123").run();
		waitDialog("Hesap inceleme altına alınmış.");
		login("bozuk", "bozuk123").run();
		waitDialog("Şuanda sunucuda bir problem oluştu. Daha sonra tekrar dene!");
		// Raw requests skip the client's field checks and reach the server's connect answers
		// directly.
		send("{account:'demo',password:'yanlis1',androidid:'a',firebaseid:'',mac:'m',device:'d'}");
		waitDialog("Successfully connected to ARES server but failed logging into the game. (10061)");
		send("{account:'yasakli',password:'yasak123',androidid:'a',firebaseid:'',mac:'m',device:'d'}");
		waitDialog("Hesap yasaklanmış.");
		// the last login here was another account's
		send("{account:'demo',password:'demo123',androidid:'a',firebaseid:'',mac:'m',device:'d'}");
		// Sending as demo right after a login of another account gives the disconnect message that
		// asks for a connection within 60 seconds of logging in.
		waitDialog("Disconnected From Server!\nYou should connect to server in 60 seconds after the log in.");
	}

	@Test
	public void anotherPlayerOfTheAccountIsOnlineUntilKicked() throws Exception {
		Walk.toLogin();
		Walk.login("demo", "demo123");
		// Keeps the first session's socket so the test can later see it disconnected by the kick.
		Socket other = SessionHolder.primarySocket;
		k = Walk.toLogin();
		send("{account:'demo',password:'demo123',androidid:'a',firebaseid:'',mac:'m',device:'d'}");
		// A raw connect for an account already in play is refused outright. The form login at 597
		// asks instead whether to kick the other player.
		waitDialog("Disconnected from server!\nAlready you are online.");
		login("demo", "demo123").run();
		waitDialog("Bu hesaba ait birisi şuan da oyunda. Onu oyundan atmak istiyor musun?");
		dialog().findViewById(R.id.tamam).performClick();
		StandIn.waitFor(() -> !other.connected());
		// Once the old socket is closed, the same credentials open the game.
		assertEquals(MainActivity.class.getName(), Walk.login("demo", "demo123").getComponent().getClassName());
	}

	/** Opens the register dialog for the fields and sends the address. */
	Runnable register(String account, String password, String email) {
		return () -> {
			k.accountField.setText(account);
			k.passwordField.setText(password);
			// The register button opens the dialog that mailField and codeSubmitButton share with
			// the confirmation and forgotten-password flows.
			k.registerButton.performClick();
			k.mailField.setText(email);
			k.codeSubmitButton.performClick();
		};
	}

	@Test
	public void registerTellsEachResultAndConfirmsTheCode() throws Exception {
		k = Walk.toLogin();
		assertEquals("Kayıt olmak için önce ID ve şifre gir!", toast(() -> k.registerButton.performClick()));
		assertEquals("Geçersiz e-Posta adresi.", toast(register("kisi", "sifre123", "kisi@")));
		assertEquals("Bu ID başkasına ait.", toast(register("Demo", "sifre123", "kisi@gmail.com")));
		assertEquals("ID türkçe karakter ve semboller olamaz.", toast(register("ağaç12", "sifre123", "kisi@gmail.com")));
		assertEquals("Böyle bir e-Posta adresi başkasına ait.", toast(register("kisi", "sifre123", "Demo@gmail.com")));
		assertEquals("Geçersiz e-Posta adresi.", toast(register("kisi", "sifre123", "ki..si@gmail.com")));
		register("kisi", "sifre123", "kisi@mail.org").run();
		waitDialog("İzin verilmeyen e-Posta adresi girildi.\nŞuan için izin verilen mail adresleri\ngmail.com, hotmail.com, outlook.com, yandex.com");
		// The server's own length messages end with a period, which tells them apart from the
		// client's checks in the login test.
		assertEquals("ID en az 3 karakterli olmalı.", toast(() -> send("{accountid:'ab',password:'sifre123',androidid:'a',model:'m',email:'ab@gmail.com'}")));
		assertEquals("Şifre en az 6 karakterli olmalı.", toast(() -> send("{accountid:'abc',password:'12',androidid:'a',model:'m',email:'ab@gmail.com'}")));
		assertTrue(toast(register("kisi", "sifre123", "kisi@gmail.com")).startsWith("Kayıt başarılı"));
		// A successful registration enables the code field for the mailed code.
		assertTrue(k.codeField.isEnabled());
		assertTrue(toast(login("kisi", "sifre123")).startsWith("Bu hesap henüz onaylanmamış."));
		k.codeField.setText("000000");
		// A wrong code is refused. The code read back from the mail then confirms the account.
		assertEquals("Kod yanlış veya hesap daha önce onaylanmış.", toast(() -> k.codeSubmitButton.performClick()));
		k.codeField.setText(mail("kisi@gmail.com"));
		assertEquals("Hesap onaylandı. Giriş yapabilirsin.", toast(() -> k.codeSubmitButton.performClick()));
		assertEquals("Yeni karakter kur.", toast(login("kisi", "sifre123")));
	}

	@Test
	public void forgottenPasswordIsReplacedAfterTheCode() throws Exception {
		k = Walk.toLogin();
		// In this flow mailField takes the account or address, and codeField later takes the
		// mailed code.
		k.forgotPasswordButton.performClick();
		EditText code = k.codeField;
		assertEquals("En az üç karakter yazman lazım.", toast(() -> { k.mailField.setText("ab"); k.codeSubmitButton.performClick(); }));
		assertEquals("Böyle bir hesap bulunamadı.", toast(() -> { k.mailField.setText("kimse"); k.codeSubmitButton.performClick(); }));
		// An upper-case address is accepted, and its mail is later looked up under the lower-case
		// form.
		assertTrue(toast(() -> { k.mailField.setText("DEMO@gmail.com"); k.codeSubmitButton.performClick(); }).startsWith("Şifre değiştirme"));
		assertTrue(code.isEnabled());
		assertEquals("Doğrula", k.codeSubmitButton.getText().toString());
		assertEquals("Onaylama Kodu en az 6 karakterli olmalı", toast(() -> { code.setText("123"); k.codeSubmitButton.performClick(); }));
		// A code under six characters is refused by toast alone, with no message dialog.
		assertFalse(k.messageDialog.isShowing());
		assertEquals("Onaylama kodu yanlış.", toast(() -> { code.setText("000000"); k.codeSubmitButton.performClick(); }));
		String sent = mail("demo@gmail.com");
		assertEquals("Yeni şifre mail adresine gönderildi.", toast(() -> { code.setText(sent); k.codeSubmitButton.performClick(); }));
		assertFalse(code.isEnabled());
		// After the code, the last mail to the address holds the new password, and logging in with
		// it opens the game.
		assertEquals(MainActivity.class.getName(), Walk.login("demo", mail("demo@gmail.com")).getComponent().getClassName());
	}

	@Test
	public void newCharacterNeedsAFreeNameAndAJob() throws Exception {
		k = Walk.toLogin();
		// This account has no character, so the login shows the creation layout whose background
		// is checked next.
		toast(login("yeni", "yeni123"));
		assertEquals(R.drawable.humancreatecharacterbg, shadowOf(k.createCharacterLayout.getBackground()).getCreatedFromResId());
		k.createCharacterButton.performClick();
		assertEquals("Oyunda görünmesini istediğin IDni yaz.", text(dialog()));
		// the message reads above its button, which closes it
		Dialog message = dialog();
		Walk.touch(message, R.id.tamam);
		// After the button is touched, the message's text must end at or above the top of the
		// button's parent.
		assertTrue(message.findViewById(R.id.textYazi).getBottom() <= ((View) message.findViewById(R.id.tamam).getParent()).getTop());
		assertFalse(message.isShowing());
		k.characterNameField.setText("ab");
		k.createCharacterButton.performClick();
		assertEquals("Oyuncu ID 3 karakterden az veya 21 karakterden fazla olamaz.", text(dialog()));
		k.characterNameField.setText("Demirci");
		k.createCharacterButton.performClick();
		assertEquals("Sol taraftan jobunu seç", text(dialog()));
		// Choosing mage changes the background to createchar_3 and, once created, stores charjob
		// 3.
		k.mageButton.performClick();
		assertEquals(R.drawable.createchar_3, shadowOf(k.createCharacterLayout.getBackground()).getCreatedFromResId());
		k.createCharacterButton.performClick();
		assertEquals("ARES serverında yeni karakter isminin Demirci olmasını onaylıyor musun?", text(k.createDialog));
		// A taken name closes the confirmation dialog and enables the create button again for
		// another try.
		assertEquals("Böyle bir karakter var.", toast(() -> k.confirmButton.performClick()));
		assertFalse(k.createDialog.isShowing());
		assertTrue(k.createCharacterButton.isEnabled());
		k.characterNameField.setText("Buyucu");
		k.createCharacterButton.performClick();
		k.confirmButton.performClick();
		StandIn.waitFor(() -> k.isFinishing());
		assertEquals("ARES serverında Buyucu adında yeni karakter açıldı.", ShadowToast.getTextOfLatestToast());
		// The started activity is read from the finished login activity's shadow.
		Intent game = shadowOf(k).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
		assertEquals("Buyucu", k.serverPrefs.getString("strKnightUser", null));
		assertEquals(3, k.serverPrefs.getInt("charjob", 0));
	}

	@Test
	public void aboutLeadsToTheRules() throws Exception {
		k = Walk.serverList();
		k.aboutButton.performClick();
		assertTrue(text(dialog()).startsWith("Öncelikle belirtmek isteriz ki, bu bir simülasyon oyunudur."));
		dialog().findViewById(R.id.tamam).performClick();
		Dialog rules = dialog();
		View save = rules.findViewById(R.id.kurallarikaydet);
		// only the launcher's rules can be refused
		assertEquals(View.GONE, rules.findViewById(R.id.kurallarikabuletme).getVisibility());
		Walk.idle(4900);
		assertFalse(save.isEnabled());
		// the 5 s and a frame: a task due while a view awaits its frame runs with that frame
		Walk.idle(130);
		assertTrue(save.isEnabled());
		Walk.touch(save);
		assertFalse(rules.isShowing());
		// Saving stores the string checked here under kurallariokudum.
		assertEquals("2.496", k.serverPrefs.getString("kurallariokudum", null));
	}

	@Test
	public void backAsksBeforeClosingBothSockets() throws Exception {
		k = Walk.serverList();
		k.onBackPressed();
		assertEquals("Magic Anvil Simulator oyununu kapatmak istediğine emin misin?", text(dialog()));
		// Cancel only dismisses the dialog; confirming finishes the activity and closes the
		// secondary socket.
		Walk.touch(dialog(), R.id.iptal);
		assertFalse(k.isFinishing());
		k.onBackPressed();
		Walk.touch(dialog(), R.id.tamam);
		assertTrue(k.isFinishing());
		StandIn.waitFor(() -> !SessionHolder.secondarySocket.connected());
	}

	@Test
	public void closingServerSendsThePlayersAway() throws Exception {
		k = Walk.serverList();
		// Destroying the server on the server list shows the disconnect dialog, and the activity
		// finishes after about 3 s.
		StandIn.server.destroy();
		waitDialog("Disconnected from server.\nSunucu bağlantısı kesildi. (10051)");
		Walk.idle(3030);
		assertTrue(k.isFinishing());

		StandIn.start();
		// The same loss on the login screen is shown through messageDialog and also closes the
		// primary socket.
		k = Walk.toLogin();
		StandIn.server.destroy();
		StandIn.waitFor(() -> k.messageDialog != null);
		assertEquals("Disconnected from server.\nSunucu bağlantısı kesildi. (10051)", text(k.messageDialog));
		Walk.idle(3030);
		assertTrue(k.isFinishing());
		StandIn.waitFor(() -> !SessionHolder.primarySocket.connected());
	}
}

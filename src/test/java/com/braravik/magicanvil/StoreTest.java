package com.braravik.magicanvil;

import static com.braravik.magicanvil.Walk.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import c.b.a.a.a.e_2;
import c.b.a.a.a.g_2;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Power-Up Store, credit packs, premium items and the daily offer, from the program's start with the stand-in (account demo: 250 + 40 credits, premium 1). */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	MainActivity game;
	Dialog store;
	ListView list;
	/** the running test: the code test gives the stand-in its own E-PIN code, the clan test plays the clan leader ayaz */
	@Rule
	public final TestName test = new TestName();

	@Before
	public void setUp() throws Exception {
		game = test.getMethodName().equals("code") ? Walk.game("demo", "demo123", "--epin", "EPIN-TEST-0001")
				: test.getMethodName().equals("clanName") ? Walk.game("ayaz", "ayaz123") : Walk.game();
		StandIn.waitFor(() -> !game.storeItems.isEmpty() && !game.loadingDialog.isShowing());
		store = open();
		list = (ListView) store.findViewById(R.id.liste);
	}

	/** Opens the store from the game screen and touches away its notice. */
	Dialog open() {
		game.goldImage.performClick();
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		Walk.touch(last(), R.id.tamam);
		return shown.get(shown.size() - 2);
	}

	/** The store opened on its credit packs. */
	Dialog packs() {
		Dialog store = open();
		Walk.touch(store, R.id.kredial);
		return store;
	}

	@After
	public void tearDown() throws Exception {
		Walk.end();
	}

	static Dialog last() {
		return ShadowDialog.getLatestDialog();
	}

	/** Taps the buy button of the store's row for the item with this code. */
	void buy(String code) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row.findViewById(R.id.pusal).getTag().toString().startsWith(code + "#")) row.findViewById(R.id.pusal).performClick();
		}
	}

	/** The server's list with the balances; a gold bar bought with credits, bonus credits first; the list and credit packs swap. */
	@Test
	public void store() throws Exception {
		assertEquals(7, list.getAdapter().getCount());
		assertEquals("250", text(store, R.id.bakiyem));
		assertEquals("40", text(store, R.id.bonusbakiyem));
		Walk.touch(store, R.id.bakiyem);
		Walk.idle(100);
		// the message reads above its buttons
		assertTrue(last().findViewById(R.id.textYazi).getBottom() <= ((View) last().findViewById(R.id.tamam).getParent()).getTop());
		assertTrue(text(last(), R.id.textYazi).startsWith("Oyun kredin: 250\n"));
		Walk.touch(last(), R.id.tamam);
		Walk.touch(store, R.id.bonusbakiyem);
		assertTrue(text(last(), R.id.textYazi).startsWith("Bonus oyun kredin: 40\n"));
		Walk.touch(last(), R.id.tamam);
		buy("goldbar");
		assertEquals("50 oyun kredisi ile Gold Bar satın almak istiyor musun?", text(last(), R.id.textYazi));
		Walk.touch(last(), R.id.tamam);
		StandIn.waitFor(() -> game.getCoins() == 100125000L);
		assertEquals(0, game.prefs.getInt("bonuscash", -1));
		assertEquals(240, game.prefs.getInt("magiccash", -1));
		Walk.touch(store, R.id.kredial);
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, store.findViewById(R.id.kredilerlayout).getVisibility());
		Walk.touch(store, R.id.puskapat);
		assertFalse(store.isShowing());
	}

	/** DIEZ has its own art for the three large packs; the packs keep their words. */
	@Test
	public void diez() {
		game.prefsEditor.putString("serveradi", "DIEZ").commit();
		Dialog diez = open();
		assertEquals(R.drawable.kredi3200_diez, shadowOf(diez.findViewById(R.id.kredial3200).getBackground()).getCreatedFromResId());
		packsShowTheirWordAndOpenTheirPurchase();
	}

	/** Google sends the pack; billing answers unpaid, so credits come only when the purchase completes (here the test's own call), and short tokens are refused. */
	@Test
	public void credits() throws Exception {
		Walk.touch(packs(), R.id.kredial800);
		assertEquals("Google üzerinden 13,49TL ile satın al", ((Button) last().findViewById(R.id.googleileal)).getText().toString());
		last().findViewById(R.id.googleileal).performClick();
		Walk.idle(1000);
		assertEquals(250, game.prefs.getInt("magiccash", -1));
		game.c0("800", new g_2(new e_2("{\"orderId\":\"GPA.1\",\"purchaseTime\":1,\"purchaseToken\":\"t-0123456789012345678901234\"}", "")));
		StandIn.waitFor(() -> game.prefs.getInt("magiccash", 0) == 1050);
		ShadowToast.reset();
		game.c0("800", new g_2(new e_2("{\"orderId\":\"GPA.2\",\"purchaseTime\":1,\"purchaseToken\":\"t-short\"}", "")));
		assertEquals("Hile algılandı.", ShadowToast.getTextOfLatestToast());
		Walk.touch(packs(), R.id.shopierAc);
		last().findViewById(R.id.shopierileal).performClick();
		assertEquals("https://store.example/shop", shadowOf((WebView) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2).findViewById(R.id.webView1)).getLastLoadedUrl());
		ShadowBuild.setFingerprint("generic/sdk");
		Walk.touch(packs(), R.id.kredial1600);
		last().findViewById(R.id.googleileal).performClick();
		assertEquals("Emulator, test cihazları veya sahibi bilinmeyen cihazlar tarafından satın alma işlemleri açılmaz.", ShadowToast.getTextOfLatestToast());
		packsShowTheirWordAndOpenTheirPurchase();
	}

	/** Each credit pack shows its word (its credits; Shopier) over its colour or art, and a touch on it, at its word, opens its purchase. */
	void packsShowTheirWordAndOpenTheirPurchase() {
		int[] packs = {R.id.kredial400, R.id.kredial800, R.id.kredial1600, R.id.kredial3200, R.id.kredial6400, R.id.shopierAc};
		String[] words = {"400 Kredi", "800 Kredi", "1600 Kredi", "3200 Kredi", "6400 Kredi", "Shopier"};
		for (int i = 0; i < packs.length; i++) {
			View pack = packs().findViewById(packs[i]);
			TextView word = (TextView) ((ViewGroup) pack.getParent()).getChildAt(1);
			assertTrue(word.isShown());
			assertEquals(words[i], word.getText().toString());
			Walk.touch(pack);
			assertTrue(packs[i] == R.id.shopierAc ? last().findViewById(R.id.shopierileal) != null : text(last(), R.id.googleileal).startsWith("Google üzerinden "));
		}
	}

	/** The store's item names take the row's free width: a name breaks only between words. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void namesBreakOnlyBetweenWords() {
		Walk.idle(100);
		int broken = 0;
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = (TextView) list.getChildAt(i).findViewById(R.id.itemismi);
			for (int line = 0; line < name.getLineCount() - 1; line++, broken++)
				assertEquals(name.getText().toString(), ' ', name.getText().charAt(name.getLayout().getLineEnd(line) - 1));
		}
		assertTrue(broken > 0);
	}

	/** Types a code in the store's code dialog and sends it (a dialog is laid out in its first frames). */
	void redeem(String code) {
		Walk.touch(store, R.id.esnkodugir);
		((EditText) ((android.view.ViewGroup) last().findViewById(R.id.textYazi).getParent()).getChildAt(1)).setText(code);
		Walk.touch(last(), R.id.tamam);
	}

	/** A code from Shopier's mail, given at the stand-in's start (here the test's own), adds its credits. */
	@Test
	public void code() throws Exception {
		redeem("EPIN-TEST-0001");
		StandIn.waitFor(() -> game.prefs.getInt("magiccash", 0) == 1050);
	}

	/** No code ships with the stand-in: with none given at its start, a typed code is refused. */
	@Test
	public void codeWithoutOneGiven() throws Exception {
		redeem("EPIN-0001-ARES");
		StandIn.waitFor(() -> StandIn.log.contains("request [epinkodu]") && !game.loadingDialog.isShowing());
		assertEquals(250, game.prefs.getInt("magiccash", -1));
	}

	/** The clan leader, with credits a purchase gave (completed by the test's own call), renames the clan. */
	@Test
	public void clanName() throws Exception {
		game.c0("400", new g_2(new e_2("{\"orderId\":\"GPA.3\",\"purchaseTime\":1,\"purchaseToken\":\"t-0123456789012345678901234\"}", "")));
		StandIn.waitFor(() -> game.prefs.getInt("magiccash", 0) == 400);
		buy("clannamechange");
		Dialog clan = last();
		assertEquals("Demir Clanının yeni adı ne olsun?", text(clan, R.id.textYazi));
		((EditText) clan.findViewById(R.id.txtyeniisim)).setText("Celik");
		Walk.idle(100);
		Walk.touch(clan.findViewById(R.id.tamam));
		StandIn.waitFor(() -> game.prefs.getString("clanname", "").equals("Celik"));
		assertEquals(250, game.prefs.getInt("magiccash", 0));
	}

	/** A new name: at most 14 characters, no special characters, then the server's change. */
	@Test
	public void name() throws Exception {
		buy("namechange");
		Dialog nick = last();
		EditText name = (EditText) nick.findViewById(R.id.txtyeniisim);
		name.setText("Cokuzunbiradimvar");
		nick.findViewById(R.id.tamam).performClick();
		assertEquals("En fazla 14 haneli bir isim yazabilirsiniz", ShadowToast.getTextOfLatestToast());
		name.setText("Demir.ci");
		nick.findViewById(R.id.tamam).performClick();
		assertEquals("Ad içinde 'null' sözcüğü veya özel karakter kullanılamaz.", ShadowToast.getTextOfLatestToast());
		name.setText("Yenidemir");
		nick.findViewById(R.id.tamam).performClick();
		StandIn.waitFor(() -> game.prefs.getString("strKnightUser", "").equals("Yenidemir"));
	}

	/** The checks before a premium item's confirmation: clan leader, empty inventory, one premium, the golden mattock, coins under the cap. */
	@Test
	public void checks() {
		buy("clannamechange");
		assertEquals("Sadece clan başkanı clan ismini değiştirebilir.", ShadowToast.getTextOfLatestToast());
		game.prefsEditor.putString("inventoryslot3", "raptor").commit();
		buy("jobchange");
		assertEquals("Job değiştirmeden önce inventory'den itemlerini çıkartman gerekiyor.", text(last(), R.id.textYazi));
		buy("premium2");
		assertTrue(text(last(), R.id.textYazi).startsWith("Şu anda bir premiuma sahipsin."));
		game.pusItemiAl(tag("goldenmattockdaily#10#Daily#8"));
		assertEquals("Sende golden mattock yok.", text(last(), R.id.textYazi));
		game.setCoins(game.maxCoins - 1000);
		buy("goldbar");
		assertTrue(text(last(), R.id.textYazi).startsWith("Gold bar satın aldıktan sonra coinsin"));
		game.pusItemiAl(tag("goldbar#5000#Gold Bar#7"));
		assertEquals("Gold Bar satın alabilmen için 5,000 oyun kredin olmalı.", text(last(), R.id.textYazi));
	}

	/** A job change, bought with an empty inventory, asks for the job; its confirmation goes back to the choice or changes the job once. */
	@Test
	public void jobChange() throws Exception {
		for (int a = 1; a < 15; a++) game.prefsEditor.remove("inventoryslot" + a);
		game.prefsEditor.commit();
		buy("jobchange");
		Walk.touch(last(), R.id.tamam);
		StandIn.waitFor(() -> last() instanceof AlertDialog);
		shadowOf((AlertDialog) last()).clickOnItem(2);
		assertEquals("Mage jobunu seçeceğine emin misin? Bir daha job değiştiremeyeceğini unutma!", text(last(), R.id.textYazi));
		Walk.touch(last(), R.id.iptal);
		shadowOf((AlertDialog) last()).clickOnItem(3);
		Walk.touch(last(), R.id.tamam);
		StandIn.waitFor(() -> game.prefs.getInt("charjob", 0) == 4);
		assertEquals(0, game.prefs.getInt("jobdegistirme", -1));
		assertEquals(90, game.prefs.getInt("magiccash", 0));
	}

	View tag(String tag) {
		View view = new View(game);
		view.setTag(tag);
		return view;
	}

	/** The daily offer for credits, then the next one for more coins than an int holds. */
	@Test
	public void offer() throws Exception {
		game.findViewById(R.id.firsatButton).performClick();
		assertEquals("Trina fırsatından (5 adet) 100 oyun kredisi karşılığında yararlanmak istiyor musun?", text(last(), R.id.textYazi));
		Walk.touch(last(), R.id.tamam);
		StandIn.waitFor(() -> game.prefs.getInt("itemslot34count", 0) == 5 && game.dailyOffer.startsWith("2#"));
		assertEquals(190, game.prefs.getInt("magiccash", 0) + game.prefs.getInt("bonuscash", 0));
		game.findViewById(R.id.firsatButton).performClick();
		assertEquals("Blessed Upgrade Scroll fırsatından (3 adet) 3,000,000,000 coins karşılığında yararlanmak istiyor musun?", text(last(), R.id.textYazi));
		Walk.touch(last(), R.id.tamam);
		assertEquals("Yeterli coinsin yok.", ShadowToast.getTextOfLatestToast());
	}

	/** A credit offer dearer than the credits is refused before it is sent. */
	@Test
	public void dearOffer() {
		ShadowToast.reset();
		game.showPurchaseDialog("9#trina#Trina#5#0#1000");
		Walk.touch(last(), R.id.tamam);
		assertEquals("Yeterli oyun kredin yok.", ShadowToast.getTextOfLatestToast());
	}
}

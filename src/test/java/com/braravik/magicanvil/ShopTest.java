package com.braravik.magicanvil;

import static com.braravik.magicanvil.Walk.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The item shop, Charon's trades and coins for an ad, from the program's start with the stand-in (account demo: 125,000 coins, premium 1, slots 1 and 2 taken; takasci: 60 M coins, a +6 raptor; diezci: 60 M coins, a +6 scorpion shield). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	MainActivity game;

	void open(MainActivity activity) throws Exception {
		game = activity;
		StandIn.waitFor(() -> game.shopPrices != null && !game.itemData.isEmpty() && !game.loadingDialog.isShowing());
		game.shopButton.performClick();
	}

	@After
	public void tearDown() throws Exception {
		Walk.end();
	}

	static Dialog last() {
		return ShadowDialog.getLatestDialog();
	}

	void buy(int button, String count) {
		Walk.touch(game.itemShopDialog, button);
		((EditText) last().findViewById(R.id.txtkacadet)).setText(count);
		Walk.touch(last(), R.id.tamam);
	}

	/** Each button the shop shows (but its close) answers a touch with a dialog or a toast; then the close closes the shop. */
	void touchEveryButton() {
		for (View button : game.itemShopDialog.getWindow().getDecorView().getFocusables(View.FOCUS_DOWN)) {
			if (!(button instanceof Button) || !button.isEnabled() || button.getId() == R.id.itemkazankapat) continue;
			List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
			int toasts = ShadowToast.shownToastCount();
			Walk.touch(button);
			List<Dialog> opened = new ArrayList<>(ShadowDialog.getShownDialogs());
			opened.removeAll(before);
			assertTrue(((Button) button).getText().toString(), !opened.isEmpty() || ShadowToast.shownToastCount() > toasts);
			// a dialog with a cancel is left by it (the ad prompt's gives the close back), the others are dismissed
			for (Dialog dialog : opened) {
				View cancel = dialog.findViewById(R.id.iptal);
				if (cancel != null && cancel.isShown()) Walk.touch(cancel);
				else dialog.dismiss();
			}
		}
		Walk.touch(game.itemShopDialog, R.id.itemkazankapat);
		assertFalse(game.itemShopDialog.isShowing());
	}

	/** Prices from the server; the total follows the count; potions and a weapon arrive and the coins fall by their prices. */
	@Test
	public void buy() throws Exception {
		open(Walk.game());
		assertEquals("x20 - 100,000 Coins", text(game.itemShopDialog, R.id.buscoins));
		assertEquals("50,000 Coins", text(game.itemShopDialog, R.id.yakmalik3coins));
		assertEquals("6.000.000 Coins", text(game.itemShopDialog, R.id.kaccoins));
		Walk.touch(game.itemShopDialog, R.id.manapot240ekle);
		((EditText) last().findViewById(R.id.txtkacadet)).setText("3");
		assertEquals("Tutar: 3,000 coins", text(last(), R.id.kaccoinseder));
		Walk.touch(last(), R.id.tamam);
		StandIn.waitFor(() -> game.prefs.getInt("manapot240", 0) == 3);
		Walk.touch(game.itemShopDialog, R.id.maulekle);
		Walk.touch(last(), R.id.tamam);
		// slots 1 and 2 hold the market data's items: the first free slot is 3
		StandIn.waitFor(() -> game.prefs.getString("itemslot3", "null").equals("maul"));
		assertEquals(8, game.prefs.getInt("itemslot3count", 0));
		assertEquals(125000 - 3000 - 50000, game.getCoins());
		assertEquals("72,000", game.coinsText.getText().toString());
	}

	/** At most 99 of a stack and 999 potions; a count the coins can't pay; an item dearer than the coins. */
	@Test
	public void limits() throws Exception {
		open(Walk.game());
		buy(R.id.busekle, "100");
		assertEquals(" En az 1 en fazla 99 item eklenebilir.", ShadowToast.getTextOfLatestToast());
		buy(R.id.manapot240ekle, "999");
		assertEquals("999 paket Potion of Intelligence (1 Adet) alabilmen için 999,000 coins gerekiyor", ShadowToast.getTextOfLatestToast());
		Walk.touch(game.itemShopDialog, R.id.trinaekle);
		assertEquals("Trina (1 Adet) almak için coins yetmiyor. Reklam izleyerek coins kazanabilirsin.", ShadowToast.getTextOfLatestToast());
		touchEveryButton();
	}

	/** Charon asks for the item at +6 and the trade's coins; an ARES trade, free, swaps the +6 raptor for Murky and takes no coins. */
	@Test
	public void trade() throws Exception {
		open(Walk.game("takasci", "takasci123"));
		Walk.touch(game.itemShopDialog, R.id.scorchingtakas);
		assertEquals("İstenen item sende yok.", ShadowToast.getTextOfLatestToast());
		Walk.touch(game.itemShopDialog, R.id.murkytakas);
		assertEquals("Item takasını gerçekten yapmak istiyor musun?", text(last(), R.id.textYazi));
		Walk.touch(last(), R.id.tamam);
		StandIn.waitFor(() -> game.prefs.getString("itemslot1", "null").equals("murky"));
		assertEquals(6, game.prefs.getInt("itemslot1count", 0));
		assertEquals(60000000, game.getCoins());
		// DIEZ's trades for boss weapons ask for coins first
		game.prefsEditor.putString("serveradi", "DIEZ").commit();
		game.shopButton.performClick();
		Walk.touch(game.itemShopDialog, R.id.scorchinglycaontakas);
		assertEquals("Takas için istenen 100,000,000 coins kadar sende yok.", ShadowToast.getTextOfLatestToast());
	}

	/** DIEZ prices its own trades: the +6 scorpion shield for Dread, free on ARES, takes 50,000,000 coins there. */
	@Test
	public void diezTrade() throws Exception {
		StandIn.start();
		Walk.toLogin(2);
		open(Robolectric.buildActivity(MainActivity.class, Walk.login("diezci", "diezci123")).setup().get());
		Walk.touch(game.itemShopDialog, R.id.scorpionshielddreadtakas);
		Walk.touch(last(), R.id.tamam);
		StandIn.waitFor(() -> game.prefs.getString("itemslot1", "null").equals("dread"));
		assertEquals(10000000, game.getCoins());
	}

	/** The ad prompt names premium 1's daily limit; watching holds the next ad for 15 minutes, counts 30 s, then asks for the reward. */
	@Test
	public void ad() throws Exception {
		open(Walk.game());
		View coins = game.itemShopDialog.findViewById(R.id.coinsekle);
		Walk.touch(coins);
		assertEquals("Reklam izleyerek coins ve şans kartı (günlük max 3 adet) kazanmak istiyor musun?", text(last(), R.id.textYazi));
		assertFalse(coins.isEnabled());
		Walk.touch(last(), R.id.tamam);
		assertTrue(game.prefs.getLong("reklamizlemetarihi", 0) > 0);
		Dialog ad = last();
		Walk.idle(10000);
		assertFalse(ad.findViewById(R.id.reklamkapat).isEnabled());
		int before = StandIn.log.size();
		Walk.idle(21000);
		assertEquals("Kapat", text(ad, R.id.reklamkapat));
		StandIn.waitFor(() -> StandIn.log.stream().skip(before).anyMatch("request []"::equals));
		// after an ad the button stays disabled for the session (adWatched stays 1): the wait's toast shows on a later start
		assertFalse(coins.isEnabled());
		coins.performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("15 Dakikada bir reklam izleyebilirsin."));
	}

	/** DIEZ hides the chests it doesn't sell, shows its own trades and pays a tenth for an ad. */
	@Test
	public void diez() throws Exception {
		open(Walk.game());
		game.prefsEditor.putString("serveradi", "DIEZ").commit();
		game.setupShopDialog();
		assertEquals("600.000 Coins", text(game.itemShopDialog, R.id.kaccoins));
		assertEquals(View.GONE, game.itemShopDialog.findViewById(R.id.trinalayout).getVisibility());
		assertEquals(View.VISIBLE, game.itemShopDialog.findViewById(R.id.takasitemlayout_diez).getVisibility());
		assertFalse(game.itemShopDialog.findViewById(R.id.gumuskutuekle).isEnabled());
		touchEveryButton();
	}
}

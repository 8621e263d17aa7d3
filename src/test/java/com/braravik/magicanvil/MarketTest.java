package com.braravik.magicanvil;

import static com.braravik.magicanvil.Walk.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The markets, from the program's start: the demo player (premium) holds Raptor (+7) and Kekuri Ring (+2); market.json's Tuccar sells and seeks. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
	MainActivity game;

	@After
	public void tearDown() throws Exception {
		Walk.end();
	}

	/** The game screen with the start answer in, the private merchant opened for Okcu from the player menu. */
	void privateMerchant() throws Exception {
		game = Walk.game();
		StandIn.waitFor(() -> !game.itemData.isEmpty() && game.prefs.getInt("itemslot1count", 0) == 7);
		Walk.touch(Walk.playerMenu(game, "Okcu"), R.id.ozelpazarkur);
		Walk.idle(500);
	}

	View buySlot(int n) {
		return game.buyMerchantDialog.findViewById(game.getResources().getIdentifier("buyitemslot" + n, "id", game.getPackageName()));
	}

	/** The buy merchant's item chooser's row for this item. */
	void choose(String tag) {
		Walk.touch(((LinearLayout) game.marketListDialog.findViewById(R.id.liste)).findViewWithTag(tag));
	}

	View view(String id) {
		return game.findViewById(game.getResources().getIdentifier(id, "id", game.getPackageName()));
	}

	/** Types a price into the price dialog and presses its button. */
	void price(String coins) {
		((EditText) game.priceDialog.findViewById(R.id.editCoins)).setText(coins);
		game.priceDialog.findViewById(R.id.tamam).performClick();
	}

	/** The market list's row with this tag start, once the list shows it (a market reply builds the list anew). */
	View row(String start) throws InterruptedException {
		View[] found = new View[1];
		StandIn.waitFor(() -> {
			LinearLayout liste = (LinearLayout) game.listDialog.findViewById(R.id.liste);
			found[0] = null;
			for (int i = 0; i < liste.getChildCount(); i++) {
				Object tag = liste.getChildAt(i).getTag();
				if (tag.toString().startsWith(start) && !tag.toString().endsWith("c")) found[0] = liste.getChildAt(i);
			}
			return found[0] != null && found[0].isShown();
		});
		return found[0];
	}

	@Test
	public void sellBoardTakesPricesInRangeTakesListingsDownAndOpensThePrivateMerchant() throws Exception {
		privateMerchant();
		assertEquals(View.VISIBLE, game.overlayLayout2.getVisibility());
		assertEquals("Okcu", game.merchantNameInput.getText().toString());
		assertEquals(View.VISIBLE, view("mitemslot1").getVisibility());
		assertEquals(View.GONE, view("mitemslot3").getVisibility());
		Walk.touch(view("mitemslot1"));
		assertEquals("Raptor (+7) itemini kaça satacaksın?", text(game.priceDialog, R.id.textYazi));
		price("9999999");
		assertEquals("Item en az 10.000.000, en fazla 7.000.000.000 coins olabilir.", ShadowToast.getTextOfLatestToast());
		price("7000000001");
		assertEquals("Item en az 10.000.000, en fazla 7.000.000.000 coins olabilir.", ShadowToast.getTextOfLatestToast());
		price("20000000");
		game.priceDialog.findViewById(R.id.tamam).performClick();
		assertEquals(7, game.slot1Score);
		assertEquals(View.GONE, view("mitemslot1").getVisibility());
		assertEquals(View.VISIBLE, game.slot1Icon.getVisibility());
		assertEquals(20000000L, game.sellTotal);
		// taking it down: merchantsec sees the level mitemsec wrote
		Walk.touch(game.slot1Icon);
		assertEquals("20.000.000 coinse koyduğun Raptor (+7) itemini pazardan kaldırmak istiyor musun?", text(game.priceDialog, R.id.textYazi));
		game.priceDialog.findViewById(R.id.tamam).performClick();
		assertEquals(0, game.slot1Score);
		assertEquals(0L, game.sellTotal);
		assertEquals(View.VISIBLE, view("mitemslot1").getVisibility());
		// up again, and the merchant opens: the item leaves the inventory, the market shows
		view("mitemslot1").performClick();
		price("20000000");
		game.priceDialog.findViewById(R.id.tamam).performClick();
		Walk.touch(view("pazarac"));
		StandIn.waitFor(() -> game.listDialog.isShowing() && game.prefs.getString("itemslot1", "").equals("null"));
		assertTrue(StandIn.log.contains("request [itemler, ozelpazar]"));
		assertEquals(0, game.slot1Score);
		assertFalse(game.overlayLayout2.getVisibility() == View.VISIBLE);
	}

	/** the colours of the raptor's placeholder art and of the empty slot's frame */
	static final int RAPTOR = 0xFF2ABF62, FRAME = 0xFF1D6D71, CENTRE = -1;

	/** The colour of the view as drawn, at its centre or at the given distance from its top-left corner along the diagonal. */
	static int pixel(View view, int at) {
		Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(drawn));
		return at == CENTRE ? drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2) : drawn.getPixel(at, at);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void buyMerchantTakesGradeAndTwoStepPriceAndOpens() throws Exception {
		privateMerchant();
		view("buymerchantac").performClick();
		assertTrue(game.buyMerchantDialog.isShowing());
		// demo is premium: the slots after the fourth are open to it
		for (int i = 1; i < 9; i++) {
			Walk.touch(buySlot(i));
			assertEquals(i + ". Slota koymak istediğin itemi seç.", ShadowToast.getTextOfLatestToast());
			game.marketListDialog.dismiss();
		}
		Walk.touch(buySlot(5));
		assertTrue(game.marketListDialog.isShowing());
		choose("raptor#Raptor#upgrade");
		assertEquals("Raptor itemini hangi derecede arıyorsun?", text(game.upgradeGradeDialog, R.id.textYazi));
		Walk.touch(game.upgradeGradeDialog.findViewById(R.id.dereceler).findViewWithTag("8"));
		assertEquals("Raptor (+8) itemini kaça alacaksın?", text(game.priceDialog, R.id.textYazi));
		price("30000000");
		assertEquals("Itemini 30.000.000 coins'e almak için emin misin?", text(game.priceDialog, R.id.textYazi));
		game.priceDialog.findViewById(R.id.tamam).performClick();
		assertEquals("(+8)", text(game.buyMerchantDialog, R.id.buyitemslot5count));
		assertEquals("30.000.000", text(game.buyMerchantDialog, R.id.buyToplamCoins));
		assertEquals(0, game.merchantSlot);
		// the chosen item shows through the empty slot's frame; a slot cleared shows the frame alone
		assertEquals(RAPTOR, pixel(buySlot(5), CENTRE));
		Walk.touch(buySlot(5));
		Walk.touch(game.priceDialog, R.id.tamam);
		assertEquals(0, pixel(buySlot(5), CENTRE));
		assertEquals(FRAME, pixel(buySlot(5), 1));
		Walk.touch(buySlot(5));
		choose("raptor#Raptor#upgrade");
		Walk.touch(game.upgradeGradeDialog.findViewById(R.id.dereceler).findViewWithTag("8"));
		price("30000000");
		game.priceDialog.findViewById(R.id.tamam).performClick();
		// an accessory is sought at every grade, +0 to +10: the grades scroll
		Walk.touch(buySlot(6));
		choose("kekuriring#Kekuri Ring#taki");
		for (int grade = 1; grade < 12; grade++) {
			Walk.touch(game.jewelryGradeDialog.findViewById(R.id.dereceler).findViewWithTag(String.valueOf(grade)));
			assertEquals("Kekuri Ring (+" + (grade - 1) + ") itemini kaça alacaksın?", text(game.priceDialog, R.id.textYazi));
		}
		game.priceDialog.dismiss();
		game.jewelryGradeDialog.dismiss();
		Walk.touch(game.buyMerchantDialog, R.id.buypazarac);
		StandIn.waitFor(() -> game.listDialog.isShowing());
		assertTrue(StandIn.log.contains("request [buypazar]"));
		assertEquals("", game.readPreference("buymerchantitem5"));
	}

	@Test
	public void marketSellsToABuyRequestClaimsEarningsAndBuysAListing() throws Exception {
		privateMerchant();
		view("mitemslot2").performClick();
		price("10000000");
		game.priceDialog.findViewById(R.id.tamam).performClick();
		view("pazarac").performClick();
		StandIn.waitFor(() -> game.listDialog.isShowing());
		// Tuccar seeks Raptor (+7) for 20 M: sell it (the item's dialog closes first)
		Walk.touch(row("2#Tuccar#raptor#7"));
		Dialog item = ShadowDialog.getLatestDialog();
		Walk.touch(item, R.id.satinalmakapa);
		assertFalse(item.isShowing());
		Walk.touch(row("2#Tuccar#raptor#7"));
		Walk.touch(ShadowDialog.getLatestDialog(), R.id.satinal);
		Walk.touch(ShadowDialog.getLatestDialog(), R.id.tamam);
		StandIn.waitFor(() -> game.prefs.getInt("itemslot1count", 0) == 0 && kazanc() != null);
		long before = game.getCoins();
		kazanc().performClick();
		// the list comes anew without the claimed earnings
		StandIn.waitFor(() -> game.getCoins() == before + 20000000L && kazanc() == null);
		// Tuccar's Shard (+7) for 15 M goes into the first free slot
		Walk.touch(row("1#Tuccar#shard#7"));
		item = ShadowDialog.getLatestDialog();
		Walk.touch(item, R.id.satinalmakapa);
		assertFalse(item.isShowing());
		Walk.touch(row("1#Tuccar#shard#7"));
		Walk.touch(ShadowDialog.getLatestDialog(), R.id.satinal);
		Walk.touch(ShadowDialog.getLatestDialog(), R.id.tamam);
		StandIn.waitFor(() -> game.prefs.getString("itemslot1", "").equals("shard"));
		assertEquals(before + 5000000L, game.getCoins());
		assertEquals(7, game.prefs.getInt("itemslot1count", 0));
	}

	/** the row of the 20 M earnings */
	View kazanc() {
		LinearLayout liste = (LinearLayout) game.listDialog.findViewById(R.id.liste);
		for (int i = 0; i < liste.getChildCount(); i++) {
			String tag = liste.getChildAt(i).getTag().toString();
			if (tag.matches("\\d+#20000000")) return liste.getChildAt(i);
		}
		return null;
	}
}

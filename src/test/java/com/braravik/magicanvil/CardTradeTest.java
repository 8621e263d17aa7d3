/*
 * Drives the game screen under Robolectric to check the luck-card dialog and a trade between two
 * players. Each test calls start, which gets a MainActivity from Walk.game() and waits for three
 * things: item data loaded, inventory slot 1's stored count at 7, and the intro layout gone.
 * tearDown ends the walk after every test. card finds views inside the card dialog by their
 * resource name, so tests can name them as kartN, itemN_icon or yeniOyun. The trade tests open the
 * player menu for "Okcu" and then watch tradeLayout, the offer slots and the stored prefs change.
 */
package com.braravik.magicanvil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Luck cards and player trade, from the program's start: demo (Demirci) holds one luck card, Raptor (+7) and Kekuri Ring; ikinci (Okcu) a Crystal Necklace. */
@RunWith(RobolectricTestRunner.class)
public class CardTradeTest {
	/**
	 * The activity under test; start assigns it afresh in every test.
	 */
	MainActivity game;

	@After
	public void tearDown() throws Exception {
		// JUnit runs this after every test, pass or fail, so each test begins with its own walk.
		Walk.end();
	}

	void start() throws Exception {
		game = Walk.game();
		// The count of 7 is the Raptor's +7 in slot 1; the trade test later expects that same
		// value to show as "(+7)".
		StandIn.waitFor(() -> !game.itemData.isEmpty() && game.prefs.getInt("itemslot1count", 0) == 7 && game.layoutSlot021.getVisibility() == View.GONE);
	}

	View card(String id) {
		// Looks up the id by name at runtime, so card("kart3") resolves to the view whose id is
		// named kart3 in the app's package.
		return game.cardDialog.findViewById(game.getResources().getIdentifier(id, "id", game.getPackageName()));
	}

	@Test
	public void aPickedCardWinsItsItemAndShowsTheOtherThreeUntilANewRound() throws Exception {
		start();
		game.findViewById(R.id.sanskartiac).performClick();
		assertTrue(game.cardDialog.isShowing());
		// Picks the third card; the icon with the same index appears once the answer to the "sira"
		// request has been handled.
		card("kart3").performClick();
		StandIn.waitFor(() -> card("item3_icon").getVisibility() == View.VISIBLE);
		assertTrue(StandIn.log.contains("request [sira]"));
		// The only luck card is used up, so the count drops from 1 to 0; the default of -1 would
		// show up if the key were missing.
		assertEquals(0L, game.prefs.getLong("sanskartisayisi", -1));
		String won = ((TextView) card("item3_itemname")).getText().toString();
		// The name shown on the card must equal field 4 of the "#"-split itemData entry keyed by
		// slot 3's item code plus its count, which ties the win to what was stored in inventory
		// slot 3.
		assertEquals(won, game.itemData.get(game.prefs.getString("itemslot3", "") + game.prefs.getInt("itemslot3count", 0)).split("#")[4]);
		// After a pick the other cards stay disabled while their items are revealed; card 1's icon
		// is checked just below.
		assertFalse(card("kart1").isEnabled());
		StandIn.waitFor(() -> card("yeniOyun").isEnabled());
		assertEquals(View.VISIBLE, card("item1_icon").getVisibility());
		assertFalse(game.isBusy);
		// Before yeniOyun is pressed, another card press only shows a toast and does not start a
		// round.
		card("kart2").performClick();
		assertEquals("Sol üstteki yeni kart'a bas.", ShadowToast.getTextOfLatestToast());
		// yeniOyun hides the revealed icons again; with no luck cards left, the next pick is
		// refused with a different toast.
		card("yeniOyun").performClick();
		assertEquals(View.INVISIBLE, card("item3_icon").getVisibility());
		card("kart2").performClick();
		assertEquals("Şans kartın yok.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aTradeFromThePlayerMenuShowsBothSidesAndSwapsTheChosenItems() throws Exception {
		start();
		Walk.touch(Walk.playerMenu(game, "Okcu"), R.id.tradeat);
		StandIn.waitFor(() -> game.tradeLayout.getVisibility() == View.VISIBLE && game.equipSlot1Icon.getVisibility() == View.VISIBLE);
		// The trade is opened with a request that carries TradestrCharID.
		assertTrue(StandIn.log.contains("request [TradestrCharID]"));
		assertEquals("Okcu", game.labelSlot067.getText().toString());
		// The offer slot stays empty until an inventory item is touched.
		assertEquals(View.INVISIBLE, game.itemSlot1Icon.getVisibility());
		// the inventory grid stays for the trade: its items are touched
		Walk.touch(game.findViewById(R.id.itemslot1));
		StandIn.waitFor(() -> game.itemSlot1Icon.getVisibility() == View.VISIBLE);
		// indexA takes the chosen item's count of 7, the same value that is shown as "(+7)".
		assertEquals(7, game.indexA);
		assertEquals("(+7)", game.itemSlot1Count.getText().toString());
		Walk.touch(game.confirmButton);
		// Pressing confirm disables it, so the same side cannot confirm twice.
		assertFalse(game.confirmButton.isEnabled());
		Walk.touch(game.findViewById(R.id.itemslot2));
		// Touching inventory slot 2 sets indexB to that item's value of 0.
		assertEquals(0, game.indexB);
		// The trade is done when the layout hides and slot 1 holds the other side's
		// crystalnecklace.
		StandIn.waitFor(() -> game.tradeLayout.getVisibility() != View.VISIBLE && "crystalnecklace".equals(game.prefs.getString("itemslot1", "")));
		assertEquals("Trade tamamlandı.", ShadowToast.getTextOfLatestToast());
		// Slot 1's count becomes 4, taken from the item received.
		assertEquals(4, game.prefs.getInt("itemslot1count", 0));
		menuAndPageIconsShow();
		// The gate icon works again after the trade restores the menu.
		Walk.touch(game.gateIcon);
		assertTrue(game.zonePanel.isShown());
	}

	/** the menu and the four page icons, which the trade hid */
	void menuAndPageIconsShow() {
		// isShown requires the view and every one of its ancestors to be visible, so a hidden
		// parent layout also fails this check.
		for (View view : new View[] {game.shopButton, game.anvilIcon, game.upgradeIcon, game.gemImage, game.gateIcon}) assertTrue(view.isShown());
	}

	@Test
	public void aTradeHidesTheOpenGateAndCancelEndsItWithNothingSwapped() throws Exception {
		start();
		// Opens the gate first, so the test can check that the trade hides its panel.
		Walk.touch(game.gateIcon);
		Walk.touch(Walk.playerMenu(game, "Okcu"), R.id.tradeat);
		StandIn.waitFor(() -> game.tradeLayout.getVisibility() == View.VISIBLE && game.equipSlot1Icon.getVisibility() == View.VISIBLE);
		assertFalse(game.zonePanel.isShown());
		Walk.touch(game.cancelButton);
		StandIn.waitFor(() -> game.tradeLayout.getVisibility() != View.VISIBLE);
		assertEquals("Trade iptal edildi.", ShadowToast.getTextOfLatestToast());
		// Slot 1 still counts 7, so nothing was swapped.
		assertEquals(7, game.prefs.getInt("itemslot1count", 0));
		menuAndPageIconsShow();
	}
}

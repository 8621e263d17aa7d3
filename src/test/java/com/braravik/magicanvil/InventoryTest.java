package com.braravik.magicanvil;

import static com.braravik.magicanvil.Walk.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

/**
 * Inventory actions from the program's start, against the stand-in's stocked accounts (stubs/server/inventory.json):
 * depocu (slots 1 raptor +3, 2 glave +7, 3-5 kekuriring +0, 6 two silverbars, 7 chitinhelmet +2, 8 maul +4,
 * 9 shellpauldron, 11 kekuribelt; 2 compound scrolls, 1 Trina, 20 Blessed Upgrade Scrolls; shellpauldron worn;
 * a crystalnecklace at the inn; 1,000,000 coins) and zengin (69,999,900,000 coins, a full inn).
 * The menu's anvil opens the actions' page, its upgrade icon the upgrade page, its gem the compound page.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {
	MainActivity game;

	@After
	public void tearDown() throws Exception {
		Walk.end();
	}

	void play(String account) throws Exception {
		game = Walk.game(account, account + "123");
		StandIn.waitFor(() -> !game.itemData.isEmpty() && !game.loadingDialog.isShowing());
		Walk.idle(5000);
		// the intro has ended: the main screen shows, and asks twice more for the start answer, each of which redraws the inventory
		StandIn.waitFor(() -> game.layoutSlot021.getVisibility() == View.GONE && Walk.states.get() == 3);
		Thread.sleep(100);
		idle();
	}

	View slot(String id) {
		return game.findViewById(game.getResources().getIdentifier(id, "id", game.getPackageName()));
	}

	void tap(String id) {
		Walk.touch(slot(id));
		idle();
	}

	/** the inventory page's mode: 0 equip, 1 sell to Charon, 2 inn hostess (the spinner tells of it, with its hint toast, after its next layout) */
	void filter(int position) {
		game.filterSpinner.setSelection(position);
		Walk.idle(100);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** the detail dialog of inventory slot n, by a long press */
	static Dialog details(MainActivity game, int n) {
		game.findViewById(game.getResources().getIdentifier("itemslot" + n, "id", game.getPackageName())).performLongClick();
		idle();
		return ShadowDialog.getLatestDialog();
	}

	static void click(Dialog dialog, int id) {
		Walk.touch(dialog, id);
		idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	String item(int n) {
		return game.prefs.getString("itemslot" + n, "null") + game.prefs.getInt("itemslot" + n + "count", 0);
	}

	/** the requests the stand-in took, by their fields */
	static long requests(String fields) {
		return StandIn.log.stream().filter(line -> line.equals("request " + fields)).count();
	}

	@Test
	public void moveSwapsTheItemWithTheChosenSlot() throws Exception {
		play("depocu");
		click(details(game, 1), R.id.yerdegistir);
		assertEquals("Itemi hangi slotla değiştireceğini seç.", toast());
		tap("busIcon");
		assertEquals("Blessed Upgrade Scroll'un slotu değiştirilmez.", toast());
		tap("itemslot1");
		assertEquals("Item zaten bu slotta.", toast());
		tap("itemslot20");
		StandIn.waitFor(() -> item(20).equals("raptor3"));
		assertEquals("null0", item(1));
		assertFalse(game.dialogBusy);
		assertEquals(View.VISIBLE, slot("itemslot20").getVisibility());
		assertEquals(View.INVISIBLE, slot("itemslot1").getVisibility());
	}

	@Test
	public void equipPutsTheItemOnItsSlot() throws Exception {
		play("depocu");
		Walk.touch(game.anvilIcon);
		tap("itemslot9");
		assertEquals("Seçtiğin itemin yeri dolu.", toast());
		tap("itemslot7");
		StandIn.waitFor(() -> game.prefs.getString("inventoryslot2", "").equals("chitinhelmet"));
		assertEquals(2, game.prefs.getInt("inventoryslot2count", 0));
		assertEquals("null0", item(7));
	}

	@Test
	public void wornItemShowsItsDetailsOnALongPressAndATapSendsItsSlot() throws Exception {
		play("depocu");
		Walk.touch(game.findViewById(R.id.wornButton));
		Walk.idle(100);
		assertEquals(View.INVISIBLE, game.wornPanel.findViewWithTag("3").getVisibility());
		View worn = game.wornPanel.findViewWithTag("5");
		Walk.press(worn, 1000);
		Dialog details = ShadowDialog.getLatestDialog();
		assertEquals("Shell Pauldron (+1)", text(details, R.id.itemismi));
		Walk.touch(details.findViewById(R.id.detaykapa));
		Walk.touch(worn);
		// the stand-in takes {itemslot: "5"} as a sale (see Inventory); the request went out and was answered
		StandIn.waitFor(() -> requests("[itemslot]") == 1 && !game.loadingDialog.isShowing());
	}

	@Test
	public void innHostessModeShowsTheInnsItemsAndATapBringsOneBack() throws Exception {
		play("depocu");
		Walk.touch(game.anvilIcon);
		filter(2);
		Walk.idle(100);
		assertEquals(1, game.innPanel.getChildCount());
		View inn = game.innPanel.getChildAt(0);
		assertEquals("crystalnecklace#2#1", inn.getTag());
		Walk.touch(inn);
		StandIn.waitFor(() -> item(10).equals("crystalnecklace2"));
		assertEquals(0, game.prefs.getInt("innslot1count", -1));
		assertEquals(0, game.innPanel.getChildCount());
		// the item's view, gone from the panel, is refused
		game.innitemigerikoy(inn);
		assertEquals("Bu itemi daha önce kaldırmışsın.", toast());
	}

	/** A full inn's 25 items stand apart in their own row, which scrolls to the far ones; the controls around the row take touches. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aFullInnLeavesTheControlsAroundItFree() throws Exception {
		play("zengin");
		Walk.touch(game.anvilIcon);
		// the mode is chosen in the spinner's drop-down
		Walk.touch(game.filterSpinner);
		Walk.idle(100);
		ListView modes = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
		Walk.touch(modes.getChildAt(2));
		Walk.idle(100);
		assertEquals(25, game.innPanel.getChildCount());
		assertTrue(game.innPanel.getChildAt(1).getLeft() > game.innPanel.getChildAt(0).getRight());
		Walk.touch(game.innPanel.getChildAt(24));
		StandIn.waitFor(() -> Walk.states.get() == 4 && game.innPanel.getChildCount() == 24 && !game.loadingDialog.isShowing());
		Walk.touch(game.innPanel.getChildAt(0));
		StandIn.waitFor(() -> Walk.states.get() == 5 && game.innPanel.getChildCount() == 23 && !game.loadingDialog.isShowing());
		assertEquals("glave1,glave1", item(2) + "," + item(3));
		Walk.touch(game.anvilIcon);
		assertTrue(game.innPanel.isShown());
		Walk.touch(game.shopButton);
		assertTrue(game.itemShopDialog.isShowing());
	}

	@Test
	public void sellingToCharonPaysItsPriceAndEmptiesTheSlot() throws Exception {
		play("depocu");
		click(details(game, 1), R.id.itemisil);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("Itemini Charon'a satmak istediğinden emin misin? Bu item yerine sana 150,000 coins eklenecektir.", text(confirm, R.id.textYazi));
		click(confirm, R.id.tamam);
		StandIn.waitFor(() -> item(1).equals("null0"));
		assertEquals(1150000, game.getCoins());
		assertEquals("1,150,000", game.labelSlot058.getText().toString());
	}

	@Test
	public void charonsPriceFollowsTheKindAndAGoneItemIsNotFound() throws Exception {
		play("depocu");
		Walk.touch(game.anvilIcon);
		filter(1);
		String[][] prices = {{"3", "250,000"}, {"6", "2,000,000"}, {"2", "175,000"}, {"8", "10,000"}};
		for (String[] price : prices) {
			tap("itemslot" + price[0]);
			Dialog confirm = ShadowDialog.getLatestDialog();
			assertTrue(price[0], text(confirm, R.id.textYazi).contains(" " + price[1] + " coins"));
			click(confirm, R.id.iptal);
		}
		// two confirmations of one sale: the second finds the slot empty
		tap("itemslot1");
		Dialog first = ShadowDialog.getLatestDialog();
		tap("itemslot1");
		click(ShadowDialog.getLatestDialog(), R.id.tamam);
		StandIn.waitFor(() -> item(1).equals("null0"));
		click(first, R.id.tamam);
		assertEquals("Item bulunamadı.", toast());
		assertEquals(1, requests("[itemslot]"));
	}

	@Test
	public void stackSalesSellHowManyTheBoxSays() throws Exception {
		play("depocu");
		Walk.touch(game.anvilIcon);
		filter(1);
		tap("busIcon");
		Dialog box = ShadowDialog.getLatestDialog();
		assertEquals("Tanesi 20.000 Coinsten kaç tane Blessed Upgrade Scroll'u Charon'a satmak istiyorsun?", text(box, R.id.textYazi));
		EditText count = (EditText) box.findViewById(R.id.txtkacadet);
		count.setText("");
		click(box, R.id.tamam);
		assertEquals("Kaç adet satacağını yaz.", toast());
		count.setText("0");
		click(box, R.id.tamam);
		assertEquals(" En az 1 en fazla 99 item satabilirsin.", toast());
		count.setText("21");
		click(box, R.id.tamam);
		assertFalse(game.loadingDialog.isShowing());
		count.setText("5");
		click(box, R.id.tamam);
		StandIn.waitFor(() -> game.prefs.getInt("itemslot35count", 0) == 15);
		assertEquals(1100000, game.getCoins());
		assertFalse(box.isShowing());
	}

	@Test
	public void theCoinCapTheFullInnAndTheJobRefuse() throws Exception {
		play("zengin");
		Walk.touch(game.anvilIcon);
		tap("itemslot1");
		assertEquals("Jobun uyumsuz olduğu için bu itemi takamazsın.", toast());
		filter(2);
		tap("itemslot1");
		assertEquals("Inn hostess'te yer kalmamış. Max 25 item ekleyebilirsin. Daha fazla item slotu için premium almayı unutma!", toast());
		filter(1);
		tap("itemslot1");
		click(ShadowDialog.getLatestDialog(), R.id.tamam);
		assertEquals("Coinsin 700 GB'yi aştığı için item silinemedi.", toast());
		tap("busIcon");
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txtkacadet)).setText("20");
		click(ShadowDialog.getLatestDialog(), R.id.tamam);
		assertEquals("Coinsin 700 GB'yi aştığı için itemler Charon'a satılmadı.", toast());
		Walk.idle(1000);
		assertEquals(0, requests("[itemslot]") + requests("[alinanitemsayisi, secilensira]"));
	}

	@Test
	public void theInnHostessTakes() throws Exception {
		play("depocu");
		// an empty slot gives the message (its item was looked up before the check)
		game.storeItemInInn("20");
		assertEquals("Bu item sende gözükmüyor. Yer değiştirmiş veya üzerine giymiş olabilirsin.", toast());
		click(details(game, 6), R.id.innhostessekoy);
		StandIn.waitFor(() -> requests("[itemslot]") == 1 && !game.loadingDialog.isShowing());
	}

	@Test
	public void upgradeRaisesTheItemWithTrinaAndBlessedScroll() throws Exception {
		play("depocu");
		Walk.touch(game.upgradeIcon);
		tap("avatarViewOne");
		assertEquals("Upgrade için bir item ve Blessed Upgrade Scroll seç.", toast());
		tap("itemslot1");
		assertEquals("Raptor (+3)", game.upgradeItemNameText.getText().toString());
		tap("upgradeItemIcon");
		Dialog preview = ShadowDialog.getLatestDialog();
		assertEquals("Raptor (+4)", text(preview, R.id.itemismi));
		click(preview, R.id.detaykapa);
		game.storeItemInInn("2");
		assertEquals("Upgrade işlemini bekleyen item var. Önce onları iptal et.", toast());
		tap("trinaIcon");
		tap("busIcon");
		tap("avatarViewOne");
		StandIn.waitFor(() -> game.upgradeResultIcon.getVisibility() == View.VISIBLE);
		assertEquals("raptor4", item(1));
		assertEquals("null", game.prefs.getString("itemslot34", ""));
		assertEquals(19, game.prefs.getInt("itemslot35count", 0));
		assertEquals("(+4)", game.upgradeResultCountText.getText().toString());
		assertEquals("", game.upgradeSlotKey);
		// an empty slot (hidden: no player reaches it) clears the result
		slot("itemslot20").performClick();
		idle();
		assertEquals(View.INVISIBLE, game.upgradeResultIcon.getVisibility());
		assertEquals(View.VISIBLE, slot("itemslot1").getVisibility());
		assertEquals("(+4)", ((TextView) slot("itemslot1count")).getText().toString());
	}

	@Test
	public void anUpgradeFromSevenWithoutTrinaBurnsTheItem() throws Exception {
		play("depocu");
		Walk.touch(game.upgradeIcon);
		tap("itemslot2");
		tap("busIcon");
		tap("avatarViewOne");
		// the state comes first, then the anvil's answer
		StandIn.waitFor(() -> "Upgrade başarısız, item yandı.".equals(toast()));
		assertEquals("null0", item(2));
		assertEquals(View.INVISIBLE, game.upgradeResultIcon.getVisibility());
		assertEquals(View.INVISIBLE, game.avatarViewThree.getVisibility());
	}

	@Test
	public void compoundJoinsThreeIdenticalAccessories() throws Exception {
		play("depocu");
		Walk.touch(game.gemImage);
		// the stand-in cannot fill the scroll count the client reads under a blanked key
		game.prefsEditor.putInt("", 2).commit();
		tap("itemslot1");
		assertEquals("Silahlar ve kıyafetler bu sayfada basılamaz.", toast());
		// the accessory stack's icon stays hidden: its count is read under the blanked key, which the stand-in cannot fill
		slot("accessoryIcon").performClick();
		idle();
		tap("itemslot3");
		tap("itemslot11");
		assertEquals("İlk seçilen takı ile aynı takıdan gerekiyor.", toast());
		tap("itemslot4");
		tap("compoundIcon");
		assertEquals("Üç aynı takı ve Accessory Compound Scroll seç.", toast());
		tap("itemslot5");
		tap("compoundIcon");
		StandIn.waitFor(() -> game.accessoryResultIcon.getVisibility() == View.VISIBLE);
		assertEquals("kekuriring2", item(3));
		assertEquals("null0", item(4));
		assertEquals("null0", item(5));
		assertEquals(1, game.prefs.getInt("itemslot33count", 0));
		assertEquals("(+1)", game.accessoryResultCountText.getText().toString());
	}
}

package com.braravik.magicanvil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rankings, clans, maps, the player menu, mute removal, king vote and quests, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	MainActivity game;

	@Before
	public void walk() throws Exception {
		game = Walk.game();
		// All three conditions must hold before any touch: loading has finished, the ranking has
		// arrived and layoutSlot021 is hidden. A test that touched earlier would race the start-up
		// answers.
		StandIn.waitFor(() -> !game.loadingDialog.isShowing() && !game.rankEntries.isEmpty() && game.layoutSlot021.getVisibility() == View.GONE);
	}

	@After
	public void tearDown() throws Exception {
		Walk.end();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static int resId(View view) {
		// Drawables are compared by the resource id their shadow was created from, because the
		// drawable objects themselves are not comparable.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** the stand-in took a request with these fields */
	static void handled(String fields) throws Exception {
		// Matches the whole line, for example "request [charid]". Clearing afterwards means a
		// later call cannot match an earlier request, but it also drops lines that other waits
		// might look for.
		StandIn.waitFor(() -> StandIn.log.contains("request " + fields));
		StandIn.log.clear();
	}

	/** the first row of the dialog's list */
	static View firstRow(Dialog dialog) {
		ListView list = (ListView) dialog.findViewById(R.id.liste);
		// getView(0, null, list) builds a fresh row from the adapter instead of reading a laid-out
		// child, so it works before the list is drawn, and its views carry the adapter's click
		// listeners.
		return list.getAdapter().getView(0, null, list);
	}

	/** Emptied, a list dialog asks the server and opens with the answer; false if it opened at once. */
	Dialog open(Runnable show) throws Exception {
		Dialog before = ShadowDialog.getLatestDialog();
		show.run();
		StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void rankingAsksForTheListThenShowsTheTopFourWhoseNamesOpenThePlayerMenu() throws Exception {
		// With no entries held, touching the ranking button has to request the list instead of
		// showing the old one.
		game.rankEntries.clear();
		Dialog ranking = open(() -> Walk.touch(game.rankingButton));
		assertEquals("Ayaz", text(ranking, R.id.rank1id));
		assertEquals("Deniz", text(ranking, R.id.rank4id));
		assertEquals("9,000", text(ranking, R.id.rank1tp));
		assertEquals("35", text(ranking, R.id.rank2level));
		// Ayaz is king
		assertEquals(Color.parseColor("#f4f4f4"), ((TextView) ranking.findViewById(R.id.rank1id)).getCurrentTextColor());
		assertEquals(R.drawable.avatarjob3, shadowOf(ranking.findViewById(R.id.rank2job).getBackground()).getCreatedFromResId());
		// The top four fill the rank fields, while the list itself holds every entry received.
		assertEquals(game.rankEntries.size(), ((ListView) ranking.findViewById(R.id.liste)).getAdapter().getCount());
		Walk.touch(ranking, R.id.rank3id);
		Dialog menu = ShadowDialog.getLatestDialog();
		assertEquals("Cemre oyuncusu için hangi işlemi yapmak istersin?", text(menu, R.id.textYazi));
		Walk.touch(menu, R.id.kapat);
		assertFalse(menu.isShowing());
		Walk.touch(ranking, R.id.siralamabilgial);
		assertTrue(text(ShadowDialog.getLatestDialog(), R.id.textYazi).startsWith("- Sıralama, her 30 dakikada bir yenilenir."));
		Walk.touch(ShadowDialog.getLatestDialog(), R.id.tamam);
		Walk.touch(ranking, R.id.siralamakapat);
		assertFalse(ranking.isShowing());
	}

	@Test
	public void clanListAsksForTheListAndAClanNameShowsItsPlayers() throws Exception {
		game.clanEntries.clear();
		Dialog clans = open(() -> Walk.touch(game.findViewById(R.id.clanListButton)));
		View row = firstRow(clans);
		assertEquals("Demir", text(row, R.id.clanismi));
		assertEquals("16,000 TP", text(row, R.id.tp));
		row.findViewById(R.id.clanismi).performClick();
		// The loading dialog shows at once. The clan's members come back as the newest chat
		// message, for example "Demir: Ayaz, Bora".
		assertTrue(game.loadingDialog.isShowing());
		StandIn.waitFor(() -> !game.chatMessages.isEmpty() && !game.loadingDialog.isShowing());
		assertEquals("Demir: Ayaz, Bora", game.chatMessages.get(game.chatMessages.size() - 1).text);
		clans.findViewById(R.id.siralamakapat).performClick();
		assertFalse(clans.isShowing());
	}

	@Test
	public void mapListAsksForTheListAndANameOpensThePlayerMenu() throws Exception {
		game.mapEntries.clear();
		Dialog map = open(() -> Walk.touch(game.findViewById(R.id.mapListButton)));
		View row = firstRow(map);
		assertEquals("40 LV", text(row, R.id.level));
		assertEquals(R.drawable.job1, resId(row.findViewById(R.id.job)));
		row.findViewById(R.id.strcharid).performClick();
		assertEquals("Ayaz oyuncusu için hangi işlemi yapmak istersin?", text(ShadowDialog.getLatestDialog(), R.id.textYazi));
	}

	@Test
	public void playerMenuTradesOnlyInMoradonAndNotMiningMutesAfterConfirmAndReplies() throws Exception {
		Dialog menu = Walk.playerMenu(game, "Okcu");
		assertEquals("Okcu oyuncusu için hangi işlemi yapmak istersin?", text(menu, R.id.textYazi));
		// no clan rank and no king: no clan invite, no coin send
		assertEquals(View.GONE, menu.findViewById(R.id.clanadavetet).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.kralhazinecoinsgonder).getVisibility());
		// Each trade refusal is set up and then removed in turn: zone 2 fails the Moradon check,
		// zone 0 passes it, mining then blocks, and only with both cleared does the trade close
		// the menu and send a request.
		game.zoneId = 2;
		Walk.touch(menu, R.id.tradeat);
		assertEquals("Sadece moradonda trade atabilirsin.", ShadowToast.getTextOfLatestToast());
		game.zoneId = 0;
		game.miningActive = true;
		Walk.touch(menu, R.id.tradeat);
		assertEquals("Maden açıkken trade gönderilmez. Maden yapmayı durdur.", ShadowToast.getTextOfLatestToast());
		game.miningActive = false;
		Walk.touch(menu, R.id.tradeat);
		assertFalse(menu.isShowing());
		StandIn.waitFor(() -> StandIn.log.stream().anyMatch(line -> line.contains("TradestrCharID")));

		Walk.touch(Walk.playerMenu(game, "Okcu"), R.id.mutele);
		Walk.touch(ShadowDialog.getLatestDialog(), R.id.tamam);
		// Confirming the mute sends a request whose only field is charid.
		handled("[charid]");

		Walk.touch(Walk.playerMenu(game, "Okcu"), R.id.cevapver);
		assertTrue(game.messageDialog.isShowing());
		assertEquals("@Okcu, ", text(game.messageDialog, R.id.mesajicerik));
		game.messageDialog.dismiss();
		Walk.touch(Walk.playerMenu(game, "Okcu"), R.id.pmat);
		assertEquals("Okcu oyuncusuna özel mesaj yaz", text(game.messageDialog, R.id.textYazi));
		game.messageDialog.dismiss();

		// the other entries close the menu and ask the server
		for (int entry : new int[] {R.id.itemlerinigor, R.id.pazarinigor, R.id.buypazarinigor, R.id.arkadasekle}) {
			// Each entry starts a server request, so waiting for loading to end keeps one request
			// in flight before the menu is reopened.
			StandIn.waitFor(() -> !game.loadingDialog.isShowing());
			menu = Walk.playerMenu(game, "Okcu");
			Walk.touch(menu, entry);
			assertFalse(menu.isShowing());
		}
		// a clan rank and the crown show every entry (the menu scrolls)
		StandIn.waitFor(() -> !game.loadingDialog.isShowing());
		// Fame 1 and king 1 in the prefs make the menu show the clan-invite and coin-send entries.
		// The demo player has no clan, so the invite is refused with a toast.
		game.prefsEditor.putInt("fame", 1).putInt("king", 1).commit();
		Walk.touch(Walk.playerMenu(game, "Okcu"), R.id.clanadavetet);
		assertEquals("Clanda değilsin.", ShadowToast.getTextOfLatestToast());
		menu = Walk.playerMenu(game, "Okcu");
		Walk.touch(menu, R.id.kralhazinecoinsgonder);
		// Sending coins opens the chat dialog with the /paragonder command and a COINSYAZ
		// placeholder for the player to fill in.
		assertEquals("/paragonder Okcu COINSYAZ", text(game.chatDialog, R.id.mesajicerik));
	}

	/** touches the main screen's entry and lets its panel be laid out */
	void entry(int id) {
		Walk.touch(game.findViewById(id));
		Walk.idle(100);
	}

	@Test
	public void questIsTakenThenItsStatusAsked() throws Exception {
		long coins = game.getCoins();
		// The quest panel holds three children once the quests arrive, and the child at index 1 is
		// quest 2.
		StandIn.waitFor(() -> game.questPanel.getChildCount() == 3);
		entry(R.id.questButton);
		View row = game.questPanel.getChildAt(1);
		assertEquals("Orman'da canavar avla", text(row, R.id.gorevadi));
		Button take = (Button) row.findViewById(R.id.gorevislemi);
		assertEquals("Görevi Al", take.getText().toString());
		Walk.touch(take);
		assertEquals("Durum", take.getText().toString());
		// The gorev2 pref set to 1 marks quest 2 as taken locally, after the server has answered.
		StandIn.waitFor(() -> game.prefs.getInt("gorev2", 0) == 1 && !game.loadingDialog.isShowing());
		Walk.touch(take);
		assertEquals("2", game.currentQuestId);
		// the status request has the reward's shape, which the stand-in answers: 1000 coins per quest id, the quest ended
		StandIn.waitFor(() -> game.getCoins() == coins + 2000);
		// The default of -1 tells an absent pref apart from the 0 that marks the quest as ended.
		assertEquals(0, game.prefs.getInt("gorev2", -1));
	}

	@Test
	public void mutedPlayersRowLiftsTheMute() throws Exception {
		// the ranking button still lies under other views at the top-left corner
		Dialog ranking = open(() -> Walk.touch(game.rankingButton));
		Walk.idle(100);
		// The fourth rank is Deniz, who is the player muted here and later expected in the mute
		// panel.
		Walk.touch(ranking.findViewById(R.id.rank4id));
		// the player menu's entries have no size yet (its layout is being drawn, issue 20)
		ShadowDialog.getLatestDialog().findViewById(R.id.mutele).performClick();
		Walk.idle(100);
		Walk.touch(ShadowDialog.getLatestDialog().findViewById(R.id.tamam));
		StandIn.waitFor(() -> game.mutePanel.getChildCount() == 1 && !game.loadingDialog.isShowing());
		entry(R.id.muteButton);
		View row = game.mutePanel.getChildAt(0);
		assertEquals("Deniz", text(row, R.id.muteid));
		Walk.touch(row.findViewById(R.id.muteyikaldir));
		// The lift button is disabled as soon as it is touched, before the server answers. The row
		// leaves the panel only once that answer arrives.
		assertFalse(row.findViewById(R.id.muteyikaldir).isEnabled());
		StandIn.waitFor(() -> game.mutePanel.getChildCount() == 0);
	}

	@Test
	public void votePanelShowsTheClanLeadersAndKeepsTheChosenOneHighlighted() throws Exception {
		TextView first = (TextView) game.findViewById(R.id.adayid1);
		// The candidate names come from the server, so the panel is opened only after the first
		// name has been filled in.
		StandIn.waitFor(() -> first.length() > 0);
		entry(R.id.voteButton);
		assertEquals("Ayaz", first.getText().toString());
		assertEquals("Cemre", text(game.findViewById(R.id.votePanel), R.id.adayid2));
		// Only two candidates are shown, so the third choice is hidden.
		assertEquals(View.GONE, game.findViewById(R.id.adaysec3).getVisibility());
		Walk.touch(game.findViewById(R.id.adaysec2));
		assertEquals(R.drawable.oytik_secili, resId(game.findViewById(R.id.adaysec2)));
		assertEquals("Cemre", game.selectedOption);
		Walk.touch(game.findViewById(R.id.adaysec1));
		// Choosing another candidate returns the previous choice to the krallik_adaysecim
		// background, so only one choice is highlighted, and selectedOption follows the latest
		// touch.
		assertEquals(R.drawable.krallik_adaysecim, resId(game.findViewById(R.id.adaysec2)));
		assertEquals(R.drawable.oytik_secili, resId(game.findViewById(R.id.adaysec1)));
		assertEquals("Ayaz", game.selectedOption);
	}
}

/*
 * Plays fights in the zones under Robolectric. setUp reaches the game screen through Walk.game()
 * and waits for the skill table and the end of the intro; tearDown ends the walk. bg reads the
 * resource id a view's background was created from, said searches the chat, and requests counts
 * logged requests with an exact field list. gate opens the gate on a zone and fight picks a
 * monster there. The tests cover zone travel, monster choice, a skill cast and its cooldown, the
 * checks that block a cast, a kill with experience and drops, the skill tree's tabs, and mining
 * stopping when the game pauses.
 */
package com.braravik.magicanvil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.mainui.ChatMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Zones, monsters, skills, mining and drops, from the program's start against the stand-in (account demo: warrior, level 12). */
@RunWith(RobolectricTestRunner.class)
public class FightTest {
	/**
	 * setUp assigns it afresh before each test.
	 */
	MainActivity game;

	@Before
	public void setUp() throws Exception {
		game = Walk.game();
		// the tables have come and the intro has ended
		StandIn.waitFor(() -> !game.skillData.isEmpty() && game.layoutSlot021.getVisibility() == View.GONE);
	}

	@After
	public void tearDown() throws Exception {
		Walk.end();
	}

	int bg(View view) {
		// Robolectric's shadow records the resource a drawable came from, so a background can be
		// compared with an R.drawable constant.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	boolean said(String text) {
		// Matches substrings in every chat message, so a start such as "Using Slash" is enough.
		for (ChatMessage message : game.chatMessages) if (message.text.contains(text)) return true;
		return false;
	}

	long requests(String fields) {
		// Counts only exact lines: requests("[ZoneID]") counts "request [ZoneID]" lines and
		// ignores any with more fields.
		return StandIn.log.stream().filter(line -> line.equals("request " + fields)).count();
	}

	/** Opens the gate, picks the zone whose tag starts with the id and presses "Git". */
	void gate(int zone) {
		Walk.touch(game.gateIcon);
		assertEquals(View.VISIBLE, game.zonePanel.getVisibility());
		for (int i = 0; i < game.gateZoneLayout.getChildCount(); i++) {
			View child = game.gateZoneLayout.getChildAt(i);
			// Tags look like "1#Orman#1#orman"; matching on "1#" rather than "1" keeps zone 1 from
			// also picking zone 13.
			if (child.getTag().toString().startsWith(zone + "#")) Walk.touch(child);
		}
		// The action button then acts on whichever zone was selected.
		Walk.touch(game.zoneActionButton);
	}

	ListView monsters() {
		return (ListView) game.monsterListDialog.findViewById(R.id.liste);
	}

	/** Enters zone 1 and picks its monster in the given row (0: Kurt, 40 HP; 1: Örümcek, 400 HP). */
	void fight(int row) throws Exception {
		gate(1);
		StandIn.waitFor(() -> game.monsterListDialog.isShowing());
		// Clicks the row view the adapter builds for that position, not a row laid out in the
		// ListView.
		monsters().getAdapter().getView(row, null, monsters()).performClick();
		// labelSlot096 gets the monster's name once the fight begins, so non-empty text marks the
		// start.
		StandIn.waitFor(() -> game.labelSlot096.length() > 0);
	}

	@Test
	public void theGateTakesThePlayerToAZoneAndHome() throws Exception {
		// Baseline count of field-less requests; going home adds exactly one, which is checked at
		// the end.
		long home = requests("[]");
		gate(13);
		// The account is level 12 and zone 13 needs level 30, so the move is refused and zoneId
		// stays 0.
		StandIn.waitFor(() -> "Bu bölgeye girmek için en az 30 level olmalısın.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, game.zoneId);
		gate(1);
		TextView picked = (TextView) game.gateZoneLayout.getChildAt(1);
		// Only the picked entry gets the gateborder background; child 0 keeps none.
		assertEquals(R.drawable.gateborder, bg(picked));
		assertEquals(null, game.gateZoneLayout.getChildAt(0).getBackground());
		assertEquals("Orman", game.gateZoneText.getText().toString());
		StandIn.waitFor(() -> game.zoneId == 1);
		assertEquals("Orman", game.locationText.getText().toString());
		// Zone 1's background is zonebg_1, named after the zone id.
		assertEquals(R.drawable.zonebg_1, bg(game.rootLayout));
		assertEquals(View.INVISIBLE, game.zonePanel.getVisibility());
		assertEquals(View.VISIBLE, game.layoutSlot006.getVisibility());
		// Zone 0 is Moradon: it restores the home background and closes the panel.
		gate(0);
		assertEquals(0, game.zoneId);
		assertEquals("Moradon", game.locationText.getText().toString());
		assertEquals(R.drawable.magicanvilbos, bg(game.rootLayout));
		assertEquals(View.INVISIBLE, game.zonePanel.getVisibility());
		StandIn.waitFor(() -> requests("[]") == home + 1);
	}

	@Test
	public void theZonesMonstersArePickedForAFightAndLeft() throws Exception {
		gate(1);
		StandIn.waitFor(() -> game.monsterListDialog.isShowing());
		// sorted by level: Kurt (1) before Örümcek (5)
		assertEquals(2, monsters().getAdapter().getCount());
		View row = monsters().getAdapter().getView(1, null, monsters());
		assertEquals("Örümcek", ((TextView) row.findViewById(R.id.monsterismi)).getText().toString());
		assertEquals("400 HP", ((TextView) row.findViewById(R.id.monsterhp)).getText().toString());
		row.performClick();
		assertFalse(game.monsterListDialog.isShowing());
		assertEquals(View.VISIBLE, game.bagPanel.getVisibility());
		// The chosen monster's number is 2, which also names its drawable monster_2.
		assertEquals("2", game.attackScrollButton.getText().toString());
		StandIn.waitFor(() -> "Örümcek".equals(game.labelSlot096.getText().toString()));
		assertEquals(R.drawable.monster_2, bg(game.iconSlot056));
		// ClipDrawable levels run from 0 to 10000, so 10000 means the monster has full HP.
		assertEquals(10000, game.clipDrawableSlot001.getLevel());
		// Back leaves the fight, clears monsterId and reopens the list, which asks for the zone
		// again: two [ZoneID] requests in all.
		game.onBackPressed();
		assertEquals(View.INVISIBLE, game.bagPanel.getVisibility());
		assertEquals("", game.monsterId);
		StandIn.waitFor(() -> game.monsterListDialog.isShowing());
		assertEquals(2, requests("[ZoneID]"));
		// with every inventory slot taken the player is warned the drop may be lost
		for (int i = 1; i < 33; i++) game.prefsEditor.putInt("itemslot" + i + "count", 1);
		// commit writes synchronously, so the next click already sees 32 full slots.
		game.prefsEditor.commit();
		monsters().getAdapter().getView(0, null, monsters()).performClick();
		// Picking a monster with a full inventory warns with a toast.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Inventory'inde yer yok."));
	}

	@Test
	public void aSkillHitsTheMonsterAndCoolsDown() throws Exception {
		fight(1);
		View slash = game.findViewById(R.id.skillbar1);
		assertTrue(slash.isEnabled());
		assertEquals(R.drawable.skill_1_1, bg(slash));
		assertEquals(View.GONE, game.findViewById(R.id.skillbar3).getVisibility());
		slash.performClick();
		assertTrue(said("Using Slash"));
		assertFalse(slash.isEnabled());
		// During the cooldown the button shows the "s" variant of its drawable.
		assertEquals(R.drawable.skill_1_1s, bg(slash));
		CircleDisplay circle = game.findViewById(R.id.skillbar1circle);
		assertEquals(View.VISIBLE, circle.getVisibility());
		// The cooldown circle's animator runs for 2000 ms for Slash.
		assertEquals(2000, circle.t.getDuration());
		// The cast sets a sound on the media player.
		assertNotNull(shadowOf(game.mediaPlayer).getDataSource());
		// the stand-in took the hit on the monster picked: 22 damage of 400, 10 mana, 10 HP back
		StandIn.waitFor(() -> said("Örümcek canavarına 22 hasar verdin."));
		assertEquals(1, requests("[monsterid, skill]"));
		// 400 HP minus 22 damage leaves 378; scaled to the 0 to 10000 range that is 10000 * 378 /
		// 400 = 9450.
		assertEquals(10000 * 378 / 400, game.clipDrawableSlot001.getLevel());
		// Mana falls from 100 to 90 for the 10 MP cost.
		assertTrue(game.manaText.getText().toString().startsWith("90/100"));
		assertEquals(90, game.prefs.getInt("currenthp", 0));
		// SkillReadyTask sets skillReady a second after the cast; the button comes back after the
		// circle's 2000 ms.
		StandIn.waitFor(() -> game.skillReady && slash.isEnabled());
		assertEquals(View.INVISIBLE, circle.getVisibility());
		assertEquals(R.drawable.skill_1_1, bg(slash));
	}

	@Test
	public void aSkillIsNotCastWhenAChecksFails() throws Exception {
		View slash = game.findViewById(R.id.skillbar1);
		// No fight has started yet, so the cast is refused in the chat.
		slash.performClick();
		assertTrue(said("Aktif canavar gözükmüyor."));
		fight(1);
		// 5 mana is below Slash's 10 MP.
		game.prefsEditor.putInt("currentmana", 5).commit();
		slash.performClick();
		assertEquals("Yetersiz mana.", ShadowToast.getTextOfLatestToast());
		game.prefsEditor.putInt("currenthp", 0).commit();
		slash.performClick();
		assertTrue(said("Canın kalmamış."));
		// HP is restored but job 0 is treated as unread.
		game.prefsEditor.putInt("currenthp", 100).putInt("charjob", 0).commit();
		slash.performClick();
		assertTrue(said("Job bilgisi okunmadı."));
		// Clearing skillReady makes the cast wait for the one-second gap.
		game.skillReady = false;
		slash.performClick();
		assertTrue(said("1 saniye sonra"));
		// None of the five refused casts reached the server.
		assertEquals(0, requests("[monsterid, skill]"));
	}

	@Test
	public void aKillGivesExperienceAndDropsThatArePickedUp() throws Exception {
		fight(0);
		// Kurt has 40 HP, so this skill's single hit kills it.
		Walk.touch(game.findViewById(R.id.skillbar2));
		StandIn.waitFor(() -> said("Kurt öldü: 40 tecrübe puanı kazandın."));
		assertEquals("", game.labelSlot096.getText().toString());
		// The 40 points raise the stored experience to 390.
		assertEquals(390, game.prefs.getInt("expim", 0));
		assertEquals("Tecrübe Puanı: 40", game.expText.getText().toString());
		assertEquals(3900, game.pendingIndex);
		View drop = game.findViewById(R.id.drop1);
		// The tag's first two fields, glave and 1, match the item code and count that slot 3
		// stores below.
		assertEquals("glave#1#0", drop.getTag());
		assertEquals(View.VISIBLE, game.findViewById(R.id.drop2).getVisibility());
		Walk.touch(drop);
		// The picked drop hides at once, before the server answers.
		assertEquals(View.GONE, drop.getVisibility());
		// slots 1 and 2 hold the market data's items: the first free slot is 3
		StandIn.waitFor(() -> "glave".equals(game.prefs.getString("itemslot3", "")) && !game.loadingDialog.isShowing());
		assertEquals(1, game.prefs.getInt("itemslot3count", 0));
	}

	@Test
	public void theSkillTreeShowsEachJobsSkills() throws Exception {
		game.findViewById(R.id.skillTreeButton).performClick();
		View icon = game.skillTreeDialog.findViewById(R.id.skillicon1);
		// The first job tab is selected when the tree opens.
		assertEquals(R.drawable.skilltree_skilltab_selected, bg(game.skillTreeDialog.findViewById(R.id.skilltree_skilltab_1)));
		assertEquals("Slash", ((TextView) game.skillTreeDialog.findViewById(R.id.skilldesc1)).getText().toString());
		assertEquals(R.drawable.skill_1_1, bg(icon));
		// skill_yok marks a slot that has no skill.
		assertEquals(R.drawable.skill_yok, bg(game.skillTreeDialog.findViewById(R.id.skillicon3)));
		icon.performClick();
		// The 10 MP shown here is the same cost that took mana from 100 to 90 in the cast test.
		assertTrue(((TextView) game.skillTreeDialog.findViewById(R.id.skilldescription)).getText().toString().contains("Gerekli MP: 10"));
		game.skillTreeDialog.findViewById(R.id.skilltree_skilltab_2).performClick();
		assertEquals("Stab", ((TextView) game.skillTreeDialog.findViewById(R.id.skilldesc1)).getText().toString());
		// On another job's tab the first slot is named Stab, but its icon is skill_yok, the same
		// drawable as an empty slot.
		assertEquals(R.drawable.skill_yok, bg(icon));
	}

	@Test
	public void miningStopsWhenTheGamePauses() throws Exception {
		// Baseline of field-less requests; stopping the mining adds one.
		long stop = requests("[]");
		game.miningButton.performClick();
		assertTrue(game.miningActive);
		assertEquals(R.drawable.maden1, bg(game.miningImage));
		// After 400 ms the mining image has moved on from maden1.
		Walk.idle(400);
		assertTrue(bg(game.miningImage) != R.drawable.maden1);
		// Pausing ends mining: the label reads Pasif and the image goes back to maden0.
		game.onPause();
		assertFalse(game.miningActive);
		assertEquals("Pasif", game.labelSlot086.getText().toString());
		assertEquals(R.drawable.maden0, bg(game.miningImage));
		assertFalse(game.miningButton.isEnabled());
		StandIn.waitFor(() -> requests("[]") == stop + 1);
		// The mining button stays disabled until 8 s of loop time have passed.
		Walk.idle(8000);
		assertTrue(game.miningButton.isEnabled());
	}
}

/*
 * Robolectric tests of private messages and chat on the MainActivity game screen. The @Before step
 * reaches that screen through Walk and waits for loading to end. Tests then send PMs to a player
 * whose echo comes back, or open a second player with client(), which logs in over raw socket.io
 * sockets and queues each event it receives as a [name, payload] pair. Assertions read the
 * activity's PM list, conversation, history and chatMessages, plus the server's request log, and
 * tearDown disconnects the second player before Walk.end().
 */
package com.braravik.magicanvil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Private messages and chat, delivered by the stand-in to a second client or echoed by its data file's players. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
	MainActivity game;
	Socket second;

	@Before
	public void walk() throws Exception {
		game = Walk.game();
		// layoutSlot021 being GONE together with the hidden loading dialog marks the screen as
		// settled before any test touches it.
		StandIn.waitFor(() -> !game.loadingDialog.isShowing() && game.layoutSlot021.getVisibility() == View.GONE);
	}

	@After
	public void tearDown() throws Exception {
		if (second != null) second.disconnect();
		Walk.end();
	}

	/** A second player on raw sockets: ARES's game server, login, connect; its game socket's events go to the queue. */
	Socket client(String account, String password, BlockingQueue<Object[]> events) throws Exception {
		BlockingQueue<JSONObject> replies = new ArrayBlockingQueue<>(4);
		Socket login = IO.socket(game.getString(R.string.login_server));
		login.on("serverInfo", a -> replies.add((JSONObject) a[0]));
		login.connect();
		login.emit("", new JSONObject().put("serverID", 1));
		JSONObject info = replies.poll(20, TimeUnit.SECONDS);
		login.disconnect();
		IO.Options options = new IO.Options();
		options.query = "seckey=" + info.getString("seckey");
		Socket game = IO.socket(info.getString("address"), options);
		// Listeners are registered before connect() so no reply can arrive unqueued; the lambda
		// captures each event name to tag the payload.
		for (String event : new String[]{"loginStatus", "connectStatus", "ozelMesaj", "sohbet"}) {
			game.on(event, a -> events.add(new Object[]{event, a[0]}));
		}
		game.connect();
		// Login happens in two steps on the same JSONObject. The first emit draws loginStatus; the
		// second adds the firebaseid, mac and device fields to the account, password and androidid
		// already in it and draws connectStatus.
		JSONObject request = new JSONObject().put("account", account).put("password", password).put("androidid", "2");
		game.emit("", request);
		assertEquals("loginStatus", events.poll(20, TimeUnit.SECONDS)[0]);
		game.emit("", request.put("firebaseid", "").put("mac", "").put("device", ""));
		assertEquals("connectStatus", events.poll(20, TimeUnit.SECONDS)[0]);
		return game;
	}

	/** the text and colour of the list's rows */
	static String lines(ListView list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TextView line = (TextView) list.getAdapter().getView(i, null, list);
			// Masking drops the alpha byte, so for example a colour of 0xFF49BBEB prints as
			// #49bbeb.
			s.append(line.getText()).append(String.format("#%06x", line.getCurrentTextColor() & 0xffffff)).append('\n');
		}
		return s.toString();
	}

	/** Writes a PM to a data file's player with the PM dialog; the player's echo comes back unread. */
	void pmToCemre(String text) throws Exception {
		game.openPrivateMessage("Cemre");
		assertEquals("Cemre oyuncusuna özel mesaj yaz", ((TextView) game.messageDialog.findViewById(R.id.textYazi)).getText().toString());
		((EditText) game.messageDialog.findViewById(R.id.mesajicerik)).setText(text);
		game.messageDialog.findViewById(R.id.tamam).performClick();
		// An unread count of 1 shows that the echo of the sent message has arrived and is counted
		// as unread.
		StandIn.waitFor(() -> game.unreadPmCount == 1);
		// the new row is laid out on the next frame
		Walk.idle(100);
	}

	@Test
	public void incomingPmMakesAnAnimatedUnreadRowAndTheBadge() throws Exception {
		pmToCemre("merhaba");
		assertFalse(game.messageDialog.isShowing());
		assertEquals(View.VISIBLE, game.labelSlot015.getVisibility());
		assertEquals("1", game.labelSlot015.getText().toString());
		assertEquals(1, game.pmListView.getAdapter().getCount());
		View row = game.pmListView.getAdapter().getView(0, null, game.pmListView);
		assertEquals("Cemre", ((TextView) row.findViewById(R.id.pmid)).getText().toString());
		assertEquals(R.drawable.dr_pm_new_message, shadowOf(row.findViewById(R.id.pmarkaplan).getBackground()).getCreatedFromResId());
	}

	/** The main screen's PM entry shows the list; its first row's Aç opens the PM window. */
	Dialog openFromList() {
		Walk.touch(game.findViewById(R.id.pmListButton));
		// The idle lets the list lay out its rows; getChildAt(0) has no row to return before that.
		Walk.idle(100);
		Walk.touch(game.pmListView.getChildAt(0).findViewById(R.id.pmac));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void pmEntryShowsTheListWhoseRowOpensThePmWindow() throws Exception {
		pmToCemre("merhaba");
		Dialog window = openFromList();
		assertEquals(View.VISIBLE, game.pmListView.getVisibility());
		assertEquals("Cemre", ((TextView) game.pmListView.getChildAt(0).findViewById(R.id.pmid)).getText().toString());
		assertTrue(window.isShowing());
		assertEquals("Cemre", ((TextView) window.findViewById(R.id.pmatan)).getText().toString());
		// the list leaves the entries beside it free: the PM entry closes it, Ekipman then shows the worn items
		Walk.touch(window, R.id.pmmini);
		Walk.touch(game.findViewById(R.id.pmListButton));
		assertFalse(game.pmListView.isShown());
		Walk.touch(game.findViewById(R.id.wornButton));
		assertTrue(game.wornPanel.isShown());
	}

	@Test
	public void pmWindowShowsTheHistorySendsWithGoRefusesCommandsMinimisesAndCloses() throws Exception {
		pmToCemre("merhaba");
		Dialog window = openFromList();
		ListView history = (ListView) window.findViewById(R.id.mesajlar);
		// The sent line is coloured 49bbeb and the echo ffff00; opening the window also clears the
		// unread badge.
		assertEquals("merhaba#49bbeb\nmerhaba#ffff00\n", lines(history));
		assertEquals(View.INVISIBLE, game.labelSlot015.getVisibility());
		EditText input = (EditText) window.findViewById(R.id.mesajicerik);
		// a keyboard of one line shows its Go key, which sends
		assertEquals(InputType.TYPE_CLASS_TEXT, input.getInputType());
		assertEquals(EditorInfo.IME_ACTION_GO, input.getImeOptions());
		// A line starting with a slash command is refused with a toast and never sent.
		input.setText("/kick Cemre");
		Walk.touch(window, R.id.pmmesajgonder);
		assertEquals("Geçersiz mesaj içeriği", ShadowToast.getTextOfLatestToast());
		input.setText("nasılsın");
		input.onEditorAction(EditorInfo.IME_ACTION_GO);
		// the echo comes into the open window
		StandIn.waitFor(() -> game.pmConversation.size() == 4);
		assertEquals("merhaba#49bbeb\nmerhaba#ffff00\nnasılsın#49bbeb\nnasılsın#ffff00\n", lines(history));
		Walk.touch(window, R.id.pmatan);
		Dialog menu = ShadowDialog.getLatestDialog();
		assertEquals("Cemre oyuncusu için hangi işlemi yapmak istersin?", ((TextView) menu.findViewById(R.id.textYazi)).getText().toString());
		Walk.touch(menu, R.id.kapat);
		Walk.touch(window, R.id.pmmini);
		assertFalse(window.isShowing());
		// Minimising clears pmTargetUser but keeps the history; only pmkapat drops Cemre's history
		// and list row.
		assertEquals("", game.pmTargetUser);
		Walk.idle(100);
		game.openPrivateMessage("Cemre");
		window = ShadowDialog.getLatestDialog();
		Walk.touch(window, R.id.pmkapat);
		assertFalse(game.pmHistory.containsKey("Cemre"));
		assertEquals(0, game.pmListView.getAdapter().getCount());
	}

	@Test
	public void chatLinesReachTheOtherPlayerUnlessMutedAndAreFilteredWithAWarningEveryFiveHits() throws Exception {
		// The queue holds 20 events, enough for the chat lines and PMs this test produces.
		BlockingQueue<Object[]> events = new ArrayBlockingQueue<>(20);
		second = client("ikinci", "ikinci123", events);
		second.emit("", new JSONObject().put("Message", "selam aq"));
		StandIn.waitFor(() -> !game.chatMessages.isEmpty());
		// Okcu is the second client's character; its line reaches the game with the profane word
		// starred.
		assertEquals("Okcu: selam ***", game.chatMessages.get(0).text);

		Walk.touch(game.chatButton);
		EditText input = (EditText) game.chatDialog.findViewById(R.id.mesajicerik);
		input.setText("@Deniz, aq aq");
		game.chatDialog.findViewById(R.id.tamam).performClick();
		// the line to all, then Deniz's echo: five hits with the first line
		StandIn.waitFor(() -> game.chatMessages.size() == 3);
		assertEquals("Demirci: @Deniz, *** ***", game.chatMessages.get(1).text);
		assertEquals("Deniz: *** ***", game.chatMessages.get(2).text);
		assertEquals("Her hangi bir oyuncunun konuşması seni rahatsız ediyorsa, chat bölümünden o oyuncuyu seçip susturabilirsin.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, game.profanityCount);
		JSONObject line;
		// Other sohbet events are skipped until Demirci's line appears; the server forwards the
		// text unfiltered.
		do line = next(events, "sohbet"); while (!line.getString("strCharID").equals("Demirci"));
		assertEquals("@Deniz, aq aq", line.getString("Message"));

		// muted, Okcu's lines and PMs no longer come; ours still go to him
		Walk.touch(Walk.playerMenu(game, "Okcu"), R.id.mutele);
		Walk.touch(ShadowDialog.getLatestDialog(), R.id.tamam);
		StandIn.waitFor(() -> !game.loadingDialog.isShowing());
		second.emit("", new JSONObject().put("Message", "duydun mu"));
		second.emit("", new JSONObject().put("PMUser", "Demirci").put("Message", "bak"));
		// The server logs the muted chat line and PM, three Message requests in all, yet
		// chatMessages stays at 3 and Okcu's history holds only the PM sent to him.
		StandIn.waitFor(() -> StandIn.log.contains("request [Message, PMUser]") && StandIn.log.stream().filter(l -> l.equals("request [Message]")).count() == 3);
		game.openPrivateMessage("Okcu");
		((EditText) game.messageDialog.findViewById(R.id.mesajicerik)).setText("son");
		game.messageDialog.findViewById(R.id.tamam).performClick();
		assertEquals("son", next(events, "ozelMesaj").getString("Message"));
		assertEquals(3, game.chatMessages.size());
		assertEquals(1, game.pmHistory.get("Okcu").size());
	}

	/** the payload of the next event of this name the second client got */
	static JSONObject next(BlockingQueue<Object[]> events, String name) throws Exception {
		// Each poll waits up to 20 seconds and discards events with other names; once a poll times
		// out, the AssertionError names the missing event.
		for (Object[] e; (e = events.poll(20, TimeUnit.SECONDS)) != null; ) if (e[0].equals(name)) return (JSONObject) e[1];
		throw new AssertionError("no " + name);
	}
}

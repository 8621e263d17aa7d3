package standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The players among themselves, for the stand-in: private messages, chat, mutes, clan info, quests. Its data file
 * (social.json) adds players who can log in like the other data files' characters; a PM to one not playing, or a
 * chat line "@Name, text" to one, comes back from them as an echo. Requests by their payload fields:
 * {PMUser,Message}: a PM, sent as "ozelMesaj" {PMUser: sender, Message} to the addressee's client (or the echo).
 * {Message}: a chat line, sent as "sohbet" {strCharID: sender, Message} to every playing client; a king's
 * "/paragonder NAME COINS" moves that many coins to NAME instead.
 * {charid}: the player menu's entries (view items, sell and buy merchant, clan invite, mute, add friend) and the mute
 * removal all send this one shape; here it mutes the player, or lifts the mute when set. No PM or chat line of a
 * muted player reaches the account. Answered with the state and the lists ("sosyal").
 * {clanid}: a "sohbet" line from the clan naming its players, and the state.
 * {gorevid}: taking a quest, asking its status and claiming its reward send this one shape; here it takes the
 * quest ("gorev"+id = 1 in the state), or, when taken, gives its reward (1000 coins per quest id) and ends it.
 * The lists ("sosyal", also with the start answer, see Game): the data file's quests {id, ad}, the players the account
 * muted, and the king's candidates: the clan leaders (fame 1), most experience points first, ten at most.
 */
public class Social implements GameServer.Handler {
	final GameServer server;
	/** the data file's players */
	final List<Account> own = new ArrayList<>();
	/** the characters each account muted, by account name */
	final Map<Object, Set<String>> muted = new ConcurrentHashMap<>();
	/** the data file's quests */
	final Object quests;

	@SuppressWarnings("unchecked")
	public Social(GameServer server, File file) throws IOException {
		this.server = server;
		Map<String, Object> data = new ObjectMapper().readValue(file, Map.class);
		quests = data.get("quests");
		List<Map<String, Object>> players = (List<Map<String, Object>>) data.get("players");
		server.addCharacters(players);
		for (Map<String, Object> player : players) own.add(server.accounts.get(String.valueOf(player.get("account"))));
	}

	@Override
	public boolean handle(SocketIOClient client, Map<String, Object> r) {
		Set<String> keys = r.keySet();
		if (!keys.equals(Set.of("PMUser", "Message")) && !keys.equals(Set.of("Message")) && !keys.equals(Set.of("charid"))
				&& !keys.equals(Set.of("clanid")) && !keys.equals(Set.of("gorevid"))) return false;
		Account from = server.account(client);
		if (from == null) return true;
		String name = name(from);
		if (keys.contains("PMUser")) {
			Account to = player(r.get("PMUser"));
			if (to != null && to.client != null) {
				if (!muted(to, name)) to.client.sendEvent("ozelMesaj", Map.of("PMUser", name, "Message", r.get("Message")));
			} else if (own.contains(to) && !muted(from, name(to))) {
				client.sendEvent("ozelMesaj", Map.of("PMUser", name(to), "Message", r.get("Message")));
			}
		} else if (keys.contains("Message")) {
			String text = Game.str(r.get("Message"));
			Matcher m = Pattern.compile("/paragonder (\\S+) (\\d+)").matcher(text);
			if (m.matches()) {
				Account to = player(m.group(1));
				long coins = Long.parseLong(m.group(2)), has = Game.num(from.state.get("newkocoins"));
				if (Game.num(from.state.get("king")) == 1 && to != null && to != from && coins <= has) {
					Game.sendState(from, Map.of("newkocoins", has - coins));
					Game.sendState(to, Map.of("newkocoins", Game.num(to.state.get("newkocoins")) + coins));
				}
				return true;
			}
			say(name, text);
			m = Pattern.compile("@(\\S+), (.+)").matcher(text);
			Account to = m.matches() ? player(m.group(1)) : null;
			if (own.contains(to) && to.client == null) say(name(to), m.group(2));
		} else if (keys.contains("charid")) {
			Set<String> set = muted.computeIfAbsent(from.data.get("account"), k -> ConcurrentHashMap.newKeySet());
			String player = Game.str(r.get("charid"));
			if (!set.remove(player)) set.add(player);
			Game.sendState(from, Map.of());
			sendLists(from);
		} else if (keys.contains("clanid")) {
			List<String> names = new ArrayList<>();
			String clan = "";
			for (Account a : server.accounts.values()) {
				if (Game.str(a.state.get("clanid")).equals(Game.str(r.get("clanid")))) {
					names.add(name(a));
					clan = Game.str(a.state.get("clanname"));
				}
			}
			names.sort(null);
			client.sendEvent("sohbet", Map.of("strCharID", clan, "Message", String.join(", ", names)));
			Game.sendState(from, Map.of());
		} else {
			String quest = "gorev" + r.get("gorevid");
			if (Game.num(from.state.get(quest)) == 0) Game.sendState(from, Map.of(quest, 1));
			else Game.sendState(from, Map.of(quest, 0, "newkocoins", Game.num(from.state.get("newkocoins")) + 1000 * Game.num(r.get("gorevid"))));
		}
		return true;
	}

	/** sends the playing account its lists ("sosyal") */
	void sendLists(Account account) {
		List<String> candidates = server.accounts.values().stream().filter(a -> Game.num(a.state.get("fame")) == 1)
				.sorted(Comparator.comparingLong(a -> -Game.num(a.state.get("tp")))).limit(10).map(Social::name).toList();
		account.client.sendEvent("sosyal", Map.of("gorev", quests, "mute", new TreeSet<>(muted.getOrDefault(account.data.get("account"), Set.of())), "aday", candidates));
	}

	/** a chat line to every playing client that has not muted the speaker */
	void say(String speaker, String text) {
		for (Account a : server.accounts.values()) {
			if (a.client != null && !muted(a, speaker)) a.client.sendEvent("sohbet", Map.of("strCharID", speaker, "Message", text));
		}
	}

	boolean muted(Account account, String player) {
		return muted.getOrDefault(account.data.get("account"), Set.of()).contains(player);
	}

	static String name(Account account) {
		return Game.str(account.state.get("strKnightUser"));
	}

	/** the account playing the character with this name, or null */
	Account player(Object name) {
		for (Account a : server.accounts.values()) if (name(a).equals(Game.str(name)) && !name(a).isEmpty()) return a;
		return null;
	}
}

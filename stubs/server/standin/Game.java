package standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The game screen's start, for the stand-in. The client's start request is a bare "1" (the list dialogs send
 * the same), passed on by GameServer as {"": "1"}. The answer: the item and skill tables computed from
 * items.json ("itemData", "skillData": record key to '#'-separated record), the lists computed from the
 * accounts' states ("listeler": players by experience points, clans by their players' points, players by level),
 * the account's whole state ("durum") and Social's lists ("sosyal"). Handlers that change an account's state tell the client with {@link #sendState}.
 */
public class Game implements GameServer.Handler {
	final GameServer server;
	/** name + level: normal stats # extra stats # required stats # grade # name # type # job # slot # exp # Lune price */
	final Map<String, String> items = new LinkedHashMap<>();
	/** skill_job_id: name # power # cooldown in seconds # mana # level */
	final Map<String, String> skills = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public Game(GameServer server, File file) throws IOException {
		this.server = server;
		Map<String, Map<String, ?>> data = new ObjectMapper().readValue(file, Map.class);
		data.get("items").forEach((key, value) -> {
			Map<String, Object> item = (Map<String, Object>) value;
			String type = (String) item.get("type");
			// upgrade items are kept with their level 0..10, accessories with grade + 1, Lune items with their count
			int first = type.equals("upgrade") ? 0 : 1, last = type.equals("lune") ? 100 : first + 10;
			for (int level = first; level <= last; level++) {
				int plus = type.equals("taki") ? level - 1 : level;
				String normal = "", exp = "0";
				if (!type.equals("lune")) {
					int base = (Integer) item.get("base");
					normal = item.get("stat") + " : " + (base + base * plus / 10);
					exp = String.valueOf((Integer) item.get("exp") * (plus + 1));
				}
				items.put(key + level, String.join("#", normal, str(item.get("extra")), str(item.get("required")),
						(String) item.get("grade"), (String) item.get("name"), type, str(item.get("job")),
						str(item.get("slot")), exp, str(item.getOrDefault("price", 0))));
			}
		});
		int[] ids = {1, 2, 3, 4, 5, 6, 9};
		data.get("skills").forEach((job, names) -> {
			for (int i = 0; i < ids.length; i++) {
				skills.put("skill_" + job + "_" + ids[i], String.join("#", ((List<String>) names).get(i), String.valueOf(ids[i]),
						String.valueOf(2 * ids[i]), String.valueOf(10 * ids[i]), String.valueOf(1 + 10 * i)));
			}
		});
	}

	static String str(Object o) {
		return o == null ? "" : o.toString();
	}

	@Override
	public boolean handle(SocketIOClient client, Map<String, Object> request) {
		if (!"1".equals(request.get(""))) return false;
		client.sendEvent("itemData", items);
		client.sendEvent("skillData", skills);
		client.sendEvent("listeler", lists());
		Account account = server.account(client);
		if (account == null) return true;
		sendState(account, Map.of());
		for (GameServer.Handler handler : server.handlers) if (handler instanceof Social) ((Social) handler).sendLists(account);
		return true;
	}

	Map<String, Object> lists() {
		List<Map<String, Object>> players = new ArrayList<>();
		Map<Object, Map<String, Object>> clans = new LinkedHashMap<>();
		for (Account account : server.accounts.values()) {
			Map<String, Object> s = account.state;
			if (!s.containsKey("strKnightUser")) continue;
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("strCharID", str(s.get("strKnightUser")));
			row.put("Job", str(s.getOrDefault("charjob", 1)));
			row.put("TecrubePuani", str(s.getOrDefault("tp", 0)));
			row.put("tLevel", str(s.getOrDefault("levelim", 1)));
			row.put("King", str(s.getOrDefault("king", 0)));
			row.put("Symbol", str(s.getOrDefault("king", 0)));
			players.add(row);
			if (num(s.get("clanid")) > 0) {
				Map<String, Object> clan = clans.computeIfAbsent(s.get("clanid"), id -> new LinkedHashMap<>(Map.of(
						"clanid", str(id), "clanname", str(s.get("clanname")), "TecrubePuani", "0")));
				clan.put("TecrubePuani", str(num(clan.get("TecrubePuani")) + num(s.get("tp"))));
			}
		}
		List<Map<String, Object>> byLevel = new ArrayList<>(players);
		players.sort(Comparator.comparingLong(row -> -num(row.get("TecrubePuani"))));
		byLevel.sort(Comparator.comparingLong(row -> -num(row.get("tLevel"))));
		List<Map<String, Object>> clanRows = new ArrayList<>(clans.values());
		clanRows.sort(Comparator.comparingLong(row -> -num(row.get("TecrubePuani"))));
		return Map.of("rank", players, "clan", clanRows, "map", byLevel);
	}

	static long num(Object o) {
		return o == null ? 0 : Long.parseLong(o.toString());
	}

	/**
	 * Puts the changed fields (pref key to value: a string for a string pref, a number otherwise; newkocoins as the
	 * coin count) into the account's state and sends the client the state reply "durum" with them; with no
	 * changes it sends the whole state.
	 */
	public static void sendState(Account account, Map<String, ?> changed) {
		account.state.putAll(changed);
		if (account.client != null) account.client.sendEvent("durum", changed.isEmpty() ? account.state : changed);
	}
}

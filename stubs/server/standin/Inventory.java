package standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The inventory actions, for the stand-in. Inventory slots 1..32 are kept as itemslotN (item key or "null") and
 * itemslotNcount (its level; accessories grade + 1), slots 33/34/35 hold the Accessory Compound Scrolls, Trinas and
 * Blessed Upgrade Scrolls (the count is how many), equipment as inventoryslotN, the inn as innslotN. Requests:
 * {fromitemslot, toitemslot} swaps two slots; {itemslot, topslot} puts the item on equipment slot topslot;
 * {itemslot: N as a number} brings inn slot N back; {secilensira, alinanitemsayisi} sells that many of stack 33/34/35;
 * {upgradeslot, trina} upgrades (answer "upgrade"); {takislot1, takislot2, takislot3} compounds (answer "compound").
 * Same shape: {itemslot: "N" as a string} is sent both to sell slot N to Charon (sellItem) and to put it in the inn
 * (storeItemInInn), and so is taking equipment slot N off (itemicikart); the stand-in takes it one way: as the sale.
 * Every change goes to the client as durum; a refused request gets the whole state back.
 * Its data file adds accounts whose state is the data file's newCharacter with their own fields over it.
 */
public class Inventory implements GameServer.Handler {
	static final long MAX_COINS = 70000000000L;
	static final List<String> STARTERS = List.of("maul", "woodstaff", "twohanded", "bow", "stiletto");
	final GameServer server;
	/** item key to its items.json entry */
	final Map<String, Map<String, Object>> items;

	@SuppressWarnings("unchecked")
	public Inventory(GameServer server, File dir) throws IOException {
		this.server = server;
		ObjectMapper mapper = new ObjectMapper();
		items = (Map<String, Map<String, Object>>) mapper.readValue(new File(dir, "items.json"), Map.class).get("items");
		server.addCharacters((List<Map<String, Object>>) mapper.readValue(new File(dir, "inventory.json"), Map.class).get("accounts"));
	}

	@Override
	public boolean handle(SocketIOClient client, Map<String, Object> request) {
		Account account = server.account(client);
		if (account == null) return false;
		Map<String, Object> s = account.state, changed = new HashMap<>();
		if (request.containsKey("fromitemslot")) {
			String from = "itemslot" + request.get("fromitemslot"), to = "itemslot" + request.get("toitemslot");
			put(changed, from, s.getOrDefault(to, "null"), num(s.get(to + "count")));
			put(changed, to, s.getOrDefault(from, "null"), num(s.get(from + "count")));
		} else if (request.containsKey("topslot")) {
			String from = "itemslot" + request.get("itemslot"), to = "inventoryslot" + request.get("topslot");
			if (num(s.get(from + "count")) > 0) {
				put(changed, to, s.get(from), num(s.get(from + "count")));
				put(changed, from, s.getOrDefault(to, "null"), num(s.get(to + "count")));
			}
		} else if (request.get("itemslot") instanceof String) {
			String slot = "itemslot" + request.get("itemslot");
			int count = num(s.get(slot + "count"));
			long coins = Game.num(s.get("newkocoins")) + price(s.getOrDefault(slot, "null").toString(), count);
			if (count > 0 && coins <= MAX_COINS) {
				put(changed, slot, "null", 0);
				changed.put("newkocoins", coins);
			}
		} else if (request.get("itemslot") instanceof Number) {
			String inn = "innslot" + request.get("itemslot"), free = free(s);
			if (num(s.get(inn + "count")) > 0 && free != null) {
				put(changed, free, s.get(inn), num(s.get(inn + "count")));
				put(changed, inn, "null", 0);
			}
		} else if (request.containsKey("secilensira")) {
			String slot = "itemslot" + request.get("secilensira");
			int n = Integer.parseInt(request.get("alinanitemsayisi").toString()), count = num(s.get(slot + "count"));
			int each = slot.equals("itemslot33") ? 4000000 : slot.equals("itemslot34") ? 1000000 : slot.equals("itemslot35") ? 20000 : 0;
			long coins = Game.num(s.get("newkocoins")) + (long) n * each;
			if (each > 0 && n > 0 && n <= count && coins < MAX_COINS) {
				put(changed, slot, count == n ? "null" : s.get(slot), count - n);
				changed.put("newkocoins", coins);
			}
		} else if (request.containsKey("upgradeslot")) {
			String slot = "itemslot" + request.get("upgradeslot");
			boolean trina = num(request.get("trina")) == 1;
			int level = num(s.get(slot + "count")), buses = num(s.get("itemslot35count")), trinas = num(s.get("itemslot34count"));
			Map<String, Object> item = items.get(String.valueOf(s.get(slot)));
			if (item != null && "upgrade".equals(item.get("type")) && level < 10 && buses > 0 && (!trina || trinas > 0)) {
				put(changed, "itemslot35", buses == 1 ? "null" : "bus", buses - 1);
				if (trina) put(changed, "itemslot34", trinas == 1 ? "null" : "trina", trinas - 1);
				// without a Trina an upgrade from +7 on fails and the item burns
				boolean ok = trina || level < 7;
				put(changed, slot, ok ? s.get(slot) : "null", ok ? level + 1 : 0);
				Game.sendState(account, changed);
				client.sendEvent("upgrade", Map.of("itemslot", request.get("upgradeslot"), "sonuc", ok ? 1 : 0));
				return true;
			}
		} else if (request.containsKey("takislot1")) {
			String first = "itemslot" + request.get("takislot1"), second = "itemslot" + request.get("takislot2"), third = "itemslot" + request.get("takislot3");
			String key = String.valueOf(s.get(first));
			int level = num(s.get(first + "count")), scrolls = num(s.get("itemslot33count"));
			Map<String, Object> item = items.get(key);
			if (item != null && "taki".equals(item.get("type")) && level > 0 && level < 11 && scrolls > 0 && !first.equals(second)
					&& !first.equals(third) && !second.equals(third) && same(s, first, second) && same(s, first, third)) {
				put(changed, "itemslot33", scrolls == 1 ? "null" : "accessory", scrolls - 1);
				put(changed, first, key, level + 1);
				put(changed, second, "null", 0);
				put(changed, third, "null", 0);
				Game.sendState(account, changed);
				client.sendEvent("compound", Map.of("itemslot", request.get("takislot1"), "sonuc", 1));
				return true;
			}
		} else {
			return false;
		}
		Game.sendState(account, changed);
		return true;
	}

	/** Charon's price: accessories 250,000 a grade, Lune items their price each, the five starter weapons 10,000, others 25,000 a level, Unique 50,000 a level */
	long price(String key, int count) {
		Map<String, Object> item = items.getOrDefault(key, Map.of());
		if ("taki".equals(item.get("type"))) return 250000L * count;
		if ("Lune".equals(item.get("grade"))) return (long) num(item.get("price")) * count;
		if ("Unique".equals(item.get("grade"))) return 50000L * count;
		return STARTERS.contains(key) ? 10000 : 25000L * count;
	}

	static boolean same(Map<String, Object> s, String a, String b) {
		return String.valueOf(s.get(a)).equals(String.valueOf(s.get(b))) && num(s.get(a + "count")) == num(s.get(b + "count"));
	}

	/** the first empty inventory slot, or null */
	static String free(Map<String, Object> s) {
		for (int i = 1; i < 33; i++) if (num(s.get("itemslot" + i + "count")) == 0) return "itemslot" + i;
		return null;
	}

	static void put(Map<String, Object> changed, String slot, Object key, int count) {
		changed.put(slot, count == 0 ? "null" : String.valueOf(key));
		changed.put(slot + "count", count);
	}

	static int num(Object o) {
		return o == null ? 0 : Integer.parseInt(o.toString());
	}
}

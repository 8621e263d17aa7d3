package standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The markets, for the stand-in: the players' private merchants (sell boards), buy merchants, deals and
 * earnings, kept in memory and starting from market.json (other players' merchants, and what the market's players
 * hold besides data.json's state). Requests:
 * {ozelpazar, itemler}: opens the player's private merchant, for the named player or ("") everyone; each
 * "item#level#price#inventory slot", and those items leave the inventory.
 * {buypazar}: opens the player's buy merchant, each "item#grade#price"; a requester pays when the request is filled.
 * {pazarid, slot}: the buy of a listing and the sale to a buy request send the same shape; it is taken one way,
 * as the deal on entry slot of merchant pazarid, whichever kind the entry is: a listing is bought (price paid, item
 * into the first free inventory slot, the price to the seller's earnings); a buy request is filled from the
 * inventory (the item to the requester to take, the price to the player's earnings).
 * {buyid}: takes earnings into the coins (not past 700 GB). {sellid}: takes an item bought by a buy request.
 * Each answer: "durum" with what changed (when something did), then "pazar", the market as the player sees it:
 * rows "id#owner#item#level#price#slot" to buy (satilan) or sell to (aranan), earnings "id#price" (kazanc),
 * bought items "id#item#level" (buykazanc).
 */
public class Market implements GameServer.Handler {
	static final long MAX_COINS = 70000000000L;
	final GameServer server;
	/** the entries: id, slot, kind (satilan, aranan, kazanc, buykazanc), owner, item, level, price, for */
	final List<Map<String, Object>> entries = new ArrayList<>();
	int nextId = 1;

	@SuppressWarnings("unchecked")
	public Market(GameServer server, File file) throws IOException {
		this.server = server;
		Map<String, Object> data = new ObjectMapper().readValue(file, Map.class);
		for (Map<String, Object> entry : (List<Map<String, Object>>) data.get("pazar")) {
			entries.add(new LinkedHashMap<>(entry));
			nextId = Math.max(nextId, (Integer) entry.get("id") + 1);
		}
		((Map<String, Map<String, Object>>) data.get("oyuncular")).forEach((name, state) -> {
			Account account = server.accounts.get(name);
			if (account != null) state.forEach(account.state::putIfAbsent);
		});
	}

	@Override
	public synchronized boolean handle(SocketIOClient client, Map<String, Object> request) {
		Account account = server.account(client);
		if (account == null) return false;
		Map<String, Object> s = account.state;
		String me = Game.str(s.get("strKnightUser"));
		Map<String, Object> changed = new LinkedHashMap<>();
		if (request.containsKey("ozelpazar") && request.containsKey("itemler")) {
			int id = nextId++, slot = 1;
			for (String row : Game.str(request.get("itemler")).split(",")) {
				String[] f = row.split("#");
				if (!f[0].equals(s.get("itemslot" + f[3])) || !f[1].equals(Game.str(s.get("itemslot" + f[3] + "count")))) continue;
				entries.add(entry(id, slot++, "satilan", me, f[0], f[1], f[2], Game.str(request.get("ozelpazar"))));
				changed.put("itemslot" + f[3], "null");
				changed.put("itemslot" + f[3] + "count", 0);
			}
		} else if (request.containsKey("buypazar")) {
			int id = nextId++, slot = 1;
			for (String row : Game.str(request.get("buypazar")).split(",")) {
				String[] f = row.split("#");
				entries.add(entry(id, slot++, "aranan", me, f[0], f[1], f[2], ""));
			}
		} else if (request.containsKey("pazarid") && request.containsKey("slot")) {
			Map<String, Object> e = find(request.get("pazarid"), request.get("slot"));
			if (e != null && e.get("kind").equals("satilan")) buy(s, me, e, changed);
			else if (e != null && e.get("kind").equals("aranan")) sell(s, me, e, changed);
		} else if (request.containsKey("buyid")) {
			Map<String, Object> e = find(request.get("buyid"), null);
			long coins = Game.num(s.get("newkocoins"));
			if (e != null && e.get("kind").equals("kazanc") && me.equals(e.get("owner")) && coins + Game.num(e.get("price")) <= MAX_COINS) {
				entries.remove(e);
				changed.put("newkocoins", coins + Game.num(e.get("price")));
			}
		} else if (request.containsKey("sellid")) {
			Map<String, Object> e = find(request.get("sellid"), null);
			int free = freeSlot(s);
			if (e != null && e.get("kind").equals("buykazanc") && me.equals(e.get("owner")) && free > 0) {
				entries.remove(e);
				changed.put("itemslot" + free, e.get("item"));
				changed.put("itemslot" + free + "count", (int) Game.num(e.get("level")));
			}
		} else {
			return false;
		}
		if (!changed.isEmpty()) Game.sendState(account, changed);
		client.sendEvent("pazar", view(me));
		return true;
	}

	/** buys the listing e: its price from the coins, its item into the first free inventory slot */
	void buy(Map<String, Object> s, String me, Map<String, Object> e, Map<String, Object> changed) {
		long coins = Game.num(s.get("newkocoins")), price = Game.num(e.get("price"));
		int free = freeSlot(s);
		if (me.equals(e.get("owner")) || price > coins || free == 0) return;
		entries.remove(e);
		entries.add(entry(nextId++, 0, "kazanc", e.get("owner"), "", "0", String.valueOf(price), ""));
		changed.put("newkocoins", coins - price);
		changed.put("itemslot" + free, e.get("item"));
		changed.put("itemslot" + free + "count", (int) Game.num(e.get("level")));
	}

	/** fills the buy request e with the first matching inventory item; the requester (a player, or a market.json merchant) pays */
	void sell(Map<String, Object> s, String me, Map<String, Object> e, Map<String, Object> changed) {
		Account owner = null;
		for (Account a : server.accounts.values()) if (e.get("owner").equals(a.state.get("strKnightUser"))) owner = a;
		long ownerCoins = owner == null ? Long.MAX_VALUE : Game.num(owner.state.get("newkocoins"));
		for (int i = 1; i < 33 && Game.num(e.get("price")) <= ownerCoins; i++) {
			if (!me.equals(e.get("owner")) && e.get("item").equals(s.get("itemslot" + i)) && Game.num(e.get("level")) == Game.num(s.get("itemslot" + i + "count"))) {
				entries.remove(e);
				entries.add(entry(nextId++, 0, "kazanc", me, "", "0", Game.str(e.get("price")), ""));
				entries.add(entry(nextId++, 0, "buykazanc", e.get("owner"), e.get("item"), Game.str(e.get("level")), "0", ""));
				changed.put("itemslot" + i, "null");
				changed.put("itemslot" + i + "count", 0);
				if (owner != null) Game.sendState(owner, Map.of("newkocoins", ownerCoins - Game.num(e.get("price"))));
				return;
			}
		}
	}

	static int freeSlot(Map<String, Object> s) {
		for (int i = 1; i < 33; i++) if (Game.num(s.get("itemslot" + i + "count")) == 0) return i;
		return 0;
	}

	/** the entry with this id (and slot, if given) */
	Map<String, Object> find(Object id, Object slot) {
		for (Map<String, Object> e : entries) {
			if (Game.str(e.get("id")).equals(Game.str(id)) && (slot == null || Game.str(e.get("slot")).equals(Game.str(slot)))) return e;
		}
		return null;
	}

	static Map<String, Object> entry(int id, int slot, String kind, Object owner, Object item, String level, String price, String forName) {
		Map<String, Object> e = new LinkedHashMap<>();
		e.put("id", id);
		e.put("slot", slot);
		e.put("kind", kind);
		e.put("owner", owner);
		e.put("item", item);
		e.put("level", Long.parseLong(level));
		e.put("price", Long.parseLong(price));
		e.put("for", forName);
		return e;
	}

	/** the market as the player sees it: others' listings for everyone or for them, others' buy requests, their own earnings */
	Map<String, List<String>> view(String me) {
		Map<String, List<String>> view = new LinkedHashMap<>();
		for (String kind : new String[]{"satilan", "aranan", "kazanc", "buykazanc"}) view.put(kind, new ArrayList<>());
		for (Map<String, Object> e : entries) {
			String kind = (String) e.get("kind");
			boolean mine = me.equals(e.get("owner"));
			if (kind.equals("kazanc") && mine) view.get(kind).add(e.get("id") + "#" + e.get("price"));
			else if (kind.equals("buykazanc") && mine) view.get(kind).add(e.get("id") + "#" + e.get("item") + "#" + e.get("level"));
			else if (!mine && (kind.equals("aranan") || kind.equals("satilan") && (e.get("for").equals("") || e.get("for").equals(me))))
				view.get(kind).add(String.join("#", Game.str(e.get("id")), Game.str(e.get("owner")), Game.str(e.get("item")), Game.str(e.get("level")), Game.str(e.get("price")), Game.str(e.get("slot"))));
		}
		return view;
	}
}

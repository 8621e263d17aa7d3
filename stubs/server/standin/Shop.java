package standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The item shop and Charon's trades, for the stand-in, from shop.json. With the start request "1" (which
 * Game answers; every bare "1", the ad reward's included, is taken that one way) it sends the shop's prices
 * ("fiyatlar") and leaves the request to the next handler. It takes {alinanitem, alinanitemsayisi} (n items:
 * chest counts, Trina, blessed scrolls in 20s, compound scrolls, mana potions), {itemname} (a weapon at +8 or
 * the flag at +10 in the first free slot) and {verilenitem, takasitem, coins} (the first given item at +6
 * traded for the wanted one at +6, for the price the player's server, ARES or DIEZ, lists for that trade): each
 * is charged its price in coins, refused (the state unchanged) when the coins or a slot are missing, and answered
 * with the changed state.
 * Its data file adds accounts whose state is the data file's newCharacter with their own fields over it.
 */
public class Shop implements GameServer.Handler {
	final GameServer server;
	final Map<String, Integer> prices, weapons;
	/** each server's trades, by server name */
	final Map<String, Map<String, Number>> trades;
	/** the inventory slot a stack lives in */
	static final Map<String, Integer> STACKS = Map.of("accessory", 33, "trina", 34, "bus", 35);

	@SuppressWarnings("unchecked")
	public Shop(GameServer server, File file) throws IOException {
		this.server = server;
		Map<String, Object> data = new ObjectMapper().readValue(file, Map.class);
		prices = (Map<String, Integer>) data.get("prices");
		weapons = (Map<String, Integer>) data.get("weapons");
		trades = (Map<String, Map<String, Number>>) data.get("trades");
		server.addCharacters((List<Map<String, Object>>) data.get("accounts"));
	}

	@Override
	public boolean handle(SocketIOClient client, Map<String, Object> request) {
		Account account = server.account(client);
		if ("1".equals(request.get(""))) {
			client.sendEvent("fiyatlar", prices);
			return false;
		}
		Map<String, Object> changed = new LinkedHashMap<>();
		if (request.containsKey("alinanitem") && request.containsKey("alinanitemsayisi")) {
			String item = (String) request.get("alinanitem");
			int n = Integer.parseInt((String) request.get("alinanitemsayisi"));
			Integer price = prices.get(item.endsWith("sayisi") ? item.replace("sayisi", "") : item.startsWith("manapot") ? item + "coins" : item);
			if (price != null && n > 0 && pay(account, (long) price * n, changed)) {
				Integer slot = STACKS.get(item);
				String key = slot == null ? item : "itemslot" + slot + "count";
				if (slot != null) changed.put("itemslot" + slot, item);
				changed.put(key, (int) Game.num(account.state.get(key)) + (item.equals("bus") ? 20 * n : n));
			}
		} else if (request.containsKey("itemname")) {
			String item = (String) request.get("itemname");
			int slot = freeSlot(account);
			if (weapons.containsKey(item) && slot > 0 && pay(account, prices.getOrDefault(item, prices.get("yakmalikitem")), changed)) {
				changed.put("itemslot" + slot, item);
				changed.put("itemslot" + slot + "count", weapons.get(item));
			}
		} else if (request.containsKey("takasitem")) {
			Object serverName = ((List<?>) server.data.get("servers")).get(server.players.get(client.getSessionId().toString()) - 1);
			Number price = trades.get(serverName).get(request.get("takasitem") + "<" + request.get("verilenitem"));
			for (int i = 1; i < 33 && price != null; i++) {
				if (request.get("verilenitem").equals(account.state.get("itemslot" + i)) && Game.num(account.state.get("itemslot" + i + "count")) == 6) {
					if (pay(account, price.longValue(), changed)) changed.put("itemslot" + i, request.get("takasitem"));
					break;
				}
			}
		} else {
			return false;
		}
		Game.sendState(account, changed);
		return true;
	}

	/** Takes the coins if the account has them. */
	static boolean pay(Account account, long coins, Map<String, Object> changed) {
		long have = Game.num(account.state.get("newkocoins"));
		if (have < coins) return false;
		changed.put("newkocoins", have - coins);
		return true;
	}

	/** the first empty inventory slot, or 0 */
	static int freeSlot(Account account) {
		for (int i = 1; i < 33; i++) {
			if (Game.num(account.state.get("itemslot" + i + "count")) == 0) return i;
		}
		return 0;
	}
}

package standin;

import com.corundumstudio.socketio.SocketIOClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Player trade, for the stand-in, which plays the other player's part. {TradestrCharID}: the trade request to a
 * character; its player accepts at once and puts its first inventory item up: "takas" {durum: "basla", isim, no},
 * then {durum: "item", taraf: "2", sira, item}. {slot} (an inventory slot) puts that item up on the player's side
 * (up to 9): {durum: "item", taraf: "1", sira, item "item#level"}; the shape {slot} is the taking of a monster's
 * drop as well: it is taken here only while the player trades. {takasonay}: the items change sides (each into the
 * first free slots), "durum" to both, then {durum: "bitti", sonuc}; {takasiptal}: nothing changes, {durum: "bitti", sonuc}.
 */
public class Trade implements GameServer.Handler {
	final GameServer server;
	/** the open trades, by the requesting account */
	final Map<Account, Open> open = new LinkedHashMap<>();
	int nextNo = 1;

	static class Open {
		Account partner;
		int no;
		final List<Integer> mine = new ArrayList<>(), theirs = new ArrayList<>();
	}

	public Trade(GameServer server) {
		this.server = server;
	}

	@Override
	public synchronized boolean handle(SocketIOClient client, Map<String, Object> request) {
		Account account = server.account(client);
		if (account == null) return false;
		Open trade = open.get(account);
		if (request.containsKey("TradestrCharID")) {
			Account partner = null;
			for (Account a : server.accounts.values()) if (request.get("TradestrCharID").equals(a.state.get("strKnightUser"))) partner = a;
			if (partner == null || partner == account) {
				Game.sendState(account, Map.of());
				return true;
			}
			trade = new Open();
			trade.partner = partner;
			trade.no = nextNo++;
			open.put(account, trade);
			client.sendEvent("takas", Map.of("durum", "basla", "isim", Game.str(request.get("TradestrCharID")), "no", String.valueOf(trade.no)));
			for (int i = 1; i < 33; i++) {
				if (Game.num(partner.state.get("itemslot" + i + "count")) > 0) {
					trade.theirs.add(i);
					client.sendEvent("takas", item("2", 1, partner, i));
					break;
				}
			}
		} else if (request.containsKey("slot") && request.size() == 1 && trade != null) {
			int slot = (int) Game.num(request.get("slot"));
			if (trade.mine.size() < 9 && !trade.mine.contains(slot) && Game.num(account.state.get("itemslot" + slot + "count")) > 0) {
				trade.mine.add(slot);
				client.sendEvent("takas", item("1", trade.mine.size(), account, slot));
			} else {
				Game.sendState(account, Map.of());
			}
		} else if ((request.containsKey("takasonay") || request.containsKey("takasiptal")) && trade != null) {
			open.remove(account);
			String result = "Trade iptal edildi.";
			if (request.containsKey("takasonay")) {
				Map<String, Object> mine = move(account, trade.mine, trade.partner, trade.theirs);
				Game.sendState(trade.partner, move(trade.partner, trade.theirs, account, trade.mine));
				Game.sendState(account, mine);
				result = "Trade tamamlandı.";
			}
			client.sendEvent("takas", Map.of("durum", "bitti", "sonuc", result));
		} else {
			return false;
		}
		return true;
	}

	static Map<String, Object> item(String side, int sira, Account owner, int slot) {
		return Map.of("durum", "item", "taraf", side, "sira", String.valueOf(sira),
				"item", owner.state.get("itemslot" + slot) + "#" + owner.state.get("itemslot" + slot + "count"));
	}

	/** the changes to a's state: its given slots emptied, b's given items into its first free slots */
	static Map<String, Object> move(Account a, List<Integer> given, Account b, List<Integer> taken) {
		Map<String, Object> s = new LinkedHashMap<>(a.state), changed = new LinkedHashMap<>();
		for (int slot : given) {
			changed.put("itemslot" + slot, "null");
			changed.put("itemslot" + slot + "count", 0);
		}
		s.putAll(changed);
		for (int slot : taken) {
			int free = Market.freeSlot(s);
			changed.put("itemslot" + free, b.state.get("itemslot" + slot));
			changed.put("itemslot" + free + "count", b.state.get("itemslot" + slot + "count"));
			s.putAll(changed);
		}
		return changed;
	}
}

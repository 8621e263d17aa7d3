package standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Power-Up Store, credits and the daily offer, for the stand-in, from store.json. With the start request "1"
 * (which Game answers) it sends the store's list ("pusListesi") and the account's next daily offer ("firsat":
 * "order#type#name#quantity#coins#credits", or "1" when all are taken) and leaves the request to the next handler.
 * A bare credit pack ("400" … "6400", the Google choice; the same shape as a monster id, which Fight takes when it
 * is no pack) starts a store purchase, which only the store completes: nothing changes. {cashname, token, orderid, time} adds the pack's credits, once an order; {epinkodu} an
 * E-PIN's credits (store.json's epin), once a code, and only for a code given at the stand-in's start (--epin): none ships.
 * {alinanitem, yeniisim, yeniclanisim} and {Action, InventorySlot, NewCharName|NewClanName}
 * buy a store item with credits (bonus credits first): its effect by its code, a new name when no one has it, a
 * new clan name for the clan leader's whole clan. {secilenjob} changes the job once a job change is bought.
 * {firsat, sira} takes the offer for its coins or credits. Refusals leave the state as it is; every answer is the
 * changed state.
 */
public class Store implements GameServer.Handler {
	final GameServer server;
	final List<Map<String, Object>> items, offers;
	final List<Integer> packs;
	/** the credits an E-PIN code gives */
	final int epin;
	/** orders, codes and account#offer already taken */
	final Set<String> used = ConcurrentHashMap.newKeySet();

	@SuppressWarnings("unchecked")
	public Store(GameServer server, File file) throws IOException {
		this.server = server;
		Map<String, Object> data = new ObjectMapper().readValue(file, Map.class);
		items = (List<Map<String, Object>>) data.get("items");
		offers = (List<Map<String, Object>>) data.get("offers");
		packs = (List<Integer>) data.get("packs");
		epin = (Integer) data.get("epin");
	}

	@Override
	public boolean handle(SocketIOClient client, Map<String, Object> request) {
		Account account = server.account(client);
		Object bare = request.get("");
		if ("1".equals(bare)) {
			client.sendEvent("pusListesi", items);
			client.sendEvent("firsat", offer(account));
			return false;
		}
		if (bare != null) return packs.stream().anyMatch(pack -> pack.toString().equals(bare));
		Map<String, Object> s = account.state, changed = new LinkedHashMap<>();
		if (request.containsKey("cashname")) {
			if (packs.contains(Integer.valueOf(request.get("cashname").toString())) && used.add("order " + request.get("orderid")))
				changed.put("magiccash", (int) Game.num(s.get("magiccash")) + Integer.parseInt(request.get("cashname").toString()));
		} else if (request.containsKey("epinkodu")) {
			if (server.epins.contains(request.get("epinkodu")) && used.add("code " + request.get("epinkodu")))
				changed.put("magiccash", (int) Game.num(s.get("magiccash")) + epin);
		} else if (request.containsKey("secilenjob")) {
			if (Game.num(s.get("jobdegistirme")) == 1) {
				changed.put("charjob", request.get("secilenjob"));
				changed.put("jobdegistirme", 0);
			}
		} else if (request.containsKey("firsat")) {
			for (Map<String, Object> o : offers) {
				if (!o.get("sira").equals(request.get("sira")) || !used.add(account.data.get("account") + "#" + o.get("sira"))) continue;
				long coins = ((Number) o.get("coins")).longValue();
				int adet = (Integer) o.get("adet");
				if (coins > 0 ? Shop.pay(account, coins, changed) : credits(account, (Integer) o.get("kredi"), changed)) {
					String item = (String) o.get("firsat");
					Integer slot = Shop.STACKS.get(item);
					String key = slot == null ? item : "itemslot" + slot + "count";
					if (slot != null) changed.put("itemslot" + slot, item);
					changed.put(key, (int) Game.num(s.get(key)) + adet);
				} else {
					used.remove(account.data.get("account") + "#" + o.get("sira"));
				}
			}
			client.sendEvent("firsat", offer(account));
		} else if (request.containsKey("alinanitem") && request.containsKey("yeniisim") || request.containsKey("Action")) {
			Map<String, Object> item = null;
			for (Map<String, Object> i : items) {
				if (i.get("code").equals(request.get("alinanitem")) || i.get("slot").equals(request.get("InventorySlot"))) item = i;
			}
			String name = (String) request.getOrDefault("NewCharName", request.get("yeniisim"));
			String clan = (String) request.getOrDefault("NewClanName", request.get("yeniclanisim"));
			boolean free = name == null || name.isEmpty() || server.accounts.values().stream().noneMatch(a -> name.equals(a.state.get("strKnightUser")));
			boolean leader = clan == null || clan.isEmpty() || Game.num(s.get("fame")) == 1;
			if (item != null && free && leader && credits(account, Integer.parseInt((String) item.get("price")), changed)) {
				String code = (String) item.get("code");
				if (name != null && !name.isEmpty()) changed.put("strKnightUser", name);
				if (clan != null && !clan.isEmpty()) {
					for (Account a : server.accounts.values()) {
						if (a != account && Game.num(s.get("clanid")) > 0 && Game.num(a.state.get("clanid")) == Game.num(s.get("clanid"))) Game.sendState(a, Map.of("clanname", clan));
					}
					changed.put("clanname", clan);
				}
				if (code.startsWith("premium")) {
					changed.put("premiumtipi", Integer.parseInt(code.substring(7)));
					changed.put("premiumbitis", 30);
				} else if (code.startsWith("pathos") || code.startsWith("valkyrie")) {
					changed.put(code + "bitis", 30);
				} else if (code.equals("goldenmattock")) {
					changed.put("goldenmattock", 50000);
				} else if (code.startsWith("goldenmattock")) {
					changed.put("goldenmattock", (int) Game.num(s.get("goldenmattock")) + 10000);
				} else if (code.equals("goldbar")) {
					changed.put("newkocoins", Game.num(changed.getOrDefault("newkocoins", s.get("newkocoins"))) + 100000000L);
				} else if (code.equals("jobchange")) {
					changed.put("jobdegistirme", 1);
				}
			}
		} else {
			return false;
		}
		Game.sendState(account, changed);
		return true;
	}

	/** Takes the credits, bonus credits first, if the account has them. */
	static boolean credits(Account account, int credits, Map<String, Object> changed) {
		int bonus = (int) Game.num(account.state.get("bonuscash")), cash = (int) Game.num(account.state.get("magiccash"));
		if (bonus + cash < credits) return false;
		changed.put("bonuscash", Math.max(0, bonus - credits));
		changed.put("magiccash", cash - Math.max(0, credits - bonus));
		return true;
	}

	/** the account's next offer not yet taken, or "1" */
	String offer(Account account) {
		for (Map<String, Object> o : offers) {
			if (account == null || used.contains(account.data.get("account") + "#" + o.get("sira"))) continue;
			return String.join("#", o.get("sira").toString(), o.get("firsat").toString(), o.get("name").toString(),
					o.get("adet").toString(), o.get("coins").toString(), o.get("kredi").toString());
		}
		return "1";
	}
}

package standin;

import com.corundumstudio.socketio.SocketIOClient;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's login part on the game socket: log in, connect a character, register and confirm,
 * reset a password, create a character, kick the one playing an account. Requests are told apart by
 * their payload fields:
 * {account,password,androidid} log in → loginStatus; {account,password,androidid,firebaseid,mac,device}
 * connect → connectStatus; {account,password} kick the other player of the account (oyundanCik why 1 to
 * it); {account,password,charid,job} → createNewCharacter; {info} → resetPasswordStatus; {code} →
 * resetPasswordConfirmStatus; {accountid,password,androidid,model,email} → registerStatus;
 * {accountid,password,code} → acceptAccount.
 * The client sends the same shape to connect after a login and after creating a character: both are
 * one request here, "connect the account's character", allowed within 60 s of this client's last
 * login or character creation for that account.
 * Mail the real server would send (codes, new passwords) is printed as "mail ADDRESS TEXT".
 * Account fields in the data file: account, password, email, banned/suspended (reason), review (true:
 * under review), code (confirmation code still pending), state (the character, under the names the
 * client stores it in its preferences; no strKnightUser: no character yet). The data file's
 * newCharacter is the state a new character starts with, mailAdresleri the mail domains allowed.
 */
public class Accounts implements GameServer.Handler {
	final GameServer server;
	/** account and time of each client's last login or character creation, by session */
	final Map<UUID, Object[]> logins = new ConcurrentHashMap<>();
	/** account and code of each client's password reset, by session */
	final Map<UUID, Object[]> resets = new ConcurrentHashMap<>();
	static final String NAME = "[A-Za-z0-9_]+";
	/** connectStatus fields read into preferences under another name (days: sent in seconds) */
	static final String[][] FIELDS = { { "cash", "magiccash" }, { "bonuscash" }, { "strCharID", "strKnightUser" },
			{ "job", "charjob" }, { "authority" }, { "iexp", "expim" }, { "imaxexp" }, { "tlevel", "levelim" }, { "clanid" },
			{ "clanname" }, { "fame" }, { "tp" }, { "king" }, { "maxmana" }, { "currentmana" }, { "currenthp" }, { "maxhp" },
			{ "premiumtipi" }, { "premiumbitis2", "premiumbitis" }, { "vipkeybitis" }, { "deathlessbitis2", "deathlessbitis" },
			{ "merchantscrollbitis" }, { "premiumbitistarihi" }, { "goldenmattockbitis2", "goldenmattockbitis", "days" },
			{ "mutebitis", "mutebitistarihi" }, { "valkyrietopbitis", "valkyrietopbitis", "days" },
			{ "valkyriehelmetbitis", "valkyriehelmetbitis", "days" }, { "pathosleftbitis", "pathosleftbitis", "days" },
			{ "pathosrightbitis", "pathosrightbitis", "days" }, { "attackscrollbitis2", "attackscrollsure" },
			{ "expscrollbitis2", "expscrollsure" } };

	public Accounts(GameServer server) {
		this.server = server;
		server.game.addDisconnectListener(client -> {
			for (Account account : server.accounts.values()) if (client.equals(account.client)) account.client = null;
		});
	}

	@Override
	public boolean handle(SocketIOClient client, Map<String, Object> r) {
		Set<String> keys = r.keySet();
		if (keys.equals(Set.of("account", "password", "androidid"))) login(client, r);
		else if (keys.equals(Set.of("account", "password", "androidid", "firebaseid", "mac", "device"))) connect(client, r);
		else if (keys.equals(Set.of("account", "password"))) kick(client, r);
		else if (keys.equals(Set.of("account", "password", "charid", "job"))) create(client, r);
		else if (keys.equals(Set.of("info"))) reset(client, r);
		else if (keys.equals(Set.of("code"))) resetConfirm(client, r);
		else if (keys.equals(Set.of("accountid", "password", "androidid", "model", "email"))) register(client, r);
		else if (keys.equals(Set.of("accountid", "password", "code"))) accept(client, r);
		else return false;
		return true;
	}

	static Map<String, Object> reply(Object... pairs) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], String.valueOf(pairs[i + 1]));
		return m;
	}

	/** the account with this name and password, or null */
	Account account(Object name, Object password) {
		Account a = server.accounts.get(String.valueOf(name));
		return a != null && a.data.get("password").equals(password) ? a : null;
	}

	/** whether another live client plays the account */
	static boolean playedElsewhere(Account a, SocketIOClient client) {
		return a.client != null && a.client.isChannelOpen() && !a.client.equals(client);
	}

	void login(SocketIOClient client, Map<String, Object> r) {
		Account a = server.accounts.get(String.valueOf(r.get("account")));
		String giris;
		Object why = null;
		if (a == null) giris = "0";
		else if (!a.data.get("password").equals(r.get("password"))) giris = "4";
		else if (a.data.get("banned") != null) { giris = "3"; why = a.data.get("banned"); }
		else if (a.data.get("suspended") != null) { giris = "5"; why = a.data.get("suspended"); }
		else if (a.data.get("code") != null) {
			// the code goes out again unless it went out within the last minute
			long sent = ((Number) a.data.getOrDefault("codeSent", 0L)).longValue();
			giris = System.currentTimeMillis() - sent < 60000 ? "2" : "6";
			if (giris.equals("6")) mail(a, a.data.get("code"));
		}
		else if (playedElsewhere(a, client)) giris = "11";
		else { giris = "1"; logins.put(client.getSessionId(), new Object[] { a, System.currentTimeMillis() }); }
		Map<String, Object> m = reply("giris", giris);
		if (why != null) m.put("sebep", why);
		if (giris.equals("6")) m.put("email", a.data.get("email"));
		client.sendEvent("loginStatus", m);
	}

	void mail(Account a, Object text) {
		a.data.put("codeSent", System.currentTimeMillis());
		System.out.println("mail " + a.data.get("email") + " " + text);
	}

	static String code(GameServer server) {
		return String.valueOf(100000 + server.random.nextInt(900000));
	}

	void connect(SocketIOClient client, Map<String, Object> r) {
		Account a = account(r.get("account"), r.get("password"));
		Object[] login = logins.get(client.getSessionId());
		String status;
		if (a == null) status = "3";
		else if (a.data.get("banned") != null) status = "8";
		else if (playedElsewhere(a, client)) status = "5";
		else if (login == null || login[0] != a || System.currentTimeMillis() - (Long) login[1] > 60000) status = "9";
		else if (a.data.get("review") == Boolean.TRUE) status = "7";
		else if (a.state.get("strKnightUser") == null) status = "6";
		else {
			try {
				Map<String, Object> m = state(a);
				a.client = client;
				client.sendEvent("connectStatus", m);
				return;
			} catch (IllegalStateException e) {
				System.out.println("state of " + a.data.get("account") + " lacks " + e.getMessage());
				status = "2";
			}
		}
		client.sendEvent("connectStatus", reply("serverdurum", status));
	}

	/** connectStatus 1: every field the client reads, from the account's state */
	static Map<String, Object> state(Account a) {
		Map<String, Object> s = a.state;
		Map<String, Object> m = reply("serverdurum", "1", "accountid", a.data.get("account"));
		for (int i = 1; i <= 150; i++) {
			Object item = s.get("innslot" + i);
			if (item != null && !item.equals("null")) {
				m.put("innslot" + i, String.valueOf(item));
				m.put("innslot" + i + "count", String.valueOf(s.getOrDefault("innslot" + i + "count", 1)));
			}
		}
		for (String slot : new String[] { "itemslot35", "inventoryslot14" }) {
			String name = slot.replaceAll("\\d", "");
			for (int i = 1; i <= Integer.parseInt(slot.substring(name.length())); i++) {
				m.put(name + i, String.valueOf(s.getOrDefault(name + i, "null")));
				m.put(name + i + "count", String.valueOf(s.getOrDefault(name + i + "count", 0)));
			}
		}
		java.util.Set<String> stored = new java.util.HashSet<>(List.of("strKnightAccount", "expscrollorani"));
		for (String[] f : FIELDS) {
			String pref = f.length > 1 ? f[1] : f[0];
			stored.add(pref);
			Object v = s.get(pref);
			if (v == null) throw new IllegalStateException(pref);
			if (f.length > 2 && ((Number) v).intValue() != -1) v = ((Number) v).longValue() * 86400;
			m.put(f[0], String.valueOf(v));
		}
		if (((Number) s.get("expscrollsure")).intValue() > 0) {
			if (!s.containsKey("expscrollorani")) throw new IllegalStateException("expscrollorani");
			m.put("expscrollorani", String.valueOf(s.get("expscrollorani")));
		}
		int n = 0;
		for (Map.Entry<String, Object> e : s.entrySet()) {
			if (stored.contains(e.getKey()) || e.getKey().matches("(inn|item|inventory)slot\\d+(count)?")) continue;
			n++;
			m.put("other" + n, e.getKey());
			m.put("other" + n + "count", String.valueOf(e.getValue()));
		}
		m.put("sira", String.valueOf(n));
		return m;
	}

	void kick(SocketIOClient client, Map<String, Object> r) {
		Account a = account(r.get("account"), r.get("password"));
		if (a != null && playedElsewhere(a, client)) {
			SocketIOClient other = a.client;
			a.client = null;
			other.sendEvent("oyundanCik", reply("why", "1"));
			other.disconnect();
		}
	}

	@SuppressWarnings("unchecked")
	void create(SocketIOClient client, Map<String, Object> r) {
		Account a = account(r.get("account"), r.get("password"));
		String name = String.valueOf(r.get("charid"));
		int job = r.get("job") instanceof Number ? ((Number) r.get("job")).intValue() : 0;
		String sonuc;
		if (a == null) sonuc = "5";
		else if (a.state.get("strKnightUser") != null) sonuc = "4";
		else if (name.length() > 21) sonuc = "6";
		else if (name.length() < 3 || !name.matches(NAME)) sonuc = "3";
		else if (job < 1 || job > 4) sonuc = "7";
		else if (server.accounts.values().stream().anyMatch(o -> name.equalsIgnoreCase(String.valueOf(o.state.get("strKnightUser"))))) sonuc = "2";
		else {
			sonuc = "1";
			a.state.putAll((Map<String, Object>) server.data.get("newCharacter"));
			a.state.put("strKnightUser", name);
			a.state.put("charjob", job);
			logins.put(client.getSessionId(), new Object[] { a, System.currentTimeMillis() });
		}
		client.sendEvent("createNewCharacter", sonuc.equals("1") ? reply("sonuc", sonuc, "charid", name) : reply("sonuc", sonuc));
	}

	void reset(SocketIOClient client, Map<String, Object> r) {
		String info = String.valueOf(r.get("info"));
		Account a = server.accounts.get(info);
		for (Account o : server.accounts.values()) if (a == null && info.equalsIgnoreCase(String.valueOf(o.data.get("email")))) a = o;
		if (a != null) {
			String code = code(server);
			resets.put(client.getSessionId(), new Object[] { a, code });
			mail(a, code);
		}
		client.sendEvent("resetPasswordStatus", reply("sonuc", a == null ? "2" : "1"));
	}

	void resetConfirm(SocketIOClient client, Map<String, Object> r) {
		Object[] reset = resets.get(client.getSessionId());
		boolean right = reset != null && reset[1].equals(r.get("code"));
		if (right) {
			resets.remove(client.getSessionId());
			Account a = (Account) reset[0];
			String password = code(server) + "ab";
			a.data.put("password", password);
			mail(a, password);
		}
		client.sendEvent("resetPasswordConfirmStatus", reply("sonuc", right ? "1" : "2"));
	}

	@SuppressWarnings("unchecked")
	void register(SocketIOClient client, Map<String, Object> r) {
		String id = String.valueOf(r.get("accountid")), email = String.valueOf(r.get("email"));
		List<String> allowed = (List<String>) server.data.get("mailAdresleri");
		String sonuc;
		if (id.length() < 3) sonuc = "8";
		else if (!id.matches(NAME)) sonuc = "2";
		else if (String.valueOf(r.get("password")).length() < 6) sonuc = "3";
		else if (!email.matches("[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+")) sonuc = "1";
		else if (!allowed.contains(email.substring(email.indexOf('@') + 1).toLowerCase())) sonuc = "9";
		else if (server.accounts.keySet().stream().anyMatch(id::equalsIgnoreCase)) sonuc = "6";
		else if (server.accounts.values().stream().anyMatch(o -> email.equalsIgnoreCase(String.valueOf(o.data.get("email"))))) sonuc = "5";
		else {
			sonuc = "7";
			Account a = new Account(Map.of("account", id, "password", r.get("password"), "email", email, "code", code(server)));
			server.accounts.put(id, a);
			mail(a, a.data.get("code"));
		}
		Map<String, Object> m = reply("sonuc", sonuc);
		if (sonuc.equals("9")) m.put("mailAdresleri", allowed);
		client.sendEvent("registerStatus", m);
	}

	void accept(SocketIOClient client, Map<String, Object> r) {
		Account a = account(r.get("accountid"), r.get("password"));
		boolean right = a != null && a.data.get("code") != null && a.data.get("code").equals(r.get("code"));
		if (right) a.data.remove("code");
		client.sendEvent("acceptAccount", reply("sonuc", right ? "1" : "2"));
	}
}

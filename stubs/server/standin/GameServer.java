package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketConfig;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's login and game servers (not the real servers), on 127.0.0.1.
 * The login socket listens on the given port, the game socket on the next one. The client sends every
 * request under one hidden event name, so requests are told apart by the fields of their payload: each
 * {@link Handler} in {@link #handlers} takes the requests whose fields it knows.
 * On SIGTERM it tells its clients it is closing (oyundanCik why 2). No E-PIN code ships with it: each --epin CODE
 * given at its start is one the store takes (see {@link Store}).
 * Usage: GameServer [--port N] [--data FILE] [--yeniSurum] [--oyunDurumu TEXT] [--epin CODE]…
 */
public class GameServer {
	public final Map<String, Object> data;
	public final boolean newVersion;
	public final String gameStatus;
	/** the E-PIN codes given at the start */
	public final Set<String> epins;
	/** MAC address each login-socket client reported, by session */
	public final Map<String, String> macs = new ConcurrentHashMap<>();
	public final SecureRandom random = new SecureRandom();
	public final SocketIOServer login;
	public final SocketIOServer game;
	public final int gamePort;
	/** keys handed out with serverInfo, and the server id each is for */
	public final Map<String, Integer> keys = new ConcurrentHashMap<>();
	/** server id of each game-socket client, by session */
	public final Map<String, Integer> players = new ConcurrentHashMap<>();
	/** accounts by account name */
	public final Map<String, Account> accounts = new ConcurrentHashMap<>();
	/** the game socket's request handlers, asked in turn */
	public final List<Handler> handlers = new ArrayList<>();

	/** Takes a game-socket request whose fields it knows, answers it and says so. */
	public interface Handler {
		boolean handle(SocketIOClient client, Map<String, Object> request);
	}

	@SuppressWarnings("unchecked")
	public GameServer(int port, File dataFile, boolean newVersion, String gameStatus, Set<String> epins) throws IOException {
		this.data = new ObjectMapper().readValue(dataFile, Map.class);
		for (Map<String, Object> account : (List<Map<String, Object>>) data.getOrDefault("accounts", List.of())) {
			accounts.put(String.valueOf(account.get("account")), new Account(account));
		}
		this.newVersion = newVersion;
		this.gameStatus = gameStatus;
		this.epins = epins;
		login = server(port);
		login.addConnectListener(this::onLoginConnect);
		login.addDisconnectListener(client -> macs.remove(client.getSessionId().toString()));
		login.addEventListener("", Map.class, (client, request, ack) -> onLoginRequest(client, request));
		gamePort = port + 1;
		game = server(gamePort);
		game.addConnectListener(this::onGameConnect);
		game.addDisconnectListener(client -> players.remove(client.getSessionId().toString()));
		// a bare payload (the start request "1") comes to the handlers as {"": payload}
		game.addEventListener("", Object.class, (client, request, ack) -> onGameRequest(client, request instanceof Map ? (Map<?, ?>) request : Map.of("", request)));
		handlers.add(new Accounts(this));
		handlers.add(new Shop(this, new File(dataFile.getAbsoluteFile().getParentFile(), "shop.json")));
		handlers.add(new Store(this, new File(dataFile.getAbsoluteFile().getParentFile(), "store.json")));
		handlers.add(new Game(this, new File(dataFile.getAbsoluteFile().getParentFile(), "items.json")));
		handlers.add(new Inventory(this, dataFile.getAbsoluteFile().getParentFile()));
		handlers.add(new Social(this, new File(dataFile.getAbsoluteFile().getParentFile(), "social.json")));
		handlers.add(new Market(this, new File(dataFile.getAbsoluteFile().getParentFile(), "market.json")));
		handlers.add(new LuckCards(this, new File(dataFile.getAbsoluteFile().getParentFile(), "sanskarti.json")));
		handlers.add(new Trade(this));
		handlers.add(new Fight(this, new File(dataFile.getAbsoluteFile().getParentFile(), "fight.json")));
	}

	static SocketIOServer server(int port) {
		Configuration config = new Configuration();
		config.setHostname("127.0.0.1");
		config.setPort(port);
		SocketConfig socketConfig = new SocketConfig();
		socketConfig.setReuseAddress(true);
		config.setSocketConfig(socketConfig);
		return new SocketIOServer(config);
	}

	void onLoginConnect(SocketIOClient client) {
		if (gameStatus != null) {
			client.sendEvent("oyunDurumu", gameStatus);
			return;
		}
		if (newVersion) {
			client.sendEvent("yeniSurum");
			return;
		}
		List<?> servers = (List<?>) data.get("servers");
		Map<String, Object> reply = new LinkedHashMap<>();
		// the client takes the salt before the '#' and the key after it, less its last character
		reply.put("key", token() + "#" + token() + "=");
		reply.put("salt", token() + "#");
		reply.put("notice1", data.get("notice1"));
		reply.put("notice2", data.get("notice2"));
		reply.put("aresCount", String.valueOf(players(1)));
		reply.put("diezCount", String.valueOf(players(2)));
		reply.put("", data.get("duyurubekleme"));
		reply.put("server1Adi", servers.get(0));
		reply.put("server2Adi", servers.get(1));
		reply.put("sunucuSaati", String.valueOf(System.currentTimeMillis()));
		client.sendEvent("baglan", reply);
	}

	void onLoginRequest(SocketIOClient client, Map<?, ?> request) {
		if (request.containsKey("mac")) {
			macs.put(client.getSessionId().toString(), String.valueOf(request.get("mac")));
			System.out.println("mac " + request.get("mac"));
		} else if (request.containsKey("serverID")) {
			int serverId = ((Number) request.get("serverID")).intValue();
			String key = token();
			keys.put(key, serverId);
			Map<String, Object> reply = new LinkedHashMap<>();
			reply.put("seckey", key);
			reply.put("address", "http://127.0.0.1:" + gamePort);
			client.sendEvent("serverInfo", reply);
		}
	}

	/** A game-socket client must bring a key handed out with serverInfo. */
	void onGameConnect(SocketIOClient client) {
		Integer serverId = keys.get(String.valueOf(client.getHandshakeData().getSingleUrlParam("seckey")));
		if (serverId == null) {
			client.disconnect();
			return;
		}
		players.put(client.getSessionId().toString(), serverId);
	}

	@SuppressWarnings("unchecked")
	void onGameRequest(SocketIOClient client, Map<?, ?> request) {
		for (Handler handler : handlers) {
			try {
				if (handler.handle(client, (Map<String, Object>) request)) {
					System.out.println("request " + new java.util.TreeSet<>(request.keySet()));
					return;
				}
			} catch (RuntimeException e) {
				System.out.println("failed request " + request.keySet() + ": " + e);
				return;
			}
		}
		System.out.println("unknown request " + request.keySet());
	}

	/** Adds a data file's accounts, each with the data file's newCharacter state and its own fields over it. */
	@SuppressWarnings("unchecked")
	void addCharacters(List<Map<String, Object>> list) {
		for (Map<String, Object> account : list) {
			Map<String, Object> state = new HashMap<>((Map<String, Object>) data.getOrDefault("newCharacter", Map.of()));
			state.putAll((Map<String, Object>) account.get("state"));
			account.put("state", state);
			accounts.put((String) account.get("account"), new Account(account));
		}
	}

	/** the account the game-socket client plays, or null */
	public Account account(SocketIOClient client) {
		for (Account account : accounts.values()) {
			if (client.equals(account.client)) return account;
		}
		return null;
	}

	/** players on the game server with this id */
	int players(int serverId) {
		int n = 0;
		for (int id : players.values()) if (id == serverId) n++;
		return n;
	}

	String token() {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 16; i++) s.append(Character.forDigit(random.nextInt(36), 36));
		return s.toString();
	}

	/** Tells every client on both sockets that the server is closing (oyundanCik why 2), then stops. */
	public void close() throws InterruptedException {
		login.getBroadcastOperations().sendEvent("oyundanCik", Map.of("why", "2"));
		game.getBroadcastOperations().sendEvent("oyundanCik", Map.of("why", "2"));
		Thread.sleep(300);
		login.stop();
		game.stop();
	}

	public void start() {
		login.start();
		game.start();
	}

	public static void main(String[] args) throws IOException {
		int port = 7521;
		File dataFile = new File("stubs/server/data.json");
		boolean newVersion = false;
		String gameStatus = null;
		Set<String> epins = new HashSet<>();
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "--port": port = Integer.parseInt(args[++i]); break;
				case "--data": dataFile = new File(args[++i]); break;
				case "--yeniSurum": newVersion = true; break;
				case "--oyunDurumu": gameStatus = args[++i]; break;
				case "--epin": epins.add(args[++i]); break;
				default: throw new IllegalArgumentException(args[i]);
			}
		}
		GameServer server = new GameServer(port, dataFile, newVersion, gameStatus, epins);
		try {
			server.start();
			Runtime.getRuntime().addShutdownHook(new Thread(() -> {
				try {
					server.close();
				} catch (InterruptedException e) {
					// stopping anyway
				}
			}));
		} catch (Exception e) {
			// e.g. the port is taken
			e.printStackTrace();
			System.exit(1);
		}
		System.out.println("ready on " + port);
	}
}

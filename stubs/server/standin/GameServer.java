package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketConfig;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's login and game servers (not the real servers), on 127.0.0.1.
 * The login socket listens on the given port, the game socket on the next one. The client sends every
 * request under one hidden event name, so requests are told apart by the fields of their payload.
 * Usage: GameServer [--port N] [--data FILE] [--yeniSurum] [--oyunDurumu TEXT]
 */
public class GameServer {
	public final Map<String, Object> data;
	public final boolean newVersion;
	public final String gameStatus;
	/** MAC address each login-socket client reported, by session */
	public final Map<String, String> macs = new ConcurrentHashMap<>();
	public final SecureRandom random = new SecureRandom();
	public final SocketIOServer login;

	@SuppressWarnings("unchecked")
	public GameServer(int port, File dataFile, boolean newVersion, String gameStatus) throws IOException {
		this.data = new ObjectMapper().readValue(dataFile, Map.class);
		this.newVersion = newVersion;
		this.gameStatus = gameStatus;
		login = server(port);
		login.addConnectListener(this::onLoginConnect);
		login.addDisconnectListener(client -> macs.remove(client.getSessionId().toString()));
		login.addEventListener("", Map.class, (client, request, ack) -> onLoginRequest(client, request));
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
		}
	}

	/** players on the game server with this id */
	int players(int serverId) {
		return 0;
	}

	String token() {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 16; i++) s.append(Character.forDigit(random.nextInt(36), 36));
		return s.toString();
	}

	public void start() {
		login.start();
	}

	public void stop() {
		login.stop();
	}

	public static void main(String[] args) throws IOException {
		int port = 7521;
		File dataFile = new File("stubs/server/data.json");
		boolean newVersion = false;
		String gameStatus = null;
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "--port": port = Integer.parseInt(args[++i]); break;
				case "--data": dataFile = new File(args[++i]); break;
				case "--yeniSurum": newVersion = true; break;
				case "--oyunDurumu": gameStatus = args[++i]; break;
				default: throw new IllegalArgumentException(args[i]);
			}
		}
		GameServer server = new GameServer(port, dataFile, newVersion, gameStatus);
		try {
			server.start();
		} catch (RuntimeException e) {
			e.printStackTrace();
			System.exit(1);
		}
		System.out.println("ready on " + port);
	}
}

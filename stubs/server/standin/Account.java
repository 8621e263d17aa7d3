package standin;

import com.corundumstudio.socketio.SocketIOClient;

import java.util.LinkedHashMap;
import java.util.Map;

/** One account the stand-in keeps in memory, starting from its data file. */
public class Account {
	/** the account's own fields: account, password, email, … */
	public final Map<String, Object> data;
	/** the character's state, under the names the client stores it in its preferences */
	public final Map<String, Object> state;
	/** the game-socket client playing it, or null */
	public volatile SocketIOClient client;

	@SuppressWarnings("unchecked")
	public Account(Map<String, Object> data) {
		this.data = new LinkedHashMap<>(data);
		Object state = this.data.remove("state");
		this.state = new LinkedHashMap<>(state == null ? Map.of() : (Map<String, Object>) state);
	}
}

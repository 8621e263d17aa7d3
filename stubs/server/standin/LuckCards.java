package standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Luck cards, for the stand-in. {sira} (the card picked, 1..4) spends one of the player's cards (sanskartisayisi)
 * and wins an item, drawn from sanskarti.json's prizes, into the first free inventory slot. The answer: "durum" with
 * the changes, then "sanskarti" {sira, kartlar: the four cards' "item#level" joined by ',', the picked card's the
 * won item}. Without a card or a free slot nothing is won; "durum" alone answers.
 */
public class LuckCards implements GameServer.Handler {
	final GameServer server;
	final List<String> prizes;

	@SuppressWarnings("unchecked")
	public LuckCards(GameServer server, File file) throws IOException {
		this.server = server;
		prizes = (List<String>) new ObjectMapper().readValue(file, Map.class).get("oduller");
	}

	@Override
	public boolean handle(SocketIOClient client, Map<String, Object> request) {
		Account account = server.account(client);
		if (account == null || !request.containsKey("sira") || request.size() != 1) return false;
		int sira = (int) Game.num(request.get("sira")), free = Market.freeSlot(account.state);
		long cards = Game.num(account.state.get("sanskartisayisi"));
		Map<String, Object> changed = new LinkedHashMap<>();
		if (cards < 1 || free == 0 || sira < 1 || sira > 4) {
			Game.sendState(account, changed);
			return true;
		}
		List<String> deal = new ArrayList<>(prizes);
		Collections.shuffle(deal, server.random);
		String[] won = deal.get(sira - 1).split("#");
		changed.put("sanskartisayisi", cards - 1);
		changed.put("itemslot" + free, won[0]);
		changed.put("itemslot" + free + "count", Integer.parseInt(won[1]));
		Game.sendState(account, changed);
		client.sendEvent("sanskarti", Map.of("sira", String.valueOf(sira), "kartlar", String.join(",", deal.subList(0, 4))));
		return true;
	}
}

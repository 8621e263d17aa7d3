package standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Zones, monsters, skill hits and drops, for the stand-in, from fight.json and Game's skill table. Requests:
 * {ZoneID} (the gate's "Git" and requestZoneData send the same shape; both enter the zone and get its monsters) →
 * "bolge"; a bare string other than "1" (monstersecsaldir's monster id; "1" is Game's, the credit packs are Store's,
 * so no monster id is one of them) → "canavar", the monster picked; {monsterid, skill} → "canavar" with the damage, and on a kill the experience and the drops, after "durum"
 * with mana, hit points and experience; {slot} (dropitemal) → "durum" with the inventory slot the drop went to.
 * A refusal is a "mesaj" in the reply.
 */
public class Fight implements GameServer.Handler {
	final GameServer server;
	final Map<String, Map<String, Object>> zones, monsters;
	/** the zone each account is in */
	final Map<Account, String> zoneOf = new ConcurrentHashMap<>();
	/** the monster each account fights: its id and hit points, and its drops once dead */
	final Map<Account, Foe> foes = new ConcurrentHashMap<>();

	static class Foe {
		final String id;
		int hp;
		final List<String> drops = new ArrayList<>();

		Foe(String id, int hp) {
			this.id = id;
			this.hp = hp;
		}
	}

	@SuppressWarnings("unchecked")
	public Fight(GameServer server, File file) throws IOException {
		this.server = server;
		Map<String, Map<String, Map<String, Object>>> data = new ObjectMapper().readValue(file, Map.class);
		zones = data.get("zones");
		monsters = data.get("monsters");
	}

	static int num(Object o) {
		return o == null ? 0 : Integer.parseInt(o.toString());
	}

	@Override
	public boolean handle(SocketIOClient client, Map<String, Object> request) {
		Account account = server.account(client);
		if (account == null) return false;
		Map<String, Object> state = account.state;
		Map<String, Object> reply = new LinkedHashMap<>();
		if (request.keySet().equals(java.util.Set.of("ZoneID"))) {
			String id = request.get("ZoneID").toString();
			Map<String, Object> zone = zones.get(id);
			if (zone == null) reply.put("mesaj", "Bölge bulunamadı.");
			else if (num(state.get("levelim")) < num(zone.get("level")))
				reply.put("mesaj", "Bu bölgeye girmek için en az " + zone.get("level") + " level olmalısın.");
			else {
				zoneOf.put(account, id);
				Map<String, String> list = new LinkedHashMap<>();
				for (Object monsterId : (List<?>) zone.get("monsters")) {
					Map<String, Object> m = monsters.get(monsterId.toString());
					list.put(monsterId.toString(), m.get("level") + "#" + m.get("name") + "#" + m.get("hp") + "#monster_" + m.get("kind"));
				}
				reply.put("ZoneID", id);
				reply.put("ad", zone.get("name"));
				reply.put("canavarlar", list);
			}
			client.sendEvent("bolge", reply);
		} else if (request.keySet().equals(java.util.Set.of("")) && !"1".equals(request.get(""))) {
			String id = request.get("").toString();
			String zone = zoneOf.get(account);
			Map<String, Object> m = monsters.get(id);
			if (m == null || zone == null || !((List<?>) zones.get(zone).get("monsters")).contains(id)) {
				reply.put("mesaj", "Bu canavar bu bölgede yok.");
			} else {
				foes.put(account, new Foe(id, num(m.get("hp"))));
				monster(reply, id, num(m.get("hp")));
			}
			client.sendEvent("canavar", reply);
		} else if (request.keySet().equals(java.util.Set.of("monsterid", "skill"))) {
			hit(account, request, reply);
			client.sendEvent("canavar", reply);
		} else if (request.keySet().equals(java.util.Set.of("slot"))) {
			Foe foe = foes.get(account);
			int drop = num(request.get("slot"));
			String item = foe == null || drop >= foe.drops.size() ? null : foe.drops.set(drop, null);
			int free = 1;
			while (free <= 32 && num(state.get("itemslot" + free + "count")) != 0) free++;
			if (item == null || free > 32) {
				if (item != null) foe.drops.set(drop, item);
				reply.put("mesaj", item == null ? "Bu item artık yerde değil." : "Inventory'inde yer yok.");
				client.sendEvent("canavar", reply);
				Game.sendState(account, Map.of());
			} else {
				Game.sendState(account, Map.of("itemslot" + free, item, "itemslot" + free + "count", 1));
			}
		} else {
			return false;
		}
		return true;
	}

	void monster(Map<String, Object> reply, String id, int hp) {
		Map<String, Object> m = monsters.get(id);
		reply.put("id", id);
		reply.put("ad", m.get("name"));
		reply.put("tur", m.get("kind"));
		reply.put("hp", hp);
		reply.put("maxhp", m.get("hp"));
	}

	/** A skill on the account's monster: the skill record is name # power # cooldown # mana # level */
	void hit(Account account, Map<String, Object> request, Map<String, Object> reply) {
		Map<String, Object> state = account.state;
		Foe foe = foes.get(account);
		String skill = null;
		for (GameServer.Handler handler : server.handlers) {
			if (handler instanceof Game) skill = ((Game) handler).skills.get("skill_" + state.get("charjob") + "_" + request.get("skill"));
		}
		if (foe == null || foe.hp == 0 || !foe.id.equals(request.get("monsterid"))) {
			reply.put("mesaj", "Aktif canavar yok.");
			return;
		}
		int level = num(state.get("levelim")), mana = num(state.get("currentmana"));
		String[] s = skill == null ? null : skill.split("#");
		if (s == null || level < num(s[4])) {
			reply.put("mesaj", "Bu skilli kullanamazsın.");
			return;
		}
		if (mana < num(s[3])) {
			reply.put("mesaj", "Yetersiz mana.");
			return;
		}
		Map<String, Object> m = monsters.get(foe.id);
		int damage = Math.min(foe.hp, num(s[1]) * (level + 10));
		foe.hp -= damage;
		Map<String, Object> changed = new LinkedHashMap<>();
		changed.put("currentmana", mana - num(s[3]));
		String text = m.get("name") + " canavarına " + damage + " hasar verdin.";
		if (foe.hp > 0) {
			// the monster strikes back
			int hp = Math.max(0, num(state.get("currenthp")) - 2 * num(m.get("level")));
			changed.put("currenthp", hp);
			text += " " + m.get("name") + " sana " + (num(state.get("currenthp")) - hp) + " hasar verdi.";
		} else {
			int exp = num(m.get("exp")), expim = num(state.get("expim")) + exp, max = num(state.getOrDefault("imaxexp", 1000));
			// a level takes imaxexp experience points
			for (; expim >= max; level++) expim -= max;
			changed.put("expim", expim);
			changed.put("levelim", level);
			changed.put("tp", num(state.get("tp")) + exp);
			text += " " + m.get("name") + " öldü: " + exp + " tecrübe puanı kazandın.";
			List<String> drops = new ArrayList<>();
			for (Object item : (List<?>) m.get("drops")) {
				drops.add(item + "#1#" + foe.drops.size());
				foe.drops.add(item.toString());
			}
			reply.put("drop", drops);
			reply.put("yuzde", 100 * expim / max);
		}
		Game.sendState(account, changed);
		monster(reply, foe.id, foe.hp);
		reply.put("hasar", damage);
		reply.put("mesaj", text);
	}
}

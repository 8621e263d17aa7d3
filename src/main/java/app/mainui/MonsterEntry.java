package app.mainui;

/**
 * One monster of the zone's monster list. The activity builds it from monsterHashMap, whose key is
 * the id and whose value is "level#name#hp#image".
 */
public class MonsterEntry {

	public String monsterId;
	public String level;
	public String name;
	public String hp;
	/** Name of the monster's drawable. */
	public String image;

	/**
	 * The argument order differs from the value's field order: id, level, hp, name, image.
	 */
	public MonsterEntry(final String monsterId, final String level, final String hp, final String name, final String image) {
		this.monsterId = monsterId;
		this.level = level;
		this.hp = hp;
		this.name = name;
		this.image = image;
	}
}

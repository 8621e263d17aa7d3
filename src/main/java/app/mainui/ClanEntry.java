package app.mainui;

/**
 * One row of the clan ranking.
 */
public class ClanEntry {

	public String rank;
	/** "0" means no clan (claniGor). */
	public String clanId;
	public String name;
	/** An integer string. */
	public String points;

	public ClanEntry(final String rank, final String clanId, final String name, final String points) {
		this.rank = rank;
		this.clanId = clanId;
		this.name = name;
		this.points = points;
	}
}

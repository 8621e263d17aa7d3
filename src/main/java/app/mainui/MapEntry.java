package app.mainui;

/**
 * One row of the player list of the map dialog (a ranking refreshed every 3 hours).
 */
public class MapEntry {

	public String rank;
	public String charId;
	public String level;
	public String jobId;

	public MapEntry(final String rank, final String charId, final String level, final String jobId) {
		this.rank = rank;
		this.charId = charId;
		this.level = level;
		this.jobId = jobId;
	}
}

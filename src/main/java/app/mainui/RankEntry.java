/*
 * Holds one ranking row as strings. RankingAdapter parses points as an int, compares highlighted
 * with "1" and builds drawable names from jobId and symbolId.
 */
package app.mainui;

public class RankEntry {

	public String highlighted;
	public String rank;
	public String level;
	public String points;
	public String jobId;
	public String charId;
	public String symbolId;

	/**
	 * The arguments run rank, highlighted, charId, points, jobId, level, symbolId, an order that
	 * differs from the field declarations.
	 */
	public RankEntry(final String rank, final String highlighted, final String charId, final String points, final String jobId, final String level, final String symbolId) {
		this.highlighted = highlighted;
		this.rank = rank;
		this.charId = charId;
		this.points = points;
		this.jobId = jobId;
		this.level = level;
		this.symbolId = symbolId;
	}

}

package app.mainui;

/**
 * A row of the activity's rowEntries list; nothing reads or fills it yet, so it has no members.
 */
public class RowEntry {
}

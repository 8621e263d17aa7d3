package app.mainui;

/**
 * An entry of the activity's entryItems lists; nothing reads or fills them yet, so it has no members.
 */
public class EntryItem {
}

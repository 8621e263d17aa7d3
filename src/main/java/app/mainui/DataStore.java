package app.mainui;

/**
 * Type of the activity's dataStore field; nothing creates or uses it yet, so it has no members.
 */
public class DataStore {
}

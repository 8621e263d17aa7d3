package app.mainui;

/**
 * Type of the activity's controller field; nothing creates or uses it yet, so it has no members.
 */
public class MainController {
}

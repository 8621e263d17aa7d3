package app.mainui;

/**
 * One Power Up Store item. Its buy button carries "code#price#name#slot" (pusItemiAl), its info
 * button the description (pusItemiBilgiAl); the price is in game credits.
 */
public class StoreItem {

	public String code;
	public String name;
	public String price;
	public String description;
	/** Sent as InventorySlot with a name or clan name change. */
	public String slot;

	public StoreItem(final String code, final String name, final String price, final String description, final String slot) {
		this.code = code;
		this.name = name;
		this.price = price;
		this.description = description;
		this.slot = slot;
	}
}

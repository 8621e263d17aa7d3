package app.mainui;

/**
 * One line of the chat or of a private-message conversation, with its colour ("#rrggbb").
 */
public class ChatMessage {

	public String text;
	public String color;

	public ChatMessage(final String text, final String color) {
		this.text = text;
		this.color = color;
	}
}

package app.mainui;

public class PrivateMessage {

    // Plain POJO for private message list items
    public String text;
    // "1" marks a new message (shows the animation)
    public String state;

    public PrivateMessage(String text, String state) {
        this.text = text;
        this.state = state;
    }
}

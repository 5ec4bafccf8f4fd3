package app.game;

/**
 * What the text entry opened on the scene does with its text: sends it as a text message to the
 * address of the app property Sms-Address, on the sender's own thread.
 */
public final class SmsCallback implements TextCallback {
    private final String address;

    public SmsCallback(String address) {
        this.address = address;
    }

    public final void onText(String text) {
        new Thread(new SmsSender(address, text)).start();
    }
}

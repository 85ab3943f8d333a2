package app.init.event;

/**
 * EventBus event carrying a code, such as 1000 from the feedback screen's tip.
 */
public class TipEvent {
    private final int code;

    public TipEvent(int code) {
        this.code = code;
    }
}

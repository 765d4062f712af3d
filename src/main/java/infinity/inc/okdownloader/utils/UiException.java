package infinity.inc.okdownloader.utils;

/**
 * An input the user has to correct; its message is shown to the user.
 */
public class UiException extends Exception {

    public UiException(String message) {
        super(message);
    }
}

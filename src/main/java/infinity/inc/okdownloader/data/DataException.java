package infinity.inc.okdownloader.data;

/**
 * A resource could not be read or understood.
 */
public class DataException extends Exception {

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}

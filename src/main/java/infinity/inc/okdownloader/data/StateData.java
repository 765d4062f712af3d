/*
 * Holds one mutable load state whose status decides which of data and error is set. Each
 * transition method overwrites all three fields through set, so nothing from the previous state
 * lingers. It then returns this same object retyped to the new data type, so one instance can be
 * carried through a whole load.
 */
package infinity.inc.okdownloader.data;

/**
 * One state of a load: its status and, depending on it, the data or the error.
 */
public class StateData<T> {

    public enum DataStatus {
        LOADING, SUCCESS, ERROR, COMPLETE
    }

    private DataStatus status;
    private T data;
    private Throwable error;

    public <R> StateData<R> loading() {
        return set(DataStatus.LOADING, null, null);
    }

    public <R> StateData<R> success(R data) {
        return set(DataStatus.SUCCESS, data, null);
    }

    public <R> StateData<R> error(Throwable error) {
        return set(DataStatus.ERROR, null, error);
    }

    public <R> StateData<R> completed() {
        return set(DataStatus.COMPLETE, null, null);
    }

    @SuppressWarnings("unchecked")
    private <R> StateData<R> set(DataStatus status, R data, Throwable error) {
        // The cast only relabels the type parameter, since generics are erased; no copy is made,
        // and holders of the old reference see the new values.
        StateData<R> state = (StateData<R>) this;
        state.status = status;
        state.data = data;
        state.error = error;
        return state;
    }

    public DataStatus getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }
}

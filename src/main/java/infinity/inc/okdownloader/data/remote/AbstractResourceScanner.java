/*
 * Publishes the state of a resource lookup to observers: a subclass says through isAvailable
 * whether it handles a URL, fetches in scan, and reports through the post helpers.
 */
package infinity.inc.okdownloader.data.remote;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import infinity.inc.okdownloader.data.StateData;

public abstract class AbstractResourceScanner<T> extends MutableLiveData<StateData<T>> {

    private Context context;

    public AbstractResourceScanner(Context context){

        this.context = context;

    }

    /**
     * Each helper builds a fresh StateData and uses postValue, which may be called off the main
     * thread; values posted in quick succession can be merged, so observers may see only the last.
     */
    public void postLoading(){

        postValue(new StateData<>().loading());

    }

    public void postError(Throwable t){

        postValue(new StateData<>().error(t));

    }

    public void postSuccess(T data){

        postValue(new StateData<>().success(data));

    }

    public void postComplete(){

        postValue(new StateData<>().completed());

    }

    public abstract void scan(String url);

    public abstract boolean isAvailable(String url);

    public Context getContext(){

        return context;

    }

}

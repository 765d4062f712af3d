/*
 * Holds the LiveData that DownloadFragment observes: title, URL, icon drawable and the list of
 * active ResourceModels, plus a Boolean update holder. As a ViewModel obtained through
 * ViewModelProvider, it keeps these values across the fragment's view recreations.
 */
package infinity.inc.okdownloader.ui.home.download;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import infinity.inc.okdownloader.models.ResourceModel;

import java.util.List;

public class DownloadViewModel extends ViewModel {
    private MutableLiveData<String> title;
    private MutableLiveData<String> url;
    private MutableLiveData<Drawable> drawable;
    private MutableLiveData<List<ResourceModel>> resourceModels;
    private MutableLiveData<Boolean> update;

    public DownloadViewModel() {
        title = new MutableLiveData<>();
        url = new MutableLiveData<>();
        drawable = new MutableLiveData<>();
        resourceModels = new MutableLiveData<>();
        update = new MutableLiveData<>();
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getUrl() {
        return url;
    }

    public MutableLiveData<Drawable> getDrawable() {
        return drawable;
    }

    /**
     * PendingDownload posts to this with postValue from its poll thread, so observers receive the
     * list on the main thread.
     */
    public MutableLiveData<List<ResourceModel>> getResourceModels() {
        return resourceModels;
    }

    public MutableLiveData<Boolean> getUpdate() {
        return update;
    }
}

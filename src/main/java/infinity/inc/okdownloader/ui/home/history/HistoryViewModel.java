/*
 * Holds the download-history list for the history screen as paged LiveData, built once from a
 * DataSourceFactory with placeholders and ten-row pages, and loaded on its own background thread.
 */
package infinity.inc.okdownloader.ui.home.history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import infinity.inc.okdownloader.data.local.DataSourceFactory;
import infinity.inc.okdownloader.models.LocalResourceModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HistoryViewModel extends ViewModel {
    private final LiveData<PagedList<LocalResourceModel>> models;
    /**
     * A single thread, so page loads run one at a time.
     */
    private final ExecutorService fetchExecutor = Executors.newSingleThreadExecutor();
    public HistoryViewModel() {
        PagedList.Config pagedListConfig = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(10).build();
        DataSourceFactory dataSourceFactory = new DataSourceFactory();
        models = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig)
                .setFetchExecutor(fetchExecutor)
                .build();
    }

    public LiveData<PagedList<LocalResourceModel>> getModels(){
        return models;
    }

    @Override
    protected void onCleared() {
        // Queued loads still finish, but the executor takes no new ones.
        fetchExecutor.shutdown();
    }
}

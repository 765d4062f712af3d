package infinity.inc.okdownloader.data.local;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import infinity.inc.okdownloader.models.LocalResourceModel;

/**
 * Pages the stored downloads, newest first. Each data source invalidates itself when the table
 * changes.
 */
public class DataSourceFactory extends DataSource.Factory<Integer, LocalResourceModel> {

    @NonNull
    @Override
    public DataSource<Integer, LocalResourceModel> create() {
        return ResourcesDatabase.getInstance().getResourcesDao().loadAll().create();
    }
}

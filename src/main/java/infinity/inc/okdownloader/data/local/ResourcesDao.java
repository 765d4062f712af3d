/*
 * Room access to the resources table: writes one row at a time, and reads rows back newest first
 * by downloadTime, either as a status-filtered list or as a pageable source.
 */
package infinity.inc.okdownloader.data.local;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import infinity.inc.okdownloader.models.LocalResourceModel;

import java.util.List;

@Dao
public interface ResourcesDao {

    /**
     * A row whose id is already stored is replaced instead of raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalResourceModel model);

    @Update
    void update(LocalResourceModel model);

    @Delete
    void delete(LocalResourceModel model);

    /**
     * Matches rows whose status equals any value in the array.
     */
    @Query("SELECT * FROM resources WHERE status IN (:statuses) ORDER BY downloadTime DESC")
    List<LocalResourceModel> loadByStatus(int[] statuses);

    /**
     * Every stored download, newest first.
     */
    @Query("SELECT * FROM resources ORDER BY downloadTime DESC")
    DataSource.Factory<Integer, LocalResourceModel> loadAll();
}

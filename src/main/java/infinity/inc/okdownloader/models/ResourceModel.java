package infinity.inc.okdownloader.models;

import android.app.DownloadManager;

/**
 * A download in progress: the stored row, with the progress DownloadManager last reported. The
 * total size and the status are kept in the row itself.
 */
public class ResourceModel {

    private final LocalResourceModel model;
    private int progress;

    public ResourceModel(LocalResourceModel model) {
        this.model = model;
    }

    /**
     * A new row for the DownloadManager entry with this id, which saves the item to filePath.
     */
    public ResourceModel(long id, String filePath, RemoteResoureItemModel item) {
        RemoteResourceModel resource = item.getRemoteResourceModel();
        model = new LocalResourceModel();
        model.id = id;
        model.url = resource.getUrl();
        model.filePath = filePath;
        model.type = item.getMimeType();
        model.title = resource.getTitle();
        model.description = resource.getDescription();
        model.authorName = resource.getAuthorName();
        model.resourceImage = item.getImage();
        if (resource.isSaveImage2()) {
            model.resourceImage2 = resource.getResourceImage();
        }
        model.authorImage = resource.getAuthorImage();
        model.status = DownloadManager.STATUS_PENDING;
        model.downloadTime = System.currentTimeMillis();
    }

    public LocalResourceModel getModel() {
        return model;
    }

    public DownloadManager.Query getQuery() {
        return new DownloadManager.Query().setFilterById(model.id);
    }

    public int getMax() {
        return (int) model.fileSize;
    }

    public void setMax(int max) {
        model.fileSize = max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return model.status;
    }

    public void setStatus(int status) {
        model.status = status;
    }
}

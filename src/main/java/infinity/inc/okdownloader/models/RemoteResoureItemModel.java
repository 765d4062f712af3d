/*
 * Immutable record of one downloadable file. It keeps a reference back to the RemoteResourceModel
 * that created it, so a download can copy the page's details together with this file's own
 * address, name, MIME type and image.
 */
package infinity.inc.okdownloader.models;

import android.graphics.drawable.Drawable;

/**
 * One downloadable file of a remote resource, such as one quality of a video.
 */
public class RemoteResoureItemModel {

    /**
     * Shared parent: every item added to the same resource points at one object, so setter calls
     * made later on the resource show through each of its items.
     */
    private final RemoteResourceModel remoteResourceModel;
    private final String downloadUrl;
    private final String title;
    private final Drawable image;
    private final String fileName;
    private final String mimeType;

    public RemoteResoureItemModel(RemoteResourceModel remoteResourceModel, String downloadUrl, String title,
                                  Drawable image, String fileName, String mimeType) {
        this.remoteResourceModel = remoteResourceModel;
        this.downloadUrl = downloadUrl;
        this.title = title;
        this.image = image;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    public RemoteResourceModel getRemoteResourceModel() {
        return remoteResourceModel;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getImage() {
        return image;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }
}

package infinity.inc.okdownloader.models;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a scanner found at a page address: the page's details, the headers its requests need, and
 * one item per downloadable file, in the order they were added.
 */
public class RemoteResourceModel {

    private static final int FAKE_ITEMS = 3;

    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<RemoteResoureItemModel> items = new ArrayList<>();
    private String title;
    private String description;
    private String authorName;
    private Drawable resourceImage;
    private Drawable authorImage;
    private boolean saveImage2;

    public RemoteResourceModel(String url) {
        this.url = url;
    }

    /**
     * A placeholder with empty rows, shown under the shimmer while a scan runs.
     */
    public static RemoteResourceModel fakeModel() {
        RemoteResourceModel model = new RemoteResourceModel("");
        for (int i = 0; i < FAKE_ITEMS; i++) {
            model.add("", "", null, "", "");
        }
        return model;
    }

    public void header(String name, String value) {
        headers.put(name, value);
    }

    public void add(String downloadUrl, String title, Drawable image, String fileName, String mimeType) {
        items.add(new RemoteResoureItemModel(this, downloadUrl, title, image, fileName, mimeType));
    }

    public RemoteResoureItemModel get(int position) {
        return items.get(position);
    }

    public int size() {
        return items.size();
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public Drawable getResourceImage() {
        return resourceImage;
    }

    public void setResourceImage(Drawable resourceImage) {
        this.resourceImage = resourceImage;
    }

    public Drawable getAuthorImage() {
        return authorImage;
    }

    /**
     * When set, the resource image is kept with each download as its second image, which the lists
     * show before the item's own image.
     */
    public boolean isSaveImage2() {
        return saveImage2;
    }

    public void setSaveImage2(boolean saveImage2) {
        this.saveImage2 = saveImage2;
    }
}

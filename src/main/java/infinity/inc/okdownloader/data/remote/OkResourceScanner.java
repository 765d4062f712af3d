/*
 * Turns a page URL into a RemoteResourceModel listing downloadable video variants. scan posts a
 * loading state, then on a new thread getRemoteResource reads the og:video address from the page,
 * fetches that address, parses the JSON options of its video block and fills the model. The filled
 * model is then posted as success, or a failure as error. Both requests send the user-agent and
 * referer headers that createModel puts on the model.
 */
package infinity.inc.okdownloader.data.remote;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import infinity.inc.okdownloader.R;
import infinity.inc.okdownloader.data.DataException;
import infinity.inc.okdownloader.models.RemoteResourceModel;
import infinity.inc.okdownloader.utils.Util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class OkResourceScanner extends AbstractResourceScanner<RemoteResourceModel> {

    private static final String TAG = "OK_RESOURCE_SCANNER";
    private static final String REFERER = "https://ok.ru/";

    public OkResourceScanner(Context context){

        super(context);

    }

    @Override
    public boolean isAvailable(String url) {

        return url.startsWith("http://ok.ru") || url.startsWith("https://ok.ru");

    }

    @Override
    public void scan(String url) {

        postLoading();

        // Loading is queued before this thread starts, so it precedes the result; only
        // DataException is caught here, posted as an error and logged.
        new Thread(() -> {

            try{

                postSuccess(getRemoteResource(url));

            }catch (DataException e){

                postError(e);
                Log.e(TAG, e.getMessage(), e);

            }

        }).start();

    }

    /**
     * Fetches the page and keeps the content of the first meta tag whose property is og:video; an
     * empty string comes back when there is none.
     */
    private String getMetadataUrl(String url, Map<String, String> headers) throws IOException{

        Document doc = Jsoup.connect(url).headers(headers).get();
        Elements meta = doc.select("meta");

        String video_url = "";

        for(Element e : meta){
            if(e.hasAttr("property")){

                if(e.attr("property").equals("og:video")){

                    video_url = e.attr("content");

                    break;
                }

            }
        }

        return video_url;
    }

    private JSONObject getMetadataFromHtml(String url, Map<String, String> headers) throws IOException, JSONException{

        JSONObject object = new JSONObject();

        Connection.Response response =
                Jsoup.connect(url.replaceFirst("^http:", "https:")).headers(headers).method(Connection.Method.GET).execute();

        // A response that reaches this check with a status other than 200 leaves the object empty.
        if(response.statusCode() == HttpURLConnection.HTTP_OK){

            Document doc = response.parse();

            // Only the first OKVideo block carrying data-options is parsed; with none, the empty
            // object makes getRemoteResource add no videos.
            Elements elements = doc.select("div[data-module='OKVideo']");

            for(Element e : elements){

                if(e.hasAttr("data-options")){

                    String json = e.attr("data-options");

                    object = new JSONObject(json);

                    break;
                }

            }

        }

        return object;
    }

    private RemoteResourceModel getRemoteResource(String url) throws DataException{

        RemoteResourceModel model = createModel(url);

        try{

            String video_url = getMetadataUrl(model.getUrl(), model.getHeaders());
            JSONObject object = getMetadataFromHtml(video_url, model.getHeaders());
            // Without flashvars nothing is filled in and the model comes back with just its URL
            // and headers, not as an error.
            if(object.has("flashvars")){

                JSONObject flashVars = object.getJSONObject("flashvars");

                // The metadata value is itself JSON text, so it is parsed again to reach videos,
                // movie and author; any missing key throws JSONException.
                String data = flashVars.getString("metadata").replaceAll("\\\"", "\"");
                object = new JSONObject(data);
                JSONArray videos = object.getJSONArray("videos");
                String title = object.getJSONObject("movie").getString("title");
                String description = object.getJSONObject("movie").getString("title");
                String image_resource_url = object.getJSONObject("movie").getString("poster");
                String author_name = object.getJSONObject("author").getString("name");

                // The poster image is fetched here, on the worker thread, before any field of the
                // model is set.
                BitmapDrawable drawable = new BitmapDrawable(getContext().getResources(), Util.loadImage(image_resource_url));

                model.setTitle(title);
                model.setDescription(description);
                model.setResourceImage(drawable);
                model.setAuthorName(author_name);
                model.setSaveImage2(true);

                // Walks the array from its last entry to its first, so variants are added in
                // reverse of the order the page lists them.
                for(int i = videos.length() - 1; i >= 0; i--){

                    JSONObject video = videos.getJSONObject(i);

                    String download_url = video.getString("url");
                    String quality = video.getString("name");
                    // The name uses the raw quality key, before relabelling: at time 1000 with key
                    // hd it is "1000-hd.mp4".
                    String filename = String.format("%s-%s.mp4", System.currentTimeMillis(), quality);

                    // Known keys get a display label, e.g. sd becomes "SD 480px"; any other key is
                    // kept as is.
                    switch (quality) {
                        default:
                            break;
                        case "hd":
                            quality = "HD 720px";
                            break;
                        case "sd":
                            quality = "SD 480px";
                            break;
                        case "full":
                            quality = "Full HD (FHD) 1080px";
                            break;
                        case "low":
                            quality = "LOW 360px";
                            break;
                        case "mobile":
                            quality = "MOBILE 144px";
                            break;
                        case "lowest":
                            quality = "LOWEST 244px";
                            break;
                    }

                    model.add(download_url, quality, getContext().getDrawable(R.drawable.video), filename, "video/mp4");

                }

            }

        }catch (IOException | JSONException | IllegalArgumentException e){

            // IO and JSON failures, and a page without an og:video address to connect to, all
            // become one DataException with the message "Unsupported", keeping the cause.
            throw new DataException("Unsupported", e);

        }

        return model;
    }

    private RemoteResourceModel createModel(String url) {

        RemoteResourceModel model = new RemoteResourceModel(url);
        // Both page requests take their headers from the model, so these two are sent each time.
        model.header("user-agent", Util.getUserAgent());
        model.header("referer", REFERER);

        return model;
    }
}

/*
 * Writes a temporary folder of text, video and poster files, and starts a local VideoSite on it.
 * page and media build HTTPS addresses on the site's port. Each video id has a .txt file with a
 * title line and an author line, two .mp4 files of zero bytes with different lengths, and a .png
 * poster copied from the app's drawable.
 */
package infinity.inc.okdownloader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import videosite.VideoSite;

/**
 * A media folder with two videos of two qualities each, served by the site stand-in.
 */
public final class SiteFolder {

    /**
     * Length of clip-hd.mp4: 3 × 1024 × 1024 = 3,145,728 bytes. The other videos are 500 to 1000
     * bytes.
     */
    public static final int HD_SIZE = 3 * 1024 * 1024;

    public final File folder;
    public final VideoSite site;

    public SiteFolder() throws Exception {
        folder = Files.createTempDirectory("site").toFile();
        write("clip.txt", "My clip\nJane\n".getBytes(StandardCharsets.UTF_8));
        write("clip-sd.mp4", new byte[1000]);
        write("clip-hd.mp4", new byte[HD_SIZE]);
        write("talk.txt", "A talk\nJohn\n".getBytes(StandardCharsets.UTF_8));
        write("talk-low.mp4", new byte[500]);
        write("talk-full.mp4", new byte[700]);
        byte[] poster = Files.readAllBytes(Paths.get("src/main/res/drawable/video.png"));
        write("clip.png", poster);
        write("talk.png", poster);
        // page and media read the port back from the site instead of using the 0 passed here.
        site = new VideoSite(0, folder, new File("target/site/keystore.p12"), "changeit".toCharArray());
    }

    public String page(String id) {
        // For example, page("clip") ends in /video/clip.
        return "https://ok.ru:" + site.getPort() + "/video/" + id;
    }

    public String media(String file) {
        return "https://ok.ru:" + site.getPort() + "/media/" + file;
    }

    private void write(String name, byte[] content) throws IOException {
        Files.write(new File(folder, name).toPath(), content);
    }
}

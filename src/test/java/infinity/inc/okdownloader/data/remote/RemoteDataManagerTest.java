/*
 * Checks how RemoteDataManager picks a scanner. getScanner returns the first added scanner whose
 * isAvailable accepts the address, or null when none does. The site scanner rejects a foreign host
 * and an upper-case scheme, so both give null until a catch-all is added after it. The site's own
 * addresses still go to the earlier scanner.
 */
package infinity.inc.okdownloader.data.remote;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import infinity.inc.okdownloader.models.RemoteResourceModel;

import org.junit.Test;

public class RemoteDataManagerTest {

    /**
     * A catch-all scanner that accepts every address and scans nothing.
     */
    private static AbstractResourceScanner<RemoteResourceModel> anyAddress() {
        return new AbstractResourceScanner<RemoteResourceModel>(null) {
            @Override
            public void scan(String url) {
            }

            @Override
            public boolean isAvailable(String url) {
                return true;
            }
        };
    }

    @Test
    public void theFirstRegisteredScannerThatTakesTheAddressWins() {
        RemoteDataManager<RemoteResourceModel> manager = new RemoteDataManager<>();
        OkResourceScanner site = new OkResourceScanner(null);
        manager.add(site);
        assertNull(manager.getScanner("https://example.com/video/1"));
        assertNull(manager.getScanner("HTTPS://ok.ru/video/1"));

        AbstractResourceScanner<RemoteResourceModel> fallback = anyAddress();
        manager.add(fallback);
        assertSame(site, manager.getScanner("https://ok.ru/video/1"));
        assertSame(site, manager.getScanner("http://ok.ru/video/1"));
        assertSame(fallback, manager.getScanner("https://example.com/video/1"));
    }
}

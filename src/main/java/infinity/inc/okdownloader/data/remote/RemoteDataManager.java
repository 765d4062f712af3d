/*
 * Keeps an ordered list of scanners and returns, for a URL, the first registered one whose
 * isAvailable accepts it, or null when none does; add skips a scanner already present by equals.
 */
package infinity.inc.okdownloader.data.remote;

import java.util.ArrayList;

public class RemoteDataManager<T> {

    private final ArrayList<AbstractResourceScanner<T>> scanners = new ArrayList<>();

    public RemoteDataManager(){



    }

    public void add(AbstractResourceScanner<T> scanner){

        if(!scanners.contains(scanner))
            scanners.add(scanner);

    }

    public AbstractResourceScanner<T> getScanner(String url){

        for(AbstractResourceScanner<T> scanner : scanners){
            if(scanner.isAvailable(url)){
                return scanner;
            }
        }

        return null;
    }
}

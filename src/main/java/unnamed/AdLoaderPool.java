package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/** The running loaders of one ad network, up to a maximum count. */
public interface AdLoaderPool {
    boolean add(AdLoader loader);

    int getSize();

    void remove(AdLoader loader, boolean released);

    void setMaxCount(int maxCount);
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The ad sources the app hands in with its init params (AdConfig5.getAdSourceList()), found by name. */
public class AdSourceProviderRegistry {

    public static List<AdSourceProvider> getAllProviders() {
        AdConfig5 config = SdkCore.getConfig();
        List<AdSourceProvider> list = config == null ? null : config.getAdSourceList();
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static AdSourceProvider findByName(String name) {
        for (AdSourceProvider provider : getAllProviders()) {
            if (provider != null && name != null && name.equals(provider.getPlacementId())) {
                return provider;
            }
        }
        return null;
    }
}

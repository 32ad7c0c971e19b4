package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/** The load channels of a pipeline's scheduler (AdLoadManager): one per ad source, made on first use. */
public class ChannelFactory {
    private final Map<String, AdChannel> channels = new HashMap<>();

    public synchronized AdChannel createChannel(AdLoader loader) {
        String name = loader.getSourceName();
        AdChannel channel = channels.get(name);
        if (channel == null) {
            channel = new SourceChannel(name);
            channels.put(name, channel);
        }
        return channel;
    }

    /** One ad source's channel: a loader it admits starts loading; a finished loader leaves it. */
    static class SourceChannel extends AbstractAdLoaderPool {
        private final String name;

        SourceChannel(String name) {
            this.name = name;
            // nothing in the app sets a channel limit
            this.maxSize = Integer.MAX_VALUE;
        }

        @Override
        public String getChannelName() {
            return name;
        }

        @Override
        public boolean canLoad(AdLoader loader) {
            if (!tryAdd(loader)) {
                return false;
            }
            loader.load();
            return true;
        }

        @Override
        public void load(AdLoader loader, boolean priority) {
            remove(loader, priority);
        }
    }
}

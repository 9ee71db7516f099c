// Stand-in for Forge's class of this name (stubs/README.md).
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version;
        private Predicate<String> clientAccepted;
        private Predicate<String> serverAccepted;

        private ChannelBuilder(ResourceLocation name) { this.name = name; }

        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) { this.version = version; return this; }
        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) { clientAccepted = accepted; return this; }
        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) { serverAccepted = accepted; return this; }

        /** Client and integrated server run the same version, which both sides must accept. */
        public SimpleChannel simpleChannel() {
            String v = version.get();
            // Forge tests these predicates only when a connection is made, not when the channel is
            // built.
            if (!clientAccepted.test(v) || !serverAccepted.test(v)) throw new IllegalStateException(name + " refuses its own version " + v);
            return new SimpleChannel();
        }
    }
}

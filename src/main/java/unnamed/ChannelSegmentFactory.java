/*
 * Function object that builds a new ChannelSegment from a long id and the previous segment, giving
 * it the previous segment's channel, which must be non-null. It is registered as a reference to
 * ChannelSegmentFunctions.createSegment and shared through INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ChannelSegmentFactory extends FunctionReferenceBase implements Function2 {
    public static final ChannelSegmentFactory INSTANCE = new ChannelSegmentFactory();

    public ChannelSegmentFactory() {
        super(2, ChannelSegmentFunctions.class, "createSegment",
                "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
                1);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        long longValue = ((Number) id).longValue();
        ChannelSegment segment = (ChannelSegment) previous;
        ChannelSegment emptySegment = ChannelSegmentFunctions.emptySegment;
        SegmentedChannel channel = segment.channel;
        Intrinsics.checkNotNull(channel);
        return new ChannelSegment(longValue, segment, channel, 0);
    }
}

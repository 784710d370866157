/*
 * Holds a sink and a mode. The two-argument constructor keeps modes 1 and 2, maps every other
 * value to 0, and passes an extra that goes unused.
 */
package unnamed;

public final class SinkConfig {
    public int mode;
    public final DataSink sink;

    public SinkConfig(FrameSink sink, int mode, int extra) {
        this.mode = mode;
        this.sink = sink;
    }

    public SinkConfig(FrameSink sink, int mode) {
        this(sink, (mode == 1 ? 1 : (mode == 2 ? 2 : 0)), 0);
    }
}

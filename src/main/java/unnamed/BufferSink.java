/*
 * Declares a buffered byte sink that is also a WritableByteChannel and exposes its buffer through
 * buffer(). The write and emit methods each return a BufferSink, so calls can be written as a
 * chain.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferSink extends ByteSink, WritableByteChannel {
    Buffer2 buffer();

    BufferSink emit();

    BufferSink emitCompleteSegments();

    @Override
    void flush();

    long writeAll(SourceStream sourceStream);

    BufferSink writeByte(int i);

    BufferSink writeByteArray(byte[] bArr);

    BufferSink writeByteRange(byte[] bArr, int i, int i2);

    BufferSink writeDecimalLong(long j);

    BufferSink writeInt(int i);

    BufferSink writeIntLe(int i);

    BufferSink writeLong(long j);

    BufferSink writeSource(ImmutableBytes bytes);

    BufferSink writeUtf8(String str);

}

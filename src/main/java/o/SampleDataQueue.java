/*
 * Stores sample bytes in a linked chain of fixed-size allocations taken from an Allocator, and
 * reads them back into sample buffers. Each node covers the stream positions [startPosition,
 * endPosition). Writers call preAppend to make sure the write node has memory and to learn how
 * many bytes fit, copy the data, then call postAppend to advance totalBytesWritten. Readers call
 * readSampleData with a starting node and get back the node where reading stopped.
 * discardDownstreamTo frees nodes from the front once their bytes are no longer needed, so the
 * first, read and write pointers all share one chain.
 */
package o;

import android.media.MediaCodec;

import androidx.media3.exoplayer.upstream.Allocator;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

final class SampleDataQueue {

    final Allocator allocator;

    /**
     * Byte size of each allocation, so every node spans exactly this many stream positions.
     */
    final int allocationLength;
    /**
     * Oldest node still holding memory; discardDownstreamTo advances it as it frees nodes.
     */
    AllocationNode firstAllocationNode;

    /**
     * Node that receives the next written byte; postAppend moves it on once it fills.
     */
    AllocationNode writeAllocationNode;
    /**
     * Node from which reads start; discardDownstreamTo keeps it at or after firstAllocationNode.
     */
    AllocationNode readAllocationNode;
    /**
     * Stream position of the next byte to write, which equals the count of bytes appended so far.
     */
    long totalBytesWritten;
    /**
     * Reusable buffer, initially 32 bytes, for reading small header fields such as the signal
     * byte, subsample count and subsample table.
     */
    final ParsableBuffer scratch;

    /**
     * Starts with one node covering positions 0 to allocationLength with no memory yet; all three
     * pointers share that node until the first preAppend allocates.
     */
    public SampleDataQueue(Allocator allocator) {
        this.allocator = allocator;
        int allocationLength = allocator.getIndividualAllocationLength();
        this.allocationLength = allocationLength;
        this.scratch = new ParsableBuffer(32);
        AllocationNode allocationNode = new AllocationNode(0L, allocationLength);
        this.firstAllocationNode = allocationNode;
        this.readAllocationNode = allocationNode;
        this.writeAllocationNode = allocationNode;
    }

    /**
     * Releases every node whose end lies at or before j, so the node containing position j becomes
     * the first. Example: with allocationLength 100 and j 250, nodes [0,100) and [100,200) are
     * freed, leaving [200,300) first.
     */
    public final void discardDownstreamTo(long j) {
        // -1 marks an unset position: nothing to discard.
        if (j == -1) {
            return;
        }
        AllocationNode allocationNode;
        while (true) {
            allocationNode = this.firstAllocationNode;
            if (j < allocationNode.endPosition) {
                break;
            }
            // Nulling the allocation and next link detaches each freed node, so the chain reaches
            // only the nodes that remain.
            this.allocator.release(allocationNode.allocation);
            AllocationNode allocationNode2 = this.firstAllocationNode;
            allocationNode2.allocation = null;
            AllocationNode allocationNode3 = allocationNode2.next;
            allocationNode2.next = null;
            this.firstAllocationNode = allocationNode3;
        }
        // If the read node was among the freed ones, it moves to the new first node so reads never
        // start from released memory.
        if (this.readAllocationNode.startPosition < allocationNode.startPosition) {
            this.readAllocationNode = allocationNode;
        }
    }

    /**
     * Does nothing when the node has no memory attached; otherwise hands the node to
     * allocator.release and clears its allocation and link.
     */
    final void clearAllocationNodes(AllocationNode allocationNode) {
        if (allocationNode.allocation == null) {
            return;
        }
        this.allocator.release(allocationNode);
        allocationNode.allocation = null;
        AllocationNode allocationNode2 = allocationNode.next;
        allocationNode.next = null;
    }

    /**
     * Gives the write node memory on first use and links a fresh successor starting at its end.
     * Returns how many of the i requested bytes fit before that end. Example: allocationLength
     * 100, totalBytesWritten 130 and a request of 200 give a write node of [100,200), so 70 is
     * returned. Callers write at most that count and then pass it to postAppend.
     */
    final int preAppend(int i) {
        AllocationNode allocationNode = this.writeAllocationNode;
        if (allocationNode.allocation == null) {
            Allocation allocation = this.allocator.allocate();
            AllocationNode allocationNode2 = new AllocationNode(this.writeAllocationNode.endPosition, this.allocationLength);
            allocationNode.allocation = allocation;
            allocationNode.next = allocationNode2;
        }
        return Math.min(i, (int) (this.writeAllocationNode.endPosition - this.totalBytesWritten));
    }

    /**
     * Copies one sample, starting at extrasHolder.offset, into buffer. For encrypted samples it
     * first parses the signal byte, the IV and the optional subsample table into
     * buffer.cryptoInfo, then moves offset past that header. Returns the node where reading ended
     * so the next read can continue from there.
     */
    static AllocationNode readSampleData(AllocationNode allocationNode, SampleBuffer buffer,
            SampleQueue.SampleExtrasHolder extrasHolder, ParsableBuffer scratch) {
        if (buffer.isEncrypted()) {
            long offset = extrasHolder.offset;
            // Defaults to one subsample unless the header's subsample flag supplies a count.
            int subsampleCount = 1;
            // The first byte holds the subsample flag (high bit) and the IV size (low bits).
            scratch.reset(1);
            AllocationNode node = readData(allocationNode, offset, scratch.data, 1);
            long position = offset + 1L;
            byte signalByte = scratch.data[0];
            boolean hasSubsamples = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7f;
            SampleCryptoInfo cryptoInfo = buffer.cryptoInfo;
            byte[] iv = cryptoInfo.iv;
            // An existing IV array is reused; zeroing it matters because only ivSize bytes are
            // read into it, and the rest must stay zero.
            if (iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }
            allocationNode = readData(node, position, cryptoInfo.iv, ivSize);
            position += ivSize;
            if (hasSubsamples) {
                scratch.reset(2);
                allocationNode = readData(allocationNode, position, scratch.data, 2);
                position += 2L;
                subsampleCount = scratch.readUnsignedShort();
            }
            int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
            // Arrays are reused when they are large enough, so they may be longer than
            // subsampleCount; numSubSamples tells consumers how many entries count.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }
            if (hasSubsamples) {
                // Each subsample entry is 6 bytes: clear size (2 bytes) and encrypted size (4 bytes).
                int subsampleDataLength = subsampleCount * 6;
                scratch.reset(subsampleDataLength);
                allocationNode = readData(allocationNode, position, scratch.data, subsampleDataLength);
                position += subsampleDataLength;
                scratch.setPosition(0);
                for (int i = 0; i < subsampleCount; i++) {
                    clearDataSizes[i] = scratch.readUnsignedShort();
                    encryptedDataSizes[i] = scratch.readInt();
                }
            } else {
                // Single subsample: there are no clear bytes, and everything after the header is
                // encrypted. Example: size 1000, offset 0 and a header of 1 + 8 bytes ending at
                // position 9 give 991 encrypted bytes.
                clearDataSizes[0] = 0;
                encryptedDataSizes[0] = extrasHolder.size - (int) (position - extrasHolder.offset);
            }
            // The key, mode and block pattern come from the extras holder, not from the stream.
            TrackOutput.CryptoData cryptoData = Util.castNonNull(extrasHolder.cryptoData);
            byte[] encryptionKey = cryptoData.encryptionKey;
            byte[] initVector = cryptoInfo.iv;
            int cryptoMode = cryptoData.cryptoMode;
            int encryptedBlocks = cryptoData.encryptedBlocks;
            int clearBlocks = cryptoData.clearBlocks;
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.numBytesOfClearData = clearDataSizes;
            cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            cryptoInfo.key = encryptionKey;
            cryptoInfo.iv = initVector;
            cryptoInfo.mode = cryptoMode;
            cryptoInfo.encryptedBlocks = encryptedBlocks;
            cryptoInfo.clearBlocks = clearBlocks;
            // Copies the same values onto the framework MediaCodec.CryptoInfo held by cryptoInfo.
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo;
            frameworkCryptoInfo.numSubSamples = subsampleCount;
            frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
            frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            frameworkCryptoInfo.key = encryptionKey;
            frameworkCryptoInfo.iv = initVector;
            frameworkCryptoInfo.mode = cryptoMode;
            if (Util.SDK_INT >= 24) {
                SampleCryptoInfo.PatternHolder.set(cryptoInfo.patternHolder, encryptedBlocks, clearBlocks);
            }
            // Skips the parsed header: offset moves past it and size shrinks by its length, so the
            // payload read below starts at sample data.
            long currentOffset = extrasHolder.offset;
            int bytesRead = (int) (position - currentOffset);
            extrasHolder.offset = currentOffset + bytesRead;
            extrasHolder.size -= bytesRead;
        }
        AllocationNode result;
        // Samples with supplemental data carry the sample size first, followed by the supplemental bytes.
        if ((buffer.flags & 0x10000000) == 0x10000000) {
            scratch.reset(4);
            AllocationNode node = readData(allocationNode, extrasHolder.offset, scratch.data, 4);
            int sampleSize = scratch.readInt();
            extrasHolder.offset += 4L;
            extrasHolder.size -= 4;
            // buffer.data takes the main sample, and whatever is left of size goes to
            // supplementalData. Example: size 1000 becomes 996 after the length field, and a
            // sampleSize of 900 leaves 96 supplemental bytes.
            buffer.ensureSpaceForWrite(sampleSize);
            AllocationNode node2 = readData(node, extrasHolder.offset, buffer.data, sampleSize);
            extrasHolder.offset += sampleSize;
            int remaining = extrasHolder.size - sampleSize;
            extrasHolder.size = remaining;
            Buffer supplementalData = buffer.supplementalData;
            // Reuses the existing supplemental buffer when its capacity fits, clearing it first;
            // otherwise allocates exactly the remaining size.
            if (supplementalData != null && supplementalData.capacity() >= remaining) {
                ((Buffer) buffer.supplementalData).clear();
            } else {
                buffer.supplementalData = ByteBuffer.allocate(remaining);
            }
            result = readData(node2, extrasHolder.offset, buffer.supplementalData, extrasHolder.size);
        } else {
            // Without supplemental data, the whole remaining size goes into buffer.data.
            buffer.ensureSpaceForWrite(extrasHolder.size);
            result = readData(allocationNode, extrasHolder.offset, buffer.data, extrasHolder.size);
        }
        return result;
    }

    /**
     * First skips forward to the node containing position j, then copies i bytes across node
     * boundaries, limiting each chunk to the bytes left in the current node. Returns the node
     * holding the next unread position, which is the following node when the copy ends exactly on
     * a boundary.
     */
    private static AllocationNode readData(AllocationNode allocationNode, long j, ByteBuffer byteBuffer, int i) {
        while (j >= allocationNode.endPosition) {
            allocationNode = allocationNode.next;
        }
        while (i > 0) {
            int min = Math.min(i, (int) (allocationNode.endPosition - j));
            // allocation.offset plus the distance from the node's start locates position j inside
            // the allocation's backing array.
            byteBuffer.put(allocationNode.allocation.data, allocationNode.allocation.offset + ((int) (j - allocationNode.startPosition)), min);
            i -= min;
            j += min;
            if (j == allocationNode.endPosition) {
                allocationNode = allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * Same walk as the ByteBuffer version, writing into bArr from index 0, where i - i2 counts the
     * bytes already copied. Example: with i 10 and 4 bytes left in the node, 4 go to index 0, then
     * 6 go to index 4 from the next node.
     */
    private static AllocationNode readData(AllocationNode allocationNode, long j, byte[] bArr, int i) {
        while (j >= allocationNode.endPosition) {
            allocationNode = allocationNode.next;
        }
        int i2 = i;
        while (i2 > 0) {
            int min = Math.min(i2, (int) (allocationNode.endPosition - j));
            System.arraycopy(allocationNode.allocation.data, allocationNode.allocation.offset + ((int) (j - allocationNode.startPosition)), bArr, i - i2, min);
            i2 -= min;
            j += min;
            if (j == allocationNode.endPosition) {
                allocationNode = allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * Records i newly written bytes. When the write node becomes exactly full, the pointer moves
     * to the successor that preAppend linked, so the next preAppend allocates memory for it. i
     * must not exceed the value the matching preAppend returned.
     */
    final void postAppend(int i) {
        long j = this.totalBytesWritten + i;
        this.totalBytesWritten = j;
        if (j == this.writeAllocationNode.endPosition) {
            this.writeAllocationNode = this.writeAllocationNode.next;
        }
    }

    /**
     * One link in the chain, covering stream positions [startPosition, endPosition); its
     * allocation stays null until preAppend attaches memory.
     */
    static final class AllocationNode implements Allocator.AllocationNode {

        public long startPosition;

        public AllocationNode next;
        public long endPosition;

        public Allocation allocation;

        public AllocationNode(long j, int i) {
            initialize(j, i);
        }

        @Override
        public final Allocation getAllocation() {
            return this.allocation;
        }

        /**
         * Exposes only successors that hold memory, so iterating through Allocator.AllocationNode
         * stops with null at the first unallocated node.
         */
        @Override
        public final Allocator.AllocationNode next() {
            AllocationNode allocationNode = this.next;
            if (allocationNode == null || allocationNode.allocation == null) {
                return null;
            }
            return allocationNode;
        }

        /**
         * Sets the range to [j, j + i) and throws IllegalStateException if the node still holds
         * memory.
         */
        public final void initialize(long j, int i) {
            if (this.allocation != null) {
                throw new IllegalStateException();
            }
            this.startPosition = j;
            this.endPosition = j + i;
        }
    }
}

/*
 * Bounded ring buffer that threads offer to and poll from without locks, coordinating through one
 * packed long state changed by compare-and-set. allocateNext freezes a segment and copies its live
 * range into a successor of twice the capacity, linked through _next. Slots that were reserved but
 * not yet written become Placeholder entries, which the late producer then overwrites in the
 * successor. Once a segment is frozen, offer returns 1 and poll returns REMOVE_FROZEN. close sets
 * the closed flag unless the frozen flag was set first. The blocking flag changes how a null slot
 * is handled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// The state packs the head index (bits 0-29), the tail index (bits 30-59),
// the frozen flag (bit 60) and the closed flag (bit 61).
public final class LockFreeSegment {
   public static final AtomicReferenceFieldUpdater nextUpdater;
   public static final AtomicLongFieldUpdater stateUpdater;
   public static final Marker REMOVE_FROZEN;
   private volatile Object _next;
   private volatile long _state;
   public final int capacity;
   public final boolean blocking;
   /**
    * Equals capacity − 1, so index & mask maps the 30-bit counters onto a slot.
    */
   public final int mask;
   public final AtomicReferenceArray array;

   public LockFreeSegment(int initialCapacity, boolean blocking) {
      this.capacity = initialCapacity;
      this.blocking = blocking;
      this.mask = initialCapacity - 1;
      this.array = new AtomicReferenceArray<>(initialCapacity);
      // Capacity must be a power of two whose mask fits in 30 bits; for example, capacity 6 gives
      // 6 & 5 = 4 and throws, while 8 & 7 = 0 passes.
      if (this.mask > 1073741823) {
         throw new IllegalStateException("Check failed.".toString());
      }
      if ((initialCapacity & this.mask) != 0) {
         throw new IllegalStateException("Check failed.".toString());
      }
   }

   // Returns 0 when added, 1 when the segment is frozen or full, 2 when it is closed.
   public final int offer(Object element) {
      while (true) {
         AtomicLongFieldUpdater updater = stateUpdater;
         long state = updater.get(this);
         // Covers bits 60 and 61 together; when both are set, closed wins.
         if ((0x3000000000000000L & state) != 0L) {
            return (0x2000000000000000L & state) != 0L ? 2 : 1;
         }
         int head = (int) ((0x3fffffffL & state) >> 0);
         int tail = (int) ((0xfffffffc0000000L & state) >> 30);
         int mask = this.mask;
         // Reports full while two slots are still free; for example, capacity 8, head 0 and tail 6
         // give (6+2) & 7 = 0, which matches the head.
         if ((tail + 2 & mask) == (head & mask)) {
            return 1;
         }
         boolean blocking = this.blocking;
         AtomicReferenceArray array = this.array;
         // In non-blocking mode a non-null slot at the tail holds an element whose poller has
         // moved head but not yet cleared the slot.
         if (!blocking && array.get(tail & mask) != null) {
            int capacity = this.capacity;
            // Large segments that are at most half used retry instead of reporting full; for
            // example, capacity 1024 retries with 400 used and returns 1 with 600 used.
            if (capacity >= 1024 && (tail - head & 0x3fffffff) <= capacity >> 1) {
               continue;
            }
            return 1;
         }
         int newTail = tail + 1 & 0x3fffffff;
         // Keeps the head and flag bits and replaces only the tail; the element is written after
         // the slot is reserved, which is why a poller can see null there.
         if (stateUpdater.compareAndSet(this, state, 0xf00000003fffffffL & state | (long) newTail << 30)) {
            array.set(tail & mask, element);
            LockFreeSegment segment = this;
            // If the segment was frozen between reservation and write, the successor holds a
            // Placeholder with this tail index. The element replaces it there, and the walk
            // continues while successors are also frozen, stopping at the first one without a
            // matching Placeholder.
            while ((updater.get(segment) & 0x1000000000000000L) != 0L) {
               segment = segment.allocateNext();
               AtomicReferenceArray nextArray = segment.array;
               int index = segment.mask & tail;
               Object current = nextArray.get(index);
               if (current instanceof Placeholder && ((Placeholder) current).index == tail) {
                  nextArray.set(index, element);
               } else {
                  segment = null;
               }
               if (segment == null) {
                  break;
               }
            }
            return 0;
         }
      }
   }

   /**
    * Returns true when the segment is closed now or was closed already, and false when it is
    * frozen.
    */
   public final boolean close() {
      AtomicLongFieldUpdater updater;
      long state;
      do {
         updater = stateUpdater;
         state = updater.get(this);
         if ((state & 0x2000000000000000L) != 0L) {
            return true;
         }
         if ((0x1000000000000000L & state) != 0L) {
            return false;
         }
      } while (!updater.compareAndSet(this, state, 0x2000000000000000L | state));
      return true;
   }

   public final LockFreeSegment allocateNext() {
      while (true) {
         AtomicLongFieldUpdater updater = stateUpdater;
         long state = updater.get(this);
         // Setting the frozen bit changes state, so a concurrent offer or poll CAS fails and sees
         // the flag before the copy runs.
         if ((state & 0x1000000000000000L) == 0L) {
            long frozen = state | 0x1000000000000000L;
            if (!updater.compareAndSet(this, state, frozen)) {
               continue;
            }
            state = frozen;
         }
         while (true) {
            AtomicReferenceFieldUpdater next = nextUpdater;
            LockFreeSegment existing = (LockFreeSegment) next.get(this);
            if (existing != null) {
               return existing;
            }
            // The successor doubles the capacity (8 gives 16) and keeps the blocking mode.
            LockFreeSegment segment = new LockFreeSegment(this.capacity * 2, this.blocking);
            int index = (int) ((0x3fffffffL & state) >> 0);
            int tail = (int) ((0xfffffffc0000000L & state) >> 30);
            while (true) {
               int mask = this.mask;
               int slot = index & mask;
               // Copies from head up to tail; for example, head 5, tail 9 and mask 7 copy indices
               // 5 to 8 into slots 5 to 8 of the 16-slot array.
               if (slot == (mask & tail)) {
                  break;
               }
               Object element = this.array.get(slot);
               if (element == null) {
                  // A null slot was reserved by an offer that has not written yet; the Placeholder
                  // keeps its index so that offer can find it.
                  element = new Placeholder(index);
               }
               segment.array.set(segment.mask & index, element);
               index++;
            }
            // The successor gets the same head, tail and closed bit but not the frozen bit, and
            // this is set before the successor is published.
            updater.set(segment, 0xefffffffffffffffL & state);
            // Only one successor is linked; a thread that loses drops its copy, and the outer loop
            // returns the winner.
            while (!next.compareAndSet(this, null, segment) && next.get(this) == null) {
            }
         }
      }
   }

   public final Object poll() {
      while (true) {
         AtomicLongFieldUpdater updater = stateUpdater;
         long state = updater.get(this);
         if ((state & 0x1000000000000000L) != 0L) {
            return REMOVE_FROZEN;
         }
         int head = (int) ((state & 0x3fffffffL) >> 0);
         int mask = this.mask;
         int slot = head & mask;
         // Empty when head and tail map to the same slot.
         if (((int) ((0xfffffffc0000000L & state) >> 30) & mask) == slot) {
            return null;
         }
         AtomicReferenceArray array = this.array;
         Object element = array.get(slot);
         boolean blocking = this.blocking;
         // The producer has reserved the slot but not yet written it; blocking mode reports empty,
         // while non-blocking mode spins until the element appears.
         if (element == null) {
            if (blocking) {
               return null;
            }
            continue;
         }
         if (element instanceof Placeholder) {
            // A Placeholder is never handed out; poll reports empty instead.
            return null;
         }
         head++;
         long newHead = (long) (head & 0x3fffffff) << 0;
         if (updater.compareAndSet(this, state, state & ~0x3fffffffL | newHead)) {
            // The slot is cleared only after head has moved, which is when a non-blocking offer
            // can see it free again.
            array.set(slot, null);
            return element;
         }
         if (blocking) {
            // In blocking mode a failed head CAS still returns the element. It writes newHead into
            // the first unfrozen segment of the chain, going through allocateNext past frozen
            // ones, and clears that segment's old head slot.
            LockFreeSegment segment = this;
            while (true) {
               AtomicLongFieldUpdater segmentUpdater = stateUpdater;
               long segmentState = segmentUpdater.get(segment);
               int segmentHead = (int) ((segmentState & 0x3fffffffL) >> 0);
               if ((segmentState & 0x1000000000000000L) != 0L) {
                  segment = segment.allocateNext();
               } else {
                  if (!segmentUpdater.compareAndSet(segment, segmentState, segmentState & ~0x3fffffffL | newHead)) {
                     continue;
                  }
                  segment.array.set(segment.mask & segmentHead, null);
                  segment = null;
               }
               if (segment == null) {
                  return element;
               }
            }
         }
      }
   }

   static {
      nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeSegment.class, Object.class, "_next");
      stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeSegment.class, "_state");
      REMOVE_FROZEN = new Marker("REMOVE_FROZEN", 3);
   }
}

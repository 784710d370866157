/*
 * Thread whose run depends on the constructor that built it. The Runnable constructor sets mode 1,
 * which lowers priority to 10 and runs the Runnable. The ThreadGroup constructor names the thread
 * GmsDynamite and sets mode 0, which sets priority 19 and waits on itself until interrupted. The
 * no-argument constructor makes a daemon named Okio Watchdog in mode 2, which hands each node
 * returned by TimeoutQueue.awaitTimeout to timedOut.
 */
package unnamed;

public final class WatchdogThread extends Thread {
   public final int mode;

   public WatchdogThread(final Runnable runnable) {
      super(runnable);
      this.mode = 1;
   }

   public WatchdogThread(final ThreadGroup threadGroup) {
      super(threadGroup, "GmsDynamite");
      this.mode = 0;
   }

   public WatchdogThread() {
      super("Okio Watchdog");
      this.mode = 2;
      // As a daemon, this thread does not keep the JVM alive.
      this.setDaemon(true);
   }

   private static void drainTimeouts() {
      while (true) {
         // An interrupt is swallowed, and the outer loop starts waiting again.
         try {
            while (true) {
               TimeoutNode head;
               synchronized (TimeoutNode.class) {
                  head = TimeoutQueue.awaitTimeout();
                  // Stops only when awaitTimeout returns the queue head itself, clearing the head
                  // before returning.
                  if (head == TimeoutNode.access$getHead$cp()) {
                     TimeoutNode.access$setHead$cp(null);
                     return;
                  }
               }
               // A null result means no node has expired yet, so the thread waits again.
               if (head == null) {
                  continue;
               }
               // timedOut runs outside the lock on TimeoutNode.class.
               head.timedOut();
            }
         } catch (InterruptedException e) {
         }
      }
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            android.os.Process.setThreadPriority(19);
            synchronized (this) {
               try {
                  while (true) {
                     // A notify only leads back into wait; only an interrupt ends the loop.
                     this.wait();
                  }
               } catch (InterruptedException e) {
               }
            }
            break;
         }
         case 1: {
            android.os.Process.setThreadPriority(10);
            super.run();
            break;
         }
         default: {
            drainTimeouts();
            break;
         }
      }

   }
}

/*
 * Mutable record for one transaction that can be shared across threads. It holds an identifying
 * name and id, done and aborted flags, the Firestore transaction and its bridged command array, a
 * deadline, and a lock with one condition for waiting on changes.
 */
package app;

import com.facebook.react.bridge.ReadableArray;
import com.google.firebase.firestore.Transaction;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TransactionHandler {
    public String name;
    public int id;
    public boolean done = false;
    public boolean aborted = false;
    public final ReentrantLock lock;
    public final Condition condition;
    public Transaction transaction;
    public ReadableArray commands;
    public long deadline;

    public TransactionHandler(String name, int id) {
        this.name = name;
        this.id = id;
        // Expires 15 seconds after creation
        this.deadline = System.currentTimeMillis() + 15000;
        this.lock = new ReentrantLock();
        this.condition = lock.newCondition();
    }
}

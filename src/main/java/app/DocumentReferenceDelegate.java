/*
 * Contract for a delegate that receives reference changes for Firestore document keys and targets,
 * is told when a transaction starts and commits, and reports the current sequence number.
 */
package app;

import com.google.firebase.firestore.local.ReferenceSet;
import com.google.firebase.firestore.local.TargetData;
import com.google.firebase.firestore.model.DocumentKey;

public interface DocumentReferenceDelegate {
    void addReference(DocumentKey documentKey);

    void setPinnedReferences(ReferenceSet referenceSet);

    void removeTarget(TargetData targetData);

    void removeReference(DocumentKey documentKey);

    void onTransactionStarted();

    long getCurrentSequenceNumber();

    void removeMutationReference(DocumentKey documentKey);

    void onTransactionCommitted();

    void updateLimboDocument(DocumentKey documentKey);
}

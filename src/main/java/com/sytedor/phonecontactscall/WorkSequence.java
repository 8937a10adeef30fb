/*
 * Groups a list of work requests under a name and an existing-work policy, records each request id
 * as a string, and submits the group through the work manager's task executor. enqueue runs an
 * EnqueueTask built from this sequence while enqueued is false, keeps that task's operation in
 * future and returns it; when enqueued is true it only logs the ids and returns the stored
 * operation. hasCycles takes a shared visited set that it adds this sequence's ids to and removes
 * them from again before returning false.
 */
package com.sytedor.phonecontactscall;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkSequence extends WorkSequenceBase {
   public static final String TAG = WorkLogger.tag("WorkContinuationImpl");
   public final WorkPolicy existingWorkPolicy;
   public final ArrayList ids;
   public final ArrayList allIds;
   public boolean enqueued;
   public OperationCallback future;
   public final String name;
   public final WorkManagerCore workManagerImpl;
   public final List requests;

   public WorkSequence(WorkManagerCore workManager, String name, WorkPolicy policy, List requests) {
      super();
      this.workManagerImpl = workManager;
      this.name = name;
      this.existingWorkPolicy = policy;
      this.requests = requests;
      // ids and allIds both start with every request id, in request order.
      this.ids = new ArrayList(requests.size());
      this.allIds = new ArrayList();

      for(int index = 0; index < requests.size(); ++index) {
         String id = ((WorkItem)requests.get(index)).id.toString();
         this.ids.add(id);
         this.allIds.add(id);
      }

   }

   /**
    * Always returns a new empty set; the sequence argument is not read.
    */
   public static HashSet newEmptySet(WorkSequence sequence) {
      HashSet set = new HashSet();
      return set;
   }

   // Reports whether any id of this sequence is also one of its prerequisites
   public static boolean hasCycles(WorkSequence sequence, HashSet visited) {
      visited.addAll(sequence.ids);
      HashSet prerequisites = newEmptySet(sequence);
      for (String id : (HashSet<String>) visited) {
         if (prerequisites.contains(id)) {
            return true;
         }
      }
      // The ids are removed again only on the false path, so a true result leaves them in visited.
      visited.removeAll(sequence.ids);
      return false;
   }

   public final OperationCallback enqueue() {
      if (!this.enqueued) {
         EnqueueTask task = new EnqueueTask(this);
         this.workManagerImpl.taskExecutor.execute(task);
         this.future = task.operation;
      } else {
         // A repeated call submits nothing new and returns the operation from the earlier call.
         WorkLogger.get().warning(TAG, "Already enqueued work ids (" + TextUtils.join(", ", this.ids) + ")");
      }

      return this.future;
   }

}

/*
 * Tracks NotificationProgress tasks in a SparseArray keyed by each task's getId(). add replaces
 * any task with the same id. cancel2 removes one task and cancels its notification. getId clears
 * the whole map and cancels every task. setStatus and resize change a task's target value and then
 * refresh it. Every per-id method quietly returns when the id is not present.
 */
package unnamed;

import android.util.SparseArray;

public class TaskManager<T extends NotificationProgress> {

    private final SparseArray<T> tasks;

    public TaskManager() {
        tasks = new SparseArray<>();
    }

    /**
     * Add or replace.
     */
    public void add(T task) {
        tasks.remove(task.getId());
        tasks.put(task.getId(), task);
    }

    public void cancel2(int notificationId) {
        T task = remove(notificationId);
        if (task == null) {
            return;
        }
        task.cancelNotification();
    }

    public void getId() {
        // Cancels from a clone after clearing the map, so the manager is already empty while the
        // cancelNotification calls run.
        final SparseArray<T> clone = tasks.clone();
        tasks.clear();
        for (int i = 0; i < clone.size(); i++) {
            clone.get(clone.keyAt(i)).cancelNotification();
        }
    }

    public boolean contains(int notificationId) {
        return get(notificationId) != null;
    }

    public T get(int notificationId) {
        return tasks.get(notificationId);
    }

    public T remove(int notificationId) {
        T task = get(notificationId);
        if (task != null) {
            tasks.remove(notificationId);
            return task;
        }
        return null;
    }

    public void setStatus(int notificationId, int status) {
        final T task = get(notificationId);
        if (task == null) {
            return;
        }
        task.setTargetValue(status);
        task.update(false);
    }

    public void resize(int notificationId, int width, int height) {
        final T task = get(notificationId);
        if (task == null) {
            return;
        }
        // Always sets target value 3 before updateWith, whatever the task's current status is.
        task.setTargetValue(3);
        task.updateWith(width, height);
    }

}

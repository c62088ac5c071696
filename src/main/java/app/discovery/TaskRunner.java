/*
 * Runs one of three jobs by kind: a self-reposting position reporter for VideoPlayer, a one-shot
 * release, or a worker loop that pulls tasks from a TaskScheduler until none is left. The worker
 * takes the scheduler's lock for each handoff: it raises runCount and awaits a task, runs it
 * outside the lock under the task's name, then reports the outcome through afterRun before
 * awaiting the next. Timing logs are written only when FINE logging is enabled, and the thread's
 * name is restored when the loop ends.
 */
package app.discovery;

import android.os.Handler;

import logging.TaskLogging;

import kotlin.Pair;

import scheduling.ScheduledTask;
import scheduling.TaskLane;
import scheduling.TaskScheduler;

import upstream.PendingRelease;

import java.util.logging.Level;
import java.util.logging.Logger;

// Runnable dispatching on kind: position reporting, a release call, or the scheduler's task loop
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Reports position and duration every 500 ms
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                // Once the player is disposed, the run returns without posting, which ends the
                // reporting chain.
                if (videoPlayer.disposed)
                    return;
                // Position comes from the underlying player and duration from the VideoPlayer;
                // both travel in one position event.
                videoPlayer.sendEvent("position", new Pair("position", videoPlayer.player.getCurrentPosition()),
                        new Pair("duration", videoPlayer.getDuration()));
                Handler handler = videoPlayer.handler;
                // The same runnable is reposted, so a single instance keeps the reporting going.
                handler.postDelayed(this, 500L);
                return;
            }
            case 1: {
                ((PendingRelease) this.target).release();
                return;
            }
            default: {
                TaskScheduler scheduler = (TaskScheduler) this.target;
                ScheduledTask task;
                // The counter update and the first await happen under one hold of the scheduler's
                // monitor.
                synchronized (scheduler) {
                    scheduler.runCount++;
                    task = scheduler.awaitNextTask();
                }
                if (task != null) {
                    Thread currentThread = Thread.currentThread();
                    // The thread's own name is saved here because each task renames the thread
                    // while it runs.
                    String name = currentThread.getName();
                    try {
                        while (true) {
                            currentThread.setName(task.name);
                            Logger logger = scheduler.logger;
                            TaskLane taskQueue = task.queue;
                            boolean isLoggable = logger.isLoggable(Level.FINE);
                            // The clock is read only when logging, so unlogged runs skip the call
                            // and nanos stays -1.
                            long nanos = isLoggable ? System.nanoTime() : -1;
                            if (isLoggable) {
                                TaskLogging.log(logger, task, taskQueue, "starting");
                            }
                            long nextDelay;
                            try {
                                // The value runOnce returns is handed to afterRun with a success
                                // flag of true.
                                nextDelay = task.runOnce();
                            } catch (Throwable th) {
                                if (isLoggable) {
                                    TaskLogging.log(logger, task, taskQueue,
                                            "failed a run in " + TaskLogging.formatDuration(System.nanoTime() - nanos));
                                }
                                throw th;
                            }
                            if (isLoggable) {
                                TaskLogging.log(logger, task, taskQueue,
                                        "finished run in " + TaskLogging.formatDuration(System.nanoTime() - nanos));
                            }
                            synchronized (scheduler) {
                                TaskScheduler.afterRun(scheduler, task, nextDelay, true);
                                // afterRun and fetching the next task share one hold of the
                                // scheduler's lock.
                                task = scheduler.awaitNextTask();
                            }
                            // A null task ends the loop and this worker returns.
                            if (task == null) {
                                return;
                            }
                        }
                    } catch (Throwable th) {
                        synchronized (scheduler) {
                            // The task whose run failed is reported with delay -1 and success
                            // false.
                            TaskScheduler.afterRun(scheduler, task, -1L, false);
                        }
                        // An InterruptedException is absorbed after restoring the interrupt flag;
                        // any other throwable propagates.
                        if (!(th instanceof InterruptedException)) {
                            throw th;
                        }
                        Thread.currentThread().interrupt();
                    } finally {
                        currentThread.setName(name);
                    }
                    return;
                }
                return;
            }
        }
    }
}

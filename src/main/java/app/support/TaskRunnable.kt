/*
 * Runs a job picked by kind on target: kind 0 calls execute on a Worker, kind 1 runs tasks from a
 * d_2 one after another, and any other kind passes each item removed from d.b to d.b(...) until
 * interrupted. In the task loop, each task's returned delay goes back to d_2.a while the runner's
 * lock is held.
 */
package app.support

import com.tencent.bugly.proguard.o1_2
import app.task.a_2
import app.task.d_2
import java.util.logging.Level

/**
 * Runs one of three jobs on [target], selected by [kind]: a [Worker], a task runner loop,
 * or a loop that drains the reference queue of an [i8.b].
 */
class TaskRunnable(
  @JvmField val target: Any,
  @JvmField val kind: Int,
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> (target as Worker).execute()

      1 -> runTasks(target as d_2)

      else -> {
        val d = target as i8.b
        while (true) {
          try {
            d.b(d.b.remove() as i8.b.a_2)
          } catch (e: InterruptedException) {
            // Restores the interrupt flag that the blocking remove cleared, then stops draining.
            Thread.currentThread().interrupt()
            return
          }
        }
      }
    }
  }

  private fun runTasks(taskRunner: d_2) {
    // Incrementing g and fetching the first task happen under one lock; a null first task returns
    // before the thread name is saved or changed.
    val currentTask = synchronized(taskRunner) {
      taskRunner.g++
      taskRunner.b()
    } ?: return

    var nextTask = currentTask
    val thread = Thread.currentThread()
    val oldName = thread.name
    try {
      while (true) {
        nextTask = runTask(taskRunner, nextTask, thread) ?: break
      }
    } catch (e: Throwable) {
      try {
        synchronized(taskRunner) {
          d_2.a(taskRunner, nextTask, -1L, false)
        }
        if (e !is InterruptedException) {
          throw e
        }
        Thread.currentThread().interrupt()
      } finally {
        thread.name = oldName
      }
      return
    }
    thread.name = oldName
  }

  /**
   * Returns the next task, or null to end the loop; startNanos stays -1 and is never read unless
   * FINE logging is enabled.
   */
  private fun runTask(taskRunner: d_2, task: a_2, thread: Thread): a_2? {
    thread.name = task.a

    val logger = taskRunner.b
    val queue = task.c!!
    val loggable = logger.isLoggable(Level.FINE)

    val startNanos = if (loggable) {
      val t0 = System.nanoTime()
      o1_2.a0(logger, task, queue, "starting")
      t0
    } else {
      -1L
    }

    val delayNanos: Long
    try {
      delayNanos = task.a()
    } catch (e: Throwable) {
      if (loggable) {
        val elapsed = o1_2.x0(System.nanoTime() - startNanos)
        o1_2.a0(logger, task, queue, "failed a run in $elapsed")
      }
      throw e
    }

    if (loggable) {
      val elapsed = o1_2.x0(System.nanoTime() - startNanos)
      o1_2.a0(logger, task, queue, "finished run in $elapsed")
    }

    return synchronized(taskRunner) {
      d_2.a(taskRunner, task, delayNanos, true)
      taskRunner.b()
    }
  }
}

package com.lormetix.fenpingllq

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the main looper while the app's background requests run in real time: idles the looper
 * in steps of simulated time, with a short real pause between steps, until the condition holds.
 */
fun waitUntil(seconds: Long = 30, stepMillis: Long = 100, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        if (condition()) return true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        Thread.sleep(10)
    }
    return condition()
}

/** Waits for the activity to start another one and returns that intent. */
fun nextStarted(activity: Activity, seconds: Long = 30): Intent? {
    var next: Intent? = null
    waitUntil(seconds) {
        next = shadowOf(activity).nextStartedActivity
        next != null
    }
    return next
}

/** The names the grid's tiles show, bound through its adapter. */
fun tileNames(grid: RecyclerView): List<String> {
    val adapter = grid.adapter!!
    return (0 until adapter.itemCount).map { position ->
        val holder = adapter.createViewHolder(grid, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.findViewById<TextView>(R.id.name).text.toString()
    }
}

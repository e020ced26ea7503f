/*
 * Formats the most recent check date with DateTimePresenter. It then inserts that text into the
 * recent_activity_date string resource and sets the result on the given TextView.
 */
package pl.pellelin.foris_control_app.infrastructure.view.presenters

import android.content.Context
import android.widget.TextView

import java.util.Date

import pl.pellelin.foris_control_app.R

class LastCheckDatePresenter(
    private val context: Context,
    private val recentCheckDate: Date
){
    fun present(textView: TextView){
        val recentCheckDateText = DateTimePresenter(recentCheckDate, context).present()
        textView.text = context.getString(R.string.recent_activity_date, recentCheckDateText)
    }
}

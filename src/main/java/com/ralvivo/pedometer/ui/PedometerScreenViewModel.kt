/*
 * Keeps all pedometer screen state in one SettingsState whose slots are filled by coroutines
 * started at construction. A live record stream updates the primary slot and level animation, a
 * weekly load fills the graph slot and then the calendar slot, and rankings fill their own slot.
 * Calendar moves and permission results later replace the calendar and dialog slots. moveCalendar
 * casts the calendar slot, so it needs that slot to already hold a CalendarUiState.
 */
package com.ralvivo.pedometer.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AnimationSpec
import unnamed.BatteryOptimizationHelper
import unnamed.CalendarUiState
import unnamed.CalendarUtils
import unnamed.LayeredGraphData
import unnamed.LevelCriterion
import unnamed.PedometerDialogState
import unnamed.PedometerDataSource
import unnamed.RankingUiState
import unnamed.GraphScale
import unnamed.Pedometer
import unnamed.SettingsState
import unnamed.StringDecoder
import unnamed.WalkData
import unnamed.convert

@HiltViewModel
class PedometerScreenViewModel @Inject constructor(
    private val repository: PedometerDataSource
) : ViewModel() {

    val uiState = SettingsState()
    /**
     * Parsed once at construction and reused to resolve the animation for every incoming record.
     */
    private val converter = LevelCriterion.parse(repository.criteriaJson)
    /**
     * Set by moveCalendar and cleared only at the end of its launched load, so month moves
     * requested during a load are dropped.
     */
    private var calendarBusy = false

    init {
        viewModelScope.launch {
            launch {
                repository.observeRecords().collect { record ->
                    uiState.primaryState.value = record.convert()
                    // humanIndex is truncated by toInt before use, so 72.9 is treated as level 72.
                    uiState.senderConfig.animationSpec.value =
                        AnimationSpec.resolve(record.humanIndex.toInt(), converter)
                    uiState.senderConfig.level.value = record.humanIndex.toInt()
                }
            }
            launch {
                val records = repository.loadWeeklyData()
                uiState.secondaryState.value =
                    GraphScale(toChartEntries(records), records.maxOf { it?.dailySteps ?: 0 })
                // Runs after the weekly load in the same coroutine, so the calendar appears only
                // once the graph data is set.
                uiState.tertiaryState.value = createCalendarUiState()
            }
        }
        loadRankings()
    }

    // Navigation is limited to the current month and the two months before it.
    private suspend fun createCalendarUiState(calendar: Calendar = Calendar.getInstance()): CalendarUiState {
        // Months are compared by CalendarUtils.getMonth: if today is in May, earliest is March, so
        // viewing March gives hasPrevious false and viewing May gives hasNext false.
        val earliest = CalendarUtils.getMonth(CalendarUtils.addMonths(Calendar.getInstance(), -2))
        val todayMonth = CalendarUtils.getMonth(Calendar.getInstance())
        val viewedMonth = CalendarUtils.getMonth(calendar)
        return CalendarUiState(
            calendar = calendar,
            hasNext = viewedMonth != todayMonth,
            hasPrevious = viewedMonth != earliest,
            data = repository.loadMonthlyData(calendar)
        )
    }

    private fun loadRankings() {
        viewModelScope.launch {
            repository.fetchRankings()?.let { model -> uiState.quaternaryState.value = RankingUiState.fromModel(model) }
        }
    }

    private fun toChartEntries(records: List<WalkData?>): List<LayeredGraphData> {
        val maxSteps = records.maxOf { it?.dailySteps ?: 0 }.toFloat()
        return records.mapIndexed { index, record ->
            val label = CalendarUtils.getWeekdayName(CalendarUtils.addDays(Calendar.getInstance(), index - records.lastIndex))
            if (record != null) {
                LayeredGraphData(
                    mainProgress = if (maxSteps != 0f) record.dailySteps / maxSteps else 0f,
                    stepGoalLevel = 1 - record.humanIndex / 100,
                    dataStepLevel = "${record.humanIndex.toInt()}%",
                    dateLabel = label
                )
            } else {
                // Days with no record still get a labelled placeholder so the bar positions stay
                // aligned.
                LayeredGraphData.create(label)
            }
        }
    }

    fun moveCalendar(months: Int) {
        if (calendarBusy) return
        calendarBusy = true
        viewModelScope.launch {
            // The Calendar from the current state is changed in place and then reused for the new
            // state.
            val calendar = (uiState.tertiaryState.value as CalendarUiState).calendar
            calendar.add(Calendar.MONTH, months)
            uiState.tertiaryState.value = createCalendarUiState(calendar)
            calendarBusy = false
        }
    }

    fun goBack() { uiState.quinaryState.value = PedometerDialogState.Idle }

    fun onPermissionResult(context: Context, granted: Boolean, onSuccess: () -> Unit) {
        if (granted) {
            // onSuccess runs before the battery check, so the caller continues even if the battery
            // dialog then opens.
            Pedometer.onPermissionGranted(context); onSuccess()
            if (!BatteryOptimizationHelper.isBatteryOptimizationIgnored(context))
                uiState.quinaryState.value = PedometerDialogState.Battery
        } else {
            uiState.quinaryState.value = PedometerDialogState.Settings
        }
    }

    fun requestPermission(context: Context) {
        BatteryOptimizationHelper.request(context)
    }

    fun openAppSettings(context: Context) {
        // The action string comes from StringDecoder, and the package URI points the intent at
        // this app's own entry.
        context.startActivity(Intent(StringDecoder.STLaxz(byteArrayOf(), 1967588894, 1970200163, false),
            Uri.parse("package:${context.packageName}")))
    }
}

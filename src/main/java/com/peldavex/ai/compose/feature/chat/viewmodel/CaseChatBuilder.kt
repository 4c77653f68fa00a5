/*
 * Turns case-play API data into chat and stat UI models. filterMapData dedupes map entries,
 * buildHistoryMessages flattens history records into ordered ChatMessage rows, and
 * buildAbilityStats pairs attribute scores with the deltas that diffAttributes produces. Every
 * attribute is read in the fixed order of attributeNames, so labels, diffs and colors line up by
 * index. Narration headers join a clock time with a day count based on parseDate, and the trailing
 * object and functions only forward to these builders.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import com.peldavex.ai.compose.feature.chat.model.AbilityStat
import com.peldavex.ai.compose.feature.chat.model.AttributeDelta
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.http.api.CasePlayHistoryApi
import com.peldavex.ai.http.api.CasePlayInfoApi
import java.util.Calendar
import java.util.Locale

/**
 * diffAttributes and buildAbilityStats label watch, reasoning, negotiation, strain, intuition and
 * daring by these positions, so reordering this list relabels every stat.
 */
val attributeNames: List<String> = listOf("观察", "推理", "交涉", "应变", "直觉", "胆识")

/**
 * Keeps entries that have a non-blank name or image, then drops later duplicates keyed by id, or
 * by name when id is null; entries with both null share the null key, so only the first of them
 * survives.
 */
fun filterMapData(data: CasePlayInfoApi.Data?): ArrayList<CasePlayInfoApi.MapData> {
    val list = data?.map ?: emptyList()
    val filtered = list.filter { item ->
        val hasName = !item.name.isNullOrBlank()
        val hasImage = !item.imageUrl.isNullOrBlank()
        hasName || hasImage
    }
    val seen = HashSet<String?>()
    val result = ArrayList<CasePlayInfoApi.MapData>()
    for (item in filtered) {
        val key = item.id ?: item.name
        if (seen.add(key)) {
            result.add(item)
        }
    }
    return result
}

fun buildHistoryMessages(
    history: List<CasePlayHistoryApi.Record>,
    selectedId: String?,
    startDate: String?
): ArrayList<ChatMessage> {
    // asReversed is a view, so the last record in history is emitted first, without copying the
    // list.
    val records = history.asReversed()
    val result = ArrayList<ChatMessage>()
    for (record in records) {
        // Only the record matching selectedId gets attribute-change and choice rows; a null
        // selectedId gives none.
        val isLatest = selectedId != null && record.id == selectedId
        // The suffixes -p, -n, -a and -o keep a record's messages apart; with a null record id the
        // ids are just "-p", "-n" and so on.
        val baseId = record.id ?: ""
        val row = ArrayList<ChatMessage>()
        val playText = record.playAction?.trim() ?: ""
        if (playText.isNotEmpty()) {
            row.add(ChatMessage.PlayerMessage(id = "$baseId-p", text = playText))
        }
        val narrationText = record.content?.trim() ?: ""
        if (narrationText.isNotEmpty()) {
            row.add(
                ChatMessage.Narration(
                    id = "$baseId-n",
                    header = buildNarrationHeader(record.currentDate, startDate),
                    text = narrationText
                )
            )
        }
        if (isLatest) {
            val attribute = record.attribute
            val oldAttribute = record.oldAttribute
            // A change row is added only when both snapshots exist and diffAttributes finds a
            // non-zero difference.
            val deltas = if (attribute != null && oldAttribute != null) {
                diffAttributes(attribute, oldAttribute)
            } else {
                null
            }
            if (deltas != null) {
                row.add(ChatMessage.AttributeChange(id = "$baseId-a", changes = deltas))
            }
            // Null or blank choice texts are dropped, and the cast holds because the filter
            // removed every null.
            val action = (record.choices ?: emptyList())
                .map { it.text?.trim() }
                .filter { !it.isNullOrEmpty() }
                .map { it as String }
            if (action.isNotEmpty()) {
                row.add(ChatMessage.ActionOptions(id = "$baseId-o", options = action))
            }
        }
        result.addAll(row)
    }
    return result
}

fun diffAttributes(
    current: CasePlayInfoApi.Attribute,
    old: CasePlayInfoApi.Attribute
): ArrayList<AttributeDelta>? {
    // Scores are truncated before subtracting, so current "7.9" and old "6.2" give 7 - 6 = 1. Zero
    // differences are removed, and an empty result becomes null.
    val diffs = listOf(
        attributeNames[0] to (toIntScore(current.watch) - toIntScore(old.watch)),
        attributeNames[1] to (toIntScore(current.reasoning) - toIntScore(old.reasoning)),
        attributeNames[2] to (toIntScore(current.negotiation) - toIntScore(old.negotiation)),
        attributeNames[3] to (toIntScore(current.strain) - toIntScore(old.strain)),
        attributeNames[4] to (toIntScore(current.intuition) - toIntScore(old.intuition)),
        attributeNames[5] to (toIntScore(current.daring) - toIntScore(old.daring))
    ).filter { (_, value) -> value != 0 }
        .mapTo(ArrayList()) { (name, value) -> AttributeDelta(name = name, value = value) }
    return diffs.ifEmpty { null }
}

fun buildNarrationHeader(currentDate: String?, startDate: String?): String {
    val dateText = currentDate?.trim().orEmpty()
    if (dateText.isEmpty()) return ""
    // Takes up to five characters after the first space, so a value shaped like yyyy-MM-dd
    // HH:mm:ss gives HH:mm; with no space the time is empty.
    val timeText = dateText.substringAfter(' ', "").take(5)
    val daysPart = run {
        val start = parseDate(startDate)
        val current = parseDate(dateText)
        if (start == null || current == null) null
        else {
            val diffMs = current.timeInMillis - start.timeInMillis
            // Both calendars sit at midnight, so two days apart gives round(2.0) + 1 = 3 and the
            // text "第 3 天". Rounding absorbs gaps that are not whole days, and a current date
            // before the start clamps to day 1.
            val diffDays = Math.round(diffMs / (24 * 60 * 60 * 1000).toDouble()) + 1
            val resolvedDay = if (diffDays < 1) 1L else diffDays
            "案发后第 ${resolvedDay.toInt()} 天"
        }
    }
    // Blank parts are dropped so no stray " | " appears; when both parts are missing the header is
    // "".
    val segments = listOf(timeText, daysPart ?: "")
        .filter { it.isNotBlank() }
    return segments.joinToString(" | ")
}

/**
 * Reads only the first ten characters as year-month-day split on '-', and checks month and day
 * ranges but not month lengths; the default lenient Calendar rolls a day such as 02-31 forward.
 * clear() zeroes the time fields.
 */
fun parseDate(dateText: String?): Calendar? {
    val raw = dateText?.trim().orEmpty()
    if (raw.length < 10) return null
    val datePart = raw.substring(0, 10)
    val parts = datePart.split('-')
    if (parts.size != 3) return null
    val year = parts[0].toIntOrNull() ?: return null
    val month = parts[1].toIntOrNull() ?: return null
    val day = parts[2].toIntOrNull() ?: return null
    if (month !in 1..12 || day !in 1..31) return null
    return Calendar.getInstance(Locale.getDefault()).apply {
        clear()
        set(year, month - 1, day)
    }
}

/**
 * Parses as a float and truncates toward zero, so "3.9" gives 3 and "-1.5" gives -1; null or
 * non-numeric text gives 0.
 */
fun toIntScore(value: String?): Int {
    return value?.toFloatOrNull()?.toInt() ?: 0
}

fun buildAbilityStats(
    attribute: CasePlayInfoApi.Attribute,
    deltas: List<AttributeDelta>
): ArrayList<AbilityStat> {
    val values = listOf(
        toIntScore(attribute.watch),
        toIntScore(attribute.reasoning),
        toIntScore(attribute.negotiation),
        toIntScore(attribute.strain),
        toIntScore(attribute.intuition),
        toIntScore(attribute.daring)
    )
    // One color per attribute, matched to attributeNames by index; this list and values must stay
    // six long, or indexing fails.
    val colors = listOf(
        4290746735L,
        4288924154L,
        4294948011L,
        4285513631L,
        4291820195L,
        4289445119L
    )
    return attributeNames.mapIndexedTo(ArrayList()) { index, name ->
        val value = values[index]
        val color = colors[index]
        // Looks the delta up by name, so deltas from diffAttributes match, and an attribute
        // without a delta shows 0.
        val delta = deltas.firstOrNull { it.name == name }?.value ?: 0
        AbilityStat(
            value = value,
            delta = delta,
            color = color,
            name = name
        )
    }
}

/** The investigate view model's names for the builders above. */
object CaseChatBuilder {
    fun buildNarrationHeader(currentDate: String?, startDate: String?): String =
        com.peldavex.ai.compose.feature.chat.viewmodel.buildNarrationHeader(currentDate, startDate)
}

/**
 * Same entries as filterMapData, exposed as a read-only List.
 */
fun buildMapList(data: CasePlayInfoApi.Data?): List<CasePlayInfoApi.MapData> = filterMapData(data)

/** Name and value of each attribute, in attributeNames order. */
fun buildAttributeStats(attribute: CasePlayInfoApi.Attribute, deltas: List<AttributeDelta>): List<Pair<String, Int>> =
    buildAbilityStats(attribute, deltas).map { it.name to it.value }

fun intOrZero(value: String?): Int = toIntScore(value)

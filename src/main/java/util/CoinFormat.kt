package util

import java.math.BigDecimal

/** A coin amount sent as text; blank or unreadable text counts as zero. */
fun safeBigDecimal(value: String?): BigDecimal =
    value?.trim()?.takeIf { it.isNotEmpty() }?.toBigDecimalOrNull() ?: BigDecimal.ZERO

/** A coin amount for display, without trailing zeros: "10.00" shows as "10", "2.50" as "2.5". */
fun formatCoin(value: String?): String = safeBigDecimal(value).stripTrailingZeros().toPlainString()

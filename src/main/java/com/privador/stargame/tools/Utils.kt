/*
 * Formats a Double as a plain decimal string, cut toward zero to at most two places.
 */
package com.privador.stargame.tools

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

object Utils {

    // 保留两位小数（向下截断），并去掉末尾多余的 0
    fun formatAmount(amount: Double): String {
        val truncated = BigDecimal.valueOf(amount).setScale(2, RoundingMode.DOWN)
        // For example, 12.349 gives 12.34, 5.1 gives 5.1, 100.0 gives 100 and -0.004 gives 0.
        val normalized = if (truncated.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else truncated.stripTrailingZeros()
        return normalized.toPlainString()
    }

}

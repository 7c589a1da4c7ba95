// Part of the backend replacement (see LocalBackend.kt): the red-packet rain, RAIN_DAILY_LIMIT
// rounds a day; each reward (behind a reward ad's trans_id) pays and counts one round down.
package backend

import java.time.LocalDate

const val RAIN_DAILY_LIMIT = 5
private const val RAIN_COIN = 200L
private const val RAIN_CENTS = 5L

class RainState {
    private var day: LocalDate? = null
    private var used = 0

    fun left(today: LocalDate): Int {
        if (day != today) {
            day = today
            used = 0
        }
        return RAIN_DAILY_LIMIT - used
    }

    fun use(today: LocalDate) {
        left(today)
        used++
    }
}

private fun Call.rainStatus(): Map<String, Any> {
    val left = user.rain.left(today)
    return mapOf("today_count" to left, "remaining_count" to left)
}

internal val rainRoutes: Map<String, Handler> = mapOf(
    "api/red_packet_rain/join" to { c ->
        mapOf(
            "config" to mapOf("name" to "红包雨", "description" to "点击红包领取金币和现金", "daily_limit" to RAIN_DAILY_LIMIT),
            "user_status" to c.rainStatus(),
        )
    },
    "api/red_packet_rain/open" to { c ->
        if (c.user.rain.left(c.today) <= 0) fail("今日红包雨次数已用完")
        c.rainStatus()
    },
    "api/red_packet_rain/reward" to { c ->
        if (c.user.rain.left(c.today) <= 0) fail("今日红包雨次数已用完")
        c.useTransId()
        c.user.rain.use(c.today)
        c.pay("红包雨奖励", RAIN_COIN, RAIN_CENTS)
        mapOf("actual_coin" to RAIN_COIN, "actual_amount" to LocalBackend.yuan(RAIN_CENTS))
    },
)

// Part of the backend replacement (see LocalBackend.kt): the 7-day check-in cycle, one check-in a
// day behind a reward ad (trans_id), reward by day; a missed day starts the cycle again.
package backend

import java.math.BigDecimal
import java.time.LocalDate

/** type 1 coins, 2 red packet, 3 cash; num is the coins or yuan. */
class SignDay(val day: Int, val type: Int, val num: String, val mark: String = "")

val CHECKIN_DAYS = listOf(
    SignDay(1, 1, "100"), SignDay(2, 2, "0.1"), SignDay(3, 1, "200"), SignDay(4, 2, "0.2"),
    SignDay(5, 1, "300"), SignDay(6, 2, "0.5"), SignDay(7, 3, "1", "大奖"),
)

class CheckinState {
    var last: LocalDate? = null
    private var streak = 0
    var count = 0

    /** Days signed in the running cycle: 0 after a missed day or once a full cycle ended before today. */
    fun day(today: LocalDate): Int = when (last) {
        today -> streak
        today.minusDays(1) -> if (streak == CHECKIN_DAYS.size) 0 else streak
        else -> 0
    }

    fun sign(today: LocalDate, day: Int) {
        last = today
        streak = day
        count++
    }
}

internal val checkinRoutes: Map<String, Handler> = mapOf(
    "api/checkin/config" to { c ->
        val day = c.user.checkin.day(c.today)
        mapOf(
            "checkin_config" to CHECKIN_DAYS.map {
                mapOf("id" to it.day, "day" to it.day, "desc" to "第${it.day}天", "icon" to "", "mark" to it.mark, "type" to it.type, "num" to it.num)
            },
            "checkin_day" to day,
            "checkin_status" to (c.user.checkin.last == c.today),
            "checkin_title" to "已连续签到${day}天",
        )
    },
    "api/checkin/do" to { c ->
        val state = c.user.checkin
        if (state.last == c.today) fail("今日已签到")
        c.useTransId()
        val sign = CHECKIN_DAYS[state.day(c.today)]
        val coin = if (sign.type == 1) sign.num.toLong() else 0L
        val cents = if (sign.type == 1) 0L else BigDecimal(sign.num).movePointRight(2).toLong()
        c.pay("第${sign.day}天签到", coin, cents)
        state.sign(c.today, sign.day)
        val typeText = when (sign.type) { 1 -> "金币"; 2 -> "红包"; else -> "现金" }
        mapOf(
            "id" to state.count, "day" to sign.day, "checkin_date" to c.today.toString(), "is_reward" to 1,
            "reward" to mapOf(
                "type" to sign.type, "type_text" to typeText, "num" to sign.num, "desc" to "第${sign.day}天签到奖励",
                "icon" to "", "actual_amount" to LocalBackend.yuan(cents), "actual_coin" to coin,
            ),
        )
    },
)

// Part of the backend replacement (see LocalBackend.kt): the lucky wheel. A day brings
// DAILY_SPINS spins and each passed level one more; a spin picks a prize by weight, pays it and
// takes one spin.
package backend

import java.time.LocalDate

/** type 1 coins, 2 money (yuan), 3 fragments. */
class WheelPrize(val id: Int, val name: String, val type: Int, val amount: Double, val weight: Int)

val WHEEL_PRIZES = listOf(
    WheelPrize(1, "100金币", 1, 100.0, 30), WheelPrize(2, "0.1元红包", 2, 0.1, 15),
    WheelPrize(3, "1个碎片", 3, 1.0, 20), WheelPrize(4, "300金币", 1, 300.0, 10),
    WheelPrize(5, "0.5元红包", 2, 0.5, 5), WheelPrize(6, "5个碎片", 3, 5.0, 5),
    WheelPrize(7, "50金币", 1, 50.0, 14), WheelPrize(8, "2元红包", 2, 2.0, 1),
)

const val DAILY_SPINS = 5

class SpinState {
    private var day: LocalDate? = null
    private var left = 0

    fun left(today: LocalDate): Int {
        if (day != today) {
            day = today
            left = DAILY_SPINS
        }
        return left
    }

    fun add(today: LocalDate, count: Int) {
        left = left(today) + count
    }
}

private fun prizeJson(p: WheelPrize) = mapOf("id" to p.id, "name" to p.name, "image" to "", "type" to p.type, "amount" to p.amount)

internal val wheelRoutes: Map<String, Handler> = mapOf(
    "api/spin-wheel/config" to { c ->
        mapOf(
            "wheel_data" to WHEEL_PRIZES.map(::prizeJson),
            "spin_count" to c.user.spins.left(c.today),
            "today_checkin" to (c.user.checkin.last == c.today),
            "current_cycle_day" to c.user.checkin.day(c.today),
        )
    },
    "api/spin-wheel/spin" to { c ->
        if (c.user.spins.left(c.today) <= 0) fail("抽奖次数不足")
        var roll = c.backend.random.nextInt(WHEEL_PRIZES.sumOf { it.weight })
        val prize = WHEEL_PRIZES.first { roll -= it.weight; roll < 0 }
        when (prize.type) {
            1 -> c.pay("幸运转盘", coin = prize.amount.toLong())
            2 -> c.pay("幸运转盘", cents = Math.round(prize.amount * 100))
            else -> c.pay("幸运转盘", fragment = prize.amount.toLong())
        }
        c.user.spins.add(c.today, -1)
        c.user.tasks.today(c.today).advance("spin_wheel")
        mapOf("prize" to prizeJson(prize))
    },
)

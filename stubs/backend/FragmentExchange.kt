// Part of the backend replacement (see LocalBackend.kt): prizes bought with fragments. The list
// shows one prize at a time, the one after the given id; an exchange takes its fragment cost.
package backend

class FragmentPrize(val id: Int, val name: String, val cost: Int, val description: String)

val FRAGMENT_PRIZES = listOf(
    FragmentPrize(1, "智能手机", 100, "集齐100个碎片兑换智能手机一部"),
    FragmentPrize(2, "蓝牙耳机", 50, "集齐50个碎片兑换蓝牙耳机一副"),
    FragmentPrize(3, "运动手环", 30, "集齐30个碎片兑换运动手环一只"),
)

internal val fragmentRoutes: Map<String, Handler> = mapOf(
    "api/fragment-exchange/list" to { c ->
        val after = c.int("id", 0)
        val prize = FRAGMENT_PRIZES.firstOrNull { it.id > after } ?: FRAGMENT_PRIZES.first()
        mapOf(
            "exchange_list" to mapOf(
                "id" to prize.id, "image" to "", "name" to prize.name,
                "fragment_cost" to prize.cost, "description" to prize.description,
            ),
            "user_fragment" to c.user.wallet.fragment.balance,
        )
    },
    "api/fragment-exchange/exchange" to { c ->
        val prize = FRAGMENT_PRIZES.firstOrNull { it.id == c.int("config_id") } ?: fail("奖品不存在")
        c.pay("兑换${prize.name}", fragment = -prize.cost.toLong())
        mapOf("config_id" to prize.id, "name" to prize.name, "user_fragment" to c.user.wallet.fragment.balance)
    },
)

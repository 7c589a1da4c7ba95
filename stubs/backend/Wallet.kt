// Part of the backend replacement (see LocalBackend.kt): a user's coin, money and fragment
// balances, one log entry per change, and the wallet endpoints that read them.
package backend

import java.time.LocalDate
import java.time.LocalDateTime

class Wallet {
    class Entry(val id: Int, val amount: Long, val reason: String, val time: LocalDateTime)

    /** One balance; money is kept in cents. [total] sums all income. */
    class Account(val shortMessage: String) {
        var balance = 0L
        var total = 0L
        val log = ArrayList<Entry>()

        fun todayIncome(today: LocalDate) = log.filter { it.amount > 0 && it.time.toLocalDate() == today }.sumOf { it.amount }
    }

    val coin = Account("金币不足")
    val money = Account("红包余额不足")
    val fragment = Account("碎片不足")

    /** Adds [amount] (negative takes) with its reason; refuses to go below zero. */
    fun change(account: Account, amount: Long, reason: String, now: LocalDateTime) {
        if (amount == 0L) return
        if (account.balance + amount < 0) fail(account.shortMessage)
        account.balance += amount
        if (amount > 0) account.total += amount
        account.log.add(Entry(account.log.size + 1, amount, reason, now))
    }
}

/** Pays a reward to the call's user: coins, money in cents and fragments, each logged with [reason]. */
fun Call.pay(reason: String, coin: Long = 0, cents: Long = 0, fragment: Long = 0) {
    val w = user.wallet
    w.change(w.coin, coin, reason, now)
    w.change(w.money, cents, reason, now)
    w.change(w.fragment, fragment, reason, now)
}

/** A CommonPage of [items], newest first, by the call's `page` and `limit`. */
fun <T> Call.page(items: List<T>, show: (T) -> Any): Map<String, Any> {
    val page = int("page", 1)
    val limit = int("limit", 10)
    if (page < 1 || limit !in 1..100) fail("分页参数无效")
    val data = items.asReversed().drop((page - 1) * limit).take(limit).map(show)
    return mapOf("current_page" to page, "per_page" to limit, "data" to data, "total" to items.size)
}

private fun Call.details(account: Wallet.Account, amount: (Long) -> Any) = page(account.log) {
    mapOf(
        "id" to it.id,
        "created_at" to it.time.format(LocalBackend.TIME),
        "reason" to it.reason,
        "amount" to amount(Math.abs(it.amount)),
        "type" to if (it.amount > 0) 1 else 2,
    )
}

internal val walletRoutes: Map<String, Handler> = mapOf(
    "api/wallet/overview" to { c ->
        val w = c.user.wallet
        mapOf(
            "coin" to w.coin.balance, "coin_total" to w.coin.total,
            "money" to LocalBackend.yuan(w.money.balance), "money_total" to LocalBackend.yuan(w.money.total),
            "fragment" to w.fragment.balance, "fragment_total" to w.fragment.total,
        )
    },
    "api/wallet/coin_details" to { c ->
        val coin = c.user.wallet.coin
        mapOf(
            "coin" to coin.balance, "coin_total" to coin.total, "today_income" to coin.todayIncome(c.today),
            "list" to c.details(coin) { it },
        )
    },
    "api/wallet/money_details" to { c ->
        val money = c.user.wallet.money
        mapOf(
            "money" to LocalBackend.yuan(money.balance), "money_total" to LocalBackend.yuan(money.total),
            "today_income" to LocalBackend.yuan(money.todayIncome(c.today)),
            "list" to c.details(money) { LocalBackend.yuan(it) },
        )
    },
    "api/wallet/fragment_details" to { c ->
        val fragment = c.user.wallet.fragment
        // SplinterHistory names the fragment balance coin/coin_total.
        mapOf(
            "coin" to fragment.balance, "coin_total" to fragment.total, "today_income" to fragment.todayIncome(c.today),
            "list" to c.details(fragment) { it },
        )
    },
)

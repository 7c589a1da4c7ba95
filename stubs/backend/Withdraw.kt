// Part of the backend replacement (see LocalBackend.kt): withdrawal to WeChat. Coin and
// red-packet options with a cost and a daily limit; apply needs a verified user and the balance,
// deducts it and records the withdrawal with what the WeChat transfer needs; large amounts go to
// audit, the others wait for the user to confirm receipt, and an unconfirmed one fails after a day
// and is refunded.
package backend

import java.time.LocalDateTime
import java.util.UUID

/** type 1 paid with coins, 2 paid from the red-packet (money) balance; cost is coins or cents. */
class WithdrawOption(val id: Int, val type: Int, val cents: Long, val cost: Long, val dailyLimit: Int, val mark: String = "")

/** A daily limit of -1 means no limit. */
val WITHDRAW_OPTIONS = listOf(
    WithdrawOption(1, 1, 30, 3000, 1, "新人专享"), WithdrawOption(2, 1, 100, 10000, 3), WithdrawOption(3, 1, 500, 50000, -1),
    WithdrawOption(11, 2, 30, 30, 1, "新人专享"), WithdrawOption(12, 2, 100, 100, 3), WithdrawOption(13, 2, 500, 500, -1),
)

/** Withdrawals of this many cents or more go to audit. */
const val AUDIT_CENTS = 500L
const val MCH_NO = "1900000109"

/** status 1 in audit, 2 done, 3 failed, 4 waiting for the user to confirm receipt. */
class Withdrawal(val id: Int, val option: WithdrawOption, val time: LocalDateTime, var status: Int, val packageInfo: String)

private fun Call.account(option: WithdrawOption) = if (option.type == 1) user.wallet.coin else user.wallet.money

private fun Call.remaining(option: WithdrawOption): Int = if (option.dailyLimit < 0) -1 else
    option.dailyLimit - user.withdrawals.count { it.option == option && it.time.toLocalDate() == today }

/** Fails and refunds the withdrawals left unconfirmed for a day. */
private fun Call.settle() = user.withdrawals.filter { it.status == 4 && it.time.plusDays(1) <= now }.forEach {
    it.status = 3
    user.wallet.change(account(it.option), it.option.cost, "提现失败退回", now)
}

private fun result(w: Withdrawal, orderStatus: String) = mapOf(
    "order_status" to orderStatus, "order_id" to "W${w.id}", "transfer_date" to w.time.format(LocalBackend.TIME),
    "package_info" to w.packageInfo, "money" to LocalBackend.yuan(w.option.cents),
)

private fun Call.records(): Map<String, Any> {
    settle()
    return mapOf("list" to page(user.withdrawals) {
        mapOf(
            "id" to it.id, "user_id" to user.id, "config_id" to it.option.id, "type" to it.option.type,
            "amount" to it.option.cents, "amount_yuan" to LocalBackend.yuanText(it.option.cents), "cost" to it.option.cost,
            "status" to it.status, "created_time" to it.time.format(LocalBackend.TIME),
            "type_name" to if (it.option.type == 1) "金币提现" else "红包提现",
            "status_name" to listOf("审核中", "已到账", "失败", "待确认收款")[it.status - 1],
        )
    })
}

internal val withdrawRoutes: Map<String, Handler> = mapOf(
    "api/withdraw/config" to { c ->
        c.settle()
        val options = WITHDRAW_OPTIONS.map { o ->
            val balance = c.account(o).balance
            o.type to mapOf(
                "id" to o.id, "name" to "${LocalBackend.yuanText(o.cents)}元", "amount" to LocalBackend.yuan(o.cents),
                "cost" to o.cost, "min_balance" to if (o.type == 1) o.cost else 0, "today_limit" to c.remaining(o),
                "mark" to o.mark, "progress" to minOf(1.0, balance.toDouble() / o.cost),
                "can_withdraw" to (balance >= o.cost && c.remaining(o) != 0),
            )
        }
        mapOf(
            "coin_configs" to options.filter { it.first == 1 }.map { it.second },
            "redpack_configs" to options.filter { it.first == 2 }.map { it.second },
            "wallet" to mapOf("coin" to c.user.wallet.coin.balance, "money" to LocalBackend.yuan(c.user.wallet.money.balance)),
            "is_verified" to c.user.verified,
        )
    },
    "api/withdraw/apply" to { c ->
        if (!c.user.verified) fail("请先完成实名认证", 50001)
        val option = WITHDRAW_OPTIONS.firstOrNull { it.id == c.int("config_id") } ?: fail("提现档位不存在")
        c.settle()
        if (c.remaining(option) == 0) fail("今日提现次数已用完")
        c.user.wallet.change(c.account(option), -option.cost, "提现${LocalBackend.yuanText(option.cents)}元", c.now)
        val w = Withdrawal(++c.backend.withdrawSeq, option, c.now, if (option.cents >= AUDIT_CENTS) 1 else 4,
            "pkg_" + UUID.randomUUID().toString().replace("-", ""))
        c.user.withdrawals += w
        // In audit there is no transfer yet, so no withdraw_result.
        mapOf("withdraw_id" to w.id, "withdraw_result" to if (w.status == 4) result(w, "WAIT_USER_CONFIRM") else null, "mch_no" to MCH_NO)
    },
    "api/withdraw/confirm" to { c ->
        c.settle()
        val w = c.user.withdrawals.firstOrNull { it.id == c.int("withdraw_id") } ?: fail("提现记录不存在")
        if (w.status != 4) fail("该提现无需确认")
        w.status = 2
        mapOf("withdraw_id" to w.id, "withdraw_result" to result(w, "SUCCESS"), "mch_no" to MCH_NO)
    },
    "api/withdraw/records" to { c -> c.records() },
    "api/withdraw/query/result" to { c -> c.records() },
)

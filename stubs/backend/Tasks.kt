// Part of the backend replacement (see LocalBackend.kt): the daily task list. Progress moves with
// api/task/complete (levels and reward ads) and with wheel spins; a reward is claimed once, when
// its target is reached.
package backend

import java.time.LocalDate

class TaskDef(
    val id: Int, val title: String, val description: String, val targetType: String, val targetValue: Int,
    val coin: Int = 0, val money: Int = 0, val fragment: Int = 0,
)

val TASKS = listOf(
    TaskDef(1, "闯过3关", "今日闯过3关", "game_level", 3, coin = 300),
    TaskDef(2, "闯过10关", "今日闯过10关", "game_level", 10, money = 1),
    TaskDef(3, "闯过20关", "今日闯过20关", "game_level", 20, fragment = 10),
    TaskDef(4, "观看视频", "观看5次激励视频", "watch_ad", 5, coin = 500),
    TaskDef(5, "幸运转盘", "转动3次幸运转盘", "spin_wheel", 3, coin = 200),
    TaskDef(6, "邀请好友", "邀请1位好友一起玩", "invite_friend", 1, money = 2),
)

/** What api/task/complete pays per target_type: coins and cents. */
private val COMPLETE_REWARDS = mapOf("game_level" to (100L to 5L), "watch_ad" to (50L to 2L))

/** A user's progress per target type and claimed task ids; both start again each day. */
class TaskProgress {
    private var day: LocalDate? = null
    private val progress = HashMap<String, Int>()
    val rewarded = HashSet<Int>()

    fun today(today: LocalDate): TaskProgress {
        if (day != today) {
            day = today
            progress.clear()
            rewarded.clear()
        }
        return this
    }

    fun of(type: String) = progress[type] ?: 0

    fun advance(type: String) = progress.merge(type, 1, Int::plus)
}

private fun progressJson(task: TaskDef, p: TaskProgress): Map<String, Any> {
    val done = p.of(task.targetType)
    val progress = minOf(done, task.targetValue)
    val rewarded = task.id in p.rewarded
    return mapOf(
        "progress" to progress,
        "target_value" to task.targetValue,
        "progress_percentage" to progress * 100.0 / task.targetValue,
        "is_completed" to if (done >= task.targetValue) 1 else 0,
        "is_rewarded" to if (rewarded) 1 else 0,
        "can_claim_reward" to (done >= task.targetValue && !rewarded),
    )
}

internal val taskRoutes: Map<String, Handler> = mapOf(
    "api/task/list" to { c ->
        val p = c.user.tasks.today(c.today)
        mapOf("date" to c.today.toString(), "task_list" to TASKS.map {
            mapOf(
                "id" to it.id, "title" to it.title, "description" to it.description,
                "target_type" to it.targetType, "target_value" to it.targetValue,
                "coin_reward" to it.coin, "money_reward" to it.money, "fragment_reward" to it.fragment,
                "user_progress" to progressJson(it, p),
            )
        })
    },
    "api/task/complete" to { c ->
        val type = c.text("target_type")
        val (coin, cents) = COMPLETE_REWARDS[type] ?: fail("不支持的任务类型")
        c.useTransId()
        val p = c.user.tasks.today(c.today)
        p.advance(type)
        // A passed level also earns a wheel spin.
        if (type == "game_level") c.user.spins.add(c.today, 1)
        c.pay(if (type == "game_level") "闯关奖励" else "观看视频奖励", coin, cents)
        mapOf(
            "completed_tasks" to TASKS.filter { it.targetType == type && p.of(type) == it.targetValue }.map { it.id.toString() },
            "target_type" to type,
            "increment" to 1,
            "video_reward" to mapOf("actual_coin" to coin, "actual_amount" to LocalBackend.yuan(cents)),
        )
    },
    "api/task/claim" to { c ->
        val task = TASKS.firstOrNull { it.id == c.int("task_id") } ?: fail("任务不存在")
        val p = c.user.tasks.today(c.today)
        if (task.id in p.rewarded) fail("奖励已领取")
        if (p.of(task.targetType) < task.targetValue) fail("任务未完成")
        p.rewarded += task.id
        c.pay("任务奖励：${task.title}", task.coin.toLong(), task.money * 100L, task.fragment.toLong())
        mapOf(
            "reward_detail" to mapOf("coin" to task.coin, "money" to task.money.toDouble()),
            "task_info" to progressJson(task, p),
        )
    },
)

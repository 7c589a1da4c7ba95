package com.privador.stargame

import com.privador.stargame.app.CacheConfig
import com.privador.stargame.feature.common.data.bean.UserModel
import com.privador.stargame.feature.common.data.bean.UserResultModel
import com.privador.stargame.tools.UserUtils
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheKeysTest {
    private val stored = RuntimeEnvironment.getApplication()
        .getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)

    @Test
    fun consentIsStoredUnderItsKey() {
        CacheConfig.AGREE_USER_AGREEMENT = true
        assertTrue(stored.getBoolean("AGREE_USER_AGREEMENT", false))
        assertTrue(CacheConfig.AGREE_USER_AGREEMENT)
    }

    @Test
    fun loginAndLogoutReachTheSameSession() {
        UserUtils.saveLoginResult(UserResultModel(token = "t1", info = UserModel(user_id = 7, avatar = "a", nickname = "n")))
        assertEquals(7, UserUtils.getUserId())
        assertEquals("t1", stored.getString("TOKEN", null))
        // MeActionHandler's logout
        UserUtils.USER_ID = 0
        UserUtils.TOKEN = ""
        assertEquals(0, UserUtils.getUserId())
        assertEquals("", UserUtils.TOKEN)
    }
}

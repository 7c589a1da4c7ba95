/*
 * Declares the server calls for this feature as a Retrofit interface: app config and update,
 * WeChat login, logout and account cancel, user info, wallet and detail lists, real-name check,
 * spin wheel, fragment exchange, tasks, check-in, withdrawal and red packet rain. Each method is
 * suspend and returns the body wrapped in ApiResponse, parsed by the Gson converter that
 * mCommonApi in this package installs. Paths have no leading slash, so Retrofit resolves them
 * against the base URL's path. Methods marked FormUrlEncoded send their Field values as a form
 * body; the GET methods put their arguments in the query string.
 */
package com.privador.stargame.feature.common.data

import com.privador.stargame.core.util.http.data.ApiResponse
import com.privador.stargame.feature.common.data.bean.AppConfig
import com.privador.stargame.feature.common.data.bean.AppUpdateConfig
import com.privador.stargame.feature.common.data.bean.CoinDetail
import com.privador.stargame.feature.common.data.bean.LotteryConfig
import com.privador.stargame.feature.common.data.bean.LotteryResult
import com.privador.stargame.feature.common.data.bean.RedPacketRainOpenCheckModel
import com.privador.stargame.feature.common.data.bean.RedPacketRainReward
import com.privador.stargame.feature.common.data.bean.SignModel
import com.privador.stargame.feature.common.data.bean.SignResult
import com.privador.stargame.feature.common.data.bean.SplinterExchangeConfig
import com.privador.stargame.feature.common.data.bean.SplinterHistory
import com.privador.stargame.feature.common.data.bean.TaskCompleteModel
import com.privador.stargame.feature.common.data.bean.TaskResult
import com.privador.stargame.feature.common.data.bean.TaskRewardedModel
import com.privador.stargame.feature.common.data.bean.UserBalance
import com.privador.stargame.feature.common.data.bean.UserDetailModel
import com.privador.stargame.feature.common.data.bean.UserResultModel
import com.privador.stargame.feature.common.data.bean.WithdrawApplyResult
import com.privador.stargame.feature.common.data.bean.WithdrawConfig
import com.privador.stargame.feature.common.data.bean.WithdrawHistory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommonApi {

    /**
     * Sends a POST with no parameters; the same holds for the other unannotated POST calls here.
     */
    @POST("api/config/app/product")
    suspend fun appConfig(): ApiResponse<AppConfig>

    @POST("api/config/app/update")
    suspend fun appUpdate(): ApiResponse<AppUpdateConfig>

    ///用户退出登录
    @POST("api/user/logout")
    suspend fun logout(): ApiResponse<Any>

    ///微信登录
    @FormUrlEncoded
    @POST("api/login/auth/wx")
    suspend fun loginWechat(@Field("code") code: String): ApiResponse<UserResultModel>

    //用户信息
    @FormUrlEncoded
    @POST("api/user/myself/info")
    suspend fun getUserInfo(
        @Field("vid") vid: String?
    ): ApiResponse<UserDetailModel>

    //用户余额
    @GET("api/wallet/overview")
    suspend fun getUserWallet(): ApiResponse<UserBalance>

    //注销账号
    @POST("api/user/cancel")
    suspend fun userCancel(): ApiResponse<Any>

    //积分明细
    @GET("api/wallet/coin_details")
    suspend fun coinListDetail(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): ApiResponse<CoinDetail>

    //红包明细
    @GET("api/wallet/money_details")
    suspend fun packageListDetail(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): ApiResponse<CoinDetail>

    //碎片明细
    @GET("api/wallet/fragment_details")
    suspend fun splinterList(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): ApiResponse<SplinterHistory>

    ///实名认证
    @FormUrlEncoded
    @POST("api/user/realname/submit")
    suspend fun userAuthentication(
        @Field("name") name: String,
        @Field("idcard") idCard: String
    ): ApiResponse<Any>

    /**
     * Fetches the spin wheel setup; lottery below performs the spin itself and returns its result.
     */
    @POST("api/spin-wheel/config")
    suspend fun lotteryConfig(): ApiResponse<LotteryConfig>

    @POST("api/spin-wheel/spin")
    suspend fun lottery(): ApiResponse<LotteryResult>

    /**
     * id is nullable, and Retrofit leaves a null Field out of the form, so calling with null sends
     * a body without id.
     */
    @FormUrlEncoded
    @POST("api/fragment-exchange/list")
    suspend fun splinterExchangeConfig(@Field("id") id: Int?): ApiResponse<SplinterExchangeConfig>

    @FormUrlEncoded
    @POST("api/fragment-exchange/exchange")
    suspend fun splinterExchange(@Field("config_id") id: Int): ApiResponse<Any>


    /**
     * transId defaults to null, so callers that skip it send only target_type.
     */
    @FormUrlEncoded
    @POST("api/task/complete")
    suspend fun taskComplete(
        @Field("target_type") type: String, 
        @Field("trans_id") transId: String? = null
    ) : ApiResponse<TaskCompleteModel>

    @GET("api/task/list")
    suspend fun taskList(): ApiResponse<TaskResult>

    /**
     * task_id is an Int, unlike taskComplete's string target_type.
     */
    @FormUrlEncoded
    @POST("api/task/claim")
    suspend fun taskReward(@Field("task_id")id:Int) : ApiResponse<TaskRewardedModel>


    //签到页面
    @GET("api/checkin/config")
    suspend fun signConfig(
    ): ApiResponse<SignModel>

    //签到
    @FormUrlEncoded
    @POST("api/checkin/do")
    suspend fun sign(
        @Field("trans_id") id: String
    ): ApiResponse<SignResult>



    ///提现接口
    @POST("api/withdraw/config")
    suspend fun withdrawConfig(): ApiResponse<WithdrawConfig>

    /**
     * Sends the chosen config_id and gets a WithdrawApplyResult, the same type withdrawConfirm
     * returns.
     */
    @FormUrlEncoded
    @POST("api/withdraw/apply")
    suspend fun withdrawApply(
        @Field("config_id") id: Int
    ): ApiResponse<WithdrawApplyResult>

    /**
     * Identifies the request by withdraw_id rather than config_id.
     */
    @FormUrlEncoded
    @POST("api/withdraw/confirm")
    suspend fun withdrawConfirm(
        @Field("withdraw_id") id: Int
    ): ApiResponse<WithdrawApplyResult>

    /**
     * Takes page first and limit second, the reverse of coinListDetail, packageListDetail and
     * splinterList, so positional calls must follow each signature.
     */
    @GET("api/withdraw/records")
    suspend fun withdrawHistory(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int
    ): ApiResponse<WithdrawHistory>

    /**
     * Sends page and limit as form fields, not query parameters, and returns an untyped body that
     * callers must cast themselves.
     */
    @FormUrlEncoded
    @POST("api/withdraw/query/result")
    suspend fun withdrawState(
        @Field("page") page: Int,
        @Field("limit") pageSize: Int
    ): ApiResponse<Any>

    /**
     * Despite the name, this POSTs to the join endpoint and returns a RedPacketRainOpenCheckModel.
     */
    @POST("api/red_packet_rain/join")
    suspend fun redPacketRainCheck(): ApiResponse<RedPacketRainOpenCheckModel>

    @POST("api/red_packet_rain/open")
    suspend fun redPacketRainOpen(): ApiResponse<Any>

    /**
     * The only red packet rain call with a parameter; its trans_id goes in the form body.
     */
    @FormUrlEncoded
    @POST("api/red_packet_rain/reward")
    suspend fun redPacketRainReward(@Field("trans_id") transId: String): ApiResponse<RedPacketRainReward>

}

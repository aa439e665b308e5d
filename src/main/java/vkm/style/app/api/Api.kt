/*
 * Declares the app's HTTP contract as a Retrofit interface. Each suspend method maps to one server
 * script, and relative paths resolve against the base URL of the Retrofit instance that builds it.
 * Most calls post form-encoded fields. A few use GET with query parameters, one sends a body
 * object through the configured converter, and one takes its URL at call time. Every method
 * returns Retrofit's Response, so callers must check the HTTP status and body themselves: non-2xx
 * replies come back without throwing, while network failures throw from the suspending call.
 * Several scripts are shared by more than one method and are told apart only by the fields or a
 * status value sent.
 */
package vkm.style.app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import vkm.style.app.data.response.AddPointData
import vkm.style.app.data.response.AdminDetails
import vkm.style.app.data.response.AppUpdateDetails
import vkm.style.app.data.response.BannerImageDetails
import vkm.style.app.data.response.BettingHistoryDetails
import vkm.style.app.data.response.CommonResponseDetails
import vkm.style.app.data.response.CreateOrderResponse
import vkm.style.app.data.response.DepositDetails
import vkm.style.app.data.response.ForgatPasswordDetails
import vkm.style.app.data.response.GameRateData
import vkm.style.app.data.response.GatewayStatusDetails
import vkm.style.app.data.response.LoginDetails
import vkm.style.app.data.response.ManualPaymentDetails
import vkm.style.app.data.response.MarketList
import vkm.style.app.data.response.NotificationData
import vkm.style.app.data.response.OpenGameDetails
import vkm.style.app.data.response.PassCodeManipulationDetails
import vkm.style.app.data.response.PinDetails
import vkm.style.app.data.response.ProfileDetails
import vkm.style.app.data.response.PushTokenDetails
import vkm.style.app.data.response.QuestionsData
import vkm.style.app.data.response.QuizResultListResponse
import vkm.style.app.data.response.RegistrationDetails
import vkm.style.app.data.response.ResendOtpDetails
import vkm.style.app.data.response.SangamGameDetails
import vkm.style.app.data.response.SelectedAnswers
import vkm.style.app.data.response.SendOtpDetails
import vkm.style.app.data.response.SendOtpForgetDetails
import vkm.style.app.data.response.StarLineMarketListDetails
import vkm.style.app.data.response.StarLineRateDetails
import vkm.style.app.data.response.SubmitAnswerResponse
import vkm.style.app.data.response.TransactionIdData
import vkm.style.app.data.response.UserDetails
import vkm.style.app.data.response.VerifyIMBPaymentDetails
import vkm.style.app.data.response.VerifyOtpDetails
import vkm.style.app.data.response.VerifyOtpForgetDetails
import vkm.style.app.data.response.VerifyPaymentDetails
import vkm.style.app.data.response.WithdrawPointData

/**
 * Retrofit generates the implementation, so Kotlin parameter names never reach the wire; only the
 * annotation keys and paths do. Every method suspends, so each must be called from a coroutine.
 */
interface Api {


    /**
     * Registration posts six form fields, and the parameter mobileno is sent under the key
     * "mobileNum". Renaming parameters leaves the request unchanged, but editing an annotation key
     * changes what the server receives.
     */
    @FormUrlEncoded
    @POST("userRegistration.php")
    suspend fun registerUser(
        @Field("name") name: String,
        @Field("mobileNum") mobileno: String,
        @Field("password") password: String,
        @Field("member_passcode") member_passcode: String,
        @Field("email") email: String,
        @Field("referid") referid: String
    ): Response<RegistrationDetails>

    /**
     * This three-argument verifyOtp, sendOtp and resendOtp all post to the same registration
     * script. The server can tell them apart only by the status value and, for verification, the
     * extra otp field.
     */
    @FormUrlEncoded
    @POST("otpVerificationRegistration.php")
    suspend fun verifyOtp(
        @Field("username") username: String,
        @Field("mobileNum") mobileNum: String,
        @Field("otp") otp: String,
        @Field("status") status: String
    ): Response<VerifyOtpDetails>

    /**
     * This has the same request shape and endpoint as resendOtp; only the caller's status value
     * and the parsed response type differ.
     */
    @FormUrlEncoded
    @POST("otpVerificationRegistration.php")
    suspend fun sendOtp(
        @Field("username") username: String,
        @Field("mobileNum") mobileNum: String,
        @Field("status") status: String
    ): Response<SendOtpDetails>

    @FormUrlEncoded
    @POST("otpVerificationRegistration.php")
    suspend fun resendOtp(
        @Field("username") username: String,
        @Field("mobileNum") mobileNum: String,
        @Field("status") status: String
    ): Response<ResendOtpDetails>

    /**
     * Credentials travel as form fields in the request body rather than as query parameters, so
     * they stay out of the URL.
     */
    @FormUrlEncoded
    @POST("userLogin.php")
    suspend fun getLoginDetails(@Field("mobileNum") number: String, @Field("password") pass: String): Response<LoginDetails>

    @FormUrlEncoded
    @POST("passcode.php")
    suspend fun checkMpin(@Field("memberId") memberId: String, @Field("passcode") passcode: String): Response<PinDetails>

    @GET("admin_details.php")
    suspend fun getAdminDetails(): Response<AdminDetails>

    @GET("fetchAppDetails.php")
    suspend fun getAppUpdates(): Response<AppUpdateDetails>

    @POST("offerTable.php")
    suspend fun getBannerImages(): Response<BannerImageDetails>

    @FormUrlEncoded
    @POST("membeProfileDetails.php")
    suspend fun getProfileDetails(@Field("member_id") member_id: String): Response<ProfileDetails>

    /**
     * This sets a new password from the member id alone. postChangePassword, by contrast, also
     * sends member_password_old.
     */
    @FormUrlEncoded
    @POST("forgatePassword.php")
    suspend fun forgetPasswordDetails(@Field("member_id") member_id: String, @Field("new_password") new_password: String): Response<ForgatPasswordDetails>

    @FormUrlEncoded
    @POST("change_password.php")
    suspend fun postChangePassword(@Field("member_id") member_id: String, @Field("member_password_old") member_password_old: String, @Field("new_password") new_password: String): Response<CommonResponseDetails>

    @POST("starLineRate.php")
    suspend fun getStarLineRate(): Response<StarLineRateDetails>

    @POST("starLineMarketList.php")
    suspend fun getStarLineMarket(): Response<StarLineMarketListDetails>

    @POST("gameRate.php")
    suspend fun getGameRate(): Response<GameRateData>

    @POST("getMarketDetails.php")
    suspend fun getMarketDetailsList(): Response<MarketList>

    /**
     * The whole bet list travels as one string in the field openGame_bet_datails. The caller
     * builds its format, and this interface passes it through unchanged.
     */
    @FormUrlEncoded
    @POST("openGame.php")
    suspend fun postOpenGameDetails(@Field("openGame_bet_datails") openGame_bet_datails: String): Response<OpenGameDetails>

    /**
     * Sangam bets post two numbers plus market, game and choice identifiers. Every value,
     * including the amount, is a String, so numeric formatting is the caller's job.
     */
    @FormUrlEncoded
    @POST("sangamBat.php")
    suspend fun postSangamGame(
        @Field("member_id") member_id: String,
        @Field("market_id") market_id: String,
        @Field("market_name") market_name: String,
        @Field("game_name") game_name: String,
        @Field("game_id") game_id: String,
        @Field("choice_id") choice_id: String,
        @Field("bat_number_sangam_one") bat_number_sangam_one: String,
        @Field("bat_number_sangam_second") bat_number_sangam_second: String,

        @Field("bet_type") bet_type: String,
        @Field("bat_amount") bat_amount: String,
    ): Response<SangamGameDetails>


    @FormUrlEncoded
    @POST("transectionId.php")
    suspend fun postTransactionId(@Field("member_id") member_id: String): Response<TransactionIdData>


    /**
     * The member id goes out under the key "memberid" rather than "member_id" as elsewhere. lastid
     * is sent alongside it as a string.
     */
    @FormUrlEncoded
    @POST("getNotificationList.php")
    suspend fun getNotificationList(@Field("memberid") member_id: String, @Field("lastid") lastid: String): Response<NotificationData>


    @FormUrlEncoded
    @POST("sendNotficationDetails.php")
    suspend fun postDeviceToken(@Field("member_id") member_id: String, @Field("token") token: String): Response<PushTokenDetails>


    /**
     * One script serves several passcode operations, selected by the action field. Both
     * old_passcode and new_passcode are non-null parameters, so both are sent on every call.
     */
    @FormUrlEncoded
    @POST("passCodeManipulation.php")
    suspend fun passCodeManipulation(@Field("user_id") user_id: String, @Field("new_passcode") new_passcode: String, @Field("old_passcode") old_passcode: String, @Field("action") action: String): Response<PassCodeManipulationDetails>

    /**
     * This overload of sendOtp takes only the mobile number and posts to sendOtp.php. The argument
     * count therefore decides which script is hit and which response type is parsed.
     */
    @FormUrlEncoded
    @POST("sendOtp.php")
    suspend fun sendOtp(@Field("mobileNum") mobileNum: String): Response<SendOtpForgetDetails>

    /**
     * With two arguments this targets verifyOtp.php and parses VerifyOtpForgetDetails; the
     * three-argument overload goes to the registration script.
     */
    @FormUrlEncoded
    @POST("verifyOtp.php")
    suspend fun verifyOtp(@Field("mobileNum") mobileNum: String, @Field("otp") otp: String): Response<VerifyOtpForgetDetails>

    /**
     * Star line bids reuse the single-string-field shape of postOpenGameDetails and parse into the
     * same OpenGameDetails type.
     */
    @FormUrlEncoded
    @POST("starLineBid.php")
    suspend fun postStarLineBid(@Field("star_line_bid") datas: String): Response<OpenGameDetails>

    /**
     * UPI details and the bank details below post to the same script. Both send member_id and
     * status, and they differ in the remaining fields.
     */
    @FormUrlEncoded
    @POST("updateMemberPaymentDetails.php")
    suspend fun postUPIDetails(
        @Field("member_id") member_id: String,
        @Field("status") status: String,
        @Field("mobileno") mobileno: String,
    ): Response<CommonResponseDetails>

    @FormUrlEncoded
    @POST("updateMemberPaymentDetails.php")
    suspend fun postBankDetails(
        @Field("member_id") member_id: String,
        @Field("status") status: String,
        @Field("ac_holder_name") ac_holder_name: String,
        @Field("account_no") account_no: String,
        @Field("ifsc_code") ifsc_code: String,
        @Field("bank_name") bank_name: String,
        @Field("branch_name") branch_name: String,
    ): Response<CommonResponseDetails>


    @FormUrlEncoded
    @POST("withdrawalrequest.php")
    suspend fun postWithdrawPoint(
        @Field("member_id") member_id: String,
        @Field("amount") amount: String,
    ): Response<WithdrawPointData>


    /**
     * The keys "transection_id" and "PaymentType" are matched by the server exactly as written,
     * including case.
     */
    @FormUrlEncoded
    @POST("addMoney.php")
    suspend fun postAddPoint(
        @Field("member_id") member_id: String,
        @Field("amount") amount: String,
        @Field("transection_id") transection_id: String,
        @Field("PaymentType") PaymentType: String,
    ): Response<AddPointData>


    /**
     * The memberId parameter is sent under the key "user_id".
     */
    @FormUrlEncoded
    @POST("userDetails.php")
    suspend fun getUserDetails(@Field("user_id") memberId: String): Response<UserDetails>

    /**
     * Deposit and withdraw history both parse into DepositDetails.
     */
    @FormUrlEncoded
    @POST("GetDepositeHistory.php")
    suspend fun getDepositHistory(@Field("member_id") member_id: String): Response<DepositDetails>

    @FormUrlEncoded
    @POST("GetWithDrawHistory.php")
    suspend fun getWithdrawHistory(@Field("member_id") member_id: String): Response<DepositDetails>

    @FormUrlEncoded
    @POST("transectionHistory.php")
    suspend fun getBidHistory(@Field("member_id") member_id: String, @Field("date_from") date_from: String, @Field("date_to") date_to: String): Response<BettingHistoryDetails>

    /**
     * Wallet history sends its range as from_date/to_date, while bid and winning history send
     * date_from/date_to. The Kotlin parameter names are identical, so check the annotation when
     * adding a range query.
     */
    @FormUrlEncoded
    @POST("GetWalletTransactionHistory.php")
    suspend fun getWalletHistory(@Field("member_id") member_id: String, @Field("from_date") date_from: String, @Field("to_date") date_to: String): Response<BettingHistoryDetails>

    @FormUrlEncoded
    @POST("GetWinningTransactionDetails.php")
    suspend fun getWinningHistory(@Field("member_id") member_id: String, @Field("date_from") date_from: String, @Field("date_to") date_to: String): Response<BettingHistoryDetails>

    @GET("gatewayStatus.php")
    suspend fun getGatewayStatusDetails(): Response<GatewayStatusDetails>

    /**
     * Despite the get prefix, this posts a manual deposit of six form fields, including amount,
     * transaction_id and type.
     */
    @FormUrlEncoded
    @POST("ManualDeposit.php")
    suspend fun getManualPaymentDetails(@Field("mobile_number") mobile_number: String, @Field("user_id") user_id: String, @Field("user_name") user_name: String, @Field("amount") amount: String, @Field("transaction_id") transaction_id: String, @Field("type") type: String): Response<ManualPaymentDetails>

    /**
     * The userToken parameter is sent under "user_id" to a script in the imb folder. The response
     * parses into CreateOrderResponse, the same type qrOrder uses.
     */
    @FormUrlEncoded
    @POST("imb/create_order.php")
    suspend fun createOrder(@Field("user_id") userToken: String, @Field("amount") amount: String): Response<CreateOrderResponse>

    @FormUrlEncoded
    @POST
    suspend fun qrOrder(@Url url: String, @Field("RegistrationID") userToken: String, @Field("amount") amount: String): Response<CreateOrderResponse>


    /**
     * verifyPayment and verifyIMBPayment send the same member_id and order_id fields, but to
     * different scripts and with different response types.
     */
    @FormUrlEncoded
    @POST("verify_order.php")
    suspend fun verifyPayment(@Field("member_id") user_id: String, @Field("order_id") order_id: String): Response<VerifyPaymentDetails>

    @FormUrlEncoded
    @POST("verify_order_imb.php")
    suspend fun verifyIMBPayment(@Field("member_id") user_id: String, @Field("order_id") order_id: String): Response<VerifyIMBPaymentDetails>

    @GET("get_questions.php")
    suspend fun getQuizQuestions(): Response<QuestionsData>


    @POST("submit_quiz.php")
    suspend fun submitAnswers(@Body answers: SelectedAnswers): Response<SubmitAnswerResponse>

    /**
     * user_id travels in the query string for both this call and playAgain. playAgain parses into
     * the same QuestionsData type as getQuizQuestions.
     */
    @GET("get_quiz_results.php")
    suspend fun getQuizResult(@Query("user_id") user_id: String): Response<QuizResultListResponse>

    @GET("play_again.php")
    suspend fun playAgain(@Query("user_id") user_id: String): Response<QuestionsData>

    /**
     * Star line history takes only the member id, with no date range unlike the other betting
     * histories, and parses into the shared BettingHistoryDetails.
     */
    @FormUrlEncoded
    @POST("starLineTrasectionHistory.php")
    suspend fun getStarLineHistory(@Field("member_id") member_id: String): Response<BettingHistoryDetails>

}

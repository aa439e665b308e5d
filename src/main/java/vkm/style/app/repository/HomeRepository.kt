/*
 * Wraps the home-screen endpoints of Api as cold Flows of Resource: banners, user details, push
 * token, markets, bet posting, wallet deposits and withdrawals, payment orders and checks,
 * histories, notifications and quiz. Each function emits a loading value and awaits its single Api
 * call. It then emits ResponseHandler's result for the reply, or its result for any exception
 * thrown. No state is kept between calls. Every argument is forwarded unchanged, and each
 * collection repeats the request.
 */
package vkm.style.app.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import vkm.style.app.api.Api
import vkm.style.app.data.response.AddPointData
import vkm.style.app.data.response.BannerImageDetails
import vkm.style.app.data.response.BettingHistoryDetails
import vkm.style.app.data.response.CreateOrderResponse
import vkm.style.app.data.response.DepositDetails
import vkm.style.app.data.response.MarketList
import vkm.style.app.data.response.NotificationData
import vkm.style.app.data.response.OpenGameDetails
import vkm.style.app.data.response.PushTokenDetails
import vkm.style.app.data.response.QuestionsData
import vkm.style.app.data.response.QuizResultListResponse
import vkm.style.app.data.response.SangamGameDetails
import vkm.style.app.data.response.SelectedAnswers
import vkm.style.app.data.response.SubmitAnswerResponse
import vkm.style.app.data.response.TransactionIdData
import vkm.style.app.data.response.UserDetails
import vkm.style.app.data.response.VerifyIMBPaymentDetails
import vkm.style.app.data.response.VerifyPaymentDetails
import vkm.style.app.data.response.WithdrawPointData
import vkm.style.app.utils.resource.Resource
import vkm.style.app.utils.resource.ResponseHandler

/**
 * Markets, bets, wallet, payments, history, notifications and quiz calls. RepositoryModule also
 * provides this class, so the component uses that binding rather than this constructor.
 */
class HomeRepository @Inject constructor(val api: Api, val responseHandler: ResponseHandler) {

    /**
     * Like AppRepository, each collection emits loading, then one success or error Resource.
     */
    fun getBannerImages() = flow<Resource<BannerImageDetails>> {
        // There is one final emit per request: the handled reply, or the handled exception if the
        // call failed. The loading value is emitted from inside the block before it.
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // Takes no arguments, so every collection fetches the banner list afresh.
                responseHandler.handleResponse(api.getBannerImages())
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun getUserDetails(memberId: String) = flow<Resource<UserDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // memberId is not checked here; an empty id is still sent.
                responseHandler.handleResponse(api.getUserDetails(memberId))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun postDeviceToken(member_id: String, token: String) = flow<Resource<PushTokenDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // Posting the same token again simply repeats the request; nothing here remembers
                // what was already sent.
                responseHandler.handleResponse(api.postDeviceToken(member_id, token))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun getMarketDetailsList() = flow<Resource<MarketList>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // No member id is sent with this request.
                responseHandler.handleResponse(api.getMarketDetailsList())
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    // The whole bet list is one JSON string built by the screen.
    fun postOpenGameDetails(openGame_bet_datails: String) = flow<Resource<OpenGameDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // openGame_bet_datails arrives already serialized. This layer neither parses nor
                // validates it, so a malformed string reaches the Api call as is.
                responseHandler.handleResponse(api.postOpenGameDetails(openGame_bet_datails))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun postSangamGame(
        member_id: String,
        market_id: String,
        market_name: String,
        game_name: String,
        game_id: String,
        choice_id: String,
        bat_number_sangam_one: String,
        bat_number_sangam_second: String,
        bet_type: String,
        bat_amount: String
    ) = flow<Resource<SangamGameDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // The ten fields go out in the declared order. Both sangam numbers and bat_amount
                // are strings, so no numeric check happens before sending.
                responseHandler.handleResponse(
                    api.postSangamGame(
                        member_id, market_id, market_name, game_name, game_id, choice_id,
                        bat_number_sangam_one, bat_number_sangam_second, bet_type, bat_amount
                    )
                )
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun postTransactionId(member_id: String) = flow<Resource<TransactionIdData>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // Only member_id is sent; the reply is read as TransactionIdData.
                responseHandler.handleResponse(api.postTransactionId(member_id))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun getNotificationList(member_id: String, lastid: String) = flow<Resource<NotificationData>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // lastid is forwarded unchanged with member_id. This layer does no paging of its
                // own.
                responseHandler.handleResponse(api.getNotificationList(member_id, lastid))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun postWithdrawPoint(member_id: String, amount: String) = flow<Resource<WithdrawPointData>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // amount is a String, so this layer does no range or number check. A zero or
                // oversized amount is sent as given.
                responseHandler.handleResponse(api.postWithdrawPoint(member_id, amount))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun postAddPoint(
        member_id: String,
        amount: String,
        transection_id: String,
        PaymentType: String
    ) = flow<Resource<AddPointData>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // transection_id and PaymentType are passed straight through. Nothing here ties
                // them to an order made by qrOrder or checked by verifyPayment.
                responseHandler.handleResponse(
                    api.postAddPoint(member_id, amount, transection_id, PaymentType)
                )
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun getDepositHistory(member_id: String) = flow<Resource<DepositDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // Reads the reply as DepositDetails, the same type getWithdrawHistory uses.
                responseHandler.handleResponse(api.getDepositHistory(member_id))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun getWithdrawHistory(member_id: String) = flow<Resource<DepositDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                responseHandler.handleResponse(api.getWithdrawHistory(member_id))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun getBidHistory(member_id: String, date_from: String, date_to: String) =
        flow<Resource<BettingHistoryDetails>> {
            emit(
                kotlin.runCatching {
                    emit(Resource.loading())
                    // Bid, wallet and winning histories all read the reply as
                    // BettingHistoryDetails. date_from and date_to go out as the caller formatted
                    // them, with no check that the start comes before the end.
                    responseHandler.handleResponse(api.getBidHistory(member_id, date_from, date_to))
                }.getOrElse { responseHandler.handleException(it) }
            )
        }

    fun getWalletHistory(member_id: String, date_from: String, date_to: String) =
        flow<Resource<BettingHistoryDetails>> {
            emit(
                kotlin.runCatching {
                    emit(Resource.loading())
                    responseHandler.handleResponse(api.getWalletHistory(member_id, date_from, date_to))
                }.getOrElse { responseHandler.handleException(it) }
            )
        }

    fun getWinningHistory(member_id: String, date_from: String, date_to: String) =
        flow<Resource<BettingHistoryDetails>> {
            emit(
                kotlin.runCatching {
                    emit(Resource.loading())
                    responseHandler.handleResponse(api.getWinningHistory(member_id, date_from, date_to))
                }.getOrElse { responseHandler.handleException(it) }
            )
        }

    // url is a full address, used in place of a path under the base URL.
    fun qrOrder(url: String, userToken: String, amount: String) = flow<Resource<CreateOrderResponse>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // userToken and amount go with the url unchanged; the reply is read as
                // CreateOrderResponse.
                responseHandler.handleResponse(api.qrOrder(url, userToken, amount))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun verifyPayment(user_id: String, order_id: String) = flow<Resource<VerifyPaymentDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                responseHandler.handleResponse(api.verifyPayment(user_id, order_id))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun verifyIMBPayment(user_id: String, order_id: String) = flow<Resource<VerifyIMBPaymentDetails>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // Takes the same two fields as verifyPayment; it differs only in the Api call it
                // makes and the reply type.
                responseHandler.handleResponse(api.verifyIMBPayment(user_id, order_id))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun getQuizQuestions() = flow<Resource<QuestionsData>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                responseHandler.handleResponse(api.getQuizQuestions())
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun submitAnswers(answers: SelectedAnswers) = flow<Resource<SubmitAnswerResponse>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // answers is handed over as the SelectedAnswers object itself, not split into
                // fields.
                responseHandler.handleResponse(api.submitAnswers(answers))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun getQuizResult(user_id: String) = flow<Resource<QuizResultListResponse>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                responseHandler.handleResponse(api.getQuizResult(user_id))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }

    fun playAgain(user_id: String) = flow<Resource<QuestionsData>> {
        emit(
            kotlin.runCatching {
                emit(Resource.loading())
                // Yields the same QuestionsData type as getQuizQuestions, but sends user_id with
                // the request.
                responseHandler.handleResponse(api.playAgain(user_id))
            }.getOrElse { responseHandler.handleException(it) }
        )
    }
}

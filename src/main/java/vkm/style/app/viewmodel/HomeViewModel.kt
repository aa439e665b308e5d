/*
 * Gives each home-area request its own LiveData field and feeds it from HomeRepository flows,
 * launched on Dispatchers.IO and collected in viewModelScope so values are set on the main thread.
 * Nine requests hand every Resource to an Updater built with this view model instead of assigning
 * a field themselves. Some fields are shared: fundHistoryLiveData serves deposits and withdrawals,
 * and historyLiveData serves wallet, win and bid history. For those, the last answer to arrive is
 * what observers see.
 */
package vkm.style.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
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
import vkm.style.app.repository.HomeRepository
import vkm.style.app.utils.resource.Resource

/**
 * Home, betting, funds, notification and quiz state. As in AppViewModel, every call starts a new
 * collection in viewModelScope; where an Updater exists for a field, results go through it.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: HomeRepository
) : ViewModel() {

    /**
     * Each field keeps only the latest Resource and replays it to new observers, as LiveData does.
     */
    val bannerLiveData = MutableLiveData<Resource<BannerImageDetails>>()
    val userDetailsLiveData = MutableLiveData<Resource<UserDetails>>()
    /**
     * postDeviceToken passes its results to deviceTokenUpdater instead of assigning here.
     */
    val deviceTokenLiveData = MutableLiveData<Resource<PushTokenDetails>>()
    /**
     * Filled by getMarketDetailsList; it lacks the LiveData suffix but is observed the same way.
     */
    val marketDetailList = MutableLiveData<Resource<MarketList>>()
    val openGameLiveData = MutableLiveData<Resource<OpenGameDetails>>()
    val sangamLiveData = MutableLiveData<Resource<SangamGameDetails>>()
    val notificationLiveData = MutableLiveData<Resource<NotificationData>>()
    /**
     * Filled by getTransactionId, which calls the repository's postTransactionId.
     */
    val transactionIdLiveData = MutableLiveData<Resource<TransactionIdData>>()

    // Observed by AddFundActivity; no given screen starts an order through this view model.
    val createOrderLiveData = MutableLiveData<Resource<CreateOrderResponse>>()
    /**
     * Same response type as createOrderLiveData but a separate field; qrOrder's results pass
     * through qrOrderUpdater.
     */
    val qrLiveData = MutableLiveData<Resource<CreateOrderResponse>>()
    val verifyPaymentsLiveData = MutableLiveData<Resource<VerifyPaymentDetails>>()
    val verifyIMBPaymentsLiveData = MutableLiveData<Resource<VerifyIMBPaymentDetails>>()
    val addPointsLiveData = MutableLiveData<Resource<AddPointData>>()
    val withdrawPointsLiveData = MutableLiveData<Resource<WithdrawPointData>>()
    /**
     * One field for both fund histories. If a screen asks for deposits and then withdrawals, it
     * shows whichever answer emits last, not the one asked for last.
     */
    val fundHistoryLiveData = MutableLiveData<Resource<DepositDetails>>()
    /**
     * Shared by wallet, win and bid history, with the same last-emission-wins rule.
     */
    val historyLiveData = MutableLiveData<Resource<BettingHistoryDetails>>()
    val questionsLiveData = MutableLiveData<Resource<QuestionsData>>()
    /**
     * submitAnswers hands its results to submitAnswersUpdater rather than setting this field
     * itself.
     */
    val submitAnswerLiveData = MutableLiveData<Resource<SubmitAnswerResponse>>()
    val quizResultLiveData = MutableLiveData<Resource<QuizResultListResponse>>()
    /**
     * Same QuestionsData type as questionsLiveData but kept apart, so observers of the first
     * question load are not notified by playAgain.
     */
    val playAgainLiveData = MutableLiveData<Resource<QuestionsData>>()

    // The updaters only keep this reference; they write the fields above when a result arrives.
    private val deviceTokenUpdater = DeviceTokenUpdater(this)
    /**
     * Each updater receives this view model while its fields are initialised. Kotlin initialises
     * properties top to bottom, so the LiveData fields above already exist by then.
     */
    private val openGameBidUpdater = OpenGameBidUpdater(this)
    private val sangamUpdater = SangamUpdater(this)
    private val qrOrderUpdater = QrOrderUpdater(this)
    private val verifyPaymentUpdater = VerifyPaymentUpdater(this)
    private val verifyIMBPaymentUpdater = VerifyIMBPaymentUpdater(this)
    private val withdrawPointsUpdater = WithdrawPointsUpdater(this)
    private val submitAnswersUpdater = SubmitAnswersUpdater(this)
    private val playAgainUpdater = PlayAgainUpdater(this)


    /**
     * Takes no arguments; every call asks for the same banners.
     */
    fun getBannerImages() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getBannerImages().onEach {
                bannerLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * memberId selects whose details are fetched; each result replaces userDetailsLiveData's
     * value.
     */
    fun getUserDetails(memberId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getUserDetails(memberId).onEach {
                userDetailsLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * memberId and token both go to postDeviceToken, and each emitted Resource reaches
     * deviceTokenUpdater.update in order.
     */
    fun postDeviceToken(memberId: String, token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.postDeviceToken(memberId, token).onEach {
                deviceTokenUpdater.update(it)
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Fetches the whole market list in one call.
     */
    fun getMarketDetailsList() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMarketDetailsList().onEach {
                marketDetailList.value = it
            }.launchIn(viewModelScope)
        }
    }

    // betDetails is the JSON the screen builds from its bets.
    fun openGameBid(betDetails: String) {
        // betDetails reaches postOpenGameDetails unchanged; this method neither parses nor checks
        // it.
        viewModelScope.launch(Dispatchers.IO) {
            repository.postOpenGameDetails(betDetails).onEach {
                openGameBidUpdater.update(it)
            }.launchIn(viewModelScope)
        }
    }

    // Arguments keep postSangamGame's order; the two panas are bat_number_sangam_one and _second.
    fun submitSangam(
        memberId: String,
        marketId: String,
        marketName: String,
        gameName: String,
        gameId: String,
        choiceId: String,
        openPana: String,
        closePana: String,
        betType: String,
        amount: String
    ) {
        // All ten values are Strings passed by position, so swapping two still compiles but sends
        // them to the wrong server fields.
        viewModelScope.launch(Dispatchers.IO) {
            repository.postSangamGame(
                memberId, marketId, marketName, gameName, gameId, choiceId,
                openPana, closePana, betType, amount
            ).onEach {
                sangamUpdater.update(it)
            }.launchIn(viewModelScope)
        }
    }

    // The screen asks for the whole list, so lastid goes out as "0".
    fun getNotificationList(memberId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getNotificationList(memberId, "0").onEach {
                notificationLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Requests a new transaction id through postTransactionId; the answer lands in
     * transactionIdLiveData.
     */
    fun getTransactionId(memberId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.postTransactionId(memberId).onEach {
                transactionIdLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * The caller supplies the full url along with the token and amount, so the endpoint is not
     * fixed here.
     */
    fun qrOrder(url: String, userToken: String, amount: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.qrOrder(url, userToken, amount).onEach {
                qrOrderUpdater.update(it)
            }.launchIn(viewModelScope)
        }
    }

    /**
     * verifyPayment and verifyIMBPayment take the same two Strings but call different repository
     * methods and feed different updaters; calling the wrong one sends the result to the other's
     * field.
     */
    fun verifyPayment(userId: String, orderId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.verifyPayment(userId, orderId).onEach {
                verifyPaymentUpdater.update(it)
            }.launchIn(viewModelScope)
        }
    }

    fun verifyIMBPayment(userId: String, orderId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.verifyIMBPayment(userId, orderId).onEach {
                verifyIMBPaymentUpdater.update(it)
            }.launchIn(viewModelScope)
        }
    }

    // appOrderId goes out as transection_id and paymentType as PaymentType.
    fun addPoints(userId: String, point: String, appOrderId: String, paymentType: String) {
        // addPointsLiveData is set directly, unlike withdrawPoints, whose results go through an
        // updater.
        viewModelScope.launch(Dispatchers.IO) {
            repository.postAddPoint(userId, point, appOrderId, paymentType).onEach {
                addPointsLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    /**
     * The amount is passed as a String and is not checked here.
     */
    fun withdrawPoints(memberId: String, amount: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.postWithdrawPoint(memberId, amount).onEach {
                withdrawPointsUpdater.update(it)
            }.launchIn(viewModelScope)
        }
    }

    // type is FundsActivity's "DEPOSIT" or "WITHDRAW"; both answers parse into DepositDetails.
    fun getFundHistory(type: String, memberId: String) {
        // Any type other than "WITHDRAW" falls to the deposit history, whether it is "DEPOSIT" or
        // a misspelt value.
        viewModelScope.launch(Dispatchers.IO) {
            val response = when (type) {
                "WITHDRAW" -> repository.getWithdrawHistory(memberId)
                else -> repository.getDepositHistory(memberId)
            }
            // The when only picks which flow to collect; both feed the same field.
            response.onEach {
                fundHistoryLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    // type "WALLET" is the passbook, "WIN" the winning history; anything else is the bid history.
    fun getHistoryDetails(type: String, memberId: String, fromDate: String, toDate: String) {
        // The match is exact and case-sensitive, so "wallet" and "BID" both fall to the bid
        // history; fromDate and toDate pass through unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            val response = when (type) {
                "WALLET" -> repository.getWalletHistory(memberId, fromDate, toDate)
                "WIN" -> repository.getWinningHistory(memberId, fromDate, toDate)
                else -> repository.getBidHistory(memberId, fromDate, toDate)
            }
            response.onEach {
                historyLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    fun getQuizQuestions() {
        // First load of questions; playAgain's answer goes to playAgainUpdater instead.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getQuizQuestions().onEach {
                questionsLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    fun submitAnswers(answers: SelectedAnswers) {
        viewModelScope.launch(Dispatchers.IO) {
            // The whole SelectedAnswers object goes to the repository as one value.
            repository.submitAnswers(answers).onEach {
                submitAnswersUpdater.update(it)
            }.launchIn(viewModelScope)
        }
    }

    fun getQuizResult(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing clears the previous result first, so observers keep seeing the old one until
            // the new one emits.
            repository.getQuizResult(userId).onEach {
                quizResultLiveData.value = it
            }.launchIn(viewModelScope)
        }
    }

    fun playAgain(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Results go to playAgainUpdater, never straight into questionsLiveData.
            repository.playAgain(userId).onEach {
                playAgainUpdater.update(it)
            }.launchIn(viewModelScope)
        }
    }
}

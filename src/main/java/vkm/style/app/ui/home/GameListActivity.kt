/*
 * Shows the game types for one market taken from the launching intent and opens PlayGameActivity
 * for the type tapped. The market arrives as the "selected_market" Parcelable extra and is read
 * lazily; unless its status equals "active" ignoring case, the jodi, half sangam and full sangam
 * tiles are hidden. The wallet balance is first drawn from the profile cached in PrefUtils. Each
 * onResume asks ProfileViewModel to refetch the profile, and the observer stores the first
 * returned profile back in PrefUtils and redraws the balance from that cache. The activity itself
 * is the one click listener, telling tiles apart by the clicked view.
 */
package vkm.style.app.ui.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.data.response.Market
import vkm.style.app.databinding.ActivityGameListBinding
import vkm.style.app.utils.Constants
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.ProfileViewModel

/**
 * Injection runs inside super.onCreate, so mPrefUtils can only be used after that call.
 */
@AndroidEntryPoint(BaseActivity::class)
class GameListActivity : Hilt_GameListActivity(), View.OnClickListener {

    @Inject
    lateinit var mPrefUtils: PrefUtils

    private val mProfileViewModel: ProfileViewModel by viewModels()
    /**
     * Read from the intent on first access; API 33 and later use the typed overload, while older
     * versions cast with as?, giving null when the extra is missing or of another type.
     */
    val selectedMarket: Market? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("selected_market", Market::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("selected_market") as? Market
        }
    }
    lateinit var binding: ActivityGameListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGameListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge lets content draw behind the system bars, so the root is padded by their
        // insets to keep it clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.tvGameName.text = selectedMarket?.marketName
        // When there is no cached profile or balance, null is passed into the format instead of a
        // number.
        binding.walletTv.text =
            getString(R.string.rupee_s, mPrefUtils.getProfileDetails()?.member_wallet_balance?.toString())
        // A null market also hides the tiles, since a null receiver never equals "active".
        // Example: status "Active" keeps all seven tiles; "closed" or no market leaves four.
        if (!selectedMarket?.marketActiveStatus.equals("active", true)) {
            binding.jodiDigitLy.visibility = View.GONE
            binding.halfSangamLy.visibility = View.GONE
            binding.fullSangamLy.visibility = View.GONE
        }
        setListeners()
        setObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from PlayGameActivity fetches the profile again;
        // with no stored user id nothing is requested.
        mPrefUtils.getUserId()?.let { mProfileViewModel.getProfileDetails(it) }
    }

    private fun setObservers() {
        mProfileViewModel.profileDetailsLiveData.observe(this) {
            val profileDetailsResponse = it.data
            val error = it.error
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    // A SUCCESS result still needs the response's own status to be "success",
                    // ignoring case; otherwise a generic error toast is shown.
                    if (profileDetailsResponse?.status.equals("success", true)) {
                        // Only the first entry is used; a null or empty list yields null, and that
                        // null is what gets stored.
                        val profileDetails = profileDetailsResponse?.profile_details?.getOrNull(0)
                        mPrefUtils.setProfileDetails(profileDetails)

                        // The balance is read back from PrefUtils rather than from profileDetails,
                        // so it shows whatever the cache returns after the store.
                        binding.walletTv.text =
                            getString(R.string.rupee_s, mPrefUtils.getProfileDetails()?.member_wallet_balance?.toString())
                    } else
                        showToast(
                            this@GameListActivity,
                            asString(R.string.something_went_wrong),
                            ToastType.Error
                        )
                }

                // ERROR and EXCEPTION are handled the same way, each showing the error's message.
                Status.ERROR -> {
                    hideProgress()
                    showToast(
                        this@GameListActivity,
                        error?.errorMessage,
                        ToastType.Error
                    )
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(
                        this@GameListActivity,
                        error?.errorMessage,
                        ToastType.Error
                    )
                }

                // Every other branch hides this progress indicator again.
                Status.LOADING -> {
                    showProgress()
                }
            }
        }
    }

    /**
     * The launched activity receives the market itself, its name, the enum constant's name as
     * game_type and its gameName as title; with no market the first two extras are null.
     */
    fun navigateToPlay(selectedGame: Constants.GameType) {
        val intent = Intent(this, PlayGameActivity::class.java)
        intent.putExtra("selected_market", selectedMarket)
        intent.putExtra("game_name", selectedMarket?.marketName)
        intent.putExtra("game_type", selectedGame.name)
        intent.putExtra("title", selectedGame.gameName)
        startActivity(intent)
    }

    fun setListeners() {
        binding.singleDigitLy.setOnClickListener(this)
        binding.jodiDigitLy.setOnClickListener(this)
        binding.singlePanaLy.setOnClickListener(this)
        binding.doublePanaLy.setOnClickListener(this)
        binding.triplePanaLy.setOnClickListener(this)
        binding.halfSangamLy.setOnClickListener(this)
        binding.fullSangamLy.setOnClickListener(this)

        binding.backBtn.setOnClickListener(this)
    }


    /**
     * Views are matched by identity against the binding's views; any view not listed does nothing.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.singleDigitLy -> {
                navigateToPlay(Constants.GameType.SINGLE_DIGIT)
            }

            binding.jodiDigitLy -> {
                navigateToPlay(Constants.GameType.JODI_DIGIT)
            }

            binding.singlePanaLy -> {
                navigateToPlay(Constants.GameType.SINGLE_PANA)
            }

            binding.doublePanaLy -> {
                navigateToPlay(Constants.GameType.DOUBLE_PANA)
            }

            binding.triplePanaLy -> {
                navigateToPlay(Constants.GameType.TRIPLE_PANA)
            }

            binding.halfSangamLy -> {
                navigateToPlay(Constants.GameType.HALF_SANGAM)
            }

            binding.fullSangamLy -> {
                navigateToPlay(Constants.GameType.FULL_SANGAM)
            }

            binding.backBtn -> {
                // Going through the dispatcher means any registered back callbacks run, just as
                // with the system back gesture.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}

/*
 * Acts as a funds menu whose deposit and withdraw rows each open FundHistoryActivity for one
 * history type, and whose back button leaves the screen. The intent extras written here are the
 * keys that FundHistoryActivity reads lazily. The type string decides which history it requests,
 * and the title comes from Constants.HistoryType.
 */
package vkm.style.app.ui.funds

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityFundsBinding
import vkm.style.app.utils.Constants

class FundsActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityFundsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityFundsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // As on the history screen, bottom padding is kept at 0 while the top and sides follow the
        // system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }

        setListeners()
    }

    private fun setListeners() {
        binding.backBtn.setOnClickListener(this)
        binding.llDeposit.setOnClickListener(this)
        binding.llWithdrawHistory.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The view passed in is compared with each bound view, and clicks from any other view are
        // ignored.
        when (v) {

            binding.backBtn -> {
                onBackPressedDispatcher.onBackPressed()
            }

            binding.llDeposit -> {
                val intent = Intent(this, FundHistoryActivity::class.java)
                // These raw type strings go straight to the history request, so they must match
                // what the fund history call accepts.
                intent.putExtra("game_history_type", "DEPOSIT")
                intent.putExtra("title", Constants.HistoryType.DEPOSIT.title)
                startActivity(intent)
            }

            binding.llWithdrawHistory -> {
                val intent = Intent(this, FundHistoryActivity::class.java)
                intent.putExtra("game_history_type", "WITHDRAW")
                intent.putExtra("title", Constants.HistoryType.WITHDRAW.title)
                startActivity(intent)
            }
        }
    }
}

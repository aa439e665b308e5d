/*
 * A menu screen that leads to the two statement views. Each card starts GameStatementActivity with
 * a history type and a heading from Constants.HistoryType, and back leaves through the dispatcher.
 * It keeps no state and observes no data.
 */
package vkm.style.app.ui.bids

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityMyBidsBinding
import vkm.style.app.utils.Constants

/**
 * Two cards, game bid history and game win history, each opening GameStatementActivity for its
 * history type.
 */
class MyBidsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before setListeners, which dereferences it.
     */
    lateinit var binding: ActivityMyBidsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMyBidsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads only the top and sides; the bottom stays unpadded, as on the statement screen.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }

        setListeners()
    }

    private fun setListeners() {
        binding.backBtn.setOnClickListener(this)
        binding.GameBidHistoryLy.setOnClickListener(this)
        binding.gameWinHistoryLy.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backBtn -> {
                // Going through the dispatcher lets any registered back callbacks run before the
                // activity closes.
                onBackPressedDispatcher.onBackPressed()
            }

            binding.GameBidHistoryLy -> {
                val intent = Intent(this, GameStatementActivity::class.java)
                // HomeViewModel.getHistoryDetails reads "WIN" as the win history and anything
                // else as the bid history.
                intent.putExtra("game_history_type", "BID")
                // The heading comes from the enum entry that matches the type string, keeping
                // title and type paired.
                intent.putExtra("title", Constants.HistoryType.BID.title)
                startActivity(intent)
            }

            binding.gameWinHistoryLy -> {
                val intent = Intent(this, GameStatementActivity::class.java)
                // Uses the same extra keys as the bid card; GameStatementActivity reads them back
                // under those names.
                intent.putExtra("game_history_type", "WIN")
                intent.putExtra("title", Constants.HistoryType.WIN.title)
                startActivity(intent)
            }
        }
    }
}

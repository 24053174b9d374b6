/*
 * Plays a full-screen Lottie animation chosen by the "type" extra, then moves on to
 * ResultActivity, sometimes after an interstitial ad. onCreate picks the assets and ad placement
 * id, attaches the end-of-animation listener, and then asks AdManager for an interstitial: it
 * takes a ready one at once, or registers a callback and preloads one. When the animation ends,
 * types 1 and 3 save their "count" extra to the "appInfo" preferences. If an ad has arrived by
 * then, a hint animation plays and the ad is shown; if not, ResultActivity opens directly. Both
 * paths forward "type" and "from" and finish this screen.
 */
package com.calrano.keeper.activity

import app.ads.AdManager
import app.ads.BooleanCallback
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.gyf.immersionbar.ImmersionBar
import config.AdPlacementIds
import databinding.ActivityBoostBinding
import kotlin.properties.Delegates

class BoostActivity : AppCompatActivity() {

    /**
     * Set once from the launch intent, then read again inside the listeners after the animation
     * ends, so it must still hold the launch value there.
     */
    private var intoType: Int by Delegates.notNull()
    /**
     * Stays null until AdManager hands over an ad; whether it is set when the main animation ends
     * decides between the ad path and the direct path.
     */
    var interstitialAd: MaxInterstitialAd? = null
    lateinit var binding: ActivityBoostBinding

    /**
     * Placement id for the current type, used for the readiness check, the listener registration
     * and the preload at the end of onCreate.
     */
    lateinit var fullID: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBoostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val statusBar = ImmersionBar.with(this)
        statusBar.barParams.statusBarDarkFont = false
        statusBar.init()

        // A missing extra falls back to 0, which is the booster variant.
        intoType = intent.getIntExtra("type", 0)
        when (intoType) {
            0 -> {
                binding.lottie.setBackgroundColor(-5774337)
                binding.lottie.imageAssetsFolder = "anim_booster/images"
                binding.lottie.setAnimation("anim_booster/data.json")
                fullID = AdPlacementIds.fullBooster
            }
            1 -> {
                binding.lottie.setBackgroundColor(-6953025)
                binding.lottie.imageAssetsFolder = "anim_clean/images"
                binding.lottie.setAnimation("anim_clean/data.json")
                fullID = AdPlacementIds.fullClean
            }
            2 -> {
                binding.lottie.setBackgroundColor(-6953025)
                binding.lottie.imageAssetsFolder = "anim_cpu/images"
                binding.lottie.setAnimation("anim_cpu/data.json")
                fullID = AdPlacementIds.fullCpu
            }
            3 -> {
                binding.lottie.setBackgroundColor(-5774337)
                binding.lottie.imageAssetsFolder = "anim_battery/images"
                binding.lottie.setAnimation("anim_battery/data.json")
                fullID = AdPlacementIds.fullBattery
            }
        }

        // Every way off this screen starts in onAnimationEnd here; the other callbacks are empty.
        binding.lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                // Only type 1 (key cleanCount) and type 3 (key appCount) store the count, as a
                // string; types 0 and 2 write nothing.
                val sp: SharedPreferences = getSharedPreferences("appInfo", MODE_MULTI_PROCESS)
                val edit = sp.edit()
                when (intoType) {
                    1 -> {//clean
                        edit.putString("cleanCount", intent.getStringExtra("count"))
                        edit.apply()
                    }
                    3 -> {//battery
                        edit.putString("appCount", intent.getStringExtra("count"))
                        edit.apply()
                    }
                }

                // This is checked only when the animation ends, so an ad that the callback
                // delivers later is not used.
                if (interstitialAd == null) {
                    val intent = Intent()
                    intent.putExtra("type", intoType)
                    // The local intent shadows the activity's own, so the caller's "from" is read
                    // through this@BoostActivity.
                    intent.putExtra("from", this@BoostActivity.intent.getIntExtra("from", 0))
                    intent.setClass(this@BoostActivity, ResultActivity::class.java)
                    startActivity(intent)
                    // Finishing removes the animation screen, so back from ResultActivity does not
                    // return to it.
                    this@BoostActivity.finish()
                } else {
                    // The hint animation plays first, and the ad is shown only after the hint
                    // ends.
                    binding.imgHint.setImageAssetsFolder("anim_full_hint/images")
                    binding.imgHint.setAnimation("anim_full_hint/data.json")
                    binding.imgHint.playAnimation()
                    binding.imgHint.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            // The listener is set just before showAd, so that hiding the ad or
                            // failing to display it leads on to ResultActivity.
                            interstitialAd?.setListener(object : MaxAdListener {
                                override fun onAdLoaded(ad: MaxAd?) {
                                }

                                override fun onAdDisplayed(ad: MaxAd?) {
                                }

                                // In the ad path, the result screen is opened from here, also
                                // when the ad fails to show.
                                override fun onAdHidden(ad: MaxAd?) {
                                    val intentOut = Intent()
                                    intentOut.putExtra(
                                        "type",
                                        intoType
                                    )
                                    intentOut.putExtra(
                                        "from",
                                        this@BoostActivity.intent.getIntExtra("from", 0)
                                    )
                                    intentOut.setClass(this@BoostActivity, ResultActivity::class.java)
                                    startActivity(intentOut)
                                    this@BoostActivity.finish()
                                }

                                override fun onAdClicked(ad: MaxAd?) {
                                }

                                override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                                }

                                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                                    onAdHidden(ad)
                                }
                            })
                            interstitialAd?.showAd()
                        }
                    })
                }
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }
        })

        // If no ad is ready, the callback takes one whenever AdManager reports back, whatever
        // Boolean it passes. The callback is registered before the preload starts.
        if (AdManager.isInterstitialReady(this, fullID)) {
            interstitialAd = AdManager.takeInterstitial(this, fullID)
        } else {
            AdManager.setInterstitialListener(this, fullID, object : BooleanCallback {
                override fun onResult(value: Boolean) {
                    interstitialAd =
                        AdManager.takeInterstitial(this@BoostActivity, fullID)
                }
            })
            AdManager.preloadInterstitial(this, fullID)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing with the activity keeps the animation, and so its end listener, from advancing
        // while the screen is not visible.
        binding.lottie.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.lottie.resumeAnimation()
    }

    /**
     * This override never calls super, so the back key does nothing here.
     */
    override fun onBackPressed() {

    }

}

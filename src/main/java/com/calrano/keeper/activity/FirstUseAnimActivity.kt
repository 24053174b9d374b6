/*
 * Plays one Lottie animation chosen by the "type" extra, loading data.json and the images folder
 * under that type's asset folder. When the animation ends, it starts the activity at the same
 * index of NEXT and finishes.
 */
package com.calrano.keeper.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityBoostBinding

/**
 * Plays the animation of the tour step just taken (type 0 to 3), then opens the next step, or
 * HomeActivity after the last, and finishes.
 */
class FirstUseAnimActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBoostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val type = intent.getIntExtra("type", 0)
        // ANIMATIONS and NEXT are indexed by the same type. For example, type 2 plays anim_cpu and
        // then opens FirstBatteryActivity. A missing extra gives 0, and a value outside 0 to 3
        // throws.
        val folder = ANIMATIONS[type]
        binding.lottie.imageAssetsFolder = "$folder/images"
        binding.lottie.setAnimation("$folder/data.json")
        binding.lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                startActivity(Intent(this@FirstUseAnimActivity, NEXT[type]))
                finish()
            }
        })
        binding.lottie.playAnimation()
    }

    companion object {
        private val ANIMATIONS = arrayOf("anim_booster", "anim_clean", "anim_cpu", "anim_battery")
        private val NEXT = arrayOf(FirstCleanActivity::class.java, FirstCpuActivity::class.java,
            FirstBatteryActivity::class.java, HomeActivity::class.java)
    }
}

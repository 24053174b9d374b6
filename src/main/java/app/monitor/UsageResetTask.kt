/*
 * Timer task that clears four usage flags in the "appInfo" preferences once each has been set
 * longer than the service's check interval, posting that feature's code (0 to 3) across processes
 * on the "type" channel. When all four were already unset, it posts code 12 instead, at most once
 * per interval as gated by "showTime".
 */
package app.monitor

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calrano.keeper.liveutils.LiveService
import java.util.TimerTask

class UsageResetTask(val service: LiveService) : TimerTask() {
    @SuppressLint("UnspecifiedImmutableFlag")
    override fun run() {
        val currentTime = System.currentTimeMillis()
        val sharedPreferences:SharedPreferences = service.getSharedPreferences("appInfo", Context.MODE_MULTI_PROCESS)
        //使用标记超过检查间隔后重置，并通知页面刷新数据
        var resetResult = 0
        if (sharedPreferences.getBoolean("boosterUsed",false)){
            // A missing timestamp reads as 0; e.g. boosterTime 1,000, interval 500, now 2,000
            // gives 1,000 > 500, so the flag clears and 0 is posted.
            if (currentTime - sharedPreferences.getLong("boosterTime",0) > service.checkIntervalMillis){
                val editor = sharedPreferences.edit()
                editor.putBoolean("boosterUsed",false)
                editor.apply()
                LiveEventBus
                    .get<Int>("type")
                    .postAcrossProcess(0)
            }
        }else{ resetResult +=1}
        if (sharedPreferences.getBoolean("cleanUsed",false)){
            if (currentTime - sharedPreferences.getLong("cleanTime",0) > service.checkIntervalMillis){
                val editor = sharedPreferences.edit()
                editor.putBoolean("cleanUsed",false)
                editor.apply()
                LiveEventBus
                    .get<Int>("type")
                    .postAcrossProcess(1)
            }
        }else{ resetResult +=1}
        if (sharedPreferences.getBoolean("cpuUsed",false)){
            if (currentTime - sharedPreferences.getLong("cpuTime",0) > service.checkIntervalMillis){
                val editor = sharedPreferences.edit()
                editor.putBoolean("cpuUsed",false)
                editor.apply()
                LiveEventBus
                    .get<Int>("type")
                    .postAcrossProcess(2)
            }
        }else{ resetResult +=1}
        if (sharedPreferences.getBoolean("batteryUsed",false)){
            if (currentTime - sharedPreferences.getLong("batteryTime",0) > service.checkIntervalMillis){
                val editor = sharedPreferences.edit()
                editor.putBoolean("batteryUsed",false)
                editor.apply()
                LiveEventBus
                    .get<Int>("type")
                    .postAcrossProcess(3)
            }
        }else{ resetResult +=1}
        // A missing showTime reads as 0, so the first run that finds all flags unset posts 12.
        if (resetResult == 4 && System.currentTimeMillis() - sharedPreferences
                .getLong("showTime", 0L) >= service.checkIntervalMillis) {
            val editor = sharedPreferences.edit()
            // Stamps the post time so the gate above holds back repeats for one interval.
            editor.putLong("showTime", System.currentTimeMillis())
            editor.apply()
            LiveEventBus
                .get<Int>("type")
                .postAcrossProcess(12)
        }
    }
}

/*
 * Checks the flow rate ShowerMonitorViewModel.saveWaterMonitor writes for each way of choosing
 * one. It also checks the alarm seconds AmpereManager.calNotifySecond derives from a goal, a flow
 * rate and the notification bits.
 */
package cn.ralsavo.ampere.shower

import cn.ralsavo.ampere.bean.WaterMonitor
import cn.ralsavo.ampere.ui.device.shower.monitor.ShowerMonitorViewModel
import cn.ralsavo.ampere.util.AmpereManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The flow-rate formulas and the alarm seconds the monitoring jobs rest on.
 */
@RunWith(RobolectricTestRunner::class)
class ShowerRulesTest {

    /**
     * Builds a fresh view model whose monitor has monitoring on and applies the case's settings
     * after that. It then saves and reads back the rate stored on the same WaterMonitor. Because
     * setup runs last, a case can switch isWaterUsuage off again.
     */
    private fun rate(setup: WaterMonitor.() -> Unit): Float {
        val vm = ShowerMonitorViewModel()
        // Cleared before saving so the save runs as it would after the first load.
        vm.isFirstLoadData = false
        vm.waterMonitor = WaterMonitor().apply { isWaterUsuage = true }.apply(setup)
        vm.saveWaterMonitor()
        return vm.waterMonitor!!.flowRate
    }

    @Test
    fun flowRateOfEachMethod() {
        assertEquals(8.04f, rate { isGoAverage = true }, 0.001f)
        // quiz: 8.04 * 1.2 * 1.1 * 1.2 * 1.4 = 17.83, capped 9.4625 in the USA and 12 elsewhere
        val strong: WaterMonitor.() -> Unit = { isGetQuestion = true; showerHeadType = 5; showerHeadSize = 2; waterSpray = 6; waterPressure = 9 }
        assertEquals(9.4625f, rate { strong(); inUsa = 0 }, 0.001f)
        assertEquals(12f, rate { strong(); inUsa = 1 }, 0.001f)
        // An unanswered quiz gives the floor value.
        assertEquals("never below 4.5", 4.5f, rate { isGetQuestion = true }, 0.001f)
        // timed fill: 60 / seconds, kept within 4.5..12
        assertEquals(6f, rate { isPerformShower = true; performShowerTime = " 10:00" }, 0.001f)
        assertEquals(12f, rate { isPerformShower = true; performShowerTime = " 02:50" }, 0.001f)
        // A reading of 30 gives 60 / 30 = 2, which is raised to the 4.5 floor.
        assertEquals(4.5f, rate { isPerformShower = true; performShowerTime = " 30:00" }, 0.001f)
        // A known value is divided by ten, so 123 becomes 12.3, which lies above the 12 that caps
        // the other methods.
        assertEquals(12.3f, rate { isKnowPressure = true; knowWaterPressure = 123f }, 0.001f)
        // With monitoring off the rate is 0 even though a method is chosen; the zero delta demands
        // an exact zero.
        assertEquals("monitoring off", 0f, rate { isWaterUsuage = false; isGoAverage = true }, 0f)
    }

    @Test
    fun notifySecondsFollowTheThresholdBits() {
        val w = WaterMonitor().apply { showerGoal = 60; flowRate = 10f }
        w.showerNotification = 0b1111
        // Goal 60 at rate 10 gives 60 / 10 * 60 = 360 s. The four bits give half, three quarters,
        // nine tenths and all of it: 180, 270, 324 and 360.
        assertEquals(arrayListOf(180, 270, 324, 360), AmpereManager.calNotifySecond(w))
        w.showerNotification = 0b0100
        // Bit 2 on its own picks the three-quarter mark: 360 * 0.75 = 270.
        assertEquals(arrayListOf(270), AmpereManager.calNotifySecond(w))
        w.showerNotification = 0
        // With no bits set, no alarm seconds are produced.
        assertEquals(arrayListOf<Int>(), AmpereManager.calNotifySecond(w))
    }
}

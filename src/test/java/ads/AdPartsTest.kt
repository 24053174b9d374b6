/*
 * Checks several ad parts with plain JUnit. The loader registry builds one loader per ad format
 * from that format's configuration keys and caches it. A message type carries two optional int
 * values, with a builder and static setters. Messages register their default instances. A provider
 * factory builds one of two objects depending on an index. A dispatcher forwards each event to a
 * set of listeners. Each test builds its own objects, so no state passes between them.
 */
package ads

import ads.AdConfigKeys.*
import org.junit.Assert.*
import org.junit.Test
import util.Clock
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AdPartsTest {
    @Test
    fun registryConfiguresEachFormatsLoaderFromItsFlags() {
        val registry = AdLoaderRegistry()
        val manager = PreloadManager()
        val listener = EventAction(PreloadEvent(), 0)
        // Each format's six keys are listed in the order the config's fields are compared below,
        // and the loader's config must hold each key's default value.
        val keys = mapOf(
            AdFormat.Rewarded to listOf(REWARDED_CAPACITY, REWARDED_THRESHOLD, REWARDED_INTERVAL, REWARDED_STRATEGY, REWARDED_POLICY, REWARDED_MODE),
            AdFormat.Interstitial to listOf(INTERSTITIAL_CAPACITY, INTERSTITIAL_THRESHOLD, INTERSTITIAL_INTERVAL, INTERSTITIAL_STRATEGY, INTERSTITIAL_POLICY, INTERSTITIAL_MODE),
            AdFormat.AppOpen to listOf(APP_OPEN_CAPACITY, APP_OPEN_THRESHOLD, APP_OPEN_INTERVAL, APP_OPEN_STRATEGY, APP_OPEN_POLICY, APP_OPEN_MODE))
        for ((format, flags) in keys) {
            val loader = registry.getLoader(format, null, manager, listener)
            val c = loader.holder.config
            assertEquals(format, c.format)
            assertEquals(flags.map { it.defaultValue }, listOf(c.capacity, c.threshold, c.interval, c.strategy, c.policy, c.mode))
            // The loader's factory shares the loader's holder and receives the same manager and
            // listener that were passed to getLoader.
            assertSame(loader.holder, loader.factory.holder)
            assertSame(manager, loader.factory.manager)
            assertSame(listener, loader.factory.listener)
        }
    }

    @Test
    fun registryKeepsOneLoaderPerFormatAndNoConfigForOthers() {
        val registry = AdLoaderRegistry()
        val rewarded = registry.getLoader(AdFormat.Rewarded, null, null, null)
        // Asking again for the same format returns the cached loader, while another format gets a
        // loader of its own.
        assertSame(rewarded, registry.getLoader(AdFormat.Rewarded, null, null, null))
        assertNotSame(rewarded, registry.getLoader(AdFormat.AppOpen, null, null, null))
        // A null format still yields a loader, but its holder has no config.
        assertNull(registry.getLoader(null, null, null, null).holder.config)
    }

    @Test
    fun settingsMessageReadsItsSetValuesAndDefaultsToTheFirst() {
        val m = AdSettingsMessage.newBuilder().setFirstValue(3).build()
        // Only the first value was set, so the unset second value reads its default of 1.
        assertEquals(listOf(true, 3, false, 1), listOf(m.hasFirstValue(), m.firstValue, m.hasSecondValue(), m.secondValue))
        // The static setter changes the already built message in place, marking the second value
        // as present.
        AdSettingsMessage.setSecondValue(m, 2)
        assertEquals(listOf(true, 2), listOf(m.hasSecondValue(), m.secondValue))
        AdSettingsMessage.setFirstValue(m, 9)
        assertEquals(1, m.firstValue)
        val d = AdSettingsMessage.getDefaultInstance()
        // The default instance has neither value set and reads 1 for both.
        assertEquals(listOf(false, 1, false, 1), listOf(d.hasFirstValue(), d.firstValue, d.hasSecondValue(), d.secondValue))
    }

    @Test
    fun messagesRegisterTheirDefaultsAndMakeTheirBuilders() {
        val settings = AdSettingsMessage.getDefaultInstance()
        val request = RequestSettingsMessage.getDefaultInstance()
        // Getting a default instance puts it into DEFAULT_INSTANCES under its class, and each
        // message's createBuilder returns that message's own builder type.
        assertSame(settings, ProtoMessage.DEFAULT_INSTANCES[AdSettingsMessage::class.java])
        assertSame(request, ProtoMessage.DEFAULT_INSTANCES[RequestSettingsMessage::class.java])
        assertTrue(settings.createBuilder() is ConfigBuilder)
        assertTrue(request.createBuilder() is RequestBuilder)
    }

    @Test
    fun providerFactoryMakesASchedulerOrASignalTask() {
        val listeners = setOf("l")
        val others = setOf("o")
        // The pool has no core threads and is shut down at once; it only serves as an identity to
        // compare against.
        val pool = Executors.newScheduledThreadPool(0).apply { shutdown() }
        // Index 0 makes the factory build an AdEventScheduler. With a null third provider, the
        // scheduler's executor is AdExecutors.DEFAULT.
        val s = ProviderFactory(ListenerSetProvider(SetProvider(listeners)), SetProvider(others), null, InstanceProvider { pool }, 0).get() as AdEventScheduler
        assertEquals(listOf(listeners, others, AdExecutors.DEFAULT, pool), listOf(s.listenerSet.listeners, s.set, s.executor, s.scheduler))
        val source = object : AdSignalSource {}
        val executor = Executor { it.run() }
        val clock = Clock { 0 }
        // Index 1 builds a SignalTask from the same four slots: the first is the signal source,
        // the second the executor, and the fourth the clock.
        val t = ProviderFactory(InstanceProvider { source }, InstanceProvider { executor }, InstanceProvider { null }, InstanceProvider { clock }, 1).get() as SignalTask
        assertEquals(listOf(executor, source, clock), listOf(t.executor, t.collector.source, t.clock))
    }

    @Test
    fun dispatcherHandsEachEventToEveryListener() {
        val event = PreloadEvent()
        val error = Exception()
        val heard = mutableListOf<String>()
        fun listener(name: String) = object : AdPreloadListener {
            override fun onPreload(e: PreloadEvent) { heard += "$name preload ${e === event}" }
            override fun onShown(e: PreloadEvent) { heard += "$name shown ${e === event}" }
            override fun onClicked(e: PreloadEvent) { heard += "$name clicked ${e === event}" }
            override fun onError(e: PreloadEvent, t: Throwable) { heard += "$name error ${e === event && t === error}" }
        }
        val dispatcher = AdEventDispatcher(linkedSetOf(listener("a"), listener("b")))
        dispatcher.onPreload(event); dispatcher.onShown(event); dispatcher.onClicked(event); dispatcher.onError(event, error)
        // Events go out in call order, and each reaches a and then b, the linked set's order,
        // carrying the very same event and error objects.
        assertEquals(listOf("preload", "shown", "clicked", "error").flatMap { listOf("a $it true", "b $it true") }, heard)
    }
}

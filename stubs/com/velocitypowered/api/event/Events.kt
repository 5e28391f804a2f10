// Stand-in for the Velocity API (not served here).
package com.velocitypowered.api.event

import java.util.Optional

import net.kyori.text.Component

enum class PostOrder { FIRST, EARLY, NORMAL, LATE, LAST }

annotation class Subscribe(val order: PostOrder = PostOrder.NORMAL)

interface ResultedEvent {
    class ComponentResult private constructor(val isAllowed: Boolean, val reason: Optional<Component>) {
        companion object {
            fun allowed() = ComponentResult(true, Optional.empty())
            fun denied(reason: Component) = ComponentResult(false, Optional.of(reason))
        }
    }
}

class EventManager {

    private val listeners = mutableListOf<Any>()

    fun register(plugin: Any, listener: Any) {
        listeners += listener
    }

    /**
     * Calls handlers synchronously and returns nothing, unlike Velocity, whose fire runs them
     * asynchronously and returns a CompletableFuture.
     */
    fun fire(event: Any) {
        listeners.flatMap { listener ->
            listener.javaClass.methods
                .filter { it.parameterTypes.singleOrNull()?.isInstance(event) == true }
                .mapNotNull { method -> method.getAnnotation(Subscribe::class.java)?.let { Triple(it.order, listener, method) } }
        }.sortedBy { it.first }.forEach { (_, listener, method) -> method.invoke(listener, event) }
    }
}

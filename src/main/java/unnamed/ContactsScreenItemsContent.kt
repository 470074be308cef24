package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Lambda

class ContactsScreenItemsContent internal constructor(private val items: List<Contact>, private val removeSelectedContact: (Contact) -> Unit) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    fun renderItem(scope: LazyItemScope?, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            val contact = this@ContactsScreenItemsContent.items.get(index)
            val companion = Modifier
            val policy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = composer.materializeModifier(companion)
            val uiNode = ComposeUiNode.Companion
            val constructor = uiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(policy, uiNode.SetMeasurePolicy)
            updater.set(currentCompositionLocalMap, uiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = uiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            updater.set(modifier, uiNode.SetModifier)
            val name = contact.name
            // Remembers the remove action per callback and contact
            composer.startReplaceGroup(-1402877415)
            val invalid = composer.changed(this@ContactsScreenItemsContent.removeSelectedContact) or composer.changed(contact)
            var action = composer.rememberedValue()
            if (invalid || action === Composer.Empty) {
                action = ContactsScreenRemoveContactAction(this@ContactsScreenItemsContent.removeSelectedContact, contact)
                composer.updateRememberedValue(action)
            }
            val onRemove = action as () -> Unit
            composer.endReplaceGroup()
            RoundedNameTag(name, onRemove, composer, 0)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(rawScope: Any?, rawIndex: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val scope = rawScope as LazyItemScope?
        val number = rawIndex as Number
        val callId = CallDispatcher.INT_VALUE_CALL
        renderItem(
            scope,
            CallDispatcher.dispatch(
                number,
                callId,
                arrayOfNulls<Any>(if (Integer.parseInt(Strings.decode2KeysBytesLast(-1759405352, 1848578609, byteArrayOf(-43), false)) > 1) 1 else 0)
            ) as Int,
            rawComposer as Composer,
            CallDispatcher.dispatch(
                rawChanged as Number,
                callId,
                arrayOfNulls<Any>(if (Integer.parseInt(Strings.decode2KeysBytesLast(-1759405352, 1848578609, byteArrayOf(-43), false)) <= 1) 0 else 1)
            ) as Int
        )
        return Unit
    }
}

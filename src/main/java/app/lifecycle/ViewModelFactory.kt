/*
 * Builds each requested ViewModel by reflection through its parameterless constructor, ignoring
 * the creation extras.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Default factory that creates [ViewModel]s from their Java class.
 */
object ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras,
    ): T {
        // Throws NoSuchMethodException when the class declares no parameterless constructor, so
        // every ViewModel built here needs one.
        return modelClass.java.getDeclaredConstructor().newInstance() as T
    }
}

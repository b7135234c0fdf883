package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * This class only keeps the service and declares no members of its own.
 */
class DisplayCodeViewModel(
    private val service: DisplayCodeService
) : ViewModel()

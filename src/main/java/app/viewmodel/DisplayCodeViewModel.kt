package app.viewmodel

import androidx.lifecycle.q0_2

/**
 * This class only keeps the service and declares no members of its own.
 */
class DisplayCodeViewModel(
    private val service: DisplayCodeService
) : q0_2()

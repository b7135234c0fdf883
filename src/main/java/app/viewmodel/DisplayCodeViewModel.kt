package app.viewmodel

import androidx.lifecycle.ViewModel
import at.ixvalor.android.calmefen.net.CalmeFenRetrofitService as DisplayCodeService

/**
 * This class only keeps the service and declares no members of its own.
 */
class DisplayCodeViewModel(
    private val service: DisplayCodeService
) : ViewModel()

/*
 * Binds the shared top-up view model to the IBAN top-up client, passing the session, client and
 * analytics tracker straight to the base class without adding behaviour.
 */
package at.ixvalor.android.feature.iban.topup.mypaysafecard

import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.ui.components.topup.MyIxvalorBaseTopUpViewModel
import at.ixvalor.android.feature.iban.topup.IbanTopUpAnalytics

class MyIxvalorIbanTopUpViewModel(
    session: CustomerInMemorySession,
    client: MyIxvalorIbanTopUpClient,
    tracker: IbanTopUpAnalytics,
) : MyIxvalorBaseTopUpViewModel(session, client, tracker)

/*
 * Wraps a typed tax id and serves both as a manual-screen event and as a stream filter that
 * replaces results with an invalid state.
 */
package at.ixvalor.android.login.changetaxid;

import android.text.TextUtils;

import app.helpers.ObservableFilters;

import result.mapping.BooleanFlag;
import result.mapping.FragmentValue;

import rx.Observable;

class TaxIdValidator implements ChangeTaxIdManualEvent, ObservableFilters.Transformer<FragmentValue<ChangeTaxIdManualFragment, BooleanFlag>> {

    final String taxId;

    TaxIdValidator(String taxId) {
        this.taxId = taxId;
    }

    @Override
    public Observable<FragmentValue<ChangeTaxIdManualFragment, BooleanFlag>> transform(Observable<FragmentValue<ChangeTaxIdManualFragment, BooleanFlag>> result) {
        // For an invalid id the upstream result stream is never used, and one
        // ChangeTaxIdManualState.invalid() value is emitted instead.
        if (!isValid()) {
            return Observable.just(ChangeTaxIdManualState.invalid());
        } else {
            return result;
        }
    }

    public boolean isValid() {
        // TextUtils.isEmpty also covers null, so length() is never reached on null. For example, a
        // 15- or 17-character id fails, and any 16-character id passes whatever its characters
        // are.
        return !TextUtils.isEmpty(taxId) && taxId.length() == 16;
    }

    public UpdateTaxIdRequest toRequest() {
        return new UpdateTaxIdRequest(taxId);
    }
}

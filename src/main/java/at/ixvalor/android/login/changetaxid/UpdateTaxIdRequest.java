package at.ixvalor.android.login.changetaxid;

import androidx.annotation.Keep;

/**
 * Mapping into API request for updating the tax id of a user
 */
@Keep
public class UpdateTaxIdRequest {

    /**
     * Holds the value unchecked; TaxIdValidator.isValid is where length is checked.
     */
    public final String taxId;

    public UpdateTaxIdRequest(String taxId) {
        this.taxId = taxId;
    }
}

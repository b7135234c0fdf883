/*
 * Immutable, serializable result of generating a code, pairing a Code with its ProductCode; the
 * constructor stores both as given, without null checks, in public final fields.
 */
package at.ixvalor.android.calmefen.domain;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GenerateCodeResponse implements Serializable {

    private static final long serialVersionUID = 6925698961868163588L;

    public final Code calmefenCode;
    public final ProductCode productCode;

    public GenerateCodeResponse(Code calmefenCode, ProductCode productCode) {

        this.calmefenCode = calmefenCode;
        this.productCode = productCode;

    }

}

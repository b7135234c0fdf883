/*
 * Turns an error response into a KYC-required error: the payload is converted to upgrade
 * information, which the description mapper reduces to a workflow description.
 */
package app.workflow.error;

import app.error.ErrorConverter;
import at.ixvalor.android.common.net.DefaultErrorResponse;
import at.ixvalor.android.core.common.gson.GsonMapConverter;
import at.ixvalor.android.core.network.error.PscError;
import at.ixvalor.android.workflow.UpgradeInformation;
import at.ixvalor.android.workflow.domain.KycRequiredError;

import java.util.Map;

public class KycRequiredErrorMapper implements ErrorConverter {

    private final WorkflowDescriptionMapper descriptionMapper;
    private final GsonMapConverter gson;


    public KycRequiredErrorMapper(WorkflowDescriptionMapper descriptionMapper, GsonMapConverter gson) {
        this.descriptionMapper = descriptionMapper;
        this.gson = gson;
    }

    @Override
    public PscError toError(DefaultErrorResponse errorResponse, Map<String, Object> values) {
        final UpgradeInformation upgradeInformation = gson.convert(errorResponse.getPayload(), UpgradeInformation.class);

        // The caller's values map is passed through as given, alongside the fixed code 20020.
        return new KycRequiredError(20020, this.descriptionMapper.toDescription(upgradeInformation), values);
    }
}

/*
 * Logs each stage of a certificate-renewal exchange and its outcome through the class logger,
 * without retrying or passing results on: the start and end of server communication and success
 * responses go out at debug level, errors and unhandled exceptions at error level.
 */
package com.obvinor.obvinor_sdk.certificate;

import androidx.annotation.Nullable;

import com.obvinor.obvinor_sdk.Callback;
import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.Logger;

public class RenewCertificateCallback implements Callback
{
	private static final Logger log = Logger.getLogger(RenewCertificateCallback.class);

	@Override
	public void onError(@Nullable ObviNorException error)
	{
		// Errors are logged by their reason text only, not with a stack trace.
		log.error("onError() Response : " + error.getReason());
	}

	@Override
	public void onSuccess(@Nullable Object response)
	{
		log.debug("onSuccess() Response: " + response);
	}

	@Override
	public void onUnhandledException(@Nullable Exception exception)
	{
		log.error("onUnhandledException() Exception : " + exception.getLocalizedMessage());

	}

	@Override
	public void serverCommEnded()
	{
		log.debug("serverCommEnded");

	}

	@Override
	public void serverCommStarting()
	{
		log.debug("serverCommStarting()");

	}

}

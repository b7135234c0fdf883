package com.obvinor.obvinor_sdk.repository;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Interface for SMS repository.
 */
public interface SmsRepository {
    /**
     * Listener interface to react to changes in sms list.
     */
    interface Listener {

        /**
         * Changes to SMS list by either adding a new SMS message or removing an existing. The new
         * list is given as parameter in this callback.
         *
         * @param smsList new list of sms
         */
        void onSmsListChanged(@NonNull List<Sms> smsList);
    }

    /**
     * Register a listener to react to sms list changes.
     *
     * @param listener Listener to use.
     */
    void registerListener(@NonNull Listener listener);

    /**
     * Unregister a listener.
     *
     * @param listener Listener to remove.
     */
    void unregisterListener(@NonNull Listener listener);

    /**
     * Get list of all SMS
     *
     * @return list of {@link Sms}.
     */
    @NonNull
    List<Sms> getAllSms() throws Exception;

    /**
     * Get certain SMS
     *
     * @param smsId ID of the SMS to get.
     * @return {@link Sms}.
     */
    @NonNull
    Sms getSms(@NonNull String smsId) throws Exception;

    /**
     * Save SMS
     *
     * @param sms Sms object.
     */
    void saveSms(@NonNull Sms sms) throws Exception;

    /**
     * Remove certain SMS by given ID
     *
     * @param smsId ID of the SMS to be removed.
     */
    void removeSms(@NonNull String smsId) throws Exception;
}

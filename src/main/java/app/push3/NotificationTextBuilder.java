package app.push3;

import android.content.Context;

import androidx.annotation.Nullable;

import app.resources2.ResourceIds;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;

import java.util.Map;

public class NotificationTextBuilder {

  private final Context context;
  private final ErrorMessageFormatter errorMapper;

  NotificationTextBuilder(Context context, ErrorMessageFormatter errorMapper) {
    this.context = context;
    this.errorMapper = errorMapper;
  }

  private String getErrorText(Map<String, String> data) {
    final TopUpStatus status = TopUpStatus.fromMap(data);

    // Code 0 is a successful top-up and gets the success message. Any other code is mapped by the
    // formatter.
    if (status.statusCode == 0) {
      return context.getString(ResourceIds.feedbackSuccessMessage);
    }

    return errorMapper.getErrorMessage(status.statusCode);
  }

  DisplayText buildText(@Nullable Map<String, String> payload) {
    // Code 0 gets the success title; every other payload gets the error title.
    String title = context.getString(TopUpStatus.fromMap(payload).statusCode == 0
        ? ResourceIds.feedbackSuccessHeader : ResourceIds.errorTitle);
    String message = getErrorText(payload);

    return new DisplayText(title, message);
  }
}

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

    // Code 0 gets the generic unknown-error string. Any other code is mapped by the formatter.
    if (status.statusCode == 0) {
      return context.getString(ResourceIds.unknownErrorMessage);
    }

    return errorMapper.getErrorMessage(status.statusCode);
  }

  DisplayText buildText(@Nullable Map<String, String> payload) {
    // The title is the same error title for every payload.
    String title = context.getString(ResourceIds.errorTitle);
    String message = getErrorText(payload);

    return new DisplayText(title, message);
  }
}

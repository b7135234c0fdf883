package app.camera.resolution;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

/** Filters a list of output sizes. */
@RequiresApi(21)
public interface SizeFilter {
    /**
     * Filters the given size list.
     *
     * @param candidateList list of the sizes to be filtered.
     * @param operationCode an operation code passed to the filter.
     * @return Returns a list of filtered sizes.
     */
    @NonNull
    List<Size> filter(@NonNull List<Size> candidateList, int operationCode);
}

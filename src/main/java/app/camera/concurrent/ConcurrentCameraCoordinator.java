/*
 * Tracks which cameras can run at the same time and which of them are active in concurrent mode.
 * At construction, and again in onCamerasUpdated, it asks the camera manager for the sets of ids
 * that can stream together and turns each set into two-way pairs in compatibleCameraIds.
 * getConcurrentCameraSelectors builds its selectors from those same sets.
 * getPairedConcurrentCameraId returns a partner only once setActiveConcurrentCameraInfos has
 * stored a CameraInfo for it. Leaving mode 2 drops those infos.
 */
package app.camera.concurrent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Logger;
import androidx.camera.core.concurrent.CameraCoordinator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.camera2.interop.ExperimentalCamera2Interop;

@RequiresApi(21)
public class ConcurrentCameraCoordinator implements CameraCoordinator {
    /**
     * Starts at 0 until setCameraOperatingMode is called.
     */
    private int cameraState = 0;
    @NonNull
    private final CameraManagerCompat cameraManager;
    /**
     * Maps each camera id to the ids it is paired with. Only loadConcurrentCameraIds adds to it,
     * so it must be cleared before a reload or the pairs repeat.
     */
    @NonNull
    private final Map<String, List<String>> compatibleCameraIds;
    /**
     * Holds the raw id sets from the camera manager. The set is replaced as a whole, never edited,
     * and stays empty if the query failed.
     */
    @NonNull
    private Set<Set<String>> concurrentCameraIdSets;
    @NonNull
    private List<CameraInfo> cameraInfos;
    @NonNull
    private final List<CameraCoordinator.ConcurrentCameraModeListener> listeners;

    public ConcurrentCameraCoordinator(@NonNull CameraManagerCompat camera_manager) {
        this.cameraManager = camera_manager;
        this.compatibleCameraIds = new HashMap();
        this.concurrentCameraIdSets = new HashSet();
        this.listeners = new ArrayList();
        this.cameraInfos = new ArrayList();
        loadConcurrentCameraIds();
    }

    // Records, for each camera id, the ids it can run together with.
    private void loadConcurrentCameraIds() {
        // On failure the empty set from the constructor stays, so no pairs are recorded and
        // getPairedConcurrentCameraId always returns null.
        try {
            this.concurrentCameraIdSets = this.cameraManager.getConcurrentCameraIds();
        } catch (CameraAccessExceptionCompat exception) {
            Logger.e("Camera2CameraCoordinator", "Failed to get concurrent camera ids");
        }
        for (Set<String> next : this.concurrentCameraIdSets) {
            List<String> groupIds = new ArrayList<>(next);
            // Only the first two ids in the set's iteration order become a pair. For {"0","1","2"}
            // the third id gets no entry from this set, and sets with a single id are skipped.
            if (groupIds.size() >= 2) {
                String firstCameraId = groupIds.get(0);
                String secondCameraId = groupIds.get(1);
                if (!this.compatibleCameraIds.containsKey(firstCameraId)) {
                    this.compatibleCameraIds.put(firstCameraId, new ArrayList());
                }
                if (!this.compatibleCameraIds.containsKey(secondCameraId)) {
                    this.compatibleCameraIds.put(secondCameraId, new ArrayList());
                }
                // Pairs are added in both directions: {"0","1"} yields "0" -> ["1"] and "1" ->
                // ["0"]. A pair that appears in two sets is listed twice.
                this.compatibleCameraIds.get(firstCameraId).add(groupIds.get(1));
                this.compatibleCameraIds.get(secondCameraId).add(groupIds.get(0));
            }
        }
    }

    @Override
    @OptIn(markerClass = ExperimentalCamera2Interop.class)
    @Nullable
    public String getPairedConcurrentCameraId(@NonNull String camera_id) {
        if (!this.compatibleCameraIds.containsKey(camera_id)) {
            return null;
        }
        // Returns the first partner, in list order, whose id matches the Camera2 id of an active
        // CameraInfo. With "0" -> ["1"], it returns "1" only if an active info has id "1";
        // otherwise it returns null.
        for (String concurrentCameraId : this.compatibleCameraIds.get(camera_id)) {
            for (CameraInfo cameraInfo : this.cameraInfos) {
                String internalCameraId = Camera2CameraInfo.from(cameraInfo).getCameraId();
                if (concurrentCameraId.equals(internalCameraId)) {
                    return concurrentCameraId;
                }
            }
        }
        return null;
    }

    @Override
    public int getCameraOperatingMode() {
        return this.cameraState;
    }

    @Override
    public void setCameraOperatingMode(int state) {
        // Listeners receive the old and new mode before cameraState changes. Setting the mode that
        // is already current notifies nobody.
        if (state != this.cameraState) {
            for (CameraCoordinator.ConcurrentCameraModeListener listener : this.listeners) {
                listener.onCameraOperatingModeUpdated(this.cameraState, state);
            }
        }
        int previousState = this.cameraState;
        // Leaving mode 2 clears the active infos, so pairing lookups return null until new infos
        // are set.
        if (previousState == 2 && state != 2) {
            this.cameraInfos.clear();
        }
        this.cameraState = state;
    }

    @Override
    public void addListener(@NonNull CameraCoordinator.ConcurrentCameraModeListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(@NonNull CameraCoordinator.ConcurrentCameraModeListener listener) {
        this.listeners.remove(listener);
    }

    @NonNull
    @Override
    public List<List<CameraSelector>> getConcurrentCameraSelectors() {
        // One list of selectors (each picking one camera id) for each set of cameras that can run together.
        List<List<CameraSelector>> selectors = new ArrayList<>();
        for (Set<String> ids : this.concurrentCameraIdSets) {
            List<CameraSelector> group = new ArrayList<>();
            for (String id : ids) {
                // Each filter captures its own id and keeps only the infos with that Camera2 id,
                // returning an empty list when none matches.
                group.add(new CameraSelector.Builder().addCameraFilter(infos -> {
                    List<CameraInfo> matching = new ArrayList<>();
                    for (CameraInfo info : infos) {
                        if (id.equals(Camera2CameraInfo.from(info).getCameraId())) {
                            matching.add(info);
                        }
                    }
                    return matching;
                }).build());
            }
            selectors.add(group);
        }
        return selectors;
    }

    @NonNull
    @Override
    public List<CameraInfo> getActiveConcurrentCameraInfos() {
        // Returns the stored list itself, so the clear in setCameraOperatingMode is visible to
        // callers who keep it.
        return this.cameraInfos;
    }

    @Override
    public void setActiveConcurrentCameraInfos(@NonNull List<CameraInfo> camera_infos) {
        // Copies the list, so later changes to the caller's list don't reach the coordinator.
        this.cameraInfos = new ArrayList<>(camera_infos);
    }

    @Override
    public void onCamerasUpdated(@NonNull List<String> camera_ids) {
        // The set of cameras changed: read the concurrent camera ids again.
        this.compatibleCameraIds.clear();
        // Reset before reloading, so that a failed query leaves an empty set rather than the old
        // sets.
        this.concurrentCameraIdSets = new HashSet<>();
        loadConcurrentCameraIds();
    }

    @Override
    public void shutdown() {
        this.listeners.clear();
        this.compatibleCameraIds.clear();
        this.cameraInfos.clear();
        this.concurrentCameraIdSets = new HashSet<>();
        // The mode is reset without notifying anyone, because the listeners were already removed
        // above.
        this.cameraState = 0;
    }
}

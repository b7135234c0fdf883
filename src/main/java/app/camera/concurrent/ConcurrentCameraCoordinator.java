package app.camera.concurrent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.q0_2;
import androidx.camera.core.x_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n.k_2;

import app.camera.h;

@RequiresApi(21)
public class ConcurrentCameraCoordinator implements p.a_2 {
    /**
     * Starts at 0 until c is called.
     */
    private int cameraState = 0;
    @NonNull
    private final q0_2 cameraManager;
    @NonNull
    private final Map<String, List<String>> compatibleCameraIds;
    @NonNull
    private Set<Set<String>> concurrentCameraIdSets;
    @NonNull
    private List<h> cameraInfos;
    @NonNull
    private final List<p.a_2.a_3> listeners;

    public ConcurrentCameraCoordinator(@NonNull q0_2 camera_manager) {
        this.cameraManager = camera_manager;
        this.compatibleCameraIds = new HashMap();
        this.concurrentCameraIdSets = new HashSet();
        this.listeners = new ArrayList();
        this.cameraInfos = new ArrayList();
        // Ids are loaded once, here; later changes in the camera manager are not picked up.
        loadConcurrentCameraIds();
    }

    // Records, for each camera id, the ids it can run together with.
    private void loadConcurrentCameraIds() {
        // On failure the empty set from the constructor stays, so no pairs are recorded and b
        // always returns null.
        try {
            this.concurrentCameraIdSets = this.cameraManager.e();
        } catch (CameraAccessExceptionCompat exception) {
            x_2.c("Camera2CameraCoordinator", "Failed to get concurrent camera ids");
        }
        for (Set<String> next : this.concurrentCameraIdSets) {
            List<String> groupIds = new ArrayList<>(next);
            // Sets with fewer than two ids are skipped. Only the first two ids in iteration order
            // are paired, so in a larger set the rest get no entry.
            if (groupIds.size() >= 2) {
                String firstCameraId = groupIds.get(0);
                String secondCameraId = groupIds.get(1);
                // A pair found in several sets is added more than once.
                if (!this.compatibleCameraIds.containsKey(firstCameraId)) {
                    this.compatibleCameraIds.put(firstCameraId, new ArrayList());
                }
                if (!this.compatibleCameraIds.containsKey(secondCameraId)) {
                    this.compatibleCameraIds.put(secondCameraId, new ArrayList());
                }
                // The pair is recorded both ways, so a lookup from either id finds the other.
                this.compatibleCameraIds.get(firstCameraId).add(groupIds.get(1));
                this.compatibleCameraIds.get(secondCameraId).add(groupIds.get(0));
            }
        }
    }

    @Override
    @OptIn(markerClass = k_2.class)
    @Nullable
    public String b(@NonNull String camera_id) {
        // An id with no recorded partner gives null.
        if (!this.compatibleCameraIds.containsKey(camera_id)) {
            return null;
        }
        // Returns the first partner, in recorded order, that matches an id in cameraInfos. If none
        // matches, it returns null.
        for (String concurrentCameraId : this.compatibleCameraIds.get(camera_id)) {
            for (h cameraInfo : this.cameraInfos) {
                String internalCameraId = n.h.a(cameraInfo).b();
                if (concurrentCameraId.equals(internalCameraId)) {
                    return concurrentCameraId;
                }
            }
        }
        return null;
    }

    @Override
    public int a() {
        return this.cameraState;
    }

    @Override
    public void c(int state) {
        // Listeners are told only on a real change, with the old and new state, before the field
        // updates.
        if (state != this.cameraState) {
            for (p.a_2.a_3 listener : this.listeners) {
                listener.a(this.cameraState, state);
            }
        }
        int previousState = this.cameraState;
        // Only a move out of state 2 clears cameraInfos.
        if (previousState == 2 && state != 2) {
            this.cameraInfos.clear();
        }
        this.cameraState = state;
    }

    @Override
    public void d(@NonNull p.a_2.a_3 listener) {
        // No duplicate check: a listener added twice is notified twice.
        this.listeners.add(listener);
    }
}

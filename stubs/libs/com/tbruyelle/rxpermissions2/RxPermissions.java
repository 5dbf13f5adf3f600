// Stand-in for the RxPermissions library (not served on Maven Central): only what this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayDeque;

/**
 * Asks Android for runtime permissions and reports the answer as an Observable. Permissions that
 * are all granted already are reported at once; otherwise a headless support fragment asks for
 * them and emits the result from onRequestPermissionsResult.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    // Exactly one of the two is set. A host fragment is read only at request time, when it is
    // attached.
    private final FragmentActivity activity;
    private final Fragment hostFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.hostFragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.hostFragment = fragment;
    }

    /**
     * Emits a single value, true only if every permission is granted, then completes.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                if (allGranted(permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    getFragment().request(permissions, emitter);
                }
            }
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(
                    activity != null ? activity : hostFragment.requireActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity != null
                ? activity.getSupportFragmentManager() : hostFragment.getChildFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Headless fragment that owns the system permission dialog and its answer. Android shows one
     * permission dialog at a time, so requests made while one is open wait their turn.
     */
    public static class RxPermissionsFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private final ArrayDeque<PendingRequest> queue = new ArrayDeque<>();
        private boolean inFlight;

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            queue.add(new PendingRequest(permissions, emitter));
            if (!inFlight) {
                requestNext();
            }
        }

        private void requestNext() {
            PendingRequest next = queue.peek();
            if (next != null) {
                inFlight = true;
                requestPermissions(next.permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            inFlight = false;
            PendingRequest done = queue.poll();
            if (done != null && !done.emitter.isDisposed()) {
                // An empty result means the request was interrupted, which counts as refused.
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                done.emitter.onNext(granted);
                done.emitter.onComplete();
            }
            requestNext();
        }
    }

    private static class PendingRequest {
        final String[] permissions;
        final ObservableEmitter<Boolean> emitter;

        PendingRequest(String[] permissions, ObservableEmitter<Boolean> emitter) {
            this.permissions = permissions;
            this.emitter = emitter;
        }
    }
}

/*
 * Reports the start or end of an ad-unit exposure to the owner's measurement service. It sends the
 * ad unit id together with the timestamp inherited from the base task.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcr;

public final class AdUnitExposureTask extends BaseTask {
    public final int mode;
    public final String adUnitId;
    public final MeasurementHost owner;

    public AdUnitExposureTask(MeasurementHost owner, String adUnitId, int mode) {
        super(owner, true);
        this.mode = mode;
        this.adUnitId = adUnitId;
        this.owner = owner;
    }

    @Override
    public final void execute() throws RemoteException {
        // Only mode 0 begins an exposure; every other value, not just 1, ends one.
        switch (mode) {
            case 0:
                zzcr service = owner.measurementService;
                ArgumentChecks.checkNotNull(service);
                service.beginAdUnitExposure(this.adUnitId, timestamp);
                return;
            default:
                zzcr service2 = owner.measurementService;
                ArgumentChecks.checkNotNull(service2);
                service2.endAdUnitExposure(this.adUnitId, timestamp);
                return;
        }
    }
}

/*
 * Runs cluster render tasks one at a time from a Handler. A message other than 1 takes the pending
 * task, attaches a fresh map projection and a world-scale projection, and hands the task to the
 * owner's executor. Message 1 clears the busy flag and, when a task is waiting, posts a new start
 * message. While busy is set, start messages leave pendingTask in place, so the next message 1
 * starts it.
 */
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class ProjectionUpdateHandler extends Handler
{
	public final ClusterMarkerRenderer owner;
	public boolean busy = false;

	public ClusterRenderTask pendingTask = null;
	
	public ProjectionUpdateHandler(ClusterMarkerRenderer owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if(msg.what == 1) { // Computational task has been finished
			busy = false;
			if(pendingTask != null)
				sendEmptyMessage(0);
			return;
		}
		
		// Drops any start messages already queued, so several requests collapse into this one
		// pass.
		removeMessages(0);
		if(busy) return;
		
		if(pendingTask == null) return;

		qr map = owner.map;
		map.getClass();
		MapProjection projection;
		try {
			zza delegate = (MapDelegateProxy) map.b;
			// Fetches the map's projection delegate through a binder call on the map delegate; a
			// null binder leaves the delegate null.
			Parcel parcel = delegate.zzJ(26, delegate.zza());
			IBinder binder = parcel.readStrongBinder();
			ProjectionDelegateProxy projectionDelegate;
			if (binder == null) {
				projectionDelegate = null;
			} else {
				IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
				// A local interface of the right type is reused; otherwise the raw binder is
				// wrapped in a new proxy.
				projectionDelegate = localInterface instanceof ProjectionDelegateProxy ? (ProjectionDelegateProxy) localInterface : new ProjectionDelegateProxy(binder);
			}
			parcel.recycle();
			projection = new MapProjection(projectionDelegate, 16);
		} catch(RemoteException e) {
			// Remote failures surface as the unchecked RuntimeRemoteException and end this
			// message's handling.
			throw new RuntimeRemoteException(e);
		}
		
		ClusterRenderTask task;
		// Taking the task, clearing the slot and setting busy happen together, so no other start
		// can pick up the same task.
		synchronized(this) {
			task = pendingTask;
			pendingTask = null;
			busy = true;
		}
		
		task.callback = new CleanupRunnable(this, 17);
		task.projection = projection;
		// world width in pixels at the camera zoom, capped by the renderer's zoom
		double worldWidth = Math.pow(2.0, Math.min(task.mapZoom = owner.map.n().b, task.renderer.zoom)) * 256.0;
		// Uses the smaller of the camera zoom and the renderer zoom. For example, camera zoom 10
		// and renderer zoom 15 give 2^10 × 256 = 262144 pixels.
		task.mercatorProjection = new MercatorProjection(worldWidth);
		
		owner.executor.execute(task);
	}
}

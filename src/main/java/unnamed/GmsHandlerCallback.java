/*
 * Routes Handler messages to one of several targets, picked by the type passed at construction:
 * frame loading, Messenger IPC replies, service-connection supervision, snackbar records, barcode
 * results, camera preview events, frame decoding and a fragment refresh. The target is kept as a
 * plain Object and cast inside the matching branch, so a type paired with the wrong target class
 * fails with a ClassCastException on the first message. The decoding branch sends its success,
 * failure and result-point messages to a main handler under the same what codes that the barcode
 * branch consumes. The supervisor and IPC branches lock the shared connection map or connection
 * object while they look up and remove entries.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzs;
import com.google.zxing.client.android.R$id;
import com.journeyapps.barcodescanner.BarcodeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GmsHandlerCallback implements Handler.Callback {
    /**
     * Selects the branch in handleMessage. Types 2 and 3 go to the private helpers, and any value
     * outside 0 through 6 falls to the fragment refresh branch.
     */
    public final int type;
    /**
     * Cast to a different class in each branch, so it must be the class that the type expects.
     */
    public final Object target;

    public GmsHandlerCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Handles the supervisor's two message codes and returns false for any other what, which lets
     * the Handler run its own handleMessage. Both codes carry the service key in obj and look up
     * the record under the lock on the connections map.
     */
    private final boolean handleSupervisorMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            // What 1 acts only while the record is still in state 3. A record that has moved on
            // ignores the message, and true is still returned.
            if (what != 1) {
                return false;
            }
            synchronized (((ServiceSupervisor) this.target).connections) {
                ServiceKey serviceKey = (ServiceKey) message.obj;
                ServiceConnectionRecord serviceConnectionRecord = (ServiceConnectionRecord) ((ServiceSupervisor) this.target).connections.get(serviceKey);
                if (serviceConnectionRecord != null && serviceConnectionRecord.state == 3) {
                    Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(serviceKey)), new Exception());
                    ComponentName componentName = serviceConnectionRecord.componentName;
                    if (componentName == null) {
                        serviceKey.getClass();
                        componentName = null;
                    }
                    // When the record has no component name, one is built from the key's package
                    // name with class "unknown", so onServiceDisconnected never receives null.
                    if (componentName == null) {
                        String str = serviceKey.packageName;
                        ViewUtils2.checkNotNull(str);
                        componentName = new ComponentName(str, "unknown");
                    }
                    serviceConnectionRecord.onServiceDisconnected(componentName);
                }
            }
            return true;
        }
        // What 0 drops a record only when no clients remain. A record that gained clients after
        // the message was queued is left in place.
        synchronized (((ServiceSupervisor) this.target).connections) {
            ServiceKey serviceKey2 = (ServiceKey) message.obj;
            ServiceConnectionRecord serviceConnectionRecord2 = (ServiceConnectionRecord) ((ServiceSupervisor) this.target).connections.get(serviceKey2);
            if (serviceConnectionRecord2 != null && serviceConnectionRecord2.clients.isEmpty()) {
                if (serviceConnectionRecord2.bound) {
                    // Pending what-1 messages for this key are removed first, so the timeout
                    // branch cannot fire for a record that is being dropped; the record is then
                    // marked unbound with state 2 before it leaves the map.
                    serviceConnectionRecord2.supervisor.handler.removeMessages(1, serviceConnectionRecord2.key);
                    ServiceSupervisor serviceSupervisor = serviceConnectionRecord2.supervisor;
                    serviceSupervisor.connectionTracker.c(serviceSupervisor.context, serviceConnectionRecord2);
                    serviceConnectionRecord2.bound = false;
                    serviceConnectionRecord2.state = 2;
                }
                ((ServiceSupervisor) this.target).connections.remove(serviceKey2);
            }
        }
        return true;
    }

    /**
     * Acts only on what 0, with the snackbar record in obj. Under the manager's lock, the record
     * is passed on with 2 only if it still equals the manager's c or d field, so a message for a
     * replaced record does nothing but is still reported as handled.
     */
    private boolean handleSnackbarMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        SnackbarManager snackbarManager = (SnackbarManager) this.target;
        SnackbarRecord snackbarRecord = (SnackbarRecord) message.obj;
        synchronized (snackbarManager.a) {
            if (snackbarManager.c == snackbarRecord || snackbarManager.d == snackbarRecord) {
                snackbarManager.a(snackbarRecord, 2);
            }
            return true;
        }
    }

    /**
     * Returns whether the message was consumed. In types 0 and 5, some codes are acted on but
     * still return false, so the Handler's own handleMessage also runs for them.
     */
    @Override
    public final boolean handleMessage(Message message) {
        int type = this.type;
        boolean handled = false;
        switch (type) {
            case 0: {
                int what = message.what;
                Object obj0 = this.target;
                // What 1 hands the frame target to FrameLoader.onFrameReady and reports true. What
                // 2 passes it to requestManager.m and leaves the result false.
                if (what == 1) {
                    DelayedFrameTarget frameTarget = (DelayedFrameTarget) message.obj;
                    ((FrameLoader) obj0).onFrameReady(frameTarget);
                    handled = true;
                } else if (what == 2) {
                    DelayedFrameTarget frameTarget = (DelayedFrameTarget) message.obj;
                    ((FrameLoader) obj0).requestManager.m(frameTarget);
                }
                return handled;
            }
            case 1: {
                // arg1 carries the request id that keys the pending-request map.
                int requestId = message.arg1;
                Log.isLoggable("MessengerIpcClient", 3);
                IpcConnection connection = (IpcConnection) this.target;
                IpcRequest request;
                // The request is fetched and removed under the connection's lock, so a response
                // completes a request only once. A second reply for the same id finds nothing and
                // is logged as unknown.
                synchronized (connection) {
                    request = (IpcRequest) connection.pendingRequests.get(requestId);
                    if (request == null) {
                        Log.w("MessengerIpcClient", "Received response for unknown request: " + requestId);
                        return true;
                    }
                    connection.pendingRequests.remove(requestId);
                    // Runs after the removal, so the idle check sees the map without the request
                    // just answered.
                    connection.unbindIfIdle();
                }
                Bundle data = message.getData();
                // An "unsupported" flag in the reply data fails the request, whatever its kind.
                if (data.getBoolean("unsupported", false)) {
                    request.fail(new zzs("Not supported by GmsCore", null));
                } else {
                    IpcResponseRequest responseRequest = (IpcResponseRequest) request;
                    // Kind 0 expects only an acknowledgement: a true "ack" completes it with null,
                    // and anything else fails it. Every other kind completes with the reply's
                    // "data" bundle, or Bundle.EMPTY when that is absent, so the completion never
                    // gets null there.
                    switch (responseRequest.requestKind) {
                        case 0:
                            if (data.getBoolean("ack", false)) {
                                if (Log.isLoggable("MessengerIpcClient", 3)) {
                                    responseRequest.toString();
                                }
                                responseRequest.completion.b(null);
                                break;
                            }
                            responseRequest.fail(new zzs("Invalid response to one way request", null));
                            break;
                        default: {
                            Bundle bundle = data.getBundle("data");
                            if (bundle == null) {
                                bundle = Bundle.EMPTY;
                            }
                            if (Log.isLoggable("MessengerIpcClient", 3)) {
                                responseRequest.toString();
                                String.valueOf(bundle);
                            }
                            responseRequest.completion.b(bundle);
                            break;
                        }
                    }
                }
                return true;
            }
            case 2:
                return handleSupervisorMessage(message);
            case 3:
                return handleSnackbarMessage(message);
            case 4: {
                int i2 = message.what;
                int i3 = R$id.zxing_decode_succeeded;
                boolean z2 = false;
                Object obj2 = this.target;
                // Success and failure both return true, and a null result on success is consumed
                // without a callback. Any other what code returns false.
                if (i2 == i3) {
                    TitledValue titledValue = (TitledValue) message.obj;
                    if (titledValue != null) {
                        BarcodeView barcodeView = (BarcodeView) obj2;
                        BarcodeCallback barcodeCallback = barcodeView.H;
                        // Nothing is delivered when there is no callback or when G is 1. When G is
                        // 2, the first delivered result sets G to 1, clears the callback and calls
                        // i(), so these same checks then drop later results and result points.
                        if (!(barcodeCallback == null || barcodeView.G == 1)) {
                            barcodeCallback.b(titledValue);
                            if (barcodeView.G == 2) {
                                barcodeView.G = 1;
                                barcodeView.H = null;
                                barcodeView.i();
                            }
                        }
                    }
                    z2 = true;
                } else if (i2 == R$id.zxing_decode_failed) {
                    z2 = true;
                } else if (i2 == R$id.zxing_possible_result_points) {
                    List<ResultPoint> list = (List) message.obj;
                    BarcodeView barcodeView2 = (BarcodeView) obj2;
                    BarcodeCallback barcodeCallback2 = barcodeView2.H;
                    if (barcodeCallback2 != null && barcodeView2.G != 1) {
                        barcodeCallback2.a(list);
                    }
                    z2 = true;
                }
                return z2;
            }
            case 5: {
                int i3 = message.what;
                int sizeReadyId = R$id.zxing_prewiew_size_ready;
                Object obj3 = this.target;
                // Only the size-ready code returns true. The camera error and closed codes are
                // acted on but report false.
                if (i3 == sizeReadyId) {
                    CameraPreviewView cameraPreviewView = (CameraPreviewView) obj3;
                    PreviewSize previewSize = (PreviewSize) message.obj;
                    // The preview size is stored even when no container size is known yet, and
                    // nothing is laid out until both exist.
                    cameraPreviewView.previewSize = previewSize;
                    PreviewSize previewSize2 = cameraPreviewView.containerSize;
                    if (previewSize2 != null) {
                        PreviewLayoutHelper previewLayoutHelper;
                        // With a container but no preview size or display config, all three
                        // rectangles are cleared before the exception, so no stale framing is left
                        // behind.
                        if (previewSize == null || (previewLayoutHelper = cameraPreviewView.displayConfig) == null) {
                            cameraPreviewView.previewFramingRect = null;
                            cameraPreviewView.framingRect = null;
                            cameraPreviewView.surfaceRect = null;
                            throw new IllegalStateException("containerSize or previewSize is not set yet");
                        }
                        // The rectangle from the scaling strategy's b call becomes the surface. An
                        // empty result skips framing, but layout is still requested and the
                        // preview is still started if ready.
                        Rect b = previewLayoutHelper.scalingStrategy.b(previewSize, previewLayoutHelper.viewfinderSize);
                        if (b.width() > 0 && b.height() > 0) {
                            cameraPreviewView.surfaceRect = b;
                            // The framing rect starts as the overlap of the whole container with
                            // the surface.
                            Rect rect2 = new Rect(0, 0, previewSize2.width, previewSize2.height);
                            Rect rect3 = cameraPreviewView.surfaceRect;
                            Rect rect4 = new Rect(rect2);
                            rect4.intersect(rect3);
                            if (cameraPreviewView.framingRectSize != null) {
                                // A fixed framing size shrinks the rect by half the excess on each
                                // side, clamped at zero, so a requested size larger than the
                                // overlap leaves it unchanged. Example: an overlap 1000 wide with
                                // a requested width of 600 is inset by 200 on the left and the
                                // right.
                                rect4.inset(Math.max(0, (rect4.width() - cameraPreviewView.framingRectSize.width) / 2), Math.max(0, (rect4.height() - cameraPreviewView.framingRectSize.height) / 2));
                            } else {
                                // Without a fixed size, a margin equal to marginFraction of the
                                // shorter side is taken from every side, and a tall rect is then
                                // trimmed to a square. Example: 1080 by 1920 with 0.1 gives
                                // min(108, 192) = 108, leaving 864 by 1704, and then (1704 - 864)
                                // / 2 = 420 comes off the top and the bottom, leaving 864 by 864.
                                int min = (int) Math.min(((float) rect4.width()) * cameraPreviewView.marginFraction, ((float) rect4.height()) * cameraPreviewView.marginFraction);
                                rect4.inset(min, min);
                                if (rect4.height() > rect4.width()) {
                                    rect4.inset(0, (rect4.height() - rect4.width()) / 2);
                                }
                            }
                            cameraPreviewView.framingRect = rect4;
                            Rect rect5 = cameraPreviewView.framingRect;
                            Rect rect6 = new Rect(rect5);
                            Rect rect7 = cameraPreviewView.surfaceRect;
                            // Shifting by the surface origin makes the framing rect relative to
                            // the surface before it is scaled. Continuing the example: a framing
                            // left of 108 on a surface 1080 wide at origin 0, with a preview 720
                            // wide, maps to 108 * 720 / 1080 = 72.
                            rect6.offset(-rect7.left, -rect7.top);
                            // framing rect scaled from view coordinates into preview coordinates
                            Rect rect8 = new Rect((rect6.left * previewSize.width) / cameraPreviewView.surfaceRect.width(), (rect6.top * previewSize.height) / cameraPreviewView.surfaceRect.height(), (rect6.right * previewSize.width) / cameraPreviewView.surfaceRect.width(), (rect6.bottom * previewSize.height) / cameraPreviewView.surfaceRect.height());
                            cameraPreviewView.previewFramingRect = rect8;
                            // Integer division can shrink a small framing rect to zero in preview
                            // units. In that case both framing rects are cleared and the state
                            // listener is not notified.
                            if (rect8.width() <= 0 || cameraPreviewView.previewFramingRect.height() <= 0) {
                                cameraPreviewView.previewFramingRect = null;
                                cameraPreviewView.framingRect = null;
                                Log.w("ms", "Preview frame is too small");
                            } else {
                                cameraPreviewView.stateListener.c();
                            }
                        }
                        // Layout and preview start run whenever a container size exists, whether
                        // or not framing succeeded.
                        cameraPreviewView.requestLayout();
                        cameraPreviewView.startPreviewIfReady();
                    }
                    handled = true;
                } else if (i3 == R$id.zxing_camera_error) {
                    Exception exception = (Exception) message.obj;
                    CameraPreviewView cameraPreviewView2 = (CameraPreviewView) obj3;
                    // An error is acted on only while a camera instance exists, and the preview is
                    // paused before the listener hears of the exception.
                    if (cameraPreviewView2.cameraInstance != null) {
                        cameraPreviewView2.pause();
                        cameraPreviewView2.stateListener.b(exception);
                    }
                } else if (i3 == R$id.zxing_camera_closed) {
                    ((CameraPreviewView) obj3).stateListener.a();
                }
                return handled;
            }
            case 6: {
                int i4 = message.what;
                Object obj6 = this.target;
                // Decodes one preview frame and reports back on the main handler. Every what code
                // in this branch returns true.
                if (i4 == R$id.zxing_decode) {
                    TouchGestureTracker touchGestureTracker = (TouchGestureTracker) obj6;
                    PlanarYuvSource planarYuvSource = (PlanarYuvSource) message.obj;
                    int i5 = TouchGestureTracker.DEFAULT_STATE;
                    touchGestureTracker.getClass();
                    System.currentTimeMillis();
                    Result result = null;
                    byte[] bArr = null;
                    // The crop is taken from the tracker's bounds at decode time. A null crop
                    // means no luminance source, so the frame is reported as failed without
                    // decoding.
                    planarYuvSource.cropRect = touchGestureTracker.bounds;
                    BitReader bitReader = planarYuvSource.source;
                    YuvLuminanceSource luminanceSource;
                    if (planarYuvSource.cropRect == null) {
                        luminanceSource = null;
                    } else {
                        byte[] bArr2 = bitReader.data;
                        // the frame is turned by its rotation before the crop is taken
                        BitReader rotatedReader = bitReader;
                        // The value in left picks the turn. 90, 180 and 270 build a turned copy,
                        // and any other value decodes the frame as it is.
                        if (planarYuvSource.left != 0) {
                            int i6 = bitReader.bytePosition;
                            int i7 = bitReader.bitPosition;
                            // For 90, each output row is one source column read from the last row
                            // up, and the new reader gets the two dimension fields swapped.
                            // Example: with bytePosition 4 and bitPosition 3, the output starts
                            // with source indexes 8, 4, 0, then 9, 5, 1.
                            if (planarYuvSource.left == 90) {
                                bArr = new byte[(i6 * i7)];
                                int i8 = 0;
                                for (int i9 = 0; i9 < i6; i9++) {
                                    for (int i10 = i7 - 1; i10 >= 0; i10--) {
                                        bArr[i8] = bArr2[(i10 * i6) + i9];
                                        i8++;
                                    }
                                }
                                rotatedReader = new BitReader(bArr, bitReader.bitPosition, bitReader.bytePosition);
                            } else if (planarYuvSource.left == 180) {
                                // For 180, the bytes are reversed and the dimension fields keep
                                // their order.
                                bArr = new byte[(i6 * i7)];
                                int i11 = 0;
                                for (int length = bArr.length - 1; length >= 0; length--) {
                                    bArr[length] = bArr2[i11];
                                    i11++;
                                }
                                rotatedReader = new BitReader(bArr, bitReader.bytePosition, bitReader.bitPosition);
                            } else if (planarYuvSource.left == 270) {
                                // For 270, the same column walk as for 90 is written from the end
                                // of the buffer backward, again with the dimension fields swapped.
                                bArr = new byte[(i6 * i7)];
                                int length2 = bArr.length - 1;
                                for (int i12 = 0; i12 < i6; i12++) {
                                    for (int i13 = i7 - 1; i13 >= 0; i13--) {
                                        bArr[length2] = bArr2[(i13 * i6) + i12];
                                        length2--;
                                    }
                                }
                                rotatedReader = new BitReader(bArr, bitReader.bitPosition, bitReader.bytePosition);
                            }
                        }
                        Rect rect9 = planarYuvSource.cropRect;
                        int width = rect9.width();
                        int height = rect9.height();
                        int i14 = rect9.top;
                        byte[] bArr3 = new byte[(width * height)];
                        byte[] bArr4 = rotatedReader.data;
                        // The turned reader's bytePosition serves as the row stride. The crop
                        // copies height rows of width bytes, starting at top * stride + left.
                        // Example: a crop at left 10 and top 20, sized 100 by 50, with stride 640
                        // starts at 12810 and copies 50 rows of 100 bytes.
                        int i15 = (i14 * rotatedReader.bytePosition) + rect9.left;
                        for (int i16 = 0; i16 < height; i16++) {
                            System.arraycopy(bArr4, i15, bArr3, i16 * width, width);
                            i15 += rotatedReader.bytePosition;
                        }
                        // The cropped buffer is tightly packed, so its data width and height equal
                        // the crop size.
                        luminanceSource = new YuvLuminanceSource(bArr3, width, height, width, height);
                    }
                    if (luminanceSource != null) {
                        ListenerHub listenerHub = touchGestureTracker.callback;
                        BinaryBitmap createFetcher = listenerHub.createFetcher(luminanceSource);
                        ZXingDecoder zXingDecoder = listenerHub.reader;
                        // The hub's listener list is cleared before decoding, so the report below
                        // holds only points gathered during this attempt.
                        listenerHub.listeners.clear();
                        try {
                            if (zXingDecoder instanceof MultiDecoder) {
                                MultiDecoder multiDecoder = (MultiDecoder) zXingDecoder;
                                // A MultiDecoder whose readers are still null is first set up with
                                // setHints(null).
                                if (multiDecoder.readers == null) {
                                    multiDecoder.setHints(null);
                                }
                                result = multiDecoder.decodeInternal(createFetcher);
                            } else {
                                result = zXingDecoder.decode(createFetcher);
                            }
                        } catch (Exception unused) {
                        } finally {
                            // Any decoding exception leaves result null, and the frame is reported
                            // as a failure. reset runs on every path, including success.
                            zXingDecoder.reset();
                        }
                    }
                    // With no main handler nothing is reported, even though decoding still ran.
                    Handler handler = touchGestureTracker.mainHandler;
                    if (result != null) {
                        System.currentTimeMillis();
                        if (handler != null) {
                            TitledValue titledValue2 = new TitledValue(result, planarYuvSource);
                            Message obtain = Message.obtain(handler, R$id.zxing_decode_succeeded, titledValue2);
                            obtain.setData(new Bundle());
                            obtain.sendToTarget();
                        }
                    } else if (handler != null) {
                        Message.obtain(handler, R$id.zxing_decode_failed).sendToTarget();
                    }
                    // Result points are sent after the success or failure message, on either
                    // outcome.
                    if (handler != null) {
                        ListenerHub listenerHub2 = touchGestureTracker.callback;
                        listenerHub2.getClass();
                        ArrayList arrayList = new ArrayList(listenerHub2.listeners);
                        ArrayList arrayList2 = new ArrayList(arrayList.size());
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ResultPoint resultPoint = (ResultPoint) it.next();
                            float f = resultPoint.a * 1.0f;
                            Rect rect10 = planarYuvSource.cropRect;
                            // Points are moved from crop coordinates to frame coordinates by
                            // adding the crop origin, and x is mirrored against bytePosition when
                            // rotated is set. Example: (5, 7) in a crop at left 10 and top 20
                            // becomes (15, 27), and with rotated set and bytePosition 640, x
                            // becomes 625.
                            float f2 = f + ((float) rect10.left);
                            float f3 = (resultPoint.b * 1.0f) + ((float) rect10.top);
                            if (planarYuvSource.rotated) {
                                f2 = ((float) bitReader.bytePosition) - f2;
                            }
                            arrayList2.add(new ResultPoint(f2, f3));
                        }
                        Message.obtain(handler, R$id.zxing_possible_result_points, arrayList2).sendToTarget();
                    }
                    // Both the decode code and the preview-failed code end by posting a
                    // DecodeRunnable with showTask on the owner's handler, so the same follow-up
                    // runs after success, failure or a failed preview.
                    CameraHandlerHolder cameraHandlerHolder = touchGestureTracker.owner;
                    Handler handler2 = cameraHandlerHolder.handler;
                    TypedDelegate showTask = touchGestureTracker.showTask;
                    handler2.post(new DecodeRunnable(cameraHandlerHolder, showTask, 0));
                } else if (i4 == R$id.zxing_preview_failed) {
                    TouchGestureTracker touchGestureTracker2 = (TouchGestureTracker) obj6;
                    int i17 = TouchGestureTracker.DEFAULT_STATE;
                    CameraHandlerHolder cameraHandlerHolder2 = touchGestureTracker2.owner;
                    Handler handler3 = cameraHandlerHolder2.handler;
                    TypedDelegate showTask2 = touchGestureTracker2.showTask;
                    handler3.post(new DecodeRunnable(cameraHandlerHolder2, showTask2, 0));
                }
                return true;
            }
            // Any type outside 0 to 6 treats the target as a ResultFragment. Only what 1 is
            // handled, through onRefreshMessage.
            default: {
                int what = message.what;
                ResultFragment resultFragment = (ResultFragment) this.target;
                ArrayList arrayList3 = ResultFragment.pending;
                if (what == 1) {
                    resultFragment.onRefreshMessage();
                    handled = true;
                }
                return handled;
            }
        }
    }

    /**
     * Fixes the type at 2, so every message goes to the supervisor helper.
     */
    public GmsHandlerCallback(ServiceSupervisor supervisor) {
        this.type = 2;
        this.target = supervisor;
    }
}

/*
 * Receives wearable service callbacks over a binder and routes each one by transaction code. The
 * constructor gives the interface descriptor to the base class, and zza reads each incoming code's
 * argument from the parcel. Only codes 7, 10, 11 and 23 reach a handler, and only they write a
 * no-exception reply and return true. Every other listed code throws after reading, and unlisted
 * codes return false. The four handlers themselves throw UnsupportedOperationException, so a
 * subclass must override each one it expects to receive.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.zzb;
import com.google.android.gms.internal.wearable.zzc;
import com.google.android.gms.wearable.internal.zzca;
import com.google.android.gms.wearable.internal.zzcc;
import com.google.android.gms.wearable.internal.zzcg;
import com.google.android.gms.wearable.internal.zzcl;
import com.google.android.gms.wearable.internal.zzdr;
import com.google.android.gms.wearable.internal.zzdv;
import com.google.android.gms.wearable.internal.zzdx;
import com.google.android.gms.wearable.internal.zzdz;
import com.google.android.gms.wearable.internal.zzeb;
import com.google.android.gms.wearable.internal.zzed;
import com.google.android.gms.wearable.internal.zzef;
import com.google.android.gms.wearable.internal.zzei;
import com.google.android.gms.wearable.internal.zzek;
import com.google.android.gms.wearable.internal.zzem;
import com.google.android.gms.wearable.internal.zzen;
import com.google.android.gms.wearable.internal.zzep;
import com.google.android.gms.wearable.internal.zzer;
import com.google.android.gms.wearable.internal.zzet;
import com.google.android.gms.wearable.internal.zzev;
import com.google.android.gms.wearable.internal.zzex;
import com.google.android.gms.wearable.internal.zzez;
import com.google.android.gms.wearable.internal.zzfb;
import com.google.android.gms.wearable.internal.zzfd;
import com.google.android.gms.wearable.internal.zzff;
import com.google.android.gms.wearable.internal.zzfh;
import com.google.android.gms.wearable.internal.zzfj;
import com.google.android.gms.wearable.internal.zzh;
import com.google.android.gms.wearable.internal.zzhi;
import com.google.android.gms.wearable.internal.zzhm;
import com.google.android.gms.wearable.internal.zzho;
import com.google.android.gms.wearable.internal.zzhs;
import com.google.android.gms.wearable.internal.zzhw;
import com.google.android.gms.wearable.internal.zzhy;
import com.google.android.gms.wearable.internal.zzic;
import com.google.android.gms.wearable.internal.zzs;
import com.google.android.gms.wearable.internal.zzx;

/**
 * Abstract so that concrete callbacks supply the handler bodies for the WearableCallbacks methods
 * overridden at the end.
 */
public abstract class WearableCallbacksStub extends zzb implements WearableCallbacks {

    public WearableCallbacksStub() {
        // The descriptor string is passed to the base class as the interface name this stub
        // answers for.
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    @Override
    public final boolean zza (int code, Parcel data, Parcel reply, int flags)
    {
        // Unsupported callbacks read their argument and then fail
        if (code == 2)
        {
            zzc.zza(data, zzep.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 3)
        {
            zzc.zza(data, zzho.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 4)
        {
            zzc.zza(data, zzev.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 5)
        {
            zzc.zza(data, DataHolder.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 6)
        {
            zzc.zza(data, zzdr.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 7)
        {
            // Code 7 reads a result object from the parcel, casts it to the handler's type and
            // passes it to handleResult.
            zzhy result = (zzhy) zzc.zza(data, zzhy.CREATOR);
            zzc.zzb(data);
            handleResult(result);
        }
        else if (code == 8)
        {
            zzc.zza(data, zzfb.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 9)
        {
            zzc.zza(data, zzfd.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 10)
        {
            // Code 10 delivers an event the same way, through handleEvent.
            zzet event = (zzet) zzc.zza(data, zzet.CREATOR);
            zzc.zzb(data);
            handleEvent(event);
        }
        else if (code == 11)
        {
            // Code 11 reads a Status but does not pass it on; zzM takes no argument.
            Status status = (Status) zzc.zza(data, Status.CREATOR);
            zzc.zzb(data);
            zzM();
        }
        else if (code == 12)
        {
            zzc.zza(data, zzic.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 13)
        {
            zzc.zza(data, zzer.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 14)
        {
            zzc.zza(data, zzhi.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 15)
        {
            // Codes 15 and 16 read the same argument type, and both fail.
            zzc.zza(data, zzcg.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 16)
        {
            zzc.zza(data, zzcg.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 17)
        {
            zzc.zza(data, zzed.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 18)
        {
            zzc.zza(data, zzef.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 19)
        {
            zzc.zza(data, zzca.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 20)
        {
            zzc.zza(data, zzcc.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 22)
        {
            zzc.zza(data, zzeb.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 23)
        {
            // Code 23 is the last handled code, and its response goes to handleResponse.
            zzdv response = (zzdv) zzc.zza(data, zzdv.CREATOR);
            zzc.zzb(data);
            handleResponse(response);
        }
        else if (code == 26)
        {
            zzc.zza(data, zzh.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 27)
        {
            zzc.zza(data, zzhs.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 28)
        {
            zzc.zza(data, zzei.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 29)
        {
            zzc.zza(data, zzem.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 30)
        {
            zzc.zza(data, zzek.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 34)
        {
            zzc.zza(data, zzhw.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 35)
        {
            zzc.zza(data, zzex.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 36)
        {
            zzc.zza(data, zzhm.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 37)
        {
            zzc.zza(data, zzen.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 38)
        {
            zzc.zza(data, zzcl.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 39)
        {
            zzc.zza(data, zzff.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 40)
        {
            zzc.zza(data, zzs.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 41)
        {
            zzc.zza(data, zzdx.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 42)
        {
            zzc.zza(data, zzdz.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 43)
        {
            zzc.zza(data, zzfj.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 46)
        {
            zzc.zza(data, zzx.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 47)
        {
            zzc.zza(data, zzfh.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else if (code == 48)
        {
            zzc.zza(data, zzez.CREATOR);
            throw CallbackErrors.unsupportedCall(data);
        }
        else
        {
            // Returns false without touching the parcel, which reports the code as unhandled.
            return false;
        }

        // Reached only from codes 7, 10, 11 and 23 after their handler returns normally; if a
        // handler throws, no reply is written here.
        reply.writeNoException();
        return true;
    }

    @Override
    public void handleResult(zzhy result) {
        // Default for code 7; unless a subclass overrides it, the exception leaves zza before any
        // reply is written.
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleResponse(zzdv response) {
        // Default for code 23; it throws in the same way unless overridden.
        throw new UnsupportedOperationException();
    }

    @Override
    public void handleEvent(zzet event) {
        // Default for code 10; it throws in the same way unless overridden.
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzM() {
        // Default for code 11; it throws in the same way unless overridden.
        throw new UnsupportedOperationException();
    }
}

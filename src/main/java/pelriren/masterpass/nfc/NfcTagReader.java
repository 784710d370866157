/*
 * Reads a contactless card over IsoDep and passes the reader's item to the NfcReadListener.
 * onTagDiscovered connects and sends a command carrying ApplicationReader.aid. On a 9000 reply it
 * reads a record whose entries are offered to ApplicationReader.tryApplication. If none is
 * accepted, every AID of every CardBrand is tried until one is. The listener field must be set
 * before a tag arrives. The static helpers enable foreground dispatch for IsoDep tags and turn
 * reader mode off.
 */
package pelriren.masterpass.nfc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import java.io.IOException;
import java.util.List;

import unnamed.ApduUtils;
import unnamed.ApplicationReader;
import unnamed.CardBrand;
import unnamed.CommonUtils3;
import unnamed.DatedItem;
import unnamed.NfcTransceiver;
import unnamed.StatusWord;
import unnamed.TlvParser;
import unnamed.TlvTag;

public final class NfcTagReader implements NfcAdapter.ReaderCallback, NfcTransceiver {

    public static int revision = 387;
    private final static IntentFilter[] discoveryFilters = {new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
    private final static String[][] techLists = {{IsoDep.class.getName()}};
    private IsoDep isoDep;

    public NfcReadListener listener;

    @SuppressLint("MissingPermission")
    @Override
    public final void onTagDiscovered(Tag tag) {
        try {
            String[] techList = tag.getTechList();
            // The tag must list IsoDep, compared ignoring case. Otherwise onUnsupportedTag is
            // called and nothing is sent.
            boolean hasTech = false;
            for (String result : techList) {
                if (result.equalsIgnoreCase(IsoDep.class.getName())) {
                    hasTech = true;
                    break;
                }
            }
            if (!hasTech) {
                listener.onUnsupportedTag();
                return;
            }

            isoDep = IsoDep.get(tag);

            if (isoDep == null) {
                return;
            }

            isoDep.connect();
            isoDep.setTimeout(15000);

            ApplicationReader reader = new ApplicationReader(this);
            // item is the reference the reader holds at construction. That same reference goes to
            // onTagRead at the end, whether or not any application attempt succeeded.
            DatedItem item = reader.item;

            int aidLen = ApplicationReader.aid != null ? ApplicationReader.aid.length : 0;
            // The buffer holds four header bytes, a length byte and the AID, plus one trailing
            // zero byte. A 7-byte AID gives 7 + 5 + 1 = 13 bytes. A null or empty AID gives 5
            // bytes with a zero length byte.
            byte[] bytes = new byte[(ApplicationReader.aid != null && ApplicationReader.aid.length != 0 ? (aidLen + 5) : 4) + 1];
            bytes[0] = 0x00;
            bytes[1] = (byte) 0xA4;
            bytes[2] = 0x04;
            bytes[3] = 0x00;
            bytes[4] = (byte) aidLen;
            if (ApplicationReader.aid != null && ApplicationReader.aid.length != 0) {
                System.arraycopy(ApplicationReader.aid, 0, bytes, 5, ApplicationReader.aid.length);
            }

            boolean connected = false;

            byte[] pseResponse = transceive(bytes);
            if (ApduUtils.hasStatus(pseResponse, StatusWord.SW_9000)) {
                // READ RECORD, using the tag value as record number and SFI
                byte[] rec = TlvParser.getTagValue(pseResponse, TlvTag.TLV_A);
                if (rec != null) {
                    int recordNo = CommonUtils3.bytesToInt(rec);

                    bytes = new byte[5];
                    bytes[0] = 0x00;
                    bytes[1] = (byte) 0xB2;
                    bytes[2] = (byte) recordNo;
                    // The fourth byte is recordNo shifted left by three with 0x04 added, so record
                    // 1 gives 12. Only the low five bits of recordNo survive the byte cast here.
                    bytes[3] = (byte) ((recordNo << 3) | 0x04);
                    bytes[4] = 0x00;

                    pseResponse = transceive(bytes);
                    // On a 6C status the same read is repeated with the last byte of that response
                    // as the final byte. A second 6C is not retried.
                    if (ApduUtils.hasStatus(pseResponse, StatusWord.SW_6C)) {
                        int responseLastByte = pseResponse[pseResponse.length - 1];
                        bytes = new byte[5];
                        bytes[0] = 0x00;
                        bytes[1] = (byte) 0xB2;
                        bytes[2] = (byte) recordNo;
                        bytes[3] = (byte) ((recordNo << 3) | 0x04);
                        bytes[4] = (byte) responseLastByte;

                        pseResponse = transceive(bytes);
                    }
                }
                // This checks the latest response. That is the record reply when a record was
                // read, or still the first reply when TLV_A was absent.
                if (ApduUtils.hasStatus(pseResponse, StatusWord.SW_9000)) {
                    List<byte[]> appArr = ApplicationReader.parseRecords(pseResponse);
                    for (byte[] record : appArr) {
                        byte[] extra = TlvParser.getTagValue(pseResponse, TlvTag.TLV_B);
                        if (extra != null) {
                            String label = new String(extra);
                        }

                        connected = reader.tryApplication(record);
                        if (connected) {
                            break;
                        }
                    }
                    if (!connected) {
                        reader.item.getClass();
                    }
                }
            }

            // Fallback when nothing above connected, including a non-9000 first reply. Brands are
            // scanned in enum order, and the labelled break leaves both loops at the first
            // accepted AID.
            if (!connected) {
                outer:
                for (CardBrand brand : CardBrand.values()) {
                    for (byte[] aid : brand.aids) {
                        if (reader.tryApplication(aid)) {
                            break outer;
                        }
                    }
                }
            }

            // Reached after the attempts whether or not any application was accepted. An exception
            // thrown earlier gives onError instead.
            listener.onTagRead(item);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        } finally {
            if (isoDep != null) {
                try {
                    isoDep.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public final byte[] transceive(byte[] command) throws IOException {
        // Delegates to the current IsoDep connection. isoDep stays null until the first IsoDep tag
        // arrives, so a call before then throws NullPointerException.
        return isoDep.transceive(command);
    }

    @SuppressLint("MissingPermission")
    public static void enableForeground(Activity activity) {
        if (activity != null) {
            try {
                // The PendingIntent targets the activity's own class with
                // FLAG_ACTIVITY_SINGLE_TOP, so a tag reaches the instance already on top instead
                // of starting a new one. A missing adapter or a destroyed activity skips dispatch,
                // and any exception is only printed.
                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
                NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
                if (adapter != null) {
                    if (!activity.isDestroyed()) {
                        adapter.enableForegroundDispatch(activity, pendingIntent, discoveryFilters, techLists);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void disableReaderMode(Activity activity) {
        if (activity != null) {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
            if (adapter != null) {
                if (!activity.isDestroyed()) {
                    adapter.disableReaderMode(activity);
                }
            }
        }
    }
}

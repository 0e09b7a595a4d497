package stubs.nfc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.ErrorCodes;
import android.nfc.INfcTag;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcA;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Stand-in for an NFC tag, a device: it answers, from a page memory of its own, what the NFC
 * service (INfcTag) would read from a tag held to the phone. The framework's own Tag, NfcA and
 * MifareUltralight classes run on it unchanged, so ViewAndScanActivity's scan code runs for real.
 * An amiibo is an NTAG215 (NFC-A, MIFARE Ultralight commands, 135 pages of 4 bytes) whose pages
 * 21 and 22 hold its head and tail; a tag that is not an amiibo refuses the connection. With
 * {@link #discovered} the tag reaches the app as NFC foreground dispatch delivers it;
 * {@link #installReader} gives the Robolectric device the reader that finds it.
 */
public final class StandInTag implements InvocationHandler {

    private static final int PAGES = 135;
    private static final byte READ = 0x30;

    private final byte[] mMemory = new byte[PAGES * 4];
    private final boolean mAmiibo;

    private StandInTag(boolean amiibo) {
        mAmiibo = amiibo;
    }

    /**
     * Gives the device an NFC reader, the system feature that NfcAdapter looks for, switched on or
     * off as given.
     */
    public static void installReader(Context context, boolean on) {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(on);
    }

    /** An amiibo figure whose character id is head and tail, 8 hex digits each. */
    public static Tag amiibo(String head, String tail) {
        StandInTag tag = new StandInTag(true);
        write(tag.mMemory, 21 * 4, head + tail);
        return tag.toTag();
    }

    /** A tag of another kind: it refuses the connection. */
    public static Tag notAnAmiibo() {
        return new StandInTag(false).toTag();
    }

    /** The intent with which foreground dispatch hands a discovered tag to the activity. */
    public static Intent discovered(Tag tag) {
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    private static void write(byte[] memory, int offset, String hex) {
        for (int i = 0; i < hex.length() / 2; i++) {
            memory[offset + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
    }

    private Tag toTag() {
        byte[] uid = {0x04, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66};
        Bundle nfcA = new Bundle();
        nfcA.putShort(NfcA.EXTRA_SAK, (short) 0);
        nfcA.putByteArray(NfcA.EXTRA_ATQA, new byte[]{0x44, 0x00});
        Bundle ultralight = new Bundle();
        ultralight.putBoolean(MifareUltralight.EXTRA_IS_UL_C, false);
        INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(),
                new Class<?>[]{INfcTag.class}, this);
        return new Tag(uid, new int[]{TagTechnology.NFC_A, TagTechnology.MIFARE_ULTRALIGHT},
                new Bundle[]{nfcA, ultralight}, 1, 1L, service);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "connect":
            case "reconnect":
                return mAmiibo ? ErrorCodes.SUCCESS : ErrorCodes.ERROR_CONNECT;
            case "transceive":
                return transceive((byte[]) args[1]);
            case "isPresent":
            case "isTagUpToDate":
                return true;
            case "getMaxTransceiveLength":
                return 253;
            default:
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
        }
    }

    /** READ answers four pages from the one asked for, wrapping round at the end. */
    private TransceiveResult transceive(byte[] command) {
        if (command.length != 2 || command[0] != READ || (command[1] & 0xff) >= PAGES) {
            return new TransceiveResult(TransceiveResult.RESULT_FAILURE, null);
        }
        byte[] answer = new byte[16];
        for (int i = 0; i < answer.length; i++) {
            answer[i] = mMemory[((command[1] & 0xff) * 4 + i) % mMemory.length];
        }
        return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, answer);
    }
}

/*
 * One class serving several roles chosen by constructor and kind, with delegate holding a
 * different object for each. One role builds Lottie network-cache file names and reads or writes
 * files under the app cache directory. Others are a one-event timeline at time zero, a
 * billing-dialog result callback, an EnumMap factory, a node set wrapper, and a holder of one
 * e0_2. Each method casts delegate to the type its role expects, so calling a method outside its
 * role throws ClassCastException.
 */
package app.net.http;

import app.audio.processing.TextUtil;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import androidx.compose.animation.core.e0_2;
import androidx.compose.animation.core.q_2;
import androidx.compose.ui.node.b2_2;
import androidx.compose.ui.node.c0_2;
import androidx.compose.ui.node.n_2;
import androidx.media3.exoplayer.t_2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.w_2;
import com.google.common.base.l_2;
import com.google.gson.internal.g_2;
import com.google.gson.k_2;

import j5.h;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

public final class LottieFileCache
        implements q_2, d.b, h, g_2 {
    /**
     * Set only by the constructors; toString checks it, and value 3 delegates to the wrapped node
     * set.
     */
    public final int kind;
    public Object delegate;

    public static LottieFileCache instance;

    public LottieFileCache(Object wRapped, int kind) {
        this.kind = kind;
        this.delegate = wRapped;
    }

    public static String cacheFileName(String url, CacheFormat format, boolean newTempFile) {
        String extension = newTempFile ? format.tempExtension() : format.extension;
        String baseName = url.replaceAll("\\W+", "");
        final int MAX_BASE_NAME_LENGTH = 242;
        if (baseName.length() + extension.length() > MAX_BASE_NAME_LENGTH) {
            try {
                MessageDigest digester = MessageDigest.getInstance("MD5");
                byte[] hash = digester.digest(baseName.getBytes());
                StringBuilder hex = new StringBuilder();
                for (int i = 0; i < hash.length; i++) {
                    // %02x prints every byte as two hex digits, negatives included; for example,
                    // -1 becomes ff.
                    hex.append(String.format("%02x", hash[i]));
                }
                baseName = hex.toString();
            } catch (NoSuchAlgorithmException exception) {
                // Truncation keeps base plus extension at exactly 242 characters.
                baseName = baseName.substring(0, MAX_BASE_NAME_LENGTH - extension.length());
            }
        }
        return TextUtil.concat("lottie_cache_", baseName, extension);
    }


    @Override
    public int a(long positionUs) {
        // The single event sits at time zero, so it is only ahead of negative positions
        return positionUs < 0 ? 0 : -1;
    }

    @Override
    public void b(Object o) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) delegate;
        d.a_2 result = (d.a_2) o;
        Intent data = result.b;
        // The billing response code is read from the result intent. The receiver, when set, gets
        // it along with the intent's extras, or null extras if there is no intent.
        int responseCode = w_2.a(data, "ProxyBillingActivityV2").a;
        ResultReceiver receiver = activity.c;
        if (receiver != null) {
            receiver.send(responseCode, data == null ? null : data.getExtras());
        }
        int resultCode = result.a;
        // Logs unless the activity result was -1 (RESULT_OK) and the billing code was 0.
        if (resultCode != -1 || responseCode != 0) {
            w_2.c("ProxyBillingActivityV2",
                    "Alternative billing only dialog finished with resultCode " + resultCode
                    + " and billing's responseCode: " + responseCode);
        }
        // Finishes the activity on every result, logged or not.
        activity.finish();
    }

    @Override
    public long c(int index) {

        // g() reports one event, so 0 is the only index expected; its time is 0.
        l_2.f(index == 0);
        return 0;
    }

    @Override
    public List d(long timeUs) {
        // At or after time zero the whole delegate list is returned; before it, an empty list.
        return timeUs >= 0 ? (List) delegate : Collections.emptyList();
    }

    @Override
    public int g() {
        return 1;
    }

    @Override
    public Object h() {
        // delegate must be a parameterized type whose first argument is a Class. For example,
        // EnumMap<Color, String> yields new EnumMap(Color.class), while a raw or wildcard type
        // throws k_2.
        Type type = (Type) delegate;
        if (!(type instanceof ParameterizedType)) {
            throw new k_2("Invalid EnumMap type: " + type.toString());
        } else {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (!(elementType instanceof Class)) {
                throw new k_2("Invalid EnumMap type: " + type);
            } else {
                return new EnumMap((Class) elementType);
            }
        }
    }


    /**
     * Calls d1.a_2.b with a message when the node's e() check is false, before the add.
     */
    public void addNode(c0_2 element) {
        if (!element.e()) {
            d1.a_2.b("DepthSortedSet.add called on an unattached node");
        }

        ((b2_2) delegate).add(element);
    }

    @Override
    public androidx.compose.animation.core.c0_2 get(int index) {
        // Ignores index and returns the same e0_2 for every position.
        return (e0_2) delegate;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                // Kind 3 prints the wrapped node set; every other kind uses Object's form.
                return ((b2_2) delegate).toString();
            default:
                return super.toString();
        }
    }

    public boolean removeNode(c0_2 element) {
        if (!element.e()) {
            d1.a_2.b("DepthSortedSet.remove called on an unattached node");
        }
        return ((b2_2) delegate).remove(element);
    }


    public File findCachedFile(String url) {
        // Tries the final names for JSON, then ZIP, then GZIP, returning the first that exists or
        // null. Temp-extension names are never matched.
        File file = new File(getCacheDir(), cacheFileName(url, CacheFormat.JSON, false));
        if (file.exists()) {
            return file;
        }
        file = new File(getCacheDir(), cacheFileName(url, CacheFormat.ZIP, false));
        if (file.exists()) {
            return file;
        }
        file = new File(getCacheDir(), cacheFileName(url, CacheFormat.GZIP, false));
        return file.exists() ? file : null;
    }


    /**
     * Writes under the temp name, which findCachedFile does not look up. The output and the
     * caller's input stream are both closed even if copying throws.
     */
    public File writeToCache(String url, InputStream inputStream, CacheFormat format) throws IOException {
        String fileName = cacheFileName(url, format, true);
        File file = new File(getCacheDir(), fileName);
        try {
            FileOutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }


    public File getCacheDir() {
        // delegate must be a t_2 whose b field holds a Context. A plain file occupying the
        // directory name is deleted so mkdirs can create the directory, and this check runs on
        // every call.
        Context context = (Context) ((t_2) delegate).b;
        File f = new File(context.getCacheDir(), "lottie_network_cache");
        if (f.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            f.delete();
        }
        if (!f.exists()) {
            //noinspection ResultOfMethodCallIgnored
            f.mkdirs();
        }
        return f;
    }


    /**
     * Kind 4 copies the map from sg.a_2.a().h, kind 5 leaves delegate null, and any other kind
     * gets a new b2_2 built with n_2.a.
     */
    public LottieFileCache(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                delegate = new HashMap<>(sg.a_2.a().h);
                break;

            case 5:
                break;
            default:
                delegate = new b2_2(n_2.a);
        }
    }

    /**
     * Kind 2: get returns the e0_2 built here from the two floats and 0.01f.
     */
    public LottieFileCache(float f2, float f3) {
        kind = 2;
        delegate = new e0_2(f2, f3, 0.01f);
    }
}

/*
 * Holds the fields of one crash report as public mutable state and passes them between processes
 * as an Android Parcelable. The no-argument constructor fills in sentinel defaults. writeToParcel
 * flattens every field except rowId in a fixed order, and CREATOR rebuilds a record by reading
 * back in exactly that order. A field added or moved on one side must be mirrored on the other, or
 * every later value is misread. Records sort by timestamp through compareTo.
 */
package app.crash.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.proguard.q_2;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class CrashRecord implements Parcelable, Comparable
{
    /**
     * Not written to the parcel, so a record rebuilt by CREATOR always comes back with the
     * constructor's -1 here.
     */
    public long rowId;
    public int processId;
    public String uuid;
    public boolean foreground;
    public String processName;
    public String version;
    public String packageName;
    /**
     * tags and extras use the q_2.i and q_2.g pair, while the other maps use q_2.p and q_2.n; each
     * map must stay on its matching pair.
     */
    public HashMap tags;
    public HashMap extras;
    public boolean rooted;
    public boolean emulator;
    public int crashType;
    public String exceptionType;
    public String exceptionMessage;
    public String throwingClass;
    public String throwingMethod;
    public String throwingFile;
    public long timestamp;
    public String logcat;
    public int threadId;
    public String buildId;
    public String appVersionName;
    public String deviceId;
    public String tombstone;
    public byte[] attachment;
    public HashMap customData;
    public String abi;
    public String osVersion;
    public long startTime;
    public long uptime;
    public long freeMemory;
    public long totalMemory;
    public long freeStorage;
    public long totalStorage;
    public long bootTime;
    public long processStartTime;
    public long eventTime;
    public String scene;
    public String pageName;
    public String channel;
    public String userTag;
    public String appKey;
    public long collectedAt;
    public boolean inBackground;
    public HashMap sessionData;
    public HashMap sessionTags;
    public int sessionCount;
    public int sessionIndex;
    public Map<String, String> keyValues;
    public HashMap pluginInfo;
    public byte[] payload;
    public String sessionKey;
    public String sessionToken;

    /**
     * Sets every time, memory, storage and session counter to -1, sets the text fields listed to
     * empty strings, and gives the record a fresh random UUID. logcat, deviceId, tombstone,
     * sessionKey, sessionToken, the maps and the byte arrays stay null.
     */
    public CrashRecord()
    {
        rowId = -1L;
        processId = 0;
        uuid = UUID.randomUUID().toString();
        foreground = false;
        processName = "";
        version = "";
        packageName = "";
        rooted = false;
        emulator = false;
        crashType = 0;
        exceptionType = "";
        exceptionMessage = "";
        throwingClass = "";
        throwingMethod = "";
        throwingFile = "";
        timestamp = -1L;
        threadId = 0;
        buildId = "";
        appVersionName = "";
        abi = "";
        osVersion = "";
        startTime = -1L;
        uptime = -1L;
        freeMemory = -1L;
        totalMemory = -1L;
        freeStorage = -1L;
        totalStorage = -1L;
        bootTime = -1L;
        processStartTime = -1L;
        eventTime = -1L;
        scene = "";
        pageName = "";
        channel = "";
        userTag = "";
        appKey = "";
        collectedAt = -1L;
        inBackground = false;
        sessionCount = -1;
        sessionIndex = -1;
    }

    /**
     * Skips all of the defaults above, leaving Java's zero, false and null values, including a
     * null uuid and a rowId of 0 rather than -1.
     */
    public CrashRecord(int i)
    {
    }

    /**
     * Compares by timestamp only. With timestamps 100 and 250 the difference is -150, giving -1;
     * equal timestamps give 0; a later timestamp or a null argument gives 1. An argument that is
     * not a CrashRecord fails the cast with ClassCastException.
     */
    public final int compareTo(Object obj)
    {
        CrashRecord crashrecord = (CrashRecord)obj;
        if (crashrecord != null)
        {
            long l = timestamp - crashrecord.timestamp;
            if (l <= 0L)
            {
                if (l < 0L)
                {
                    return -1;
                }
                return 0;
            }
        }
        return 1;
    }

    public final int describeContents()
    {
        return 0;
    }

    /**
     * Booleans go out as one byte, 1 or 0; strings, ints, longs, maps and byte arrays follow in
     * the exact sequence the creator reads them.
     */
    public final void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeInt(processId);
        parcel.writeString(uuid);
        parcel.writeByte((byte)(foreground ? 1 : 0));
        parcel.writeString(processName);
        parcel.writeString(version);
        parcel.writeString(packageName);
        parcel.writeByte((byte)(rooted ? 1 : 0));
        parcel.writeByte((byte)(emulator ? 1 : 0));
        parcel.writeInt(crashType);
        parcel.writeString(exceptionType);
        parcel.writeString(exceptionMessage);
        parcel.writeString(throwingClass);
        parcel.writeString(throwingMethod);
        parcel.writeString(throwingFile);
        parcel.writeLong(timestamp);
        parcel.writeString(logcat);
        parcel.writeInt(threadId);
        parcel.writeString(buildId);
        parcel.writeString(appVersionName);
        parcel.writeString(deviceId);
        q_2.p(parcel, customData);
        parcel.writeString(abi);
        parcel.writeString(osVersion);
        parcel.writeLong(startTime);
        parcel.writeLong(uptime);
        parcel.writeLong(freeMemory);
        parcel.writeLong(totalMemory);
        parcel.writeLong(freeStorage);
        parcel.writeLong(totalStorage);
        parcel.writeString(scene);
        parcel.writeString(pageName);
        parcel.writeString(channel);
        parcel.writeString(userTag);
        parcel.writeString(appKey);
        parcel.writeLong(collectedAt);
        parcel.writeByte((byte)(inBackground ? 1 : 0));
        q_2.p(parcel, sessionData);
        q_2.i(parcel, tags);
        q_2.i(parcel, extras);
        parcel.writeInt(sessionCount);
        parcel.writeInt(sessionIndex);
        q_2.p(parcel, keyValues);
        q_2.p(parcel, pluginInfo);
        // createByteArray on the read side matches writeByteArray, and a null array comes back as
        // null.
        parcel.writeByteArray(payload);
        parcel.writeByteArray(attachment);
        parcel.writeString(sessionKey);
        parcel.writeString(sessionToken);
        parcel.writeString(tombstone);
        // These three longs sit at the tail, so fields added after them on both sides leave every
        // earlier position unchanged.
        parcel.writeLong(bootTime);
        parcel.writeLong(processStartTime);
        parcel.writeLong(eventTime);
    }

    /**
     * Starts from the no-argument constructor, so the random uuid is replaced by the parceled one
     * and rowId keeps its -1 default.
     */
    public static final Parcelable.Creator<CrashRecord> CREATOR = new Parcelable.Creator()
    {
        public final Object createFromParcel(Parcel parcel)
        {
            CrashRecord crashrecord = new CrashRecord();
            crashrecord.processId = parcel.readInt();
            crashrecord.uuid = parcel.readString();
            boolean flag = false;
            // True only when the byte is exactly 1; any other value reads as false.
            if (parcel.readByte() == 1)
            {
                flag = true;
            }
            crashrecord.foreground = flag;
            crashrecord.processName = parcel.readString();
            crashrecord.version = parcel.readString();
            crashrecord.packageName = parcel.readString();
            crashrecord.rooted = parcel.readByte() == 1;
            crashrecord.emulator = parcel.readByte() == 1;
            crashrecord.crashType = parcel.readInt();
            crashrecord.exceptionType = parcel.readString();
            crashrecord.exceptionMessage = parcel.readString();
            crashrecord.throwingClass = parcel.readString();
            crashrecord.throwingMethod = parcel.readString();
            crashrecord.throwingFile = parcel.readString();
            crashrecord.timestamp = parcel.readLong();
            crashrecord.logcat = parcel.readString();
            crashrecord.threadId = parcel.readInt();
            crashrecord.buildId = parcel.readString();
            crashrecord.appVersionName = parcel.readString();
            crashrecord.deviceId = parcel.readString();
            crashrecord.customData = q_2.n(parcel);
            crashrecord.abi = parcel.readString();
            crashrecord.osVersion = parcel.readString();
            crashrecord.startTime = parcel.readLong();
            crashrecord.uptime = parcel.readLong();
            crashrecord.freeMemory = parcel.readLong();
            crashrecord.totalMemory = parcel.readLong();
            crashrecord.freeStorage = parcel.readLong();
            crashrecord.totalStorage = parcel.readLong();
            crashrecord.scene = parcel.readString();
            crashrecord.pageName = parcel.readString();
            crashrecord.channel = parcel.readString();
            crashrecord.userTag = parcel.readString();
            crashrecord.appKey = parcel.readString();
            crashrecord.collectedAt = parcel.readLong();
            crashrecord.inBackground = parcel.readByte() == 1;
            crashrecord.sessionData = q_2.n(parcel);
            crashrecord.tags = q_2.g(parcel);
            crashrecord.extras = q_2.g(parcel);
            crashrecord.sessionCount = parcel.readInt();
            crashrecord.sessionIndex = parcel.readInt();
            crashrecord.keyValues = q_2.n(parcel);
            crashrecord.pluginInfo = q_2.n(parcel);
            crashrecord.payload = parcel.createByteArray();
            crashrecord.attachment = parcel.createByteArray();
            crashrecord.sessionKey = parcel.readString();
            crashrecord.sessionToken = parcel.readString();
            crashrecord.tombstone = parcel.readString();
            crashrecord.bootTime = parcel.readLong();
            crashrecord.processStartTime = parcel.readLong();
            crashrecord.eventTime = parcel.readLong();
            return crashrecord;
        }

        // Returns an array of i nulls, as the Parcelable contract expects.
        public final Object[] newArray(int i)
        {
            return new CrashRecord[i];
        }

    };

}

/*
 * Runs one cleanup pass over native crash records on a background thread, and only if q_2.j grants
 * "native_record_lock"; the same name is handed to q_2.o at the end. First it reads rqd_record.eup
 * from the NativeCrashHandler.k directory and rebuilds a CrashRecord from its key/value entries.
 * If a record results, it goes to the handler's t_2 and the record files are deleted. Finally the
 * directory is pruned by file age and by running total size.
 */
package app.crash2;

import android.content.Context;

import app.crash.model.CrashRecord;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler$a;
import com.tencent.bugly.proguard.f0_2;
import com.tencent.bugly.proguard.g0_2;
import com.tencent.bugly.proguard.q_2;
import com.tencent.bugly.proguard.t_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class NativeRecordCleanup implements Runnable {
    public final NativeCrashHandler nativeHandler;

    public NativeRecordCleanup(NativeCrashHandler nativeCrashHandler) {
        this.nativeHandler = nativeCrashHandler;
    }

    @Override
    public final void run() {
        NativeCrashHandler nativeCrashHandler = this.nativeHandler;
        Context context = nativeCrashHandler.a;
        t_2 strategy = nativeCrashHandler.h;
        Context context2 = nativeCrashHandler.a;
        // When q_2.j refuses, the method returns before reading or deleting anything, and q_2.o is
        // not called.
        if (!q_2.j(context, "native_record_lock")) {
            return;
        }
        String recordDir = NativeCrashHandler.k;
        f0_2 nativeInfo = nativeCrashHandler.d;
        ArrayList<File> pendingFiles = g0_2.a;
        CrashRecord crashRecord = null;
        // Without a context, directory or native info, crashRecord stays null and only the pruning
        // below runs.
        if (context2 != null && recordDir != null && nativeInfo != null) {
            File file = new File(recordDir, "rqd_record.eup");
            if (file.exists() && file.canRead()) {
                BufferedInputStream bufferedInputStream = null;
                try {
                    bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                    String header = g0_2.b(bufferedInputStream);
                    // A file with any other first entry is not parsed and not deleted here; only
                    // the age and size pruning can remove it.
                    if (header != null && header.equals("NATIVE_RQD_REPORT")) {
                        // After the header, entries alternate between keys and values.
                        String key = null;
                        HashMap hashMap = new HashMap();
                        while (true) {
                            String entry = g0_2.b(bufferedInputStream);
                            if (entry == null) {
                                break;
                            } else if (key == null) {
                                key = entry;
                            } else {
                                hashMap.put(key, entry);
                                key = null;
                            }
                        }
                        // An odd number of entries leaves a key with no value, and no record is
                        // built. For example, entries k1, v1, k2 leave key = "k2", so crashRecord
                        // stays null.
                        if (key == null) {
                            crashRecord = g0_2.e(context2, hashMap, nativeInfo);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (bufferedInputStream != null) {
                        try {
                            bufferedInputStream.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                }
            }
        }
        if (crashRecord != null) {
            strategy.getClass();
            // m(crashRecord, false) runs only when the static t_2.i check returns false; the
            // record files are deleted either way.
            if (!t_2.i(crashRecord)) {
                strategy.m(crashRecord, false);
            }
            String dir = NativeCrashHandler.k;
            ArrayList<File> recordFiles = g0_2.a;
            // The four files are appended to the shared list g0_2.a, and every entry in that list
            // is then deleted if it exists and is writable.
            if (dir != null) {
                recordFiles.add(new File(dir, "rqd_record.eup"));
                recordFiles.add(new File(dir, "reg_record.txt"));
                recordFiles.add(new File(dir, "map_record.txt"));
                recordFiles.add(new File(dir, "backup_record.txt"));
            }
            if (recordFiles != null && recordFiles.size() > 0) {
                for (File recordFile : recordFiles) {
                    if (recordFile.exists() && recordFile.canWrite()) {
                        recordFile.delete();
                        recordFile.getAbsoluteFile();
                    }
                }
            }
        }
        // Remove files older than a week, dated more than a day ahead, or past 200 MB in total.
        long oldestAllowed = q_2.l() - 604800000;
        long newestAllowed = q_2.l() + 86400000;
        long maxTotalSize = 209715200;
        File directory = NativeCrashHandler.k == null ? null : new File(NativeCrashHandler.k);
        if (directory != null && directory.exists() && directory.isDirectory()) {
            try {
                File[] listFiles = directory.listFiles();
                if (listFiles != null && listFiles.length != 0) {
                    Arrays.sort(listFiles, new NativeCrashHandler$a());
                    int length = listFiles.length;
                    int index = 0;
                    long totalSize = 0;
                    while (index < length) {
                        File entryFile = listFiles[index];
                        long lastModified = entryFile.lastModified();
                        totalSize += entryFile.length();
                        // totalSize adds up in the order set by NativeCrashHandler$a and counts
                        // files before they are deleted. Once it reaches 200 MB, that file and
                        // every later one go. For example, files of 150 MB then 60 MB reach 210 MB
                        // on the second, so the second is deleted.
                        if (lastModified < oldestAllowed || lastModified >= newestAllowed || totalSize >= maxTotalSize) {
                            entryFile.getAbsolutePath();
                            entryFile.delete();
                        }
                        index++;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        // Releases the name taken by q_2.j, so a later run can proceed.
        q_2.o(context2, "native_record_lock");
    }
}

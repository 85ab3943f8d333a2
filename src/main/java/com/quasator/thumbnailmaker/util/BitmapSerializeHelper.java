/*
 * Writes bitmaps to disk as PNG files on a pool of worker threads and returns an integer key at
 * once, so deserializeSync can later block until that write ends, then load and delete the file.
 * Two SparseArrays guarded by one lock track each key: pendingKeys while the write is queued or
 * running, and savedPaths once it has succeeded. Writers and readers wake each other with
 * notifyAll on that lock, and each key can be read back only once.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.quasator.thumbnailmaker.util.FileUtil;

import com.quasator.thumbnailmaker.common.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 位图缓存辅助类
 * <p>
 * 使用异步线程进行位图缓存功能，用于将位图缓存至磁盘，且仍能快速的根据ID取出位图。
 * <p>
 * 注意，此类仅作为磁盘缓存，在不使用时需手动调用 {@link #clearCache()} 删除缓存文件
 */
public class BitmapSerializeHelper {
    /**
     * 此类的单例
     */
    private static BitmapSerializeHelper instance;
    /**
     * 当前写位图线程编号
     */
    static AtomicInteger threadCounter = new AtomicInteger();

    /**
     * 传进来的Context，用于获取文件路径
     */
    private final Context context;
    /**
     * 缓存位图相关信息的对象
     */
    private final SparseArray<String> pendingKeys,savedPaths;
    /**
     * 对pendingKeys和savedPaths数组的互斥访问
     */
    private final Object lock;
    /**
     * 执行异步写入位图的线程池
     */
    private final ExecutorService executor;
    /**
     * 当前的缓存器编号
     */
    private final AtomicInteger keyCounter;
    /**
     * 缓存文件所在的项目文件夹目录
     */
    private final String cacheDir;

    private BitmapSerializeHelper(Context context) {
        this.context = context;
        this.lock = new Object();
        pendingKeys = new SparseArray<>();
        savedPaths = new SparseArray<>();
        // Up to five bitmaps are written at the same time, and further tasks wait in the pool's
        // queue.
        executor = Executors.newFixedThreadPool(5, BitmapSerializeHelper::newThread);
        keyCounter = new AtomicInteger(0);
        // Every cached file lies in this folder under the app's internal files directory, and
        // clearCache deletes the folder as a whole.
        cacheDir = this.context.getFilesDir().getPath() + "/BitmapSerializeHelper/";
    }

    /**
     * 创建写位图的线程，并按编号命名
     */
    static Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("BitmapSerializeHelper " + threadCounter.getAndIncrement());
        return thread;
    }

    public static BitmapSerializeHelper getInstance() {
        // Locking on the class makes concurrent first calls create a single instance.
        synchronized (BitmapSerializeHelper.class) {
            if (null == instance) {
                instance = new BitmapSerializeHelper(MyApplication.getContext());
            }
            return instance;
        }
    }

    /**
     * 当前缓存器的编号
     */
    private int nextKey() {
        return keyCounter.getAndIncrement();
    }

    /**
     * 创造新的缓存路径
     * <p>
     * 路径名为 {@link BitmapSerializeHelper#cacheDir} + 随机数
     */
    private String newFilePath() {
        return cacheDir + UUID.randomUUID();
    }

    /**
     * 将位图写入文件缓存，返回缓存key
     * @param bitmap 要缓存的位图
     * @return 表示此位图的缓存key
     */
    public int serialize(Bitmap bitmap) {
        int key = nextKey();
        String filePath = newFilePath();
        // The key is marked pending before the task is queued, so a reader calling deserializeSync
        // right away waits for the write instead of treating the key as unknown.
        synchronized (lock) {
            pendingKeys.append(key, filePath);
            lock.notifyAll();
        }
        executor.execute(new SerializeTask(this, key, filePath, bitmap));
        return key;
    }

    /**
     * 同步读取缓存中的位图
     * @param key 要读取的位图缓存key
     * @return 反序列化位图，如果key不存在，或写入失败，或者读取失败则返回null
     */
    public Bitmap deserializeSync(int key) {
        DebugUtil.logDebug("BitmapSerializeHelper", "deserializeSync");
        DebugUtil.startTiming("BitmapSerializeHelper","deserializeSync key -> "+key);
        synchronized (lock) {
            // A key found in neither map was never issued, was already read, or failed to write,
            // so null is returned without waiting.
            if(pendingKeys.get(key) == null && savedPaths.get(key) == null) {
                return null;
            }
        }
        String filePath;
        Bitmap bitmap = null;

        synchronized (lock) {
            // This loops because notifyAll wakes waiters for every key, and an interrupt is only
            // logged before the wait resumes.
            while (pendingKeys.get(key) != null) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            filePath = savedPaths.get(key);
            // The key left pendingKeys without reaching savedPaths, which means its write failed
            // and its file was deleted.
            if (filePath == null) {
                // it may report [write fail callback]
                DebugUtil.logDebug("BitmapSerializeHelper","deserializeSync may write fail");
                return null;
            }
            lock.notifyAll();
        }

        try {
            bitmap = BitmapFactory.decodeFile(filePath);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Removing the entry and the file makes each read one-shot: if serialize returned key 3,
        // the first deserializeSync(3) yields the bitmap and a second call yields null.
        synchronized (lock) {
            // clear this tmp bitmap serialize file, if it remains
            savedPaths.remove(key);
            FileUtil.delete(new File(filePath));
            lock.notifyAll();
        }
        DebugUtil.stopTiming();
        DebugUtil.logDebug("BitmapSerializeHelper","deserializeSync " + (bitmap == null ? "decode fail" : "decode success"));
        return bitmap;
    }

    /**
     * 清除所有缓存文件
     */
    public void clearCache() {
        if(this.cacheDir != null) {
            FileUtil.delete(this.cacheDir);
        }
    }

    /**
     * 将位图写入到文件中，写入失败时删除该文件
     * @param key 位图序号
     * @param filePath 保存的文件路径
     * @param bitmap 要写入的位图
     */
    public void writeBitmap(int key, String filePath, Bitmap bitmap) {
        // Installs a handler built with this key and path on the pool thread, so uncaught
        // exceptions there, including the RuntimeException thrown below, go to that handler.
        Thread.currentThread().setUncaughtExceptionHandler(new SerializeExceptionHandler(this, key, filePath));
        DebugUtil.logDebug("BitmapSerializeHelper","serialize start writing");
        try {
            FileUtil.createFileWithDirs(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        boolean success = BitmapUtil.writeBitmapAsPng(bitmap, filePath);
        if (success) {
            DebugUtil.logDebug("BitmapSerializeHelper","serialize write success");
            synchronized (lock) {
                // Moving the key from pending to saved in one locked step lets a waiting reader
                // see the finished path as soon as it wakes.
                pendingKeys.remove(key);
                savedPaths.append(key, filePath);
                lock.notifyAll();
            }
        } else {
            DebugUtil.logDebug("BitmapSerializeHelper", "serialize write fail");
            synchronized (lock) {
                // The key is dropped from pending without a saved path, which deserializeSync
                // treats as a write failure and answers with null.
                pendingKeys.remove(key);
                FileUtil.delete(new File(filePath));
                lock.notifyAll();
            }
        }
    }

    /**
     * 处理当将当前位图写入失败时的处理
     * @param key 失败的位图序列号
     * @param filePath 对应的文件路径
     * @param t 失败的线程
     * @param e 失败的异常
     */
    public void handleWriteFailure(int key, String filePath, Thread t, Throwable e) {
        e.printStackTrace();
        // Clears the key from both maps and deletes any partial file, then wakes readers so that
        // none keeps waiting on a key whose write died.
        synchronized (lock) {
            pendingKeys.remove(key);
            savedPaths.remove(key);
            FileUtil.delete(new File(filePath));
            lock.notifyAll();
        }
    }
}

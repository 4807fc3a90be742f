/*
 * File helpers. One copies a file through a 1 KB buffer. The other clears Glide's caches and
 * deletes the app's internal, base and external cache directories recursively. Errors are printed
 * rather than thrown.
 */
package com.quavonex.chazhijia.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.quavonex.chazhijia.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 文件拷贝方法
     * @param source
     * @param target
     */
    public static void copy(File source,File target){

        FileInputStream in = null;
        FileOutputStream out = null;
        // Any exception is printed and swallowed, so the method returns normally and the target
        // may hold only part of the source.
        try{
            in= new FileInputStream(source);
            out =new FileOutputStream(target);
            byte buffer[]=new byte[1024];
            int len;
            // Copies until read reports end of stream with -1, writing exactly the bytes each read
            // returned.
            while((len=in.read(buffer))>0){
                out.write(buffer,0,len);
            }

        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try {
                if(in!=null){
                    in.close();
                }
                if(out!=null){
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 清除缓存
     * @param mContext
     */
    public static boolean clearAllCache(Context mContext) {
        Glide.get(mContext).clearMemory();
        // Glide's disk cache is cleared on a background pool and may still be running after this
        // method returns.
        clearDiskCache();
       // The result reflects only the external cache deletion. It stays false when external
       // storage is not mounted, and the internal and base deletions are not checked.
       boolean bl= false;
        File baseCacheDir = new File(App.getInstance().getBaseAppCacheDir());
        deleteDir(mContext.getCacheDir());
        deleteDir(baseCacheDir);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            bl=deleteDir(mContext.getExternalCacheDir());
        }
        return bl;
    }
    /**
     * Deletes children depth-first and stops at the first failure, leaving the rest in place.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // The directory itself is removed too. A null directory yields false.
        return dir != null && dir.delete();
    }

    /**
     * 清除diskCache
     */
    private static void clearDiskCache() {
        // Glide's clearDiskCache must run off the main thread, so it runs as an AsyncTask on the
        // shared thread pool.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... args) {
                Glide.get(App.getInstance()).clearDiskCache();
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}

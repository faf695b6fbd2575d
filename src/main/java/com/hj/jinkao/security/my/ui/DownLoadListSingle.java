/*
 * Keeps one process-wide registry of download entries keyed by video id. Every read and write of
 * the map holds a single static lock, so callers on different threads do not interleave map
 * operations. The map keeps insertion order, which getFristVideoId depends on.
 */
package com.hj.jinkao.security.my.ui;

import com.hj.jinkao.security.my.bean.DownLoadInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DownLoadListSingle {
     /**
      * Created eagerly when the class loads, so getInstance hands back this instance without
      * locking.
      */
     private static DownLoadListSingle downLoadListSingle = new DownLoadListSingle();
     private HashMap<String,DownLoadInfo> downloaderHashMap= new LinkedHashMap<String, DownLoadInfo>();
     private static final Object Lock=new Object();
    public static DownLoadListSingle getInstance(){
        if (downLoadListSingle==null){
            downLoadListSingle=new DownLoadListSingle();
        }
        return downLoadListSingle;
    }
    private DownLoadListSingle(){

    }

    public void addVideo(String videoId,DownLoadInfo downloader){
        synchronized (Lock){
            downloaderHashMap.put(videoId,downloader);
        }
    }

    public boolean hasVideo(String videoId){
        synchronized (Lock){
            return downloaderHashMap.containsKey(videoId);
        }
    }
    public void removeVideo(String videoId){
        synchronized (Lock){
            downloaderHashMap.remove(videoId);
        }

    }
    public void removeAll(){
       synchronized (Lock){
           downloaderHashMap.clear();
       }
    }
    public DownLoadInfo getDownloader(String videoId){
       synchronized (Lock){
           return downloaderHashMap.get(videoId);
       }

    }
    public boolean isEmpty(){
        synchronized (Lock){
            return downloaderHashMap.isEmpty();
        }
    }
    /**
     * Walks the entries in insertion order and returns the first non-null value. An empty map, or
     * one holding only null values, gives null. Example: adding "a" with null and then "b" with X
     * returns X. Putting an existing key again keeps that key's original position.
     */
    public  DownLoadInfo getFristVideoId(){
        synchronized (Lock){
            DownLoadInfo s= null;
            if(!downloaderHashMap.isEmpty()){

                for (Map.Entry<String, DownLoadInfo> entry: downloaderHashMap.entrySet()) {
                    s= entry.getValue();
                    if (s!=null){
                        break;
                    }
                }
            }
            return s;
        }

    }
}

/*
 * Keeps rows in cfa_down_load that hold each video's ccId, file path, readingId and download
 * state. Callers insert single rows or lists, read all rows for a readingId, fetch the row for a
 * ccId (null meaning none), and update state or path by ccId. Each method holds DBHelper.dbLock
 * while it opens the database, runs SQL built by placing escaped values inside quoted literals,
 * and closes it again.
 */
package com.hj.jinkao.security.db.dao;

import android.content.Context;
import android.database.Cursor;

import com.hj.jinkao.security.cfa.bean.VideoListVideosBean;
import com.hj.jinkao.security.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * CFA课时点
 */

public class CfaPointDao extends DaoBese {
    private Context mContext;

    public CfaPointDao(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Escapes a value for use inside a single-quoted SQL literal.
     */
    private static String escapeSql(Object value){
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * 添加一条下载数据
     */
    public void addPiont(VideoListVideosBean videoListVideosBean){
        // Holding the lock keeps any other caller of the same lock from opening or closing the
        // database in the middle of this insert.
        synchronized (DBHelper.dbLock){
            openDB();
            db.execSQL(getAddPiontSql(videoListVideosBean));
            closeDB();
        }
    }

    private String getAddPiontSql(VideoListVideosBean videoListVideosBean){
        // Nothing here checks whether the ccId is already stored; isHasPiontByCCid is the way to
        // test for it beforehand.
        String sql = "INSERT INTO cfa_down_load (ccId,path,readingId,state)VALUES " +
                "('"+escapeSql(videoListVideosBean.getCcvid())+"',"+
                "'"+escapeSql(videoListVideosBean.getPath())+"',"+
                "'"+escapeSql(videoListVideosBean.getReadingid())+"',"+
                "'"+escapeSql(videoListVideosBean.getDownLoadState())+"')";
        return sql;
    }

    /**
     * 添加一批课时
     */
    public void addPiontList(List<VideoListVideosBean> videoListVideosBeans){
        synchronized (DBHelper.dbLock){
            // A null or empty list returns without opening the database. Rows go in one statement
            // at a time with no transaction, so if one insert throws, the rows before it stay and
            // closeDB is not reached.
            if (videoListVideosBeans!=null&&videoListVideosBeans.size()>0){
                openDB();
                for (VideoListVideosBean videoListVideosBean:videoListVideosBeans){
                    db.execSQL(getAddPiontSql(videoListVideosBean));
                }
                closeDB();
            }
        }
    }

    /**
     * 根据readingid获取到对应的课时
     */
    public List<VideoListVideosBean> getPiontsByReading(String readingId){
        String sql = "SELECT * FROM cfa_down_load WHERE readingId = '"+escapeSql(readingId)+"'";
        // Returned empty, never null, when no row matches.
        List<VideoListVideosBean> listVideosBeans = new ArrayList<VideoListVideosBean>();
        synchronized (DBHelper.dbLock){
            openDB();
            Cursor cursor = db.rawQuery(sql,null);
            if (cursor !=null){
                while (cursor.moveToNext()){
                    VideoListVideosBean videoListVideosBean = new VideoListVideosBean();
                    videoListVideosBean.setCcvid(cursor.getString(cursor.getColumnIndex("ccId")));
                    videoListVideosBean.setPath(cursor.getString(cursor.getColumnIndex("path")));
                    videoListVideosBean.setReadingid(cursor.getString(cursor.getColumnIndex("readingId")));
                    videoListVideosBean.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                    listVideosBeans.add(videoListVideosBean);
                }
                cursor.close();
            }
            closeDB();
        }
        return listVideosBeans;
    }

    /**
     * 根据ccid修改数据库中的state
     */
    public void updateStateByCcId(String ccid,String state){
        synchronized (DBHelper.dbLock){
            // Changes every row with this ccId, because ccId is not unique in the table.
            String sql = "UPDATE cfa_down_load set state = '"+escapeSql(state)+"' WHERE ccId = '"+escapeSql(ccid)+"'";
            openDB();
            db.execSQL(sql);
            closeDB();
        }
    }

    /**
     * 判断是否已存在
     */
    public VideoListVideosBean isHasPiontByCCid(String ccid){
        String sql = "SELECT * FROM cfa_down_load WHERE ccId = '"+escapeSql(ccid)+"'";
        VideoListVideosBean videoListVideosBean = null;

        synchronized (DBHelper.dbLock){
            openDB();
            Cursor cursor = db.rawQuery(sql,null);
            if (cursor != null){
                // Only the first matching row is read; when there is none, the method returns
                // null.
                if (cursor.moveToNext()){
                    videoListVideosBean = new VideoListVideosBean();
                    videoListVideosBean.setCcvid(cursor.getString(cursor.getColumnIndex("ccId")));
                    videoListVideosBean.setPath(cursor.getString(cursor.getColumnIndex("path")));
                    videoListVideosBean.setReadingid(cursor.getString(cursor.getColumnIndex("readingId")));
                    videoListVideosBean.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                }
                cursor.close();
            }
            closeDB();
        }
        return videoListVideosBean;
    }

    /**
     * 根据ccid修改path
     */
    public void updatePathByCCid(String ccid,String path){
        synchronized (DBHelper.dbLock){
            // Like the state update, this sets the path on every row sharing the ccId.
            String sql = "UPDATE cfa_down_load SET path = '"+escapeSql(path)+"' WHERE ccId = '"+escapeSql(ccid)+"'";
            openDB();
            db.execSQL(sql);
            closeDB();
        }
    }
}

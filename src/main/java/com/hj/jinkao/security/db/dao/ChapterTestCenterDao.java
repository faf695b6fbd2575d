/*
 * Caches course chapters in the chapter table and their test points in testCenter, and tracks each
 * point's download state, downloaded size and local file path. The insert methods turn beans into
 * INSERT statements and swallow any failure, so a chapterId or testId that is already stored (both
 * are UNIQUE) is skipped silently. The read methods map rows back to beans or return one column
 * with a default, and the update methods change one column keyed by testId or ccId. Every database
 * call runs inside DBHelper.dbLock, between openDB and closeDB.
 */
package com.hj.jinkao.security.db.dao;

import android.content.Context;
import android.database.Cursor;

import com.hj.jinkao.security.db.DBHelper;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterVideosBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节和考点
 */
public class ChapterTestCenterDao extends DaoBese {

    private Context mContext;

    public ChapterTestCenterDao(Context context) {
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
     * A null bean returns before the database is opened. A failing insert, such as one for a
     * chapter that is already stored, is ignored.
     */
    public void addChapter(CourseSubjectChapterBean courseSubjectChapterBean){
        synchronized (DBHelper.dbLock){
            if (courseSubjectChapterBean != null){
                openDB();
                try {
                    db.execSQL(getAddChpterSQL(courseSubjectChapterBean));
                }catch (Exception e){}
                closeDB();
            }
        }
    }

    /**
     * Each insert has its own try, so one duplicate does not stop the rest. For three chapters
     * where the second already exists, the first and third are still stored.
     */
    public void addChapterList(List<CourseSubjectChapterBean> courseSubjectChapterBeanList){
        synchronized (DBHelper.dbLock){
            if (courseSubjectChapterBeanList != null && courseSubjectChapterBeanList.size()>0){
                openDB();
                for (CourseSubjectChapterBean courseSubjectChapterBean:courseSubjectChapterBeanList){
                    try {
                        db.execSQL(getAddChpterSQL(courseSubjectChapterBean));
                    }catch (Exception e){}

                }
                closeDB();
            }
        }
    }

    /**
     * The sort number goes in as quoted text, but chapterCode has integer affinity. SQLite
     * therefore stores text such as 10 as the number 10, and ORDER BY chapterCode places 9 before
     * 10 instead of after it.
     */
    public String getAddChpterSQL(CourseSubjectChapterBean courseSubjectChapterBean){
        String sql = "INSERT INTO chapter (chapterId,chapterName,chapterCode,subjectId,subjectName) VALUES"+
                "('"+escapeSql(courseSubjectChapterBean.getChapterId())+"',"+
                "'"+escapeSql(courseSubjectChapterBean.getChapterName())+"',"+
                "'"+escapeSql(courseSubjectChapterBean.getChapterSortNo())+"',"+
                "'"+escapeSql(courseSubjectChapterBean.getSubjectId())+"',"+
                "'"+escapeSql(courseSubjectChapterBean.getSubjectName())+"')";
        return sql;
    }

    public void addTestCenter(CourseSubjectChapterVideosBean courseSubjectChapterVideosBean){
        synchronized (DBHelper.dbLock){
            if (courseSubjectChapterVideosBean != null){
                openDB();
                try {
                    db.execSQL(getAddTestCenterSQL(courseSubjectChapterVideosBean));
                }catch (Exception e){}
                closeDB();
            }
        }
    }

    /**
     * Unlike addChapterList, this checks for null or empty before taking the lock; in both methods
     * an empty list opens nothing.
     */
    public void addTestCenterList(List<CourseSubjectChapterVideosBean> courseSubjectChapterVideosBeanList){
        if (courseSubjectChapterVideosBeanList != null && courseSubjectChapterVideosBeanList.size()>0){
            synchronized (DBHelper.dbLock){
                openDB();
                for (CourseSubjectChapterVideosBean courseSubjectChapterVideosBean:courseSubjectChapterVideosBeanList){
                    try {
                        db.execSQL(getAddTestCenterSQL(courseSubjectChapterVideosBean));
                    }catch (Exception e){}
                }
                closeDB();
            }
        }
    }

    /**
     * The twelve values follow the column list. First come the id, name and order number from the
     * bean, then an empty testAdress, then the total and watched times from the bean. After those
     * come an empty studentTime, state 0, loadSize 0 and an empty totalSize, and last the ccId and
     * chapterId. A new point therefore starts with state 0, no file path and nothing downloaded,
     * which are the same values the getters below fall back to.
     */
    public String getAddTestCenterSQL(CourseSubjectChapterVideosBean courseSubjectChapterVideosBean){
        String sql = "INSERT INTO testCenter (testId,testName,testCode,testAdress,totalTime,laseStudentTime,studentTime,state,loadSize,totalSize,ccId,chapterId) VALUES " +
                "('"+escapeSql(courseSubjectChapterVideosBean.getExampointId())+"',"+
                "'"+escapeSql(courseSubjectChapterVideosBean.getExampointName())+"',"+
                "'"+escapeSql(courseSubjectChapterVideosBean.getOrderNo())+"',"+
                "'','"+
                escapeSql(courseSubjectChapterVideosBean.getVideototaltime())+"',"+
                "'"+escapeSql(courseSubjectChapterVideosBean.getSeetime())+"',"+
                "'','0',"+
                "'0',"+
                "'',"+
                "'"+escapeSql(courseSubjectChapterVideosBean.getCcvid())+"',"+
                "'"+escapeSql(courseSubjectChapterVideosBean.getChapterId())+"')";
        return sql;
    }

    /**
     * count(*) always yields exactly one row, so moveToFirst succeeds and the result is 0 when no
     * chapter matches.
     */
    public int getChapterCountBySubjectId(String subjectId){
        int count = 0;

        synchronized (DBHelper.dbLock){
            String sql = "SELECT count(*) FROM chapter WHERE subjectId = '"+escapeSql(subjectId)+"'";
            openDB();
            Cursor cursor = db.rawQuery(sql,null);
            if (cursor !=null){
                cursor.moveToFirst();
                count = cursor.getInt(0);
                cursor.close();
            }
            closeDB();
        }


        return count;
    }

    /**
     * Same one-row count as above, taken over the test points of one chapter.
     */
    public int getTestCenterCountByChapterId(String chapterId){
        int count = 0;

        synchronized (DBHelper.dbLock){
            String sql = "SELECT count(*) FROM testCenter WHERE chapterId = '"+escapeSql(chapterId)+"'";
            openDB();
            Cursor cursor = db.rawQuery(sql,null);
            if (cursor!=null){
                cursor.moveToFirst();
                count = cursor.getInt(0);
                cursor.close();
            }
            closeDB();
        }


        return count;
    }

    /**
     * Only chapterId and chapterName are copied into each bean; chapterCode sets the order but is
     * not returned.
     */
    public List<CourseSubjectChapterBean> findAllChapterBySubjectId(String subjectId){
        List<CourseSubjectChapterBean> courseSubjectChapterBeanList = new ArrayList<CourseSubjectChapterBean>();
        synchronized (DBHelper.dbLock){
            String sql = "SELECT * FROM chapter WHERE subjectId = '"+escapeSql(subjectId)+"' ORDER BY chapterCode";
            openDB();
            Cursor cursor = db.rawQuery(sql,null);
            if (cursor!=null){
                while (cursor.moveToNext()){
                    CourseSubjectChapterBean courseSubjectChapterBean = new CourseSubjectChapterBean();
                    courseSubjectChapterBean.setChapterId(cursor.getString(cursor.getColumnIndex("chapterId")));
                    courseSubjectChapterBean.setChapterName(cursor.getString(cursor.getColumnIndex("chapterName")));
                    courseSubjectChapterBeanList.add(courseSubjectChapterBean);
                }
                cursor.close();
            }
            closeDB();
        }

        return courseSubjectChapterBeanList;
    }

    /**
     * Fills the id, name, total time, order number and ccId; the state, path and sizes are not
     * read here.
     */
    public List<CourseSubjectChapterVideosBean> getTestCenterByChapterId(String chapterId){
        List<CourseSubjectChapterVideosBean> courseSubjectChapterVideosBeanList = new ArrayList<CourseSubjectChapterVideosBean>();

        synchronized (DBHelper.dbLock){
            String sql = "SELECT * FROM testCenter WHERE chapterId = '"+escapeSql(chapterId)+"' ORDER BY testCode";
            openDB();
            Cursor cursor = db.rawQuery(sql,null);
            if (cursor!=null){
                while (cursor.moveToNext()){
                    CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = new CourseSubjectChapterVideosBean();
                    courseSubjectChapterVideosBean.setExampointId(cursor.getString(cursor.getColumnIndex("testId")));
                    courseSubjectChapterVideosBean.setExampointName(cursor.getString(cursor.getColumnIndex("testName")));
                    courseSubjectChapterVideosBean.setVideototaltime(cursor.getString(cursor.getColumnIndex("totalTime")));
                    courseSubjectChapterVideosBean.setOrderNo(cursor.getString(cursor.getColumnIndex("testCode")));
                    courseSubjectChapterVideosBean.setCcvid(cursor.getString(cursor.getColumnIndex("ccId")));
                    courseSubjectChapterVideosBeanList.add(courseSubjectChapterVideosBean);
                }
                cursor.close();
            }
            closeDB();
        }


        return courseSubjectChapterVideosBeanList;
    }

    /**
     * Returns 0 when no row has this testId, which matches the state a newly inserted point gets.
     */
    public String getStateByTestId(String testId){
        String state = "0";

        synchronized (DBHelper.dbLock){
            String sql = "SELECT state FROM testCenter WHERE testId = '"+escapeSql(testId)+"'";
            openDB();
            Cursor cursor = db.rawQuery(sql,null);
            if (cursor != null){
                if (cursor.moveToFirst()){
                    // Whatever text updateStateByTestId or updateStateByCcID last stored is
                    // returned as it is.
                    state = cursor.getString(0);
                }
                cursor.close();
            }
            closeDB();
        }


        return state;
    }

    /**
     * Selects only the id, name and state, ordered by testCode like getTestCenterByChapterId, so
     * each bean carries just those three values.
     */
    public List<CourseSubjectChapterVideosBean> getDownLoadStateByChapterID(String chapterId){
        List<CourseSubjectChapterVideosBean> courseSubjectChapterVideosBeanList = new ArrayList<CourseSubjectChapterVideosBean>();

        synchronized (DBHelper.dbLock){
            String sql = "SELECT testId,testName,state FROM testCenter WHERE chapterId = '"+escapeSql(chapterId)+"' ORDER BY testCode" ;
            openDB();
            Cursor cursor = db.rawQuery(sql,null);
            if (cursor != null){
                while (cursor.moveToNext()){
                    CourseSubjectChapterVideosBean courseSubjectChapterVideosBean = new CourseSubjectChapterVideosBean();
                    courseSubjectChapterVideosBean.setExampointId(cursor.getString(cursor.getColumnIndex("testId")));
                    courseSubjectChapterVideosBean.setExampointName(cursor.getString(cursor.getColumnIndex("testName")));
                    courseSubjectChapterVideosBean.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                    courseSubjectChapterVideosBeanList.add(courseSubjectChapterVideosBean);
                }
                cursor.close();
            }
            closeDB();
        }


        return courseSubjectChapterVideosBeanList;
    }

    /**
     * testId is unique, so at most one row changes.
     */
    public void updateStateByTestId(String testId,String state){
        synchronized (DBHelper.dbLock){
            String sql = "UPDATE testCenter SET state = '"+escapeSql(state)+"' WHERE testId = '"+escapeSql(testId)+"'";
            openDB();
            db.execSQL(sql);
            closeDB();
        }
    }

    /**
     * ccId is not unique in testCenter, so every point sharing this ccId gets the new state.
     */
    public void updateStateByCcID(String ccId,String state){
        synchronized (DBHelper.dbLock){
            String sql = "UPDATE testCenter SET state = '"+escapeSql(state)+"' WHERE ccId = '"+escapeSql(ccId)+"'";
            openDB();
            db.execSQL(sql);
            closeDB();
        }
    }

    /**
     * The size is stored as text, in whatever form the caller passes it.
     */
    public void updateLoadSizeByTestID(String testId,String press){
        synchronized (DBHelper.dbLock){
            String sql = "UPDATE testCenter SET loadSize = '"+escapeSql(press)+"' WHERE testId = '"+escapeSql(testId)+"'";
            openDB();
            db.execSQL(sql);
            closeDB();
        }
    }

    /**
     * Returns 0 when no row matches, which is also the value new points start with.
     */
    public String getLoadSizeByTestId(String testId){
        String loadSize = "0";
        synchronized (DBHelper.dbLock){
            String sql = "SELECT loadSize FROM testCenter WHERE testId = '"+escapeSql(testId)+"'";
            openDB();
            Cursor cursor = db.rawQuery(sql,null);
            if (cursor != null){
                if (cursor.moveToFirst()){
                    loadSize = cursor.getString(0);
                }
                cursor.close();
            }
            closeDB();
        }


        return loadSize;
    }

    /**
     * Sets one point's local file path, which getTestPathByTestId reads back.
     */
    public void uptestAdress(String testId,String path){
        synchronized (DBHelper.dbLock){
            String sql = "UPDATE testCenter SET testAdress = '"+escapeSql(path)+"' WHERE testId = '"+escapeSql(testId)+"'";
            openDB();
            db.execSQL(sql);
            closeDB();
        }
    }

    /**
     * A ccId can match several points, and each of them gets the path.
     */
    public void uptestAdressByCcId(String ccId,String path){
        synchronized (DBHelper.dbLock){
            String sql = "UPDATE testCenter SET testAdress = '"+escapeSql(path)+"' WHERE ccId = '"+escapeSql(ccId)+"'";
            openDB();
            db.execSQL(sql);
            closeDB();
        }
    }

    /**
     * Runs the same statement as uptestAdressByCcId above.
     */
    public void uptestAdressByCcid(String ccId,String path){
        synchronized (DBHelper.dbLock){
            String sql = "UPDATE testCenter SET testAdress = '"+escapeSql(path)+"' WHERE ccId = '"+escapeSql(ccId)+"'";
            openDB();
            db.execSQL(sql);
            closeDB();
        }
    }

    /**
     * Returns an empty string when no row matches; new points are also inserted with an empty
     * path.
     */
    public String getTestPathByTestId(String testId){
        String path = "";
        synchronized (DBHelper.dbLock){
            String sql = "SELECT testAdress FROM testCenter WHERE testId = '"+escapeSql(testId)+"'";
            openDB();
            Cursor cursor = db.rawQuery(sql,null);
            if (cursor != null){
                if (cursor.moveToFirst()){
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            closeDB();
        }

        return path;
    }

    /**
     * If several points share the ccId, the first row SQLite returns is used, because the query
     * has no ORDER BY.
     */
    public String getTestPathByCCId(String ccId){
        String path = "";
        synchronized (DBHelper.dbLock){
            String sql = "SELECT testAdress FROM testCenter WHERE ccId = '"+escapeSql(ccId)+"'";
            openDB();
            Cursor cursor = db.rawQuery(sql,null);
            if (cursor != null){
                if (cursor.moveToFirst()){
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            closeDB();
        }

        return path;
    }

    public List<CourseSubjectChapterVideosBean> getTestBySubjectId(String subjectId){
        List<CourseSubjectChapterVideosBean> list = new ArrayList<CourseSubjectChapterVideosBean>();

        synchronized (DBHelper.dbLock){
            // The LEFT JOIN is filtered on c.subjectId, so points whose chapterId has no chapter
            // row never match and the join acts as an inner join. Only points whose state is 3 or
            // 1 are included.
            String sql = "select testId,testName,ccId,state,t.chapterId,c.chapterName FROM testCenter as t LEFT JOIN chapter as c ON\n" +
                    " t.chapterId = c.chapterId WHERE c.subjectId = '"+escapeSql(subjectId)+"' AND (t.state = '3' OR t.state = '1')";
            openDB();
            Cursor cursor = db.rawQuery(sql,null);
            if (cursor != null){
                while (cursor.moveToNext()){
                    CourseSubjectChapterVideosBean videosBean = new CourseSubjectChapterVideosBean();
                    // Each bean gets only the id, name, state and ccId.
                    videosBean.setExampointId(cursor.getString(cursor.getColumnIndex("testId")));
                    videosBean.setExampointName(cursor.getString(cursor.getColumnIndex("testName")));
                    videosBean.setDownLoadState(cursor.getString(cursor.getColumnIndex("state")));
                    videosBean.setCcvid(cursor.getString(cursor.getColumnIndex("ccId")));
                    list.add(videosBean);
                }
                cursor.close();
            }
            closeDB();
        }


        return list;
    }
}

/*
 * Carries one video entry of the list, plus fields for client-side state such as download progress
 * and playback. Identifier and name fields place the video by stage, module, reading and point,
 * and others describe it by image, order, sizes and times. downLoadState, isPlaying, downPress,
 * downPressText and path hold progress and local state on the same object. Every value goes
 * through plain accessors with no checks or conversion, so consistency between fields is left to
 * callers.
 */
package com.hj.jinkao.security.cfa.bean;

import java.io.Serializable;

public class VideoListVideosBean implements Serializable{

	/**
	 * 视频列表详情VideoListVideosBean
	 */
	
	
	private static final long serialVersionUID = -7060210554600464981L;
	
	/**
	 * type, id, istry, orderNo and dr are ints defaulting to 0, whereas islastvideo and isbad are
	 * Strings that stay null until set, so compare each with its own type.
	 */
	private int type;
	private String islastvideo;
	private int id;
	private String stageid;
	private String sname;
	private String mid;
	private String mname;
	private String readingid;
	private String rname;
	private String pointid;
	private String pname;
	private int istry;
	private String ccvid;
	private String image;
	private int orderNo;

	/**
	 * These times are kept as text, so comparing watch time against total time needs parsing by
	 * the caller, and nothing here keeps seetime at or below maxseetime.
	 */
	private String seetime;
	private String maxseetime;
	private String createtime;
	private String videototaltime;
	private int dr;
	/**
	 * Five independent size strings indexed 0 to 4; none is required to be set.
	 */
	private String videosize0;
	private String videosize1;
	private String videosize2;
	private String videosize3;
	private String videosize4;
	/**
	 * Starts as "0" rather than null, so a new instance already has a download state callers can
	 * compare against without a null check.
	 */
	private String downLoadState = "0";
	/**
	 * Defaults to false and changes only through setPlaying.
	 */
	private boolean isPlaying;
	/**
	 * downPress and downPressText are separate fields, so updating the numeric progress does not
	 * refresh the text; set both together to keep a display in step.
	 */
	private float downPress;
	private String downPressText;
	/**
	 * path stays null until a caller sets it.
	 */
	private String path;
	private String whichOne;
	/**
	 * totalQues is a String, so a question count read from here must be parsed before any
	 * arithmetic.
	 */
	private String totalQues;
	private String examid;
	private String isbad;
	public String getIslastvideo() {
		return islastvideo;
	}
	public void setIslastvideo(String islastvideo) {
		this.islastvideo = islastvideo;
	}
	public String getSeetime() {
		return seetime;
	}
	public void setSeetime(String seetime) {
		this.seetime = seetime;
	}

	public String getMaxseetime() {
		return maxseetime;
	}

	public void setMaxseetime(String maxseetime) {
		this.maxseetime = maxseetime;
	}

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getStageid() {
		return stageid;
	}
	public void setStageid(String stageid) {
		this.stageid = stageid;
	}
	public String getSname() {
		return sname;
	}
	public void setSname(String sname) {
		this.sname = sname;
	}
	public String getMid() {
		return mid;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public String getMname() {
		return mname;
	}
	public void setMname(String mname) {
		this.mname = mname;
	}
	public String getReadingid() {
		return readingid;
	}
	public void setReadingid(String readingid) {
		this.readingid = readingid;
	}
	public String getRname() {
		return rname;
	}
	public void setRname(String rname) {
		this.rname = rname;
	}
	public String getPointid() {
		return pointid;
	}
	public void setPointid(String pointid) {
		this.pointid = pointid;
	}
	public String getPname() {
		return pname;
	}
	public void setPname(String pname) {
		this.pname = pname;
	}
	public int getIstry() {
		return istry;
	}
	public void setIstry(int istry) {
		this.istry = istry;
	}
	public String getCcvid() {
		return ccvid;
	}
	public void setCcvid(String ccvid) {
		this.ccvid = ccvid;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public int getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getVideototaltime() {
		return videototaltime;
	}
	public void setVideototaltime(String videototaltime) {
		this.videototaltime = videototaltime;
	}
	public int getDr() {
		return dr;
	}
	public void setDr(int dr) {
		this.dr = dr;
	}
	public String getVideosize0() {
		return videosize0;
	}
	public void setVideosize0(String videosize0) {
		this.videosize0 = videosize0;
	}
	public String getVideosize1() {
		return videosize1;
	}
	public void setVideosize1(String videosize1) {
		this.videosize1 = videosize1;
	}
	public String getVideosize2() {
		return videosize2;
	}
	public void setVideosize2(String videosize2) {
		this.videosize2 = videosize2;
	}
	public String getVideosize3() {
		return videosize3;
	}
	public void setVideosize3(String videosize3) {
		this.videosize3 = videosize3;
	}
	public String getVideosize4() {
		return videosize4;
	}
	public void setVideosize4(String videosize4) {
		this.videosize4 = videosize4;
	}
	public boolean isPlaying() {
		return isPlaying;
	}
	public void setPlaying(boolean playing) {
		isPlaying = playing;
	}
	public String getDownLoadState() {
		return downLoadState;
	}
	/**
	 * Accepts any string, including null, which replaces the "0" default and brings back the need
	 * for a null check.
	 */
	public void setDownLoadState(String downLoadState) {
		this.downLoadState = downLoadState;
	}

	public float getDownPress() {
		return downPress;
	}

	public void setDownPress(float downPress) {
		this.downPress = downPress;
	}

	public String getDownPressText() {
		return downPressText;
	}

	public void setDownPressText(String downPressText) {
		this.downPressText = downPressText;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getWhichOne() {
		return whichOne;
	}

	public void setWhichOne(String whichOne) {
		this.whichOne = whichOne;
	}

	public String getTotalQues() {
		return totalQues;
	}

	public void setTotalQues(String totalQues) {
		this.totalQues = totalQues;
	}

	public String getExamid() {
		return examid;
	}

	public void setExamid(String examid) {
		this.examid = examid;
	}

	public String getIsbad() {
		return isbad;
	}

	public void setIsbad(String isbad) {
		this.isbad = isbad;
	}
}

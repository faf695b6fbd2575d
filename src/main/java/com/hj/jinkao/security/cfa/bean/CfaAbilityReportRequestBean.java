/*
 * Holds a CFA ability report reply as plain getter and setter data. A message and stateCode sit
 * beside a nested ResultBean, which carries question and learning counts, a correct rate and a
 * list of PointoutListBean entries. No value is computed or checked here; each field returns
 * exactly what was last set.
 */
package com.hj.jinkao.security.cfa.bean;

import java.io.Serializable;
import java.util.List;

public class CfaAbilityReportRequestBean implements Serializable{

	
	/**
	 * cfa能力报告实体类
	 */
	
	private static final long serialVersionUID = -7060210544600464481L;
	
	/**
	 * message and stateCode are kept as text, and nothing here reads stateCode to decide success,
	 * so callers must inspect it themselves before trusting result.
	 */
	private String message;
	/**
	 * result stays null until set, so callers should null-check it before reading any counts.
	 */
	private ResultBean result;
	private String stateCode;
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public ResultBean getResult() {
		return result;
	}
	public void setResult(ResultBean result) {
		this.result = result;
	}
	public String getStateCode() {
		return stateCode;
	}
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
	
	/**
	 * The int counts default to 0 when never set, while rightpersent is text rather than a number,
	 * so any arithmetic on it needs parsing by the caller.
	 */
	public static class ResultBean{
		private int totalQuestion;
		private int haveLearned;
		private int totalLearned;
		private String rightpersent;
		private int rightQuestion;
		/**
		 * pointoutList stays null until set, which callers must tell apart from an empty list.
		 */
		private List<PointoutListBean> pointoutList;
		public int getTotalQuestion() {
			return totalQuestion;
		}
		public void setTotalQuestion(int totalQuestion) {
			this.totalQuestion = totalQuestion;
		}
		
		public int getHaveLearned() {
			return haveLearned;
		}
		public void setHaveLearned(int haveLearned) {
			this.haveLearned = haveLearned;
		}
		public int getTotalLearned() {
			return totalLearned;
		}
		public void setTotalLearned(int totalLearned) {
			this.totalLearned = totalLearned;
		}
		public String getRightpersent() {
			return rightpersent;
		}
		public void setRightpersent(String rightpersent) {
			this.rightpersent = rightpersent;
		}
		public int getRightQuestion() {
			return rightQuestion;
		}
		public void setRightQuestion(int rightQuestion) {
			this.rightQuestion = rightQuestion;
		}
		public List<PointoutListBean> getPointoutList() {
			return pointoutList;
		}
		public void setPointoutList(List<PointoutListBean> pointoutList) {
			this.pointoutList = pointoutList;
		}
		public static class PointoutListBean{
			private String pname;
			/**
			 * wrongpersent is typed Object, so whatever value was stored comes back unconverted;
			 * callers must check its runtime type before treating it as a number or a string.
			 */
			private Object wrongpersent;
			private String pointid;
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
			public Object getWrongpersent() {
				return wrongpersent;
			}
			public void setWrongpersent(Object wrongpersent) {
				this.wrongpersent = wrongpersent;
			}
			
		}
	}

}

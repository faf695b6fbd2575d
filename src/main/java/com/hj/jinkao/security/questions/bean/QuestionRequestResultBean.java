/*
 * Serializable holder for one question response: a message, a state code and a QuestionResultBean
 * payload. Each field has a plain getter and setter pair with no checks, so any of them may be
 * null.
 */
package com.hj.jinkao.security.questions.bean;

import java.io.Serializable;

public class QuestionRequestResultBean implements Serializable{

	private static final long serialVersionUID = -7060210544600464481L;

	private String message;
	private QuestionResultBean result;
	private String stateCode;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public QuestionResultBean getResult() {
		return result;
	}

	public void setResult(QuestionResultBean result) {
		this.result = result;
	}

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
}

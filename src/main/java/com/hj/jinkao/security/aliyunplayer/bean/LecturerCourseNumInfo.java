package com.hj.jinkao.security.aliyunplayer.bean;

import java.io.Serializable;

/**
 * One lecturer entry of a course's info.
 */
public class LecturerCourseNumInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}

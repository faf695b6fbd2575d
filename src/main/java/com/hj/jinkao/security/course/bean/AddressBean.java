/*
 * Holds one address as read-only fields. Only getters are declared, so the values are set from
 * outside this class, and Serializable lets a whole instance be placed in a Bundle.
 */
package com.hj.jinkao.security.course.bean;

import java.io.Serializable;

/**
 * One delivery address of the user; handed between the order and address screens in a Bundle.
 */
public class AddressBean implements Serializable {
    /**
     * A fixed version id lets a serialized instance be read back into this class.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private String locationId;
    private String uname;
    private String idcard;
    private String phone;
    private String email;
    private String address;

    public int getId() {
        return id;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getUname() {
        return uname;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }
}

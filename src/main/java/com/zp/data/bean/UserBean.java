/*
 * Declares no members; it carries only the Serializable marker.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

}

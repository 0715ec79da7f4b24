/*
 * Declares no fields or methods and only implements Serializable.
 */
package com.zp.data.bean;

import java.io.Serializable;

public class PartyRosterDetailBean implements Serializable {
}

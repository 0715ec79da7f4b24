/*
 * Declares a public class with no fields and no methods.
 */
package com.zp.data.client;

public class ClientUtils {
}

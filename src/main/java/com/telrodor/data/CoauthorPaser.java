/*
 * Adds nothing to EntityObjPaser: replies become flattened EntityObj rows, soapid 0.
 */
package com.telrodor.data;

public class CoauthorPaser extends EntityObjPaser {
}

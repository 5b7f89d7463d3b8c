/*
 * Inherits all parsing from EntityObjPaser; the default constructor leaves soapid 0.
 */
package com.telrodor.data;

public class ResearchParser extends EntityObjPaser {
}

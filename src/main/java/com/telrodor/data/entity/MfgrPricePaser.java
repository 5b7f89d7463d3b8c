/*
 * Adds no members of its own, so all of its behaviour comes from EntityObjPaser.
 */
package com.telrodor.data.entity;

import com.telrodor.data.EntityObjPaser;

public class MfgrPricePaser extends EntityObjPaser {
}

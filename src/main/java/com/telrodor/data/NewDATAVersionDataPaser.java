/*
 * Uses EntityObjPaser unchanged, so each reply is read as field rows.
 */
package com.telrodor.data;

public class NewDATAVersionDataPaser extends EntityObjPaser {
}

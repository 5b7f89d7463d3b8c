package com.telrodor.app.updatespot;

/** The description of the request that fetches the module counts. */
public class SoapOld {
}

/*
 * Walks a SOAP body depth-first, adding rows in the order that element levels are met; an element
 * with content is recursed into where it stands, not stored as a field.
 */
package com.telrodor.data;

import com.telrodor.base.src.EntityObj;

import java.util.ArrayList;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Reads any reply as rows: every element that holds fields becomes one EntityObj of field name to
 * text ("" for an empty or nil field); elements nested deeper give rows of their own.
 */
public class EntityObjPaser extends SoapDataPaser {
	protected final int soapid;

	public EntityObjPaser() {
		this(0);
	}

	public EntityObjPaser(int soapid) {
		this.soapid = soapid;
	}

	@Override
	public void paser(SoapSerializationEnvelope envelope) {
		// A fresh list on every call, so earlier replies leave no rows behind.
		rslt = new ArrayList<EntityObj>();
		collect((SoapObject) envelope.bodyIn);
		bSuccess = true;
	}

	private void collect(SoapObject obj) {
		EntityObj row = null;
		PropertyInfo info = new PropertyInfo();
		for (int i = 0; i < obj.getPropertyCount(); i++) {
			obj.getPropertyInfo(i, info);
			Object value = obj.getProperty(i);
			if (value instanceof SoapObject && ((SoapObject) value).getPropertyCount() > 0) {
				collect((SoapObject) value);
			} else {
				// A row is opened only at the first plain field, so a level holding just nested
				// elements adds none; for example, a body {Result{Item{A,B}}, Code} gives rows
				// {A,B} then {Code}.
				if (row == null) {
					row = new EntityObj();
					rslt.add(row);
				}
				row.fieldContents.put(info.name, value == null ? "" : check(value.toString()));
			}
		}
	}
}

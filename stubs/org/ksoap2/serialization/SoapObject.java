/*
 * Stand-in for the ksoap2 library (org.ksoap2): an element with child elements, kept in document
 * order. An element with no children prints "anyType{}"; a missing name or index throws.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
	private final String namespace;
	private final String name;
	/**
	 * Unlike ksoap2's SoapObject, this stub keeps no XML attributes of the element.
	 */
	private final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	public SoapObject addProperty(String name, Object value) {
		properties.add(new PropertyInfo(name, value));
		return this;
	}

	public int getPropertyCount() {
		return properties.size();
	}

	/** Throws IndexOutOfBoundsException past the last child. */
	public Object getProperty(int index) {
		return properties.get(index).value;
	}

	/** The first child with that name; throws when there is none. */
	public Object getProperty(String name) {
		for (PropertyInfo p : properties) {
			if (p.name.equals(name)) {
				return p.value;
			}
		}
		throw new RuntimeException("illegal property: " + name);
	}

	/** "" when the child is missing or nil, else its text. */
	public String getPropertySafelyAsString(String name) {
		for (PropertyInfo p : properties) {
			if (p.name.equals(name)) {
				return p.value == null ? "" : p.value.toString();
			}
		}
		return "";
	}

	public void getPropertyInfo(int index, PropertyInfo info) {
		PropertyInfo p = properties.get(index);
		info.name = p.name;
		info.value = p.value;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("anyType{");
		for (PropertyInfo p : properties) {
			sb.append(p.name).append('=').append(p.value).append("; ");
		}
		return sb.append('}').toString();
	}
}

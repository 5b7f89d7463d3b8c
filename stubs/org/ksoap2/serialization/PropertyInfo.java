/* Stand-in for the ksoap2 library (org.ksoap2), which no registry serves: the name of one child. */
package org.ksoap2.serialization;

public class PropertyInfo {
	/**
	 * Unlike ksoap2, this stub keeps no namespace or type.
	 */
	public String name;
	public Object value;

	public PropertyInfo() {
	}

	PropertyInfo(String name, Object value) {
		this.name = name;
		this.value = value;
	}
}

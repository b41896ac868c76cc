/* Stands in for the host CMS API: a container's data, its field values. */
package org.jahia.services.containers;

import java.util.Iterator;
import java.util.Map;

public class JahiaContainer {
	private final int id;
	private final int listID;
	private final Map fieldValues;

	public JahiaContainer(int id, int listID, Map fieldValues) {
		this.id = id;
		this.listID = listID;
		this.fieldValues = fieldValues;
	}

	public int getID() {
		return (id);
	}

	public int getListID() {
		return (listID);
	}

	/** The value of that field, or null. */
	public String getFieldValue(String fieldName) {
		return ((String) fieldValues.get(fieldName));
	}

	/** Whether a field value holds one of the query's words, split on spaces, case ignored. */
	public boolean matches(String query) {
		String[] words = query.toLowerCase().split(" ");
		for (Iterator it = fieldValues.values().iterator(); it.hasNext(); ) {
			String value = ((String) it.next()).toLowerCase();
			for (int i = 0; i < words.length; i++) {
				if ((words[i].length() > 0) && (value.indexOf(words[i]) >= 0)) {
					return (true);
				}
			}
		}
		return (false);
	}
}

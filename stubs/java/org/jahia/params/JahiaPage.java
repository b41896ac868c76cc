/* Stands in for the host CMS API: a page, known by its ID. */
package org.jahia.params;

public class JahiaPage {
	private final int id;

	public JahiaPage(int id) {
		this.id = id;
	}

	public int getID() {
		return (id);
	}
}

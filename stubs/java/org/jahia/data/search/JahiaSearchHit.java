/* Stands in for the host CMS API: a search hit, carrying the key of what it found. */
package org.jahia.data.search;

public class JahiaSearchHit {
	private final Object key;

	public JahiaSearchHit(Object key) {
		this.key = key;
	}

	public Object getSearchHitObjectKey() {
		return (key);
	}
}

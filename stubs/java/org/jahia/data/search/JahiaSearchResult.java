/* Stands in for the host CMS API: the hits of a search, in order. */
package org.jahia.data.search;

import java.util.ArrayList;
import java.util.List;

public class JahiaSearchResult {
	private final List hits = new ArrayList();

	/** The hits, a List of JahiaSearchHit. */
	public List results() {
		return (hits);
	}

	public void addHit(JahiaSearchHit hit) {
		hits.add(hit);
	}
}

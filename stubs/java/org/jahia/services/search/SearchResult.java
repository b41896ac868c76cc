/* Stands in for the host CMS API: what search handlers add their hits to. */
package org.jahia.services.search;

import java.util.List;

import org.jahia.data.search.JahiaSearchHit;

public interface SearchResult {
	/** The hits, a List of JahiaSearchHit. */
	List results();

	void addHit(JahiaSearchHit hit);
}

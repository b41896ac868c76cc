/* Stands in for the host CMS API: a named search handler. */
package org.jahia.registries;

import org.jahia.services.search.SearchResult;

public interface SearchHandler {
	/** Adds to the result a hit for each object that matches the query. */
	void search(String query, SearchResult result);
}

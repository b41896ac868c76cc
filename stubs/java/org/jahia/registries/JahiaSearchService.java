/* Stands in for the host CMS API: the search service. */
package org.jahia.registries;

public class JahiaSearchService {
	private final SearchManager searchManager = new SearchManager();

	public SearchManager getSearchManager() {
		return (searchManager);
	}
}
